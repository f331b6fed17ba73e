/*
 * Computes a restaurant tip from a bill amount, a head count and a tip percentage, and shows the
 * tip, the total and each person's share as currency. Three checkbox listeners make 15%, 20% and a
 * custom percentage behave as a single choice. Those listeners and a key listener on the three
 * input fields decide whether Calculate is enabled. One click listener sends Calculate to
 * calculate() and Reset to reset(). A NumberPickerLogic bound to the people field keeps the arrow
 * buttons within 1 to 4. When a network is connected, creation also shows an interstitial ad held
 * in a static field of the splash activity, or creates and loads one.
 */
package com.zalneVex.smarttool.tipcalc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.zalneVex.smarttool.Palladium_SplashActivity;
import com.zalneVex.smarttool.R;

import java.text.NumberFormat;

public class Palladium_tipActivity extends AppCompatActivity {

    //UI references.

    private TextView btnCalculate; //*Calculate Button*//

    private CheckBox check15, check20, checkothers; //*Checkboxes*//

    private EditText txtAmount, txtPeople, txtTipOther;

    private TextView txtTipAmount, txtTotalToPay, txtTipPerPerson;

    /**
     * Formats with the default locale's currency, so 30.666 becomes 30.67 with that locale's
     * symbol and separators.
     */
    static final NumberFormat NUMBER_FORMAT = NumberFormat.getCurrencyInstance();

    private View.OnClickListener mClickListener = new Click_Listener(this);

    private View.OnKeyListener mKeyListener = new Key_Listener(this);

    private NumberPickerLogic mLogic;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tipnew);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Tip Calculator");
        //*TextViews - Amount, number of people*//
        txtAmount = findViewById(R.id.txtAmount);
        txtAmount.requestFocus();


        txtPeople = findViewById(R.id.txtPeople);
        // The starting head count of 3 lies inside the 1 to 4 range that the picker built below
        // enforces.
        txtPeople.setText(Integer.toString(3));

        //*Textviews - Tip percentage*//
        txtTipOther = findViewById(R.id.txtTipOther);

        //*TextView-Calculate Button*//
        btnCalculate = findViewById(R.id.btnCalculate);
        // Calculate starts disabled because the amount is empty; the key and checkbox listeners
        // turn it on once the required fields hold text.
        btnCalculate.setEnabled(false);


        //*TextView-Reset Button*//
        TextView btnReset = findViewById(R.id.btnReset);

        //*Tip Calculation Output*//
        txtTipAmount = findViewById(R.id.txtTipAmount);

        txtTotalToPay = findViewById(R.id.txtTotalToPay);

        txtTipPerPerson = findViewById(R.id.txtTipPerPerson);

        //*Checkboxes*//
        check15 = findViewById(R.id.check15);
        check20 = findViewById(R.id.check20);
        checkothers = findViewById(R.id.checkothers);
        // The custom percentage field accepts input only while the "others" checkbox is selected,
        // and CheckOther enables it.
        txtTipOther.setEnabled(false);

        /*On Click Events*/

        findViewById(R.id.check15).setOnClickListener(new Check15(this));

        findViewById(R.id.check20).setOnClickListener(new Check20(this));

        findViewById(R.id.checkothers).setOnClickListener(new CheckOther(this));
        /*On Key Event*/
        txtAmount.setOnKeyListener(mKeyListener);
        txtPeople.setOnKeyListener(mKeyListener);
        txtTipOther.setOnKeyListener(mKeyListener);
        btnCalculate.setOnClickListener(mClickListener);
        btnReset.setOnClickListener(mClickListener);

        // The arrows clamp to 1..4, and an empty or non-numeric field reads as 1, so increment
        // then writes 2. Typed text is not limited, so a typed 7 followed by increment becomes 4.
        mLogic = new NumberPickerLogic(txtPeople, 1, 4);

        if (isOnline()){
            try {
                // An ad already held from an earlier creation is shown; otherwise a new one is
                // only loaded here, not shown.
                if (Palladium_SplashActivity.facebookAd!=null){
                    Palladium_SplashActivity.facebookAd.show();
                }else {
                    Palladium_SplashActivity.facebookAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
                    Palladium_SplashActivity.facebookAd.loadAd();
                }
            }catch (Exception e){
                // Any ad failure is printed and ignored, so the calculator still opens.
                e.printStackTrace();
            }
        }
    }

    class Check15 implements View.OnClickListener {

        final Palladium_tipActivity activity;
        Check15(Palladium_tipActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.check15.setChecked(true);
            activity.check20.setChecked(false);
            activity.checkothers.setChecked(false);
            activity.txtTipOther.setEnabled(false);
            // With a fixed percentage, only the amount and the people fields need text.
            activity.btnCalculate.setEnabled(activity.txtAmount.getText().length() > 0 && activity.txtPeople.getText().length()>0);

        }
    }
    /*CheckBox 20% Click Listener*/
    class Check20 implements View.OnClickListener {
        final Palladium_tipActivity activity;
        Check20(Palladium_tipActivity activity){

            this.activity = activity;

        }

        @Override
        public void onClick(View v) {

            activity.check15.setChecked(false);
            activity.check20.setChecked(true);
            activity.checkothers.setChecked(false);
            activity.txtTipOther.setEnabled(false);
            activity.btnCalculate.setEnabled(activity.txtAmount.getText().length() > 0 && activity.txtPeople.getText().length()>0);

        }

    }

    //**CheckBox Others Click Listener**//
    class CheckOther implements View.OnClickListener {

        final Palladium_tipActivity activity;
        CheckOther(Palladium_tipActivity activity){
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            activity.check20.setChecked(false);
            activity.check15.setChecked(false);
            activity.checkothers.setChecked(true);
            activity.txtTipOther.setEnabled(true);
            activity.txtTipOther.requestFocus();
            // The custom choice also needs text in the percentage field before Calculate is
            // enabled.
            activity.btnCalculate.setEnabled(activity.txtAmount.getText().length() > 0 && activity.txtPeople.getText().length()>0 && activity.txtTipOther.getText().length() > 0);

        }

    }



    //*Button Click*//
    public void decrement(View view) {
        // Delegates to the picker, which writes the clamped count back into txtPeople. This does
        // not recheck whether Calculate should be enabled.
        mLogic.decrement();
    }

    public void increment(View view) {
        mLogic.increment();
    }



    class Click_Listener implements View.OnClickListener{
        final Palladium_tipActivity activity;
        Click_Listener(Palladium_tipActivity activity){
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {

            // Only btnCalculate and btnReset use this listener, so every other id here means
            // Reset.
            if(v.getId() == R.id.btnCalculate)
            {
                activity.calculate();
            }
            else
            {
                activity.reset();

            }
        }

    }

    /*key listener*/
    class Key_Listener implements View.OnKeyListener  {
        final Palladium_tipActivity activity;
        Key_Listener( Palladium_tipActivity activity){
            this.activity = activity;
        }
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            int id = v.getId();

            // txtAmount falls through to the txtPeople case, so both apply the same rule, which
            // also needs txtTipOther while the custom tip is chosen.
            switch (id) {
            case R.id.txtAmount:

            case R.id.txtPeople:

                // While a fixed percentage is chosen, the custom field is ignored; while "others"
                // is chosen, it must also hold text.
                activity.btnCalculate.setEnabled(activity.txtAmount.getText().length() > 0 && activity.txtPeople.getText().length()>0
                        && (!activity.checkothers.isChecked() || activity.txtTipOther.getText().length() > 0));
                break;
            case R.id.txtTipOther:

                activity.btnCalculate.setEnabled(activity.txtAmount.getText().length() > 0 && activity.txtPeople.getText().length()>0 && activity.txtTipOther.getText().length() > 0);
                break;
            }
            // Returning false leaves the key unconsumed, so the field still handles it.
            return false;
        }

    }

    private void calculate() {

        // An enabled Calculate button only guarantees the text is non-empty; text that is not a
        // number reads as 0, which the checks below refuse with their alerts.
        Double amount = parse(txtAmount);
        Double people = parse(txtPeople);
        Double tipPercent = null;
        Integer err = null;

        // Each failed check shows its own alert and sets err without stopping, so two bad fields
        // open two dialogs. An amount of 0.5 fails here just as text that is not a number does.
        if (amount < 1) {
            showErrorAlert("Enter a valid Total Amount.",txtAmount.getId());
            err = 1;
        }

        if (people < 1) {
            showErrorAlert("Enter a valid number of people.",txtPeople.getId());
            err = 1;
        }
        if (check15.isChecked()) {
            tipPercent = 15.0;
        } else if (check20.isChecked()) {
            tipPercent = 20.0;
        } else if (checkothers.isChecked()) {
            tipPercent = parse(txtTipOther);
            if (tipPercent < 1) {
                showErrorAlert("Enter a valid Tip percentage",txtTipOther.getId());
                err = 1;
            }
        }

        if (err==null) {
            // With amount 80, 15% and 3 people, tip = 12, total = 92 and the per-person value is
            // 92 / 3 = 30.67. The per-person value splits the whole total, not just the tip.
            double tipAmount = tipPercent * amount / 100;
            double totalToPay = amount + tipAmount;
            double tipPerPerson = totalToPay / people;
            txtTipAmount.setText(NUMBER_FORMAT.format(tipAmount));
            txtTotalToPay.setText(NUMBER_FORMAT.format(totalToPay));
            txtTipPerPerson.setText(NUMBER_FORMAT.format(tipPerPerson));

        }

    }

    /**
     * Returns 0 for empty or non-numeric text, so the callers' "< 1" checks reject such input.
     */
    private static double parse(EditText field) {
        try {
            return Double.parseDouble(field.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void reset() {


        txtTipAmount.setText("");
        txtTotalToPay.setText("");
        txtTipPerPerson.setText("");


        txtAmount.setText("");
        // Restores the head count set in onCreate, selects 15 percent and, with the amount empty,
        // disables Calculate as onCreate does.
        txtPeople.setText(Integer.toString(3));
        txtTipOther.setText("");
        btnCalculate.setEnabled(false);

        check15.setChecked(true);
        check20.setChecked(false);
        checkothers.setChecked(false);
        txtAmount.requestFocus();

    }


    /**
     * fieldId is captured so that closing the dialog moves focus back to the field that failed.
     */
    private void showErrorAlert(String errorMessage, int fieldId) {

        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setTitle("Error");
        bld.setMessage(errorMessage);

        bld.setNeutralButton("Close",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Palladium_tipActivity.this.findViewById(fieldId).requestFocus();
            }
        });

        bld.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            // The Up arrow in the action bar acts like Back; the item still goes on to the
            // superclass afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

}
