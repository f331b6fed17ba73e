package com.zalneVex.smarttool.magnifier;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.SeekBar;

import java.io.IOException;

/**
 * Live preview of an opened camera. The preview runs while the surface exists, at the supported
 * preview size nearest the given screen size, turned upright for the display. When the surface
 * goes the preview stops; the camera is released only when its screen is finishing or changing
 * configuration, so coming back to the screen restarts the preview on the same camera.
 * While the magnifier's seek bar is set, its progress is the camera's zoom.
 */
public class surfaceView extends SurfaceView implements SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {

    private final Camera camera;
    private final int cameraId;
    private final int widthPixels;
    private final int heightPixels;

    /** The magnifier's preview of camera 0. */
    public surfaceView(Context context, Camera camera, int widthPixels, int heightPixels) {
        this(context, camera, 0, widthPixels, heightPixels);
    }

    public surfaceView(Context context, Camera camera, int cameraId, int widthPixels, int heightPixels) {
        super(context);
        this.camera = camera;
        this.cameraId = cameraId;
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
        getHolder().addCallback(this);
        if (Palladium_MagnifierActivity.discreteSeekBar != null)
            Palladium_MagnifierActivity.discreteSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Preview sizes are given landscape, so the long side is matched to the screen's long side.
     */
    private Camera.Size nearestPreviewSize(Camera.Parameters parameters) {
        int longSide = Math.max(widthPixels, heightPixels);
        int shortSide = Math.min(widthPixels, heightPixels);
        Camera.Size nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            int distance = Math.abs(size.width - longSide) + Math.abs(size.height - shortSide);
            if (distance < nearestDistance) {
                nearest = size;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    /** The angle that Camera.setDisplayOrientation's documentation gives for the display's rotation. */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            return (360 - (info.orientation + degrees) % 360) % 360;
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = nearestPreviewSize(parameters);
            if (size != null)
                parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        camera.stopPreview();
        Activity activity = (Activity) getContext();
        if (activity.isFinishing() || activity.isChangingConfigurations())
            camera.release();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setZoom(progress);
        camera.setParameters(parameters);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
