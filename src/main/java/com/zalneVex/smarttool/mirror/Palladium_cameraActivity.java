/*
 * Opens the front camera, or camera 0 when none faces front, and adds a surfaceView preview sized
 * to the screen as the first child of the preview frame, beneath the frame overlay. A horizontal
 * list offers the frames in Const.mirror_frames, and a pick from it comes back through
 * onMirrorClicked, which draws that frame over the preview. If the camera cannot be opened, a
 * toast is shown and the screen closes. The camera object is handed to the surfaceView, which
 * releases it when this screen finishes or changes configuration.
 */
package com.zalneVex.smarttool.mirror;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalneVex.smarttool.Const;
import com.zalneVex.smarttool.R;
import com.zalneVex.smarttool.adapter.BackgroundViewAdapter;
import com.zalneVex.smarttool.magnifier.surfaceView;

/**
 * Mirror screen: the front camera's preview, with the frame picked from the list shown over it.
 */
public class Palladium_cameraActivity extends AppCompatActivity implements BackgroundViewAdapter.OnMirrorClicked {

    private ImageView frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Mirror");

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int cameraId = frontCameraId();
        Camera camera;
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            // The camera is in use or access is denied.
            Toast.makeText(this, "Camera is not available", Toast.LENGTH_SHORT).show();
            finish();
            // Returning skips the view setup, since there is no camera to preview and frame stays
            // null.
            return;
        }
        ((FrameLayout) findViewById(R.id.mirror_preview)).addView(new surfaceView(this, camera, cameraId,
                displayMetrics.widthPixels, displayMetrics.heightPixels), 0);
        frame = findViewById(R.id.mirror_frame);

        RecyclerView frames = findViewById(R.id.frames);
        frames.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The list gets the same array that onMirrorClicked indexes, so a position from the list
        // selects the matching frame.
        frames.setAdapter(new BackgroundViewAdapter(this, Const.mirror_frames, Const.ItemType.Mirror, null));
    }

    private int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first camera that faces front is used; the one CameraInfo object is refilled for
        // each id.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                return id;
        }
        // Falls back to camera 0 when no camera faces front; the preview then computes its display
        // angle from that camera's facing.
        return 0;
    }

    @Override
    public void onMirrorClicked(int pos) {
        frame.setImageResource(Const.mirror_frames[pos]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
