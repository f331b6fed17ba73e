/*
 * Tests the mirror screen. It previews the front camera in the magnifier package's surfaceView and
 * overlays a frame that the user picks from a RecyclerView of thumbnails. The failure path reuses
 * MagnifierTest.BusyCamera. The main test registers a back camera and a front camera, expects the
 * front one to be opened, and fires the surface callbacks itself. It then waits for Glide to fill
 * the single thumbnail before tapping it, and checks both the overlay and the selected border.
 */
package com.zalneVex.smarttool.mirror;

import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalneVex.smarttool.R;
import com.zalneVex.smarttool.magnifier.MagnifierTest;
import com.zalneVex.smarttool.magnifier.surfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MirrorTest {

    @Test
    @Config(shadows = MagnifierTest.BusyCamera.class)
    public void aCameraInUseClosesTheScreenWithANote() {
        // Same refusal as the magnifier: setup ends with the screen finishing and the same toast.
        Palladium_cameraActivity activity = Robolectric.buildActivity(Palladium_cameraActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("Camera is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewsTheFrontCameraUprightAndShowsThePickedFrame() throws InterruptedException {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // For a front camera, Android's mirroring formula gives (360 − (270 + 0) % 360) % 360 = 90
        // at rotation 0, matching the 90 checked below.
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        Palladium_cameraActivity activity = Robolectric.buildActivity(Palladium_cameraActivity.class).setup().get();
        // Camera 1 is the front one, so the screen chooses a camera by which way it faces rather
        // than taking camera 0.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        surfaceView preview = (surfaceView) ((FrameLayout) activity.findViewById(R.id.mirror_preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);
        // Here the camera is held in the preview view's own field named camera, read by reflection
        // after the surface callbacks have run.
        Camera camera = ReflectionHelpers.getField(preview, "camera");
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        RecyclerView frames = activity.findViewById(R.id.frames);
        // Lets the RecyclerView lay out its rows so that getChildAt(0) finds one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, frames.getAdapter().getItemCount());
        ImageView item = frames.getChildAt(0).findViewById(R.id.iv);
        // Glide decodes the thumbnail on its own thread and sets it on the main thread.
        for (int i = 0; i < 500 && item.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(item.getDrawable());
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ImageView frame = activity.findViewById(R.id.mirror_frame);
        // The tapped thumbnail puts drawable f1 into the mirror_frame overlay.
        assertEquals(R.drawable.f1, shadowOf(frame.getDrawable()).getCreatedFromResId());
        // The row is looked up again after the click, so the check reads whatever view now sits at
        // position 0. Its border background marks it as selected.
        item = frames.getChildAt(0).findViewById(R.id.iv);
        assertEquals(R.drawable.rounded_border_edittext, shadowOf(item.getBackground()).getCreatedFromResId());
    }
}
