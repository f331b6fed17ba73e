package com.zalneVex.smarttool.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Cells of the month grid: whole weeks from the one that holds the 1st to the one that holds the
 * last day, so the first and last rows may hold days of the months around it.
 */
public class CalendarAdapter extends BaseAdapter {

    static final int TODAY_COLOR = Color.parseColor("#90CAF9");
    static final int EVENT_COLOR = Color.parseColor("#A5D6A7");
    static final int SELECTED_COLOR = Color.parseColor("#FFCC80");

    /** The "yyyy-MM-dd" date of every cell, in grid order. */
    public static List<String> dayString = new ArrayList<String>();

    private final Context context;
    private final GregorianCalendar month;
    private final DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private List<String> items = new ArrayList<String>();
    private View previousView;
    /** "yyyy-MM-" of the month shown, and today's date, both taken when the cells are built. */
    private String monthPrefix;
    private String today;

    public CalendarAdapter(Context context, GregorianCalendar month) {
        this.context = context;
        this.month = month;
        refreshDays();
    }

    /** Rebuilds the cells for the month that the calendar object holds now. */
    public void refreshDays() {
        dayString.clear();
        monthPrefix = df.format(month.getTime()).substring(0, 8);
        today = df.format(new Date());
        GregorianCalendar day = (GregorianCalendar) month.clone();
        day.set(GregorianCalendar.DAY_OF_MONTH, 1);
        int leading = (day.get(GregorianCalendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        int cells = leading + day.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
        cells += (7 - cells % 7) % 7;
        day.add(GregorianCalendar.DATE, -leading);
        for (int i = 0; i < cells; i++) {
            dayString.add(df.format(day.getTime()));
            day.add(GregorianCalendar.DATE, 1);
        }
    }

    /** The dates that have events; their cells are marked. */
    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    /** Marks v as the selected cell and gives the cell selected before its own colour back. */
    public void setSelected(View v) {
        if (previousView != null)
            previousView.setBackgroundColor(markColor((String) previousView.getTag()));
        v.setBackgroundColor(SELECTED_COLOR);
        previousView = v;
    }

    private int markColor(String date) {
        if (items.contains(date))
            return EVENT_COLOR;
        if (date.equals(today))
            return TODAY_COLOR;
        return Color.TRANSPARENT;
    }

    @Override
    public int getCount() {
        return dayString.size();
    }

    @Override
    public Object getItem(int position) {
        return dayString.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView dayView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false));
        String date = dayString.get(position);
        dayView.setTag(date);
        dayView.setText(String.valueOf(Integer.parseInt(date.substring(8))));
        dayView.setTextColor(date.startsWith(monthPrefix) ? Color.BLACK : Color.LTGRAY);
        dayView.setBackgroundColor(markColor(date));
        return dayView;
    }
}
