/*
 * Runs the QR scanner screen, which uses ZXingScannerView, under Robolectric. One test checks that
 * the screen creates an interstitial when the splash screen's static facebookAd is null. The other
 * waits for the scanner to add its preview surface, then gives the surface callbacks a holder that
 * carries a real Surface. It then pushes NV21 frames containing QR codes through the camera's
 * preview callback and checks the toast and the text field. A second frame, sent after two seconds
 * of looper time, checks that scanning resumes.
 */
package com.zalneVex.smarttool.qrcode;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalneVex.smarttool.Palladium_SplashActivity;
import com.zalneVex.smarttool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    /** An NV21 frame of the camera's preview size with a QR code of text in its middle. */
    private static byte[] frameWithQrCode(Camera camera, String text) throws Exception {
        // The frame matches the camera's preview size. The code's side is half the shorter
        // dimension, so it fits with a white margin around it.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int side = Math.min(size.width, size.height) / 2;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full-size Y plane followed by an interleaved VU plane at half resolution,
        // hence width × height × 3 / 2 bytes; 640×480 gives 460800. Only the Y plane is drawn on,
        // since ZXing decodes from luminance.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        // Offsets that centre the code; a 240-wide code in a 640-wide frame starts at x = 200.
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++)
            for (int x = 0; x < code.getWidth(); x++)
                if (code.get(x, y))
                    frame[(top + y) * size.width + left + x] = 0;
        return frame;
    }

    /**
     * Searches depth-first and returns the first SurfaceView it meets, or null when the tree has
     * none.
     */
    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView)
            return (SurfaceView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView found = findSurface(((ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    private static String toastText() {
        // Reads the text from the toast's custom view through its texttoast TextView, rather than
        // from the toast's plain text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.texttoast)).getText().toString();
    }

    @Test
    public void startsLoadingAnInterstitialWhenTheSplashLeftNone() {
        // Cleared first, so the assertion can pass only if the scanner screen creates the ad
        // itself.
        Palladium_SplashActivity.facebookAd = null;
        Robolectric.buildActivity(Palladium_ScannerActivity.class).setup();
        assertNotNull(Palladium_SplashActivity.facebookAd);
    }

    @Test
    public void decodesAQrCodeInThePreviewAndScansAgainAfterTwoSeconds() throws Exception {
        // Robolectric's device is online, so the screen also adds the (empty) banner.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Palladium_ScannerActivity activity = Robolectric.buildActivity(Palladium_ScannerActivity.class).setup().get();
        ZXingScannerView scanner = ReflectionHelpers.getField(activity, "mScannerView");
        // The scanner opens the camera on its own thread and hands it to the main thread.
        SurfaceView preview = null;
        // Polls for at most about five seconds, idling the main looper each round so the camera
        // handed back from the scanner's thread gets attached.
        for (int i = 0; i < 500 && preview == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            preview = findSurface(scanner);
        }
        // The camera area is shown, not squeezed out by the banner.
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen, and the height
        // check rules out a zero-height strip.
        assertTrue(activity.findViewById(R.id.content_frame).getGlobalVisibleRect(shown));
        assertTrue(shown.height() > 0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        // Robolectric's holder has no Surface, and the scanner starts its preview only with one.
        Surface surface = new Surface(new SurfaceTexture(0));
        // A proxy that forwards every SurfaceHolder call to the fake holder except getSurface,
        // which returns the real Surface built above.
        SurfaceHolder withSurface = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) ->
                        method.getName().equals("getSurface") ? surface : method.invoke(holder, args));
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(withSurface);
            // The callbacks get created and then changed, in the order the platform reports a new
            // surface, with the preview's own size.
            callback.surfaceChanged(withSurface, 0, preview.getWidth(), preview.getHeight());
        }
        // Takes the Camera out of the scanner's private CameraWrapper, so the frames go to the
        // same camera the scanner listens to.
        Camera camera = ((CameraWrapper) ReflectionHelpers.getField(scanner, "mCameraWrapper")).mCamera;

        // Delivers the bytes to the preview callback as if the camera had captured them.
        shadowOf(camera).invokePreviewCallback(frameWithQrCode(camera, "TEXT"));
        shadowOf(Looper.getMainLooper()).idle();
        // The toast reads the decoded text, then ", Format = ", then the barcode format's name.
        assertEquals("TEXT, Format = QR_CODE", toastText());
        assertEquals("TEXT", ((TextView) activity.findViewById(R.id.text)).getText().toString());

        // Advances the main looper's clock by two seconds, so the scanner's delayed resume runs
        // before the next frame arrives.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        shadowOf(camera).invokePreviewCallback(frameWithQrCode(camera, "AGAIN"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AGAIN, Format = QR_CODE", toastText());
    }
}
