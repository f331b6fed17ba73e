/*
 * Starts loading an interstitial ad, then after SPLASH_DELAY milliseconds on the main thread shows
 * the ad if it has loaded by then, counts that showing, and replaces itself with
 * Palladium_MasterActivity.
 */
package com.zalneVex.smarttool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

/**
 * Start screen. It begins loading the interstitial that the other screens show, then opens the
 * home screen after a short delay.
 */
public class Palladium_SplashActivity extends AppCompatActivity {

    /**
     * Static, so the ad and both flags outlive this activity, which finishes once the delay ends.
     */
    public static InterstitialAd facebookAd;
    public static boolean timeCompleted = false;
    public static int adCount = 0;

    static final long SPLASH_DELAY = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        facebookAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        facebookAd.loadAd();

        new Handler().postDelayed(new SplashDone(), SPLASH_DELAY);
    }

    class SplashDone implements Runnable {
        @Override
        public void run() {
            timeCompleted = true;
            if (facebookAd.isAdLoaded()) {
                facebookAd.show();
                // Only showings made here are counted; an ad still loading at the deadline is not
                // shown by this method.
                adCount++;
            }
            startActivity(new Intent(Palladium_SplashActivity.this, Palladium_MasterActivity.class));
            // Finishing takes the splash screen off the back stack, so back from the home screen
            // does not return to it.
            finish();
        }
    }
}
