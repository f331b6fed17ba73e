/*
 * Asks the user for Android runtime permissions and runs a callback when a permission is already
 * held. initialize checks a fixed set of permissions at start-up and asks for the missing ones in
 * one system request. It remembers in the default shared preferences whether this is the first
 * launch. Each public check method tests one permission: if it is granted, or the device is older
 * than Marshmallow, the listener runs at once. Otherwise the private single-permission
 * requestPermission runs, which may first show an explanation dialog. All state is static;
 * initialize puts the app name into the prompt texts, and without it they keep the default name.
 */
package com.zalneVex.smarttool.marshmallow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalneVex.smarttool.Palladium_MasterActivity;

import java.util.ArrayList;

/**
 * A class for checking permissions in Android Marshmallow
 */

public class permissionclass {
    /**
     * Set by initialize and by every check method from Build.VERSION.SDK_INT; true on API 23 and
     * later, where dangerous permissions are granted at run time.
     */
    private static boolean isMarshMallow;
    /**
     * Default app name used in the prompt texts until initialize replaces it and rebuilds them
     * through loadTexts.
     */
    private static String APP_NAME = "Smart Tools";
    /**
     * Explanation texts shown in the rationale dialog, one per permission kind; they embed
     * APP_NAME as it was at class load until loadTexts rebuilds them.
     */
    private static String read = "To Use this feature, please allow " + APP_NAME + " to Access Storage";
    private static String camera = "To use this feature please allow " + APP_NAME + " to use your camera";
    private static String calendar = "To use this feature please allow " + APP_NAME + " to use your calendar";
    private static String phoneState = "To use this feature please allow " + APP_NAME + " to use your phone state";
    private static String writeSettings = "To use this feature please allow " + APP_NAME + " to use your phone settings";
    private static String audioSettings = "To use this feature please allow " + APP_NAME + " to use your phone micro phone";
    /**
     * Toast texts shown when the user taps Not Now in the explanation dialog; storage uses an
     * inline message in requestPermission instead.
     */
    private static final String WRITE_SETTINGS_PERM_DENIED =
            "Sorry.. Phone settings can not be Accessed, please allow Phone Settings permission in app settings";
    private static final String CAMERA_PERM_DENIED =
            "Sorry.. Camera can not be Accessed, please allow Camera permission in app settings";
    private static final String CALENDAR_PERM_DENIED =
            "Sorry.. Calendar can not be Accessed, please allow Calendar permission in app settings";
    private static final String PHONE_STATE_PERM_DENIED =
            "Sorry.. Phone state can not be Accessed, please allow Phone State permission in app settings";
    private static final String AUDIO_PERM_DENIED =
            "Sorry.. Phone micro phone can not be Accessed, please allow Phone micro phone permission in app settings";
    /**
     * Last code passed by a check method to the single-permission requestPermission: 0 write
     * storage, 1 read storage, 2 camera, 3 calendar, 4 phone state, 5 write settings, 6 audio.
     */
    private static int permissionVal;
    /**
     * Permissions collected by initialize for the one batched request; each call replaces it with
     * a new list.
     */
    private static ArrayList<permissionclass.Permission> reqPermissions;


    /**
     * On API 23 and later, a permission is added only if it is not granted and either this is the
     * first run or the system would show a rationale. The rationale test is true only after an
     * earlier denial without "don't ask again", so a permission refused for good after the first
     * run is skipped without a prompt. On older devices nothing is requested.
     */
    public static void initialize(final Activity activity, final String appNme) {

        // APP_NAME must be set before loadTexts so the rebuilt texts carry the new name.
        APP_NAME = appNme;
        loadTexts();
        isMarshMallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        // A fresh list on each call, so entries from an earlier initialize are not requested again
        // unless they are still missing.
        reqPermissions = new ArrayList<Permission>();


        if (isMarshMallow) { //Ask for permissions if needed only
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            // The key defaults to true when it has never been written, so on the first launch
            // every missing permission is requested even though no rationale applies yet.
            boolean first = sharedPreferences.getBoolean("first_time", true);

            // Example for camera: not granted on the first launch, added; not granted on a later
            // launch after one plain denial, rationale is true, added; denied with "don't ask
            // again", rationale is false, skipped.
            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) && (first || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CAMERA))) {
                reqPermissions.add(Permission.CAMERA);
            }
            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) && (first || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_CALENDAR))) {
                reqPermissions.add(Permission.CALENDAR);
            }
            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) && (first || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_PHONE_STATE))) {
                reqPermissions.add(Permission.PHONESTATE);
            }
            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_SETTINGS)
                    != PackageManager.PERMISSION_GRANTED) && (first || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.WRITE_SETTINGS))) {
                reqPermissions.add(Permission.WRITESETTINGS);
            }
            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) && (first || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.RECORD_AUDIO))) {
                reqPermissions.add(Permission.AUDIO);
            }
            // Storage counts as missing when either the read or the write permission is absent,
            // and it is re-asked if either would show a rationale. Both are then asked for.
            if (((ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                    || (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)) && (first || ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                reqPermissions.add(Permission.READ);
                reqPermissions.add(Permission.WRITE);
            }
            // One system request is made for everything collected; its array follows the list
            // order of camera, calendar, phone state, write settings, audio, read, write.
            if (reqPermissions.size() > 0) {
                //Request the necessary permissions
                requestPermission(activity, reqPermissions);
            }
            // The flag is cleared only after the request has been issued, so later launches rely
            // on the rationale test alone; apply writes it asynchronously.
            if (first)
                sharedPreferences.edit().putBoolean("first_time", false).apply();
        }
    }

    /**
     * Rebuilds the six prompt texts from the current APP_NAME. Example: after initialize(activity,
     * "Tools") the camera text reads "To use this feature please allow Tools to use your camera".
     */
    private static void loadTexts() {
        read = "To use this feature, please allow " + APP_NAME + " to Access storage";
        camera = "To use this feature please allow " + APP_NAME + " to use your camera";
        calendar = "To use this feature please allow " + APP_NAME + " to use your calendar";
        phoneState = "To use this feature please allow " + APP_NAME + " to use your phone state";
        writeSettings = "To use this feature please allow " + APP_NAME + " to use your phone settings";
        audioSettings = "To use this feature please allow " + APP_NAME + " to use your phone micro phone";

    }

    /**
     * Turns the enum list into manifest permission names and issues one system request with
     * request code 34. The result goes to the activity's onRequestPermissionsResult, and an empty
     * list sends nothing. The parameter named permissionVal hides the static int field of the same
     * name inside this method. Example: [CAMERA, READ, WRITE] becomes {CAMERA,
     * READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}.
     */
    @SuppressLint("NewApi")
    private static void requestPermission(Activity activity, ArrayList<Permission> permissionVal) {
        if (permissionVal.size() > 0) {
            String[] permissions = new String[permissionVal.size()];
            for (int i = 0; i < permissions.length; i++) {
                Permission permission = permissionVal.get(i);
                // Array slots match list positions one to one.
                if (permission == Permission.READ) {
                    permissions[i] = Manifest.permission.READ_EXTERNAL_STORAGE;
                } else if (permission == Permission.WRITE) {
                    permissions[i] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                } else if (permission == Permission.CAMERA) {
                    permissions[i] = Manifest.permission.CAMERA;
                } else if (permission == Permission.CALENDAR) {
                    permissions[i] = Manifest.permission.READ_CALENDAR;
                } else if (permission == Permission.PHONESTATE) {
                    permissions[i] = Manifest.permission.READ_PHONE_STATE;
                } else if (permission == Permission.WRITESETTINGS) {
                    permissions[i] = Manifest.permission.WRITE_SETTINGS;
                } else if (permission == Permission.AUDIO) {
                    permissions[i] = Manifest.permission.RECORD_AUDIO;
                }
            }
            ActivityCompat.requestPermissions(activity, permissions, 34);
        }
    }

    /**
     * Maps the numeric code to a permission name and a denial message; a code outside 0 to 6 keeps
     * read storage with an empty message. It shows the explanation dialog with the given text when
     * the system advises a rationale, otherwise it requests straight away with code 33. The
     * context is cast to Activity, so any other Context throws ClassCastException.
     */
    @SuppressLint("NewApi")
    private static void requestPermission(final Context context, int permissionVal, String text) {
        final Activity activity = (Activity) context;
        String deniedMessage = "";
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;

        // Codes 1 and 0 share the storage message; checkStorage sends 0 only once read storage is
        // granted.
        if (permissionVal == 1) {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            deniedMessage = "Sorry..please allow storage permission in app settings";
        } else if (permissionVal == 0) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            deniedMessage = "Sorry..please allow storage permission in app settings";
        } else if (permissionVal == 2) {
            permission = Manifest.permission.CAMERA;
            deniedMessage = CAMERA_PERM_DENIED;
        } else if (permissionVal == 3) {
            permission = Manifest.permission.READ_CALENDAR;
            deniedMessage = CALENDAR_PERM_DENIED;
        } else if (permissionVal == 4) {
            permission = Manifest.permission.READ_PHONE_STATE;
            deniedMessage = PHONE_STATE_PERM_DENIED;
        } else if (permissionVal == 5) {
            permission = Manifest.permission.WRITE_SETTINGS;
            deniedMessage = WRITE_SETTINGS_PERM_DENIED;
        } else if (permissionVal == 6) {
            permission = Manifest.permission.RECORD_AUDIO;
            deniedMessage = AUDIO_PERM_DENIED;

        }
        // True only when the user denied this permission before without choosing not to be asked
        // again. On a first request it is false, so the system dialog appears with no explanation.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {


            // The dialog has no title and closes on back or an outside touch; either way nothing
            // is requested and no toast appears.
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);


            LinearLayout linear = new LinearLayout(activity);
            linear.setOrientation(LinearLayout.VERTICAL);
            linear.setBackgroundColor(Color.WHITE);

            // Padded vertical container holding the message text and, below it, the row of two
            // buttons; it becomes the dialog content.
            LinearLayout other = new LinearLayout(activity);
            other.setOrientation(LinearLayout.VERTICAL);
            other.setBackgroundColor(Color.WHITE);
            other.setPadding(20, 20, 20, 20);

            LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            par.setMargins(0, 20, 0, 10);
            final TextView textView = new TextView(activity);
            textView.setLayoutParams(par);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            other.addView(textView);

            LinearLayout sub = new LinearLayout(activity);
            sub.setOrientation(LinearLayout.HORIZONTAL);
            sub.setBackgroundColor(Color.WHITE);
            // A weight sum of 2, with each button at width 0 and weight 1, splits the row into two
            // equal halves.
            sub.setWeightSum(2);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);

            param.setMargins(0, 30, 0, 30);
            sub.setLayoutParams(param);
            TextView nowBtn = new TextView(activity);


            nowBtn.setText("Not Now");
            nowBtn.setTextSize(20);
            nowBtn.setLayoutParams(new LinearLayout.LayoutParams(0
                    , LinearLayout.LayoutParams.WRAP_CONTENT, 1));

            nowBtn.setTextColor(Color.parseColor("#009688"));
            nowBtn.setGravity(Gravity.CENTER);
            nowBtn.setTypeface(Typeface.DEFAULT_BOLD);
            sub.addView(nowBtn);

            TextView continueBtn = new TextView(activity);
            continueBtn.setText("Continue");
            continueBtn.setTextSize(20);
            continueBtn.setTypeface(Typeface.DEFAULT_BOLD);
            continueBtn.setGravity(Gravity.CENTER);
            continueBtn.setTextColor(Color.parseColor("#009688"));
            continueBtn.setLayoutParams(new LinearLayout.LayoutParams(0
                    , LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            sub.addView(continueBtn);

            other.addView(sub);
            dialog.setContentView(other);
            textView.setText(text);
            final String finalDeniedMessage = deniedMessage;


            // Not Now only closes the dialog and shows the denial toast; no permission is
            // requested and no listener is called.
            nowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Toast.makeText(activity, finalDeniedMessage, Toast.LENGTH_SHORT).show();
                }
            });
            final String finalPermission = permission;
            // Continue closes the dialog, then posts the system request to run 100 ms later on a
            // Handler bound to the current thread's looper. The finally block posts it even if
            // dismiss throws.
            continueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    try {
                        dialog.dismiss();
                    } finally {
                        new Handler().postDelayed(new DelayedRequest(this), 100);
                    }

                }

                // Runnable posted by the Continue handler; run issues the single-permission
                // request for finalPermission with request code 33.
                class DelayedRequest implements Runnable {
                    private final View.OnClickListener listener;

                    DelayedRequest(View.OnClickListener listener) {
                        this.listener = listener;
                    }

                    public void run() {

                        ActivityCompat.requestPermissions(activity, new String[]{finalPermission}, 33);


                    }
                }
            });
            dialog.show();

        } else {
            //Just request the permission
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 33);

        }
    }


    /**
     * The check methods call this synchronously only when the permission is already held or the
     * device is below API 23. After a request is made, this class does not call it; the grant
     * result reaches the activity instead.
     */
    public interface OnPermissionRequestListener {


        /**
         * Triggered when the requested permission has been obtained already
         */
        void onPermissionAvailable();
    }


    /**
     * Permission kinds used by initialize; the list form of requestPermission maps each one to
     * exactly one manifest permission name.
     */
    public enum Permission {
        READ, WRITE, CAMERA, CALENDAR, PHONESTATE, WRITESETTINGS, AUDIO
    }

    /**
     * Takes a Palladium_MasterActivity, unlike the other checks, which accept any Activity. Calls
     * the listener now if the camera is granted or the API is below 23, otherwise requests the
     * camera with code 2 and the camera text.
     */
    public static void checkCamera(Palladium_MasterActivity activity, permissionclass.OnPermissionRequestListener onPermissionRequestListener) {
        isMarshMallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        if (isMarshMallow) { // only for Marshmallow and newer versions
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionVal = 2;

                requestPermission(activity, permissionVal, camera);
            } else {
                onPermissionRequestListener.onPermissionAvailable();
            }
        } else {
            //Marshmallow is yet to come
            onPermissionRequestListener.onPermissionAvailable();
        }
    }


    /**
     * Calls the listener now if reading the calendar is granted or the API is below 23, otherwise
     * requests it with code 3 and the calendar text.
     */
    public static void checkCalendarPermission(Activity activity, permissionclass.OnPermissionRequestListener onPermissionRequestListener) {
        isMarshMallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        if (isMarshMallow) { // only for Marshmallow and newer versions
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionVal = 3;

                requestPermission(activity, permissionVal, calendar);
            } else {
                onPermissionRequestListener.onPermissionAvailable();
            }
        } else {
            //Marshmallow is yet to come
            onPermissionRequestListener.onPermissionAvailable();
        }
    }

    /**
     * Calls the listener now if reading the phone state is granted or the API is below 23,
     * otherwise requests it with code 4 and the phone-state text.
     */
    public static void checkPhoneStatePermission(Activity activity, permissionclass.OnPermissionRequestListener onPermissionRequestListener) {
        isMarshMallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        if (isMarshMallow) { // only for Marshmallow and newer versions
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionVal = 4;

                requestPermission(activity, permissionVal, phoneState);
            } else {
                onPermissionRequestListener.onPermissionAvailable();
            }
        } else {
            //Marshmallow is yet to come
            onPermissionRequestListener.onPermissionAvailable();
        }
    }

    /**
     * Calls the listener now if recording audio is granted or the API is below 23, otherwise
     * requests it with code 6 and the microphone text.
     */
    public static void checkAudioPermission(Activity activity, permissionclass.OnPermissionRequestListener onPermissionRequestListener) {
        isMarshMallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        if (isMarshMallow) { // only for Marshmallow and newer versions
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionVal = 6;

                requestPermission(activity, permissionVal, audioSettings);
            } else {
                onPermissionRequestListener.onPermissionAvailable();
            }
        } else {
            //Marshmallow is yet to come
            onPermissionRequestListener.onPermissionAvailable();
        }
    }

    /**
     * Only one storage permission is requested per call, so when both are missing the user must
     * run a storage check again once read is granted before write is asked for.
     */
    public static void checkStorage(Activity activity, permissionclass.OnPermissionRequestListener onPermissionRequestListener) {
        isMarshMallow = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        if (isMarshMallow) { // only for Marshmallow and newer versions
            // Both storage permissions must be granted to call the listener. Otherwise read
            // storage (code 1) is requested, or write storage (code 0) once read is granted.
            if (!((ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED))) {
                // Example: read denied and write denied, code 1; read granted and write denied,
                // code 0.
                permissionVal = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED ? 0 : 1;

                // Both codes use the same storage prompt text.
                requestPermission(activity, permissionVal, read);
            } else {
                onPermissionRequestListener.onPermissionAvailable();
            }

        } else {
            //Marshmallow is yet to come
            onPermissionRequestListener.onPermissionAvailable();
        }
    }


}
