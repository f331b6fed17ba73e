/*
 * The home screen of a multi-tool app. onCreate binds sixteen tile layouts to click handlers. Each
 * handler opens a tool screen in this app, another installed app, or a link. When a network
 * connection is active, it also requests two native ads and shows or loads an interstitial that is
 * shared with the splash screen through that screen's static field. Native() and Native1() each
 * create a NativeAd whose listener, LoadAd or LoadAd1, inflates the same ad_unit layout into its
 * own container once that ad finishes loading.
 */
package com.zalneVex.smarttool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.zalneVex.smarttool.agecount.Palladium_AgeCalculatorActivity;
import com.zalneVex.smarttool.bubblelevel.Palladium_ActivityLevel;
import com.zalneVex.smarttool.calendar.Palladium_ActivityCalendarView;
import com.zalneVex.smarttool.compass.Palladium_CompassActivity;
import com.zalneVex.smarttool.converter.Palladium_unit_convert;
import com.zalneVex.smarttool.dayscount.Palladium_dayCalculator;
import com.zalneVex.smarttool.magnifier.Palladium_MagnifierActivity;
import com.zalneVex.smarttool.marshmallow.permissionclass;
import com.zalneVex.smarttool.mirror.Palladium_cameraActivity;
import com.zalneVex.smarttool.protractor.Palladium_ActivityProtector;
import com.zalneVex.smarttool.qrcode.Palladium_ScannerActivity;
import com.zalneVex.smarttool.stopwatch.Palladium_TimeActivity;
import com.zalneVex.smarttool.tipcalc.Palladium_tipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Palladium_MasterActivity extends AppCompatActivity {

    /**
     * The tile views are assigned in onCreate right after the layout is set, and every one must be
     * non-null before its listener is attached further down.
     */
    RelativeLayout btn_calc, btn_mag, btn_convert,
            btn_stop, btn_compass, btn_age, btn_protector,
            btn_remind, btn_miror, btn_day, btn_tip, btn_level, btn_qr, btn_alarm, btn_cal, btn_more;
    /**
     * nativeAdContainer and nativeAdContainer1 are looked up in Native() and Native1(), and
     * adViewLayout and adViewLayout1 hold the views the listeners inflate into them.
     */
    private LinearLayout adViewLayout, nativeAdContainer, adViewLayout1, nativeAdContainer1;
    /**
     * The listeners read these fields rather than the Ad argument they receive, so each field must
     * be assigned before its loadAd() call, as Native() and Native1() do.
     */
    private NativeAd nativeAd, nativeAd1;
    /**
     * Rebuilt from scratch on every calculator tap, so matches from an earlier tap never carry
     * over.
     */
    private ArrayList<HashMap<String, Object>> items;
    private PackageManager packageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionclass.initialize(this, getString(R.string.app_name));

        // The layout must be set before the findViewById calls below; otherwise they return null
        // and the first setOnClickListener throws.
        setContentView(R.layout.activity_master);
        btn_calc = findViewById(R.id.btn_calc);
        btn_mag = findViewById(R.id.btn_mag);
        btn_convert = findViewById(R.id.btn_convert);
        btn_stop = findViewById(R.id.btn_stop);
        btn_compass = findViewById(R.id.btn_compass);
        btn_age = findViewById(R.id.btn_age);
        btn_protector = findViewById(R.id.btn_protector);
        btn_remind = findViewById(R.id.btn_remind);
        btn_miror = findViewById(R.id.btn_miror);
        btn_day = findViewById(R.id.btn_day);
        btn_tip = findViewById(R.id.btn_tip);
        btn_level = findViewById(R.id.btn_level);
        btn_qr = findViewById(R.id.btn_qr);
        btn_alarm = findViewById(R.id.btn_alarm);
        btn_cal = findViewById(R.id.btn_cal);
        btn_more = findViewById(R.id.btn_more);

        // When offline, neither Native method runs, so the ad containers keep whatever visibility
        // the layout gives them rather than being set to GONE.
        if (isOnline()) {
            // Any exception during ad setup is only printed, and the tile listeners below are
            // still attached because they sit outside this try.
            try {
                Native();
                Native1();

                // The ad held in the splash screen's static field is shown here when it is
                // non-null; otherwise a new one is made and starts loading.
                if (Palladium_SplashActivity.facebookAd != null) {
                    Palladium_SplashActivity.facebookAd.show();
                } else {
                    // This branch only creates and loads the ad. The next time this activity is
                    // created, the now non-null field sends it down the show() branch instead.
                    Palladium_SplashActivity.facebookAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
                    Palladium_SplashActivity.facebookAd.loadAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        btn_calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launch the first installed app whose package name looks like a calculator
                items = new ArrayList<HashMap<String, Object>>();
                // Flag 0 asks for basic package info only, which is enough to read package names
                // and application labels.
                packageManager = getPackageManager();
                List<PackageInfo> list = packageManager.getInstalledPackages(0);
                for (PackageInfo packageInfo : list) {
                    String namePackage = packageInfo.packageName;
                    // The match is on the lowercased package name, not the visible label, so a
                    // package named org.sample.Calculator matches, while an app labelled
                    // Calculator under an unrelated package name does not.
                    if (namePackage.toString().toLowerCase().contains("calcul")) {
                        HashMap<String, Object> temp = new HashMap<String, Object>();
                        // The label is stored alongside the package name, but only the package
                        // name is read back when launching.
                        temp.put("appName", packageInfo.applicationInfo.loadLabel(packageManager));
                        temp.put("packageName", packageInfo.packageName);

                        items.add(temp);
                    }
                }

                try {
                    // With no matching package, nothing happens at all: no toast and no intent.
                    // Only the first match in the installed-package order is ever tried.
                    if (items.size() >= 1) {
                        Intent launchIntent = packageManager
                                .getLaunchIntentForPackage(items.get(0).get(
                                        "packageName")
                                        .toString());
                        // getLaunchIntentForPackage returns null for a package with no launcher
                        // activity. That case gets the toast and no other match is attempted.
                        if (launchIntent != null) {
                            startActivity(launchIntent);
                        } else {
                            Toast.makeText(Palladium_MasterActivity.this, "App Not Found",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        btn_mag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent in = new Intent(getApplicationContext(), Palladium_MagnifierActivity.class);
                    startActivity(in);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent in = new Intent(getApplicationContext(), Palladium_unit_convert.class);
                    startActivity(in);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent in = new Intent(getApplicationContext(), Palladium_TimeActivity.class);
                    startActivity(in);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_compass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The compass screen is opened only when the device reports a compass sensor;
                    // otherwise the user gets a toast instead.
                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
                        Intent in = new Intent(getApplicationContext(), Palladium_CompassActivity.class);
                        startActivity(in);
                    } else {
                        Toast.makeText(Palladium_MasterActivity.this, "Missing sensors in your device",
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_age.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent in = new Intent(getApplicationContext(), Palladium_AgeCalculatorActivity.class);
                    startActivity(in);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_protector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getApplicationContext(), Palladium_ActivityProtector.class);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_INSERT on the events URI asks the device's calendar app to open a
                    // blank new-event editor. If no app handles it, the resulting exception is
                    // caught and printed.
                    Intent calIntent = new Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI);
                    startActivity(calIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_miror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The mirror screen needs a front camera, so devices without
                    // FEATURE_CAMERA_FRONT get a toast instead.
                    if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                        Intent mirror = new Intent(Palladium_MasterActivity.this, Palladium_cameraActivity.class);
                        startActivity(mirror);
                    } else {
                        Toast.makeText(Palladium_MasterActivity.this, "Your device doesnot support front cam", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent day = new Intent(getApplicationContext(), Palladium_dayCalculator.class);
                    startActivity(day);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent tip = new Intent(getApplicationContext(), Palladium_tipActivity.class);
                    startActivity(tip);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent in = new Intent(getApplicationContext(), Palladium_ActivityLevel.class);
                    startActivity(in);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent in = new Intent(Palladium_MasterActivity.this, Palladium_ScannerActivity.class);
                    startActivity(in);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // EXTRA_HOUR uses the 0–23 range, so 11 and 20 preset an alarm at 11:20 in the
                    // morning with the label New Alarm. The clock app that handles the intent
                    // decides what to show.
                    Intent alarm = new Intent(AlarmClock.ACTION_SET_ALARM);
                    alarm.putExtra(AlarmClock.EXTRA_MESSAGE, "New Alarm");
                    alarm.putExtra(AlarmClock.EXTRA_HOUR, 11);
                    alarm.putExtra(AlarmClock.EXTRA_MINUTES, 20);
                    startActivity(alarm);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent cal = new Intent(getApplicationContext(), Palladium_ActivityCalendarView.class);
                    startActivity(cal);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target comes from the more_app_link string resource and opens in whatever
                // app handles ACTION_VIEW for that URI.
                Uri uri = Uri.parse(getString(R.string.more_app_link));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     * getActiveNetworkInfo returns null when there is no active network, which yields false.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Sets up the first native ad. It rechecks connectivity itself, hiding its container when
     * offline and otherwise showing it before the ad has loaded.
     */
    private void Native() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        if (isOnline()) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getString(R.string.fb_native));
            // The listener is attached before loadAd() so the load callback has a receiver; the
            // container stays empty until onAdLoaded fills it.
            nativeAd.setAdListener(new LoadAd());
            nativeAd.loadAd();
        } else {
            Log.e("nativeAdContainer", "GONE");
            nativeAdContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Handles the first native ad's load callback by building its view inside nativeAdContainer.
     * Only onAdLoaded does any work.
     */
    class LoadAd implements AdListener {

        @Override
        public void onAdLoaded(Ad ad) {
            try {
                // The layout is inflated with attachToRoot false, so the container's layout params
                // are applied without attaching the view, and it is then added explicitly on the
                // next line.
                adViewLayout = (LinearLayout) LayoutInflater.from(Palladium_MasterActivity.this)
                        .inflate(R.layout.ad_unit, nativeAdContainer, false);
                nativeAdContainer.addView(adViewLayout);
                TextView nativeAdTitle = adViewLayout.findViewById(R.id.native_ad_title);
                ImageView nativeAdIcon = adViewLayout.findViewById(R.id.native_ad_icon);
                MediaView nativeAdMedia = adViewLayout.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adViewLayout.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adViewLayout.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adViewLayout.findViewById(R.id.native_ad_call_to_action);

                // Text fields come from the loaded ad held in nativeAd, and the icon is fetched
                // and set asynchronously by the SDK helper.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);
                ((LinearLayout) findViewById(R.id.ad_choices_container))
                        .addView(new AdChoicesView(Palladium_MasterActivity.this, nativeAd, true));
                // The AdChoices view is added to the single ad_choices_container found on the
                // activity, which LoadAd1 also writes to, so that container gets one view for each
                // native ad that loads.
                Log.e("native_ad_container", "native_ad_container");
                // Only the title and the call-to-action button are passed as clickable, so taps on
                // the body, icon or media do not go to the ad.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The whole container is registered as the ad's view, while clicks are limited to
                // the list built above.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
                Log.e("native_ad_container", "native_ad_container");
            } catch (Exception e) {
                // Any failure while filling the view is printed, which can leave a partly filled
                // ad unit visible in the container.
                e.printStackTrace();
            }
        }

        /**
         * Load errors are ignored, so a failed ad leaves its container visible but empty.
         */
        @Override
        public void onError(Ad ad, AdError error) {
        }

        /**
         * Click and impression callbacks are required by AdListener but do nothing here.
         */
        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }

    /**
     * Sets up the second native ad the same way as Native(), using the same placement string but
     * the native_ad_container1 view and the nativeAd1 field.
     */
    private void Native1() {
        nativeAdContainer1 = findViewById(R.id.native_ad_container1);
        if (isOnline()) {
            nativeAdContainer1.setVisibility(View.VISIBLE);
            nativeAd1 = new NativeAd(this, getString(R.string.fb_native));
            // As with the first ad, the listener is attached before loading because LoadAd1 reads
            // nativeAd1 when the ad arrives.
            nativeAd1.setAdListener(new LoadAd1());
            nativeAd1.loadAd();
        } else {
            Log.e("nativeAdContainer", "GONE");
            nativeAdContainer1.setVisibility(View.GONE);
        }

    }

    /**
     * Mirrors LoadAd for the second ad. It inflates into nativeAdContainer1 and reads nativeAd1,
     * and shares only the ad_choices_container with the first listener.
     */
    class LoadAd1 implements AdListener {

        @Override
        public void onAdLoaded(Ad ad) {
            try {
                // Inflated without attaching so nativeAdContainer1 supplies the layout params,
                // then added on the next line, just as in LoadAd.
                adViewLayout1 = (LinearLayout) LayoutInflater.from(Palladium_MasterActivity.this)
                        .inflate(R.layout.ad_unit, nativeAdContainer1, false);
                nativeAdContainer1.addView(adViewLayout1);
                TextView nativeAdTitle = adViewLayout1.findViewById(R.id.native_ad_title);
                ImageView nativeAdIcon = adViewLayout1.findViewById(R.id.native_ad_icon);
                MediaView nativeAdMedia = adViewLayout1.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adViewLayout1.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adViewLayout1.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adViewLayout1.findViewById(R.id.native_ad_call_to_action);

                // Every field here must read nativeAd1, not nativeAd; mixing them would show one
                // ad's content in the other ad's container.
                nativeAdTitle.setText(nativeAd1.getAdTitle());
                nativeAdSocialContext.setText(nativeAd1.getAdSocialContext());
                nativeAdBody.setText(nativeAd1.getAdBody());
                nativeAdCallToAction.setText(nativeAd1.getAdCallToAction());
                NativeAd.downloadAndDisplayImage(nativeAd1.getAdIcon(), nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd1);
                ((LinearLayout) findViewById(R.id.ad_choices_container))
                        .addView(new AdChoicesView(Palladium_MasterActivity.this, nativeAd1, true));
                Log.e("native_ad_container", "native_ad_container");
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Registers nativeAdContainer1 for the second ad, with the title and button as its
                // only clickable views.
                nativeAd1.registerViewForInteraction(nativeAdContainer1, clickableViews);
                Log.e("native_ad_container", "native_ad_container");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Load errors for the second ad are ignored too, leaving nativeAdContainer1 visible with
         * nothing in it.
         */
        @Override
        public void onError(Ad ad, AdError error) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }

}
