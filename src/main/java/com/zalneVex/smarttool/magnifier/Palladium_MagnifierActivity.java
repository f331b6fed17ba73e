/*
 * Shows a live preview from camera 0 inside a frame layout, to act as a magnifier. onCreate opens
 * the camera and leaves with a toast when it cannot. It then sizes the zoom seek bar from the
 * camera's maximum zoom and adds a surfaceView, built with the camera and the screen size, to the
 * camera_preview frame. When a network is connected, it also shows, or creates and loads, the
 * interstitial ad kept in a static field of the splash activity.
 */
package com.zalneVex.smarttool.magnifier;

import android.content.Context;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.zalneVex.smarttool.Palladium_SplashActivity;
import com.zalneVex.smarttool.R;

public class Palladium_MagnifierActivity extends AppCompatActivity {

    private Camera mCamera;
    private surfaceView mCameraPreview;
    SurfaceView surfaceView ;
    FrameLayout frameLayout;
    CardView cardView;
    /**
     * Static, so one seek bar reference is held for the class as a whole and can be reached
     * without an instance; each onCreate replaces it.
     */
    static SeekBar discreteSeekBar;
    /**
     * Highest zoom index reported by the camera; the seek bar runs from 0 to this value.
     */
    private int max;

    /**
     * Returns null if camera 0 cannot be opened, for example when it is in use or access is
     * denied. The exception is swallowed here; onCreate then says so and closes the screen.
     */
    private Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open(0);
        } catch (Exception e) {
        }
        return c;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magnifier);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        mCamera = getCameraInstance();
        // The null check comes before any use of mCamera, since getParameters below needs an open
        // camera. The return stops onCreate after finish.
        if (mCamera == null) {
            Toast.makeText(this, "Camera is not available", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        max = mCamera.getParameters().getMaxZoom();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Palladium_MagnifierActivity");
        discreteSeekBar = findViewById(R.id.seekBar1);
        discreteSeekBar.setMax(max);
        // The screen's width and height in pixels go to the preview along with the opened camera.
        mCameraPreview = new surfaceView(this, mCamera, widthPixels, heightPixels);
        frameLayout = findViewById(R.id.camera_preview);

        if (isOnline()){
            try{
                if (Palladium_SplashActivity.facebookAd != null) {
                    Palladium_SplashActivity.facebookAd.show();
                } else {
                    Palladium_SplashActivity.facebookAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
                    Palladium_SplashActivity.facebookAd.loadAd();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        surfaceView = findViewById(R.id.surfaceView);

        frameLayout.addView(mCameraPreview);
        cardView = findViewById(R.id.card_view);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Up acts as Back, but the item is still passed on to the superclass and its result
        // returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isOnline()
    {
        ConnectivityManager cm;
        NetworkInfo netInfo;
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
