package com.zalneVex.smarttool.magnifier;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import java.io.IOException;

/**
 * Live preview of an opened camera. The preview runs while the surface exists, at the supported
 * preview size nearest the given screen size, and the camera is released when the surface goes.
 * While the magnifier's seek bar is set, its progress is the camera's zoom.
 */
public class surfaceView extends SurfaceView implements SurfaceHolder.Callback,
        SeekBar.OnSeekBarChangeListener {

    private final Camera camera;
    private final int widthPixels;
    private final int heightPixels;

    public surfaceView(Context context, Camera camera, int widthPixels, int heightPixels) {
        super(context);
        this.camera = camera;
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

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = nearestPreviewSize(parameters);
            if (size != null)
                parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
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
