/*
 * Implements a stopwatch with laps. Elapsed time lives in accumTime. A Handler tick every 100 ms
 * adds the time since startTime and then moves startTime forward, and Stop adds the remainder
 * since the last tick. Each lap is the gap between lap clicks, measured from lapStartTime; laps
 * are kept in a list and rendered as text with a total. Start and Stop swap which card is visible,
 * Reset zeroes the time and laps but keeps the watch running if it was, and Share sends the lap
 * text through a chooser.
 */
package com.zalneVex.smarttool.stopwatch;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalneVex.smarttool.R;

import java.util.ArrayList;

public class Palladium_TimeActivity extends AppCompatActivity {
	private TextView timerView, lapView;
	private Handler timerHandler;
	private Laps laps;
	/**
	 * Milliseconds counted so far; kept across Stop and Start, so the watch resumes from where it
	 * stopped instead of restarting.
	 */
	private long accumTime = 0;
	/**
	 * lapStartTime marks where the current lap began; startTime marks when accumTime was last
	 * brought up to date.
	 */
	private long lapStartTime = 0;
	private long startTime = 0;
	private boolean timerRunning = false;
	public CardView start, stop;
	public CardView reset;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main23);
		timerView = findViewById(R.id.time);
		timerView.setText(formatTime(0));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle("Stop watch");


		laps = new Laps();
		lapView = findViewById(R.id.laps);
		lapView.setText(laps.toString());
		timerHandler = new Handler();

		start = findViewById(R.id.start_view);
		stop = findViewById(R.id.stop_view);
		reset = findViewById(R.id.reset_view);
		start.setOnClickListener(new Start());
		stop.setOnClickListener(new Stop());
		findViewById(R.id.reset_view).setOnClickListener(new ResetView());
		findViewById(R.id.lap_view).setOnClickListener(new LapView());
		findViewById(R.id.share_view).setOnClickListener(new ShareView());
	}
	class Start implements View.OnClickListener {
		public void onClick(final View view) {
			start.setVisibility(View.GONE);
			stop.setVisibility(View.VISIBLE);
			startButtonClick(System.currentTimeMillis());
		}
	}
	class Stop implements View.OnClickListener {
		public void onClick(final View view){
			start.setVisibility(View.VISIBLE);
			stop.setVisibility(View.GONE);
			stopButtonClick(System.currentTimeMillis());}}
	class ResetView implements View.OnClickListener {
		public void onClick(final View view) {   resetButtonClick(System.currentTimeMillis());
		}
	}
	class LapView implements View.OnClickListener {
		public void onClick(final View view) { lapButtonClick(System.currentTimeMillis());  }}
	class ShareView implements View.OnClickListener {
		public void onClick(final View view) { sendButtonClick();   }}
	class UpdateTime implements Runnable {
		private UpdateTime(){ }
		public void run(){
			long millis = System.currentTimeMillis();
			// Adding only the slice since the last tick, then moving startTime, keeps any interval
			// from being counted twice; the task reposts itself until it is removed.
			accumTime = accumTime + (millis - startTime); startTime = millis;
				timerView.setText(formatTime(accumTime));   timerHandler.postDelayed(this, 100);
		}
	}
	private Runnable updateTimerTask = new UpdateTime();
	private String formatTime(final long time) {
		long secs, mins, ths;                                                                               // 5 ms added so hundredths are rounded
		// Worked example: 61234 ms becomes 61239, which leaves 239 ms, cut to 23 hundredths, and
		// 61 seconds, split into 1 minute and 1 second, so the result is "0:01:01.23".
		ths = (time + 5) % 1000;
		secs = (time + 5) / 1000;
		mins = secs / 60;
		final long hrs = mins / 60;
		secs = secs % 60;
		mins = mins % 60;
		ths /= 10;
		return String.format("%d:%02d:%02d.%02d",hrs,mins,secs,ths);
	}


	/** The tick stops with the screen, so it holds the finished activity no longer. */
	@Override
	protected void onDestroy() {
		timerHandler.removeCallbacks(updateTimerTask);
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	public void displayCustomToast(Context context,String message,String duration)
	{
		LayoutInflater inflater=getLayoutInflater();
		View lay=inflater.inflate(R.layout.toast_layout, findViewById(R.id.toastcustom));
		TextView tv=lay.findViewById(R.id.texttoast);
		tv.setText(message);
		Toast toast=new Toast (context);
		toast.setView(lay);
		if(duration.equals("short"))
		{
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		else
		{
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.show();

	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The home arrow acts as back, and super is called in either case.
		if(item.getItemId() == android.R.id.home)
			onBackPressed(); return super.onOptionsItemSelected(item);
	}


	private class Laps extends ArrayList<Long> {
		private static final long serialVersionUID = 1L;
		private static final int numberToDisplay = 30;
		public String toString() {
			final int size = size();
			// Only the last 30 laps are listed, but the total sums every lap. Laps are numbered
			// from 1 and printed two per line, because a newline comes before each lap whose index
			// has the same parity as start.
			final int start = (size > numberToDisplay) ? size - numberToDisplay : 0;
			String s = "LAPS:";
			long total = 0;
			for (int i = 0; i < size; i++) {  final long lap = get(i);  total += lap;  if (i >= start) {
					s += (new StringBuilder()).append((i % 2 == start % 2) ? "\n" : "").append("\t\t").append(String.format("%02d", i+1)).append("\t").append(formatTime(lap)).toString(); }}
			s += "\n\nTotal Lap Times: " + formatTime(total);
			return s;}}
	/**
	 * Laps are ignored while the watch is stopped; a lap's length is the time since the previous
	 * lap, start or reset.
	 */
	private void lapButtonClick(final long time) { if (timerRunning) { final long elapsed = time - lapStartTime;
			lapStartTime = time; laps.add(elapsed); lapView.setText(laps.toString());    }  }
	private void resetButtonClick(final long time) {    accumTime = 0;    laps.clear();
		lapView.setText(laps.toString());
		// When running, both the tick and the next lap count from now, so time before the reset is
		// not added back.
		timerView.setText(formatTime(0));  if (timerRunning)    startTime = lapStartTime = time;}
	private void sendButtonClick() { final Intent intent = new Intent(Intent.ACTION_SEND);  intent.setType("text/plain"); intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
		intent.putExtra(Intent.EXTRA_TEXT, laps.toString());
		try	{
			// If no app can take the share, a short custom toast is shown instead of failing.
			startActivity(Intent.createChooser(intent,"share_using"));		}

		catch (final ActivityNotFoundException ex){ displayCustomToast( getApplicationContext(),"There are no email clients", "short");		}
	}
	/**
	 * Removing any pending tick first stops a second Start from running two ticks at once;
	 * accumTime is not cleared, so time adds on to the earlier total.
	 */
	private void startButtonClick(final long time) {  timerHandler.removeCallbacks(updateTimerTask); startTime = lapStartTime = time; timerRunning = true;
		timerHandler.postDelayed(updateTimerTask, 100);  }
	private void stopButtonClick(final long time) {
		if (timerRunning) {   timerHandler.removeCallbacks(updateTimerTask);
			// Stopping records the open lap and adds the time since the last tick, so the shown
			// value matches the final total.
			lapButtonClick(time);  accumTime += (time - startTime);

				timerView.setText(formatTime(accumTime));  timerRunning = false;      } }
	}
