/*
 * Checks how the magnifier screen handles its camera, using one of two Robolectric camera shadows
 * chosen per test through @Config. One shadow reports zoom support and the other fails every open.
 * The failure test expects the screen to finish itself with a toast. The main test follows the
 * whole lifecycle: camera 0 is opened at setup, and the preview starts when the surface callbacks
 * report a created surface. The seek bar sets the zoom. On surfaceDestroyed the preview stops but
 * the camera is kept while the activity lives, and it is released only once the activity is
 * finishing.
 */
package com.zalneVex.smarttool.magnifier;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.zalneVex.smarttool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MagnifierTest {

    /** Robolectric's camera, with a zoom of up to 10 steps. */
    @Implements(Camera.class)
    public static class ZoomingCamera extends ShadowCamera {
        /**
         * Adds the zoom keys only when max-zoom is not already present, so any values already in
         * the parameters are left as they are.
         */
        @Implementation
        @Override
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            if (parameters.get("max-zoom") == null) {
                parameters.set("zoom-supported", "true");
                parameters.set("max-zoom", 10);
            }
            return parameters;
        }
    }

    /** A camera that another app holds: opening it fails. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        /**
         * Replaces the static Camera.open, so every attempt to open a camera throws and the screen
         * takes its failure path.
         */
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void aCameraInUseClosesTheScreenWithANote() {
        Palladium_MagnifierActivity activity = Robolectric.buildActivity(Palladium_MagnifierActivity.class).setup().get();
        // The activity finishes itself during setup instead of showing a preview.
        assertTrue(activity.isFinishing());
        assertEquals("Camera is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = ZoomingCamera.class)
    public void previewsCameraZeroUprightAndTheSeekBarZooms() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // For a back camera at display rotation 0, the display orientation equals the sensor
        // orientation, which is why 90 is expected at the orientation check below.
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Palladium_MagnifierActivity activity = Robolectric.buildActivity(Palladium_MagnifierActivity.class).setup().get();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // Reads the private field mCamera by reflection, so renaming that field breaks this test.
        Camera camera = ReflectionHelpers.getField(activity, "mCamera");
        SeekBar seekBar = activity.findViewById(R.id.seekBar1);
        // The seek bar's maximum comes from the max-zoom of 10 reported by ZoomingCamera.
        assertEquals(10, seekBar.getMax());

        // The preview view is expected to be the first child of the camera_preview frame.
        surfaceView preview = (surfaceView) ((FrameLayout) activity.findViewById(R.id.camera_preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(preview)).getFakeSurfaceHolder();
        // The fake holder only stores its callbacks, so the test fires surfaceCreated itself to
        // simulate the surface appearing.
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());

        seekBar.setProgress(4);
        // Progress 4 becomes zoom 4, so each seek bar step is one zoom step.
        assertEquals(4, camera.getParameters().getZoom());

        // The user leaves the screen and comes back: the same camera previews again.
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceDestroyed(holder);
        assertFalse(shadowOf(camera).isPreviewing());
        // The camera is still held here, so coming back can preview again without reopening it.
        assertFalse(shadowOf(camera).isReleased());
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);
        assertTrue(shadowOf(camera).isPreviewing());

        // The activity finishes before surfaceDestroyed, which is the case where the camera is
        // released.
        activity.finish();
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceDestroyed(holder);
        assertTrue(shadowOf(camera).isReleased());
    }
}
