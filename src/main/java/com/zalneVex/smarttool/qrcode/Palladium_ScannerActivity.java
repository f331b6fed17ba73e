/*
 * Runs a camera barcode scanner and shows each decoded result in a custom toast and in a text
 * view. The scanner view is sized as a square from the screen's shorter side and is attached once
 * layout has happened. onResume registers this activity as the result handler and starts the
 * camera, and onPause stops it. After each result, a ResumeScanning task runs 2000 ms later and
 * hands the activity back to the scanner view so further codes are delivered. When a network is
 * connected, onCreate also loads a banner ad and either shows or starts loading an interstitial
 * held in a static field of Palladium_SplashActivity.
 */
package com.zalneVex.smarttool.qrcode;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.zxing.Result;
import com.zalneVex.smarttool.Palladium_SplashActivity;
import com.zalneVex.smarttool.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class Palladium_ScannerActivity extends BaseScannerActivity 

implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
   private TextView text;
    /**
     * Gives the side of the square scan area; a 1080 by 1920 pixel screen yields 1080.
     */
    private int shorterSide(int width, int height) {

        return Math.min(width, height);

    }

    @Override
    public void handleResult(Result rawResult) {



        // The toast uses toast_layout and shows the decoded text followed by the format enum's
        // name, for example "12345, Format = QR_CODE".
        LayoutInflater inflater=getLayoutInflater();
        View lay=inflater.inflate(R.layout.toast_layout, findViewById(R.id.toastcustom));

        TextView tv=lay.findViewById(R.id.texttoast);
       String data=rawResult.getText();
        String format=rawResult.getBarcodeFormat().toString();
        tv.setText(data+", Format = "+format);
        Toast toast=new Toast (getBaseContext());
        toast.setView(lay);

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();



        // Keeps the latest result on screen after the toast fades.
        text.setText(rawResult.getText());

        // Resume scanning after a short delay
        new Handler().postDelayed(new ResumeScanning(this), 2000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_simple_scanner);
        setTitle("Scanner");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        text = findViewById(R.id.text);
        // The view is created here but attached only in the layout callback below, while its
        // camera is started from onResume.
        mScannerView = new ZXingScannerView(this);

        final ViewGroup viewGroup = findViewById(R.id.content_frame);


// Setting the layout size of the canvas, we calculate it according to the screen size.

        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the resize and addView run once; adding the
                // same view a second time would throw, because it already has a parent.
                viewGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                DisplayMetrics dm = getResources().getDisplayMetrics();
                int finalSize = shorterSide(dm.widthPixels, dm.heightPixels) ;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(finalSize, finalSize);


                viewGroup.setLayoutParams(params);
                viewGroup.addView(mScannerView);

                System.out.println("added");





            }
        });

        // With no connected network, no ad is requested.
        if (isOnline()) {
            try{
                String placementId = getString(R.string.fb_banner);
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(Palladium_ScannerActivity.this, placementId, AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
                // The interstitial is shared through a static field: an existing one is shown
                // here, otherwise a new one is created and loaded, so it can be shown on a later
                // visit.
                if(Palladium_SplashActivity.facebookAd!=null)
                {
                    Palladium_SplashActivity.facebookAd.show();

                }

                else
                {
                    Palladium_SplashActivity.facebookAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
                    Palladium_SplashActivity.facebookAd.loadAd();
                }

            }catch (Exception e)
            {
                // Any ad error is only printed, and the scanner keeps working.
                e.printStackTrace();
            }
        }

    }
    /**
     * Posted from handleResult with a 2000 ms delay; it keeps the activity so it can pass it back
     * as the result handler.
     */
    class ResumeScanning implements Runnable {
        final Palladium_ScannerActivity palladiumScannerActivity;

        ResumeScanning( Palladium_ScannerActivity palladiumScannerActivity) { this.palladiumScannerActivity=palladiumScannerActivity;
        }

        @Override
        public void run() {

            palladiumScannerActivity.mScannerView.resumeCameraPreview(palladiumScannerActivity);

        }}

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera while the screen is hidden; onResume starts it again.
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void onResume() {
        super.onResume();

        // The handler is set on every resume, before the camera starts, so decoded results reach
        // this activity.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();

    }


    private boolean isOnline()
    {
        // A null NetworkInfo, meaning no active network, makes this return false.
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
