/*
 * Shows a month grid of dates through CalendarAdapter, moves the shared month calendar back or
 * forward from two arrow buttons, and lists the events of a tapped day by matching its date
 * against CalanderUtility's parallel startDates and eventTitles lists. Each month change calls
 * refreshCalendar, which rebuilds the adapter's days, posts calendarUpdater to reload the event
 * items, and rewrites the title from month. When a network is connected, onCreate also requests a
 * Facebook native ad, which LoadAd lays out once it arrives. It then shows the interstitial held
 * in a static field of Palladium_SplashActivity, or creates and loads one if that field is null.
 */
package com.zalneVex.smarttool.calendar;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.zalneVex.smarttool.Palladium_SplashActivity;
import com.zalneVex.smarttool.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * The listeners and the updater are inner classes, but each one also stores an explicit reference
 * to this activity and works through it.
 */
public class Palladium_ActivityCalendarView extends AppCompatActivity {

    private LinearLayout adViewLayout;

    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;


    /**
     * month is the displayed month and is changed in place by navigation; itemmonth starts as its
     * clone and moves one day for each event item the updater handles.
     */
    public GregorianCalendar month, itemmonth;// calendar instances.
    public CalendarAdapter adapter;// adapter instance
    public Handler handler;
    public ArrayList<String> items; // container to store calendar items which
    // need to be shown in the calendar.
    private TextView cal_text;
    /**
     * Hidden or shown by the layout at first; the first day tap makes it visible if it was
     * INVISIBLE.
     */
    private CardView clear;
    /**
     * Holds one TextView per event of the last tapped day and is emptied at the start of every
     * tap.
     */
    LinearLayout eventsLayout;
    /**
     * Filled with the result of CalanderUtility.readCalendarEvent on each updater run and only
     * logged here.
     */
    ArrayList<String> eventList;
    ArrayList<String> tempList;
    /**
     * Rebuilt on every tap and set back to null once its rows are added.
     */
    ArrayList<String> selectedEvents;

        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    setContentView(R.layout.calendar);
    // Changes the process-wide default locale before any date here is formatted.
    Locale.setDefault(Locale.US);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Calender");
    eventsLayout = this.findViewById(R.id.text);

           cal_text=findViewById(R.id.cal_text);
           clear=findViewById(R.id.clear);

    // Cloning gives itemmonth its own state, so stepping it by days in the updater never moves the
    // displayed month.
    month = (GregorianCalendar) GregorianCalendar.getInstance();
        itemmonth = (GregorianCalendar) month.clone();

        items = new ArrayList<String>();

        // The adapter gets the same month object that setNextMonth and setPreviousMonth later
        // change.
        adapter = new CalendarAdapter(this, month);

        GridView gridview = this.findViewById(R.id.gridview);
        gridview.setAdapter(adapter);

        handler = new Handler();
        // The handler is created on the main thread, so the updater runs on it after onCreate
        // returns, not inline.
        handler.post(calendarUpdater);

        TextView title = findViewById(R.id.title);
        title.setText(DateFormat.format("MMMM yyyy", month));

        RelativeLayout previous = this.findViewById(R.id.previous);

        previous.setOnClickListener(new Previus(this));

        RelativeLayout next = this.findViewById(R.id.next);

        next.setOnClickListener(new Next(this));

        gridview.setOnItemClickListener(new Gridview(this));


      // Ads are requested only with a connected network; Native checks again before loading.
      if (isOnline()) {

          try {

              Native();

              // If the splash screen left an interstitial in the shared static field, it is shown
              // now; otherwise a new one is stored there and starts loading, and nothing shows it
              // here.
              if (Palladium_SplashActivity.facebookAd !=null)
              {
              Palladium_SplashActivity.facebookAd.show();

              }else {

                  Palladium_SplashActivity.facebookAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
                  Palladium_SplashActivity.facebookAd.loadAd();
              }

          } catch (Exception e) {
              // Any ad failure is only printed, so the calendar screen still opens.
              e.printStackTrace();
          }
      }
  }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The up arrow enabled in onCreate leads here and closes the screen through
            // onBackPressed.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Advances the displayed month. In December, the highest MONTH value, it moves to January of
     * the next year on day 1. Otherwise it moves one month on, to the same day or, past that
     * month's end, its last day.
     */
    protected void setNextMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMaximum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) + 1),
                    month.getActualMinimum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, 1);
        }

    }


    /**
     * Steps the displayed month back. In January it moves to December of the previous year on day
     * 1. Otherwise it moves one month back, to the same day or, past that month's end, its last day.
     */
    protected void setPreviousMonth() {
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            month.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            month.add(GregorianCalendar.MONTH, -1);
        }
    }



    /**
     * Moves the shared month back one month, then redraws; refreshCalendar reads month for the
     * days and the title, so it must come after the change.
     */
    class Previus implements View.OnClickListener {

        final Palladium_ActivityCalendarView palladiumActivityCalendarView;

        Previus(Palladium_ActivityCalendarView palladiumActivityCalendarView){

            this.palladiumActivityCalendarView = palladiumActivityCalendarView;
        }

        @Override
        public void onClick(View v) {

            palladiumActivityCalendarView.setPreviousMonth();
            palladiumActivityCalendarView.refreshCalendar();
        }
    }



    /**
     * Same as Previus but one month forward.
     */
    class Next implements View.OnClickListener {

        final Palladium_ActivityCalendarView palladiumActivityCalendarView;

        Next(Palladium_ActivityCalendarView palladiumActivityCalendarView){

            this.palladiumActivityCalendarView = palladiumActivityCalendarView;
        }

        @Override
        public void onClick(View v) {
            palladiumActivityCalendarView.setNextMonth();
            palladiumActivityCalendarView.refreshCalendar();

        }
    }



    /**
     * Handles a tap on a day cell: jumps month when an adjacent month's day is tapped, writes the
     * full date to cal_text and lists that date's events.
     */
    class Gridview implements AdapterView.OnItemClickListener {

        final Palladium_ActivityCalendarView palladiumActivityCalendarView;


        Gridview(Palladium_ActivityCalendarView palladiumActivityCalendarView){

            this.palladiumActivityCalendarView = palladiumActivityCalendarView;

        }
        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, View v,
                                int position, long id) {
            // Clears the rows of the previously tapped day so only the new day's events show.
            if (palladiumActivityCalendarView.eventsLayout.getChildCount() > 0)
                palladiumActivityCalendarView.eventsLayout.removeAllViews();
            // A fresh list per tap keeps earlier matches from carrying over.
            palladiumActivityCalendarView.selectedEvents = new ArrayList<String>();
            palladiumActivityCalendarView.tempList = new ArrayList<String>();
            ((CalendarAdapter) parent.getAdapter()).setSelected(v);

            // dayString is a static list on CalendarAdapter indexed by grid position; its entries
            // take the form 2012-12-02 as the comment further down shows, so characters 8 and 9
            // are the two day digits, for example "02".
            String selectedGridDate = CalendarAdapter.dayString
                    .get(position);
            // day-of-month digits of the selected date
            StringBuilder dayDigits=new StringBuilder();
            char firstDigit=selectedGridDate.charAt(8);
            char secondDigit=selectedGridDate.charAt(9);
            dayDigits.append(firstDigit);
            dayDigits.append(secondDigit);

            if(palladiumActivityCalendarView.clear.getVisibility() == View.INVISIBLE){
                palladiumActivityCalendarView.clear.setVisibility(View.VISIBLE);
            }

            // For 2012-12-02 the third part is "02", the leading zeros are stripped to "2", and
            // gridvalue is 2.
            String[] separatedTime = selectedGridDate.split("-");
            String gridvalueString = separatedTime[2].replaceFirst("^0*",	"");// taking last part of date. ie; 2 from 2012-12-02.
            int gridvalue = Integer.parseInt(gridvalueString);
            // navigate to next or previous month on clicking offdays.
            if ((gridvalue > 10) && (position < 8)) {
                palladiumActivityCalendarView.setPreviousMonth();
                palladiumActivityCalendarView.refreshCalendar();
            } else if ((gridvalue < 7) && (position > 28)) {
                palladiumActivityCalendarView.setNextMonth();
                palladiumActivityCalendarView.refreshCalendar();
            }
            // The digits become literal text in the pattern, while the month name and year come
            // from the displayed month, which the steps above have moved to the clicked cell's.
            palladiumActivityCalendarView.cal_text.setText(DateFormat.format(dayDigits+" MMMM yyyy", palladiumActivityCalendarView.month));
            ((CalendarAdapter) parent.getAdapter()).setSelected(v);

            // The two lists are read in parallel: entry i of startDates is a date and entry i of
            // eventTitles is the event added for it. Every match is added, so repeated dates give
            // several events, and no match shows nothing.
            for (int i = 0; i < CalanderUtility.startDates.size(); i++) {

                // Compares whole strings, so a match needs the same yyyy-MM-dd form as the grid
                // entry.
                if (CalanderUtility.startDates.get(i).equals( selectedGridDate)) {
                    palladiumActivityCalendarView.selectedEvents.add(CalanderUtility.eventTitles.get(i));
                    System.out.println("name of event"+ CalanderUtility.eventTitles.get(i));
                }
            }

            // One black "Event:" row per match goes into eventsLayout in list order.
            if (palladiumActivityCalendarView.selectedEvents.size() > 0) {
                for (int j = 0; j < palladiumActivityCalendarView.selectedEvents.size(); j++) {
                    TextView rowTextView = new TextView(palladiumActivityCalendarView);
                    rowTextView.setText("Event:"+palladiumActivityCalendarView.selectedEvents.get(j));
                    System.out.println("event color"+palladiumActivityCalendarView.selectedEvents.get(j));
                    rowTextView.setTextColor(Color.BLACK);
                    palladiumActivityCalendarView.eventsLayout.addView(rowTextView);
                }
            }
            // The next tap builds a new list before using it.
            palladiumActivityCalendarView.selectedEvents = null;
        }
    }
    //Handler updating the Gui Interface
    public Runnable calendarUpdater = new UpdaterCalander(this);

    /**
     * Reloads the calendar's event items: clears items, reads the events, copies every start date
     * into items as a string and hands them to the adapter.
     */
    class UpdaterCalander implements Runnable {

        final Palladium_ActivityCalendarView palladiumActivityCalendarView;

        UpdaterCalander(Palladium_ActivityCalendarView palladiumActivityCalendarView){

            this.palladiumActivityCalendarView = palladiumActivityCalendarView;

        }

        @Override
        public void run() {
            palladiumActivityCalendarView.items.clear();

            java.text.DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // The startDates logged and copied below are read only after this call returns.
            palladiumActivityCalendarView.eventList = CalanderUtility.readCalendarEvent(palladiumActivityCalendarView);
            Log.d("=====Event====", palladiumActivityCalendarView.eventList.toString());
            Log.d("=====Date ARRAY====", CalanderUtility.startDates
                    .toString());
            // One item per start date; itemmonth also moves one day per date, and because it is
            // never reset, it keeps moving across runs.
            for (int i = 0; i < CalanderUtility.startDates.size(); i++) {
                df.format(palladiumActivityCalendarView.itemmonth.getTime());
                palladiumActivityCalendarView.itemmonth.add(GregorianCalendar.DATE, 1);
                palladiumActivityCalendarView.items.add(CalanderUtility.startDates.get(i)
                        .toString());
            }
            // Sets the items first, so the redraw triggered next sees them.
            palladiumActivityCalendarView.adapter.setItems(palladiumActivityCalendarView.items);
            palladiumActivityCalendarView.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the grid for the current month and then posts the updater, so the event items are
     * reapplied after the days change.
     */
    public void refreshCalendar() {
        TextView title = findViewById(R.id.title);
        adapter.refreshDays();
        adapter.notifyDataSetChanged();

        handler.post(calendarUpdater); // generate some calendar items
        title.setText(DateFormat.format("MMMM yyyy", month));


    }

    /**
     * Back from the device key or the toolbar arrow finishes this activity.
     */
    @Override
    public void onBackPressed() {

        finish();

        if ((!Palladium_SplashActivity.timeCompleted && Palladium_SplashActivity.adCount == 0) || (Palladium_SplashActivity.timeCompleted && Palladium_SplashActivity.adCount > 0))
        {
            finish();
        }
        else{

            finish();
        }
    }

    // Network check
    private boolean isOnline() {
        // getActiveNetworkInfo gives null when no network is active, which counts as offline here
        // along with a network that is not connected.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Shows the ad container and starts an asynchronous load; the ad views are built in
     * LoadAd.onAdLoaded once the ad arrives.
     */
    private void Native() {
        if (isOnline()) {
            nativeAdContainer = findViewById(R.id.native_ad_container);
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getString(R.string.fb_native));
            nativeAd.setAdListener(new LoadAd());

            // Initiate a request to load an ad.
            nativeAd.loadAd();
        } else {
            Log.e("nativeAdContainer", "GONE");
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only onAdLoaded does anything; with an error the container stays visible with no ad view
     * added.
     */
    class LoadAd implements AdListener {
        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdLoaded(Ad ad) {
            try {
                // Inflates with attachToRoot false and adds the view on the next line, so the
                // inflated layout itself is kept in adViewLayout.
                adViewLayout = (LinearLayout) LayoutInflater.from(Palladium_ActivityCalendarView.this).inflate(R.layout.ad_unit, nativeAdContainer, false);
                nativeAdContainer.addView(adViewLayout);

                // Create native UI using the ad metadata.
                TextView nativeAdTitle = adViewLayout.findViewById(R.id.native_ad_title);
                ImageView nativeAdIcon = adViewLayout.findViewById(R.id.native_ad_icon);
                MediaView nativeAdMedia = adViewLayout.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adViewLayout.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adViewLayout.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adViewLayout.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                // Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

                // Add the AdChoices icon
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(Palladium_ActivityCalendarView.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                Log.e("native_ad_container", "native_ad_container");
                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // The whole container is registered, but only the title and the call-to-action
                // button respond to clicks.
                nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
                Log.e("native_ad_container", "native_ad_container");
            } catch (Exception c) {
                // A missing view or a failed bind is only printed, leaving whatever was already
                // added in place.
                c.printStackTrace();
            }
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }


}
