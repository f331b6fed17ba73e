package com.zalneVex.smarttool.calendar;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the device calendar's events into two lists kept index for index: the titles, and each
 * event's start date as "yyyy-MM-dd".
 */
public class CalanderUtility {

    public static ArrayList<String> eventTitles = new ArrayList<String>();
    public static ArrayList<String> startDates = new ArrayList<String>();

    /**
     * Refills both lists and returns the titles. Without a provider or the read-calendar
     * permission there is no cursor, and both lists stay empty.
     */
    public static ArrayList<String> readCalendarEvent(Context context) {
        eventTitles.clear();
        startDates.clear();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART},
                    null, null, null);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            while (cursor.moveToNext()) {
                eventTitles.add(cursor.getString(0));
                startDates.add(df.format(new Date(cursor.getLong(1))));
            }
            cursor.close();
        }
        return eventTitles;
    }
}
