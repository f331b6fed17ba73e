/*
 * Resolves the app's launcher activity from its package manager, drives it through setup, then
 * advances the main looper by SPLASH_DELAY so the delayed runnable runs. Then it builds the
 * activity that was started in turn and prints its class name, its title, and the text of every
 * shown TextView, depth first.
 */
package com.zalneVex.smarttool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would, under Robolectric, and prints the screen then in front.
 * Not part of the default test run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package must declare a launcher activity; otherwise entry is null and the next line
        // throws.
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Activity splash = Robolectric.buildActivity(
                Class.forName(entry.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // Advancing by exactly the delay lets the postDelayed runnable run, which starts the next
        // screen.
        ShadowLooper.idleMainLooper(Palladium_SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);

        // Null if no activity was started by then, in which case the next line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records the started intent but does not launch it, so the next activity is
        // built here from it.
        Activity front = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Screen: " + front.getClass().getSimpleName());
        System.out.println("Title: " + front.getTitle());
        printLabels(front.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void printLabels(View view) {
        // Only leaves are printed; buttons are TextViews too, so their labels appear, while hidden
        // views are skipped.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printLabels(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
    }
}
