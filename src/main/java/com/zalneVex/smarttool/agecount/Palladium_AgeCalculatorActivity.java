/*
 * Shows an age calculator screen. At startup the current date is read into an AgeCalculationModel,
 * a date picker supplies the birth date, and a confirm button runs the calculation and reveals the
 * result panel. A picked date goes through DateSetListener, which updates both the activity's
 * picker fields and the model. Confirm will not calculate until the birth date label has been
 * replaced. When a network is available, startup also shows or preloads the interstitial ad shared
 * through Palladium_SplashActivity.
 */
package com.zalneVex.smarttool.agecount;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.zalneVex.smarttool.Palladium_SplashActivity;
import com.zalneVex.smarttool.R;

public class Palladium_AgeCalculatorActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView birthDate;
    private TextView days;
    private TextView months;
    private TextView years;

    /**
     * Initial selection for the date picker, with the month 0-based as DatePickerDialog expects;
     * DateSetListener overwrites these after each pick.
     */
    private int startDay = 15;
    private int startMonth = 6;
    private int startYear = 2015;

    private AgeCalculationModel age = null;

    LinearLayout linearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_cal_act);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Age Calculator");
        age = new AgeCalculationModel();
        //get current date
        TextView currentDate = findViewById(R.id.textView1);
        // Besides returning the label, this call stores today as the model's end date, and every
        // later compute step depends on it.
        currentDate.setText(age.getCurrentDateText());

        birthDate = findViewById(R.id.textView2);
        linearLayout = findViewById(R.id.relative);
        //output values
        years = findViewById(R.id.years);
        months = findViewById(R.id.months);
        days = findViewById(R.id.days);

        Button confirm = findViewById(R.id.confirm);
        Button ageclick = findViewById(R.id.button1);
        ageclick.setOnClickListener(this);

        confirm.setOnClickListener(new Confirm(this));

        if (isOnline()) {
            try {
                // If a shared ad already exists it is shown; otherwise a new one is created and
                // starts loading so a later screen can show it. Failures are only printed, so the
                // screen still opens.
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

    public void displayCustomToast(Context context, String txt, String duration) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout,
                findViewById(R.id.toastcustom));

        TextView text = layout.findViewById(R.id.texttoast);
        text.setText(txt);

        Toast toast = new Toast(context);
        toast.setView(layout);
        // Only the exact string "short" gives the short duration; any other value shows the toast
        // long.
        if (duration.equals("short")) {
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button1:
                // The Activity builds managed dialog id 0 through onCreateDialog the first time
                // and reuses it afterwards.
                showDialog(0);
                break;
            default:
                break;
        }
    }

    /**
     * The compute calls must stay in this order because computeMonths and computeDays adjust the
     * years and months already set.
     */
    private void calculateage() {
        age.computeYears();
        age.computeMonths();
        age.computeDays();
        years.setText(age.getYearsText());
        months.setText(age.getMonthsText());
        days.setText(age.getDays());
    }

    private DatePickerDialog.OnDateSetListener mDateSetListener = new DateSetListener(this);

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                return new DatePickerDialog(this, mDateSetListener,
                        startYear, startMonth, startDay);
        }
        return null;
    }

    class DateSetListener implements DatePickerDialog.OnDateSetListener {
        final Palladium_AgeCalculatorActivity activity;

        DateSetListener(Palladium_AgeCalculatorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            activity.startYear = year;
            activity.startMonth = month;
            activity.startDay = day;
            activity.age.setStartDate(activity.startYear, activity.startMonth, activity.startDay);
            // The picker reports a 0-based month, so the label adds 1, while the model does its
            // own conversion in setStartDate.
            activity.birthDate.setText(day + " / " + (activity.startMonth + 1) + " / "
                    + activity.startYear);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    class Confirm implements View.OnClickListener {
        final Palladium_AgeCalculatorActivity activity;

        Confirm(Palladium_AgeCalculatorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // A label that still contains "select" means no date has been picked yet; once
            // onDateSet writes a numeric date, the check passes.
            if (activity.birthDate.getText().toString().contains("select")) {
                activity.displayCustomToast(activity.getApplicationContext(), "Please select date", "short");
            } else {
                activity.calculateage();
                activity.linearLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network the result is null, which counts as offline.
        return netInfo != null && netInfo.isConnected();
    }


}
