/*
 * Lets the user pick a start and an end date in two date dialogs, then shows the span between them
 * in years, months, weeks, days, hours, minutes, seconds and milliseconds. The Date1 and Date2
 * click handlers open dialog 0 or 1. onCreateDialog ties each dialog to its own listener, which
 * stores the picked date in the activity's fields, sets startCalendar or endCalendar and shows the
 * date as text. Calculate derives every count from the difference between the two calendars'
 * millisecond times. When a network is connected, onCreate also loads a banner ad and shows or
 * loads the interstitial ad held in a static field of the splash activity.
 */
package com.zalneVex.smarttool.dayscount;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.zalneVex.smarttool.Palladium_SplashActivity;
import com.zalneVex.smarttool.R;

import java.util.Calendar;

public class Palladium_dayCalculator extends AppCompatActivity {
    Button Date1,Date2,Calculate;
    TextView Date_t1,Date_t2;
    Calendar startCalendar,endCalendar;
    TextView Days,Hours,Minites,Seconds,Milisecond,Weeks,month,years;
    /**
     * End date fields, filled only by SetDateListener2. eyear stays 0 until an end date is picked,
     * so Calculate's year check rejects any press before that.
     */
    private int eyear,emonth,eday;
    private DatePickerDialog.OnDateSetListener
            mDateSetListener = new SetDateListener1(this);
    private DatePickerDialog.OnDateSetListener
            mDateSetListener2 = new SetDateListener2(this);

    /**
     * Start date in Calendar's zero-based month form, so month 6 means July and the dialogs first
     * open on 15 July 1970. SetDateListener1 overwrites these fields on each pick.
     */
    private int startDay = 15;
    private int startMonth = 6;
    private int startYear = 1970;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day__cal);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Days Count");

        Date1=findViewById(R.id.date1);
        Date2=findViewById(R.id.date2);
        Calculate=findViewById(R.id.calculate);
        Date_t1 = findViewById(R.id.datet1);
        Date_t2 = findViewById(R.id.datet2);
        years = findViewById(R.id.years);
        month = findViewById(R.id.months);
        Weeks = findViewById(R.id.weeks);
        Days = findViewById(R.id.days);
        Hours = findViewById(R.id.hours);
        Minites = findViewById(R.id.minuts);
        Seconds = findViewById(R.id.seconds);
        Milisecond = findViewById(R.id.milliseconds);

        // Both calendars start at the current time. Later set(year, month, day) calls change only
        // the date fields, so the time of day from here is kept and the two times differ by whole
        // days, apart from the gap between these two calls.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        Date1.setOnClickListener(new Date1());
        Date2.setOnClickListener(new Date2());
        Calculate.setOnClickListener(new Calculate());

        // Ads load only when isOnline sees a connected network. Any exception from the ad code is
        // printed and swallowed, so the screen still opens.
        if (isOnline()){
            try
            {
                //Facebook Banner Ad
                AdView adView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();

                // The interstitial is shared through a static field. An existing one is shown;
                // otherwise a new one is created and only loaded, so it is not shown this time.
                if (Palladium_SplashActivity.facebookAd != null) {
                    Palladium_SplashActivity.facebookAd.show();
                } else {
                    Palladium_SplashActivity.facebookAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
                    Palladium_SplashActivity.facebookAd.loadAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 is the start dialog and id 1 the end dialog, matching the showDialog calls in Date1
        // and Date2. Both open on the start date fields as they are when the dialog is built, and
        // any other id gives no dialog.
        switch (id) {
            case 0:
                return new DatePickerDialog(this,
                        mDateSetListener,
                        startYear, startMonth, startDay);
            case 1:
                return new DatePickerDialog(this,
                        mDateSetListener2,
                        startYear, startMonth, startDay);
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_day__cal, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up arrow enabled in onCreate acts as Back; other items go to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class Date1 implements View.OnClickListener
    {
        public void onClick(View v)
        {
            showDialog(0);
        }
    }

    class Date2 implements View.OnClickListener
    {
        public void onClick(View v)
        {
            showDialog(1);
        }
    }

    class Calculate implements View.OnClickListener
    {
        public void onClick(View v)
        {
            // Only the years are compared. With no end date picked, eyear is 0, so 1970 > 0 shows
            // the toast and nothing is computed.
            if (startYear>eyear){
                Toast.makeText(getApplicationContext(), "Please Enter greater than Start Year", Toast.LENGTH_SHORT).show();
            }else {
                long startTime = startCalendar.getTimeInMillis();
                long endTime = endCalendar.getTimeInMillis();
                // Difference in milliseconds. Each unit below is taken from it by integer
                // division, which drops any remainder.
                long diffTime = endTime - startTime;

                long daySecond = diffTime / 1000;
                long dayMinit = diffTime / (60 * 1000);
                long dayHour = diffTime / (60 * 60 * 1000);
                // 24*60*60*1000 = 86,400,000 fits in an int, so the divisor is exact. For example,
                // a 400-day span gives 400 days, 57 weeks, 13 months and 1 year.
                long day = diffTime / (24 * 60 * 60 * 1000);
                long week = day / 7;
                // Months are fixed 30-day blocks and years are 12 such months, so a year here is
                // 360 days. For example, 365 days gives 12 months and 1 year, while 359 days gives
                // 11 months and 0 years.
                long month = day / 30;
                long year = month / 12;

                String sDay = Long.toString(day);
                String sHour = Long.toString(dayHour);
                String sMinit = Long.toString(dayMinit);
                String sSecond = Long.toString(daySecond);
                String sWeek = Long.toString(week);
                String sMonth = Long.toString(month);
                String sYear = Long.toString(year);
                String sMilliSecond = Long.toString(diffTime);

                Days.setText(sDay);
                Hours.setText(sHour);
                Minites.setText(sMinit);
                Seconds.setText(sSecond);
                Weeks.setText(sWeek);
                // Qualified with the outer instance because the local variable month hides the
                // field of the same name.
                Palladium_dayCalculator.this.month.setText(sMonth);
                years.setText(sYear);
                Milisecond.setText(sMilliSecond);
            }
        }
    }

    /**
     * Listener for dialog 0. The activity passed in is the enclosing instance, so writing
     * activity.startYear and then reading startYear touches the same field.
     */
    class SetDateListener1 implements DatePickerDialog.OnDateSetListener {

        private final Palladium_dayCalculator activity;

        SetDateListener1(Palladium_dayCalculator dayCalculator) {
            activity = dayCalculator;
        }

        public void onDateSet(DatePicker view,
                              int year, int monthOfYear, int dayOfMonth) {

            activity.startYear = year;
            activity.startMonth = monthOfYear;
            activity.startDay = dayOfMonth;

            // Mirrors the pick into startCalendar so Calculate sees it; the same fields also set
            // the dialog's initial date.
            startCalendar.set(startYear, startMonth, startDay);

            // Shows day:month:year with the month made one-based. For example, 5 March 2020
            // arrives as month 2 and shows as 5:3:2020.
            Date_t1.setText(dayOfMonth + ":" + (startMonth + 1) + ":" + startYear);
        }
    }

    /**
     * Counterpart of SetDateListener1 for dialog 1, filling the end fields and endCalendar.
     */
    class SetDateListener2 implements DatePickerDialog.OnDateSetListener {

        private final Palladium_dayCalculator activity;

        SetDateListener2(Palladium_dayCalculator dayCalculator) {
            activity = dayCalculator;
        }

        public void onDateSet(DatePicker view,
                              int year, int monthOfYear, int dayOfMonth) {

            activity.eyear = year;
            activity.emonth = monthOfYear;
            activity.eday = dayOfMonth;

            // The start date stays as picked, so Calculate compares the two years.
            endCalendar.set(eyear, emonth, eday);

            Date_t2.setText(dayOfMonth + ":" + (emonth + 1) + ":" + eyear);
        }
    }
    private boolean isOnline()
    {
        ConnectivityManager cm;
        NetworkInfo netInfo;
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        return netInfo != null && netInfo.isConnected();
    }
}
