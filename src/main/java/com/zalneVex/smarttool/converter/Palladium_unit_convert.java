package com.zalneVex.smarttool.converter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.zalneVex.smarttool.Palladium_SplashActivity;
import com.zalneVex.smarttool.R;
import com.zalneVex.smarttool.views.ButtonRect;

import java.util.ArrayList;

/**
 * Program that converts any unit to another desired unit.
 *
 */
public class Palladium_unit_convert extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    // Variables
    private static Palladium_unit_convert instance = null;
    /**
     * The strategy whose Convert runs when the convert button is pressed. It must match the
     * category in SpinnerUnit, because each strategy only knows its own unit names.
     */
    private Strategy currentStrategy;
    private Strategy lastStrategy;
    private Spinner SpinnerFrom;
    private Spinner SpinnerTo;
    private Spinner SpinnerUnit;

    private EditText inputValue;

    private EditText ResultView;
    /**
     * This single list backs both the FROM and TO adapters. The fill methods clear and refill it
     * in place, so this same instance must be kept and never replaced.
     */
    private ArrayList<String> tempUnit = new ArrayList<>();

    private MyAdapter fromUnitAdapter;
    private MyAdapter toUnitAdapter;

    private String unitfrom;
    private String unitto;

    private ButtonRect ButtonConvert;

    private ArrayList<String> unitCategories = new ArrayList<>();

    /**
     * Set at the end of onCreate and read by the strategies to load unit names from resources. It
     * is null until the first onCreate has run to the end.
     */
    public static Palladium_unit_convert getInstance() {
        return instance;
    }

    /**
     * Function takes input spinner(0-Temperature,1-Weight,2-Length,3-Power,
     * 4-Energy,5-Velocity,6-Area,7-Volume) and sets the content for FROM,TO spinners
     *
     * @param spinnerUnitValue
     */
    private void fillFromToSpinner(int spinnerUnitValue) {
        // Positions must follow the order of unitCategories and the switch in onItemSelected. An index
        // outside 0-7 leaves tempUnit as it was.
        switch (spinnerUnitValue) {
            case 0:
                fillSpinnerWithTempUnit();
                break;
            case 1:
                fillSpinnerWithWeightUnit();
                break;
            case 2:
                fillSpinnerWithLengthUnit();
                break;
            case 3:
                fillSpinnerWithPowerUnit();
                break;
            case 4:
                fillSpinnerWithenErgyUnit();
                break;
            case 5:
                fillSpinnerWithVelocityUnit();
                break;
            case 6:
                fillSpinnerWithAreaUnit();
                break;
            case 7:
                fillSpinnerWithVolumeUnit();
                break;
        }
    }

    /**
     * Function fills the spinner with AREA units. it will be used to populate
     * the FROM,TO spinners.
     */
    private void fillSpinnerWithAreaUnit() {
        // These resource strings are the same ones the strategies compare against. The order added
        // sets each unit's position in the FROM and TO spinners.
        tempUnit.clear();
        tempUnit.add(getResources().getString(R.string.areaunitsqkm));
        tempUnit.add(getResources().getString(R.string.areaunitsqmiles));
        tempUnit.add(getResources().getString(R.string.areaunitsqm));
        tempUnit.add(getResources().getString(R.string.areaunitsqcm));
        tempUnit.add(getResources().getString(R.string.areaunitsqmm));
        tempUnit.add(getResources().getString(R.string.areaunitsqyard));
    }

    /**
     * Function fills the spinner with LENGTH units. it will be used to populate
     * the FROM,TO spinners.
     */
    private void fillSpinnerWithLengthUnit() {
        tempUnit.clear();
        tempUnit.add(getResources().getString(R.string.lengthunitmile));
        tempUnit.add(getResources().getString(R.string.lengthunitkm));
        tempUnit.add(getResources().getString(R.string.lengthunitm));
        tempUnit.add(getResources().getString(R.string.lengthunitcm));
        tempUnit.add(getResources().getString(R.string.lengthunitmm));
        tempUnit.add(getResources().getString(R.string.lengthunitinch));
        tempUnit.add(getResources().getString(R.string.lengthunitfeet));
    }

    /**
     * Function fills the spinner with POWER units. it will be used to populate
     * the FROM,TO spinners.
     */
    private void fillSpinnerWithPowerUnit() {
        tempUnit.clear();
        tempUnit.add(getResources().getString(R.string.powerunitwatts));
        tempUnit.add(getResources().getString(R.string.powerunithorseposer));
        tempUnit.add(getResources().getString(R.string.powerunitkilowatts));
    }

    /**
     * Function fills the spinner with TEMPERATURE units. it will be used to
     * populate the FROM,TO spinners.
     */
    private void fillSpinnerWithTempUnit() {
        tempUnit.clear();
        tempUnit.add(getResources().getString(R.string.temperatureunitc));
        tempUnit.add(getResources().getString(R.string.temperatureunitf));
    }

    /**
     * Function fills the spinner with VELOCITY units. it will be used to
     * populate the FROM,TO spinners.
     */
    private void fillSpinnerWithVelocityUnit() {
        tempUnit.clear();
        tempUnit.add(getResources().getString(R.string.velocityunitkmph));
        tempUnit.add(getResources().getString(R.string.velocityunitmilesperh));
        tempUnit.add(getResources().getString(R.string.velocityunitmeterpers));
        tempUnit.add(getResources().getString(R.string.velocityunitfeetpers));
    }

    /**
     * Function fills the spinner with VOLUME units. it will be used to populate
     * the FROM,TO spinners.
     */
    private void fillSpinnerWithVolumeUnit() {
        tempUnit.clear();
        tempUnit.add(getResources().getString(R.string.volumeunitlitres));
        tempUnit.add(getResources().getString(R.string.volumeunitmillilitres));
        tempUnit.add(getResources().getString(R.string.volumeunitcubicm));
        tempUnit.add(getResources().getString(R.string.volumeunitcubiccm));
        tempUnit.add(getResources().getString(R.string.volumeunitcubicmm));
        tempUnit.add(getResources().getString(R.string.volumeunitcubicfeet));
    }

    /**
     * Function fills the spinner with WEIGHT units. it will be used to populate
     * the FROM,TO spinners.
     */
    private void fillSpinnerWithWeightUnit() {
        tempUnit.clear();
        tempUnit.add(getResources().getString(R.string.weightunitkg));
        tempUnit.add(getResources().getString(R.string.weightunitgm));
        tempUnit.add(getResources().getString(R.string.weightunitlb));
        tempUnit.add(getResources().getString(R.string.weightunitounce));
        tempUnit.add(getResources().getString(R.string.weightunitmg));
    }

    /**
     * Function fills the spinner with Energy units. it will be used to populate
     * the FROM,TO spinners.
     */
    private void fillSpinnerWithenErgyUnit() {
        tempUnit.clear();
        tempUnit.add(getResources().getString(R.string.energyunitcalories));
        tempUnit.add(getResources().getString(R.string.energyunitjoules));
        tempUnit.add(getResources().getString(R.string.energyunitkilocalories));
    }

    /**
     * Sets strategy interface instance
     *
     * @param strategy
     */
    private void setStrategy(Strategy strategy) {
        // Keeping last state, just backup
        lastStrategy = currentStrategy;

        currentStrategy = strategy;
        lastStrategy = null;
    }

    public void displayCustomToast(Context context, String message, String currentTime) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_layout, findViewById(R.id.toastcustom));
        TextView text = layout.findViewById(R.id.texttoast);
        text.setText(message);
        Toast toast = new Toast(context);
        toast.setView(layout);
        // Any value other than exactly "short" gives the long duration.
        if (currentTime.equals("short")) {
            toast.setDuration(Toast.LENGTH_SHORT);
        } else
            toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }


    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View button) {
        if (button == ButtonConvert) {
            // Call convert method with arguments fromUnit, toUnit, value and
            // display result in ResultView
            // If input text is empty display empty result
            if (inputValue.getText().toString().equals("")) {
                ResultView.setText("");
                return;
            }
            // Text that is not a number, such as a lone sign or point, also gives an empty result.
            // Double.toString switches to E notation below 0.001, so 0.1 W to hp shows as roughly
            // 1.34E-4.
            try {
                ResultView.setText(Double.toString(currentStrategy
                        .Convert(unitfrom, unitto,
                                Double.parseDouble(inputValue.getText().toString()))));
            } catch (NumberFormatException e) {
                ResultView.setText("");
            }

        }

    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    @SuppressLint("ResourceType")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Converter");

        // Inflate layout
        setContentView(R.layout.activity_unit_converter);

        Intent  intent = getIntent();
        String scheme = intent.getScheme();
        // The query toasts and the ads only run when the launching intent carries a URI with a
        // scheme.
        if (scheme != null) {
            Uri data = intent.getData();
            String Query = new String();
            if (data != null) {
                 Query = data.getQuery();
            }
            if (Query != null) {
                String[] elements = Query.split("&");
                for (String el : elements) {
                    // Each name=value pair toasts its value. For example, "a=b=c" shows b, while
                    // "a" or "a=" splits into fewer than two parts and is skipped, because split
                    // drops trailing empty strings.
                    String [] pair = el.split("=");
                    if (pair.length >= 2) {
                        displayCustomToast(this.getApplicationContext(), "value " + pair[1], "short");
                    }
                }
            }
            // Ads load only over a connected default network; with no network this block is
            // skipped.
            if (isOnline()) {
                try {
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);

                    LinearLayout adContainer = findViewById(R.id.banner_container);

                    // Add the ad view to your activity layout
                    adContainer.addView(adView);

                    adView.loadAd();
                    if (Palladium_SplashActivity.facebookAd != null)
                        Palladium_SplashActivity.facebookAd.show();
                    else {
                        Palladium_SplashActivity.facebookAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
                        Palladium_SplashActivity.facebookAd.loadAd();
                    }

                } catch (Exception ex) {
                    // Any failure during ad setup is only logged, so the screen below is still
                    // built.
                    ex.printStackTrace();
                }
            }
        }

        SpinnerUnit = findViewById(R.id.SpinnerUnit);
        unitCategories.add("Temparature");
        unitCategories.add("Weight");
        unitCategories.add("Length");
        unitCategories.add("Power");
        unitCategories.add("Energy");
        unitCategories.add("Velocity");
        unitCategories.add("Area");
        unitCategories.add("Volume");


        // The order of unitCategories fixes the position numbers used by onItemSelected and
        // fillFromToSpinner.
        MyAdapter adapter = new MyAdapter(this, this, R.layout.spinner_item, unitCategories);
        SpinnerUnit.setOnItemSelectedListener(this);
        SpinnerUnit.setAdapter(adapter);

        // Both unit spinners share the same backing list
        fromUnitAdapter = new MyAdapter(this, this, R.layout.spinner_item, tempUnit);
        toUnitAdapter = new MyAdapter(this, this, R.layout.spinner_item, tempUnit);
        // Listen to data set other components react accordingly to changes
        fromUnitAdapter.setNotifyOnChange(true);
        // Auto-notify only covers changes made through the adapter. tempUnit is edited directly,
        // so onItemSelected calls notifyDataSetChanged on both adapters itself.
        toUnitAdapter.setNotifyOnChange(true);
        // Tie spinners to ids and listen to event changes
        SpinnerFrom = findViewById(R.id.SpinnerFrom);
        SpinnerFrom.setOnItemSelectedListener(this);
        SpinnerTo = findViewById(R.id.SpinnerTo);
        SpinnerTo.setOnItemSelectedListener(this);
        // Set array adapters to spinners
        SpinnerFrom.setAdapter(fromUnitAdapter);
        SpinnerTo.setAdapter(toUnitAdapter);

        // Tie result view and make it unclickable
        ResultView = findViewById(R.id.TextViewResult);
        ResultView.setClickable(false);
        ButtonConvert = findViewById(R.id.Button01);
        ButtonConvert.setOnClickListener(this);
        inputValue = findViewById(R.id.EditTextValue);
        // Set default strategy
        currentStrategy = new temprature_stgy();
        // The default matches position 0 of SpinnerUnit, which is the temperature category.
        lastStrategy = currentStrategy;

        // Keeping instance for later usages of current class
        instance = this;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android
     * .widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // If the parent is spinnerUnit and change Units spinner based on its
        // value.
        if (parent == SpinnerUnit) {
            // The source spinner is told apart by the parent argument: the selected view may be
            // null. Positions must follow the order of unitCategories, and any other position keeps the
            // previous strategy.
            switch (position) {
                case 0:
                    setStrategy(new temprature_stgy());
                    break;
                case 1:
                    setStrategy(new weight_stgy());
                    break;
                case 2:
                    setStrategy(new length_strgy());
                    break;
                case 3:
                    setStrategy(new Power_stgy());
                    break;
                case 4:
                    setStrategy(new Energy_stratgy());
                    break;
                case 5:
                    setStrategy(new velovity_stgy());
                    break;
                case 6:
                    setStrategy(new Area_stratagy());
                    break;
                case 7:
                    setStrategy(new vloume_stgy());
                    break;
                default:
                    break;

            }
            // Set FROM,TO unit spinners based on selected unit.
            fillFromToSpinner(position);
            // Update layout, notify that data is changed to the unit adapters
            fromUnitAdapter.notifyDataSetChanged();
            toUnitAdapter.notifyDataSetChanged();
            // Set selection to first item
            SpinnerFrom.setSelection(0);
            // setSelection(0) may raise no event when position 0 is already selected. So both
            // units are read from item 0 directly, and FROM and TO then name the same unit, which
            // converts to the input value itself.
            SpinnerTo.setSelection(0);
            // When to and from unit spinners are selected store selected items
            // in strings
            unitfrom = SpinnerFrom.getItemAtPosition(0).toString();
            unitto = SpinnerTo.getItemAtPosition(0).toString();
            // set text of result to empty string for each selection
            ResultView.setText("");
        } else if (parent == SpinnerFrom) {
            // This records the label only; the result shown stays until the button is pressed
            // again.
            unitfrom = SpinnerFrom.getSelectedItem().toString();
        } else if (parent == SpinnerTo) {
            unitto = SpinnerTo.getSelectedItem().toString();
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android
     * .widget.AdapterView)
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The up arrow enabled in onCreate arrives as android.R.id.home and acts like back.
            case android.R.id.home:
                this.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Check if there is an active, connected network
     *
     * @return
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network.
        return networkInfo != null && networkInfo.isConnected();

    }

    public void onItemSelected(AdapterView<?> adapterView) {

    }

    public class MyAdapter extends ArrayAdapter<String> {
        private final ArrayList<String> content;
        final Palladium_unit_convert activity;

        public MyAdapter(Palladium_unit_convert activity, Context context, int textViewResourceId,
                         ArrayList<String> data) {
            super(context, textViewResourceId, data);
            this.activity = activity;

            this.content = data;
        }

        /**
         * Reads the shared list directly, so the count follows each refill once the adapter is
         * notified.
         */
        public int getCount() {
            return content.size();
        }

        /**
         * Only the closed spinner uses R.layout.spinner. The drop-down rows come from
         * ArrayAdapter, using the layout given to the constructor.
         */
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mySpinner = mInflater.inflate(R.layout.spinner, null);
            TextView main_text = mySpinner.findViewById(R.id.textView);
            main_text.setText(content.get(position));

            return mySpinner;
        }

    }

}
