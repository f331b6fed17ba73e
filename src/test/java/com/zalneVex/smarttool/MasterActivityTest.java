/*
 * Robolectric tests for the home screen. Each test builds the home activity, clicks tiles by view
 * id and reads the intent that the shadow activity recorded as the next started activity. The
 * first test follows the whole launch path: the launcher intent resolves to the splash, the splash
 * hands over to home, the tile labels are checked against Const.list, and the permission request
 * is made only once. The other tests cover the storage permission helper, the calculator lookup,
 * the three system intents, the hardware checks before compass and mirror, and the plain screen
 * tiles. The home helper empties the started-activity queue right after setup, so a tap's result
 * reflects only that click.
 */
package com.zalneVex.smarttool;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MasterActivityTest {

    /**
     * Returns a fully set-up home activity (created, started and resumed) whose queue of started
     * activities is empty.
     */
    private static Palladium_MasterActivity home() {
        Palladium_MasterActivity home = Robolectric.buildActivity(Palladium_MasterActivity.class).setup().get();
        // Drops the permission request that a first start makes.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /**
     * Clicks the tile and pops the oldest unread started intent. The result is null when the click
     * launched nothing, so callers can assert that a tile refused to start a screen.
     */
    private static Intent tap(Activity activity, int tileId) {
        activity.findViewById(tileId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsSplashThenHomeWithSixteenTilesAndAsksPermissionsOnce() {
        // The launcher intent is limited to this app's package, so the resolved name must be the
        // splash screen that the manifest marks as the launcher entry.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Palladium_SplashActivity.class.getName(),
                pm.resolveActivity(launcher, 0).activityInfo.name);

        Palladium_SplashActivity splash = Robolectric.buildActivity(Palladium_SplashActivity.class, launcher)
                .setup().get();
        // Setting up the splash assigns its static ad field; the test only checks that the field
        // is not null.
        assertNotNull(Palladium_SplashActivity.facebookAd);
        // Advancing the main looper by exactly SPLASH_DELAY runs the delayed step. The timer is
        // then marked complete, adCount stays 0 (no ad was shown) and the splash finishes after
        // starting home.
        ShadowLooper.idleMainLooper(Palladium_SplashActivity.SPLASH_DELAY, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(Palladium_SplashActivity.timeCompleted);
        assertEquals(0, Palladium_SplashActivity.adCount);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Palladium_MasterActivity.class.getName(), next.getComponent().getClassName());

        // Home is built from the very intent the splash sent, so it starts as it would after a
        // real launch.
        Palladium_MasterActivity home = Robolectric.buildActivity(Palladium_MasterActivity.class, next).setup().get();
        // The order must match Const.list entry for entry. Each tile is a ViewGroup whose child at
        // index 1 is its label TextView, so a layout change that moves the label breaks this loop.
        int[] tiles = {R.id.btn_calc, R.id.btn_mag, R.id.btn_convert, R.id.btn_stop, R.id.btn_compass,
                R.id.btn_age, R.id.btn_protector, R.id.btn_remind, R.id.btn_miror, R.id.btn_day, R.id.btn_tip,
                R.id.btn_level, R.id.btn_qr, R.id.btn_alarm, R.id.btn_cal, R.id.btn_more};
        String[] labels = new String[tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            ViewGroup tile = home.findViewById(tiles[i]);
            assertEquals(View.VISIBLE, tile.getVisibility());
            labels[i] = ((TextView) tile.getChildAt(1)).getText().toString();
        }
        assertArrayEquals(Const.list, labels);
        // The ad stand-in never fills, so the slots stay empty.
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());

        // The first start's request uses request code 34. containsAll accepts extra permissions
        // beyond these seven, so the test pins a minimum, not an exact list.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(34, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.CAMERA, Manifest.permission.READ_CALENDAR,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        // A second home activity built in the same test records no permission request at all,
        // which is the "once" in the test name.
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }

    @Test
    public void storageCheckAsksForWriteOnceReadIsGrantedThenCallsBack() {
        Palladium_MasterActivity home = home();
        // Only read is granted at first, so checkStorage must request write alone and hold the
        // callback back. The one-element array lets the lambda set a flag that a local boolean
        // could not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean[] available = {false};
        permissionclass.checkStorage(home, () -> available[0] = true);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertFalse(available[0]);

        // Once write is granted too, the same call runs the callback at once without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionclass.checkStorage(home, () -> available[0] = true);
        assertTrue(available[0]);
    }

    @Test
    public void calculatorTileStartsAnInstalledCalculatorOrNothing() {
        // The fake package manager has no calculator app yet, so the tile starts nothing and tap
        // returns null.
        assertNull(tap(home(), R.id.btn_calc));

        // Registers one package with one activity that carries a MAIN/LAUNCHER filter; the tile is
        // expected to launch exactly that component.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "org.example.calculator";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(info.packageName, "org.example.calculator.Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);

        // A new home activity is used, so the queue holds only this tap's launch.
        Intent started = tap(home(), R.id.btn_calc);
        assertEquals(main, started.getComponent());
    }

    @Test
    public void systemTilesStartReminderAlarmAndMoreApps() {
        Palladium_MasterActivity home = home();
        Intent reminder = tap(home, R.id.btn_remind);
        // The reminder tile opens an event insert on the calendar provider's events URI.
        assertEquals(Intent.ACTION_INSERT, reminder.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, reminder.getData());

        Intent alarm = tap(home, R.id.btn_alarm);
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        // The alarm tile presets 11:20 with a fixed message. The -1 defaults make a missing extra
        // fail the test instead of reading as zero.
        assertEquals(11, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(20, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals("New Alarm", alarm.getStringExtra(AlarmClock.EXTRA_MESSAGE));

        Intent more = tap(home, R.id.btn_more);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // The more-apps tile views whatever link the more_app_link string holds.
        assertEquals(Uri.parse(home.getString(R.string.more_app_link)), more.getData());
    }

    @Test
    public void compassAndMirrorNeedTheirHardware() {
        Palladium_MasterActivity home = home();
        // By default the fake package manager reports neither a compass nor a front camera, so
        // both taps start nothing and show a toast.
        assertNull(tap(home, R.id.btn_compass));
        assertEquals("Missing sensors in your device", ShadowToast.getTextOfLatestToast());
        assertNull(tap(home, R.id.btn_miror));
        assertEquals("Your device doesnot support front cam", ShadowToast.getTextOfLatestToast());

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The features are turned on for the same home activity, and the taps then succeed. This
        // shows the hardware is checked at each click, not once at creation.
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS, true);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        assertEquals(Palladium_CompassActivity.class.getName(),
                tap(home, R.id.btn_compass).getComponent().getClassName());
        assertEquals(Palladium_cameraActivity.class.getName(),
                tap(home, R.id.btn_miror).getComponent().getClassName());
    }

    @Test
    public void otherTilesOpenTheirScreens() {
        Palladium_MasterActivity home = home();
        // The two arrays are paired by index: a new tile needs an entry in both, at the same
        // position.
        int[] tiles = {R.id.btn_mag, R.id.btn_convert, R.id.btn_stop, R.id.btn_age, R.id.btn_protector,
                R.id.btn_day, R.id.btn_tip, R.id.btn_level, R.id.btn_qr, R.id.btn_cal};
        Class<?>[] screens = {Palladium_MagnifierActivity.class, Palladium_unit_convert.class,
                Palladium_TimeActivity.class, Palladium_AgeCalculatorActivity.class,
                Palladium_ActivityProtector.class, Palladium_dayCalculator.class, Palladium_tipActivity.class,
                Palladium_ActivityLevel.class, Palladium_ScannerActivity.class,
                Palladium_ActivityCalendarView.class};
        for (int i = 0; i < tiles.length; i++)
            assertEquals(screens[i].getName(), tap(home, tiles[i]).getComponent().getClassName());
    }
}
