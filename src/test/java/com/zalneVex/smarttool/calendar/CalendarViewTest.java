/*
 * Robolectric tests for the month calendar. The screen fills CalendarAdapter.dayString, a static
 * list of yyyy-MM-dd strings with one per grid cell, and the tests use its indexes as grid
 * positions. A test content provider registered under the calendar authority supplies events. Days
 * with events get EVENT_COLOR, and a tapped day gets SELECTED_COLOR and lists its events under the
 * date. The next and previous buttons step the shown month. Writing the activity's month field
 * directly needs a button press or refreshCalendar before the grid changes.
 */
package com.zalneVex.smarttool.calendar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneVex.smarttool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    /** The host's calendar provider: two events on the 10th of this month and one on the 20th. */
    public static class EventsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor is built from whatever columns the caller asked for, so it fits any
            // projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            addEvent(cursor, projection, "Dentist", 10);
            addEvent(cursor, projection, "Lunch", 10);
            addEvent(cursor, projection, "Gym", 20);
            return cursor;
        }

        private static void addEvent(MatrixCursor cursor, String[] projection, String title, int day) {
            // Calendar.getInstance gives the current month. Setting the hour to noon keeps the
            // instant well inside the chosen day in the default time zone.
            Calendar start = Calendar.getInstance();
            start.set(Calendar.DAY_OF_MONTH, day);
            start.set(Calendar.HOUR_OF_DAY, 12);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++)
                row[i] = projection[i].equals(CalendarContract.Events.TITLE) ? title : start.getTimeInMillis();
            cursor.addRow(row);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Palladium_ActivityCalendarView open() {
        Palladium_ActivityCalendarView activity = Robolectric.buildActivity(Palladium_ActivityCalendarView.class).setup().get();
        // Idling runs anything posted during setup, so the title and grid are final when the test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(Palladium_ActivityCalendarView activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    private static String monthTitle(Calendar month) {
        // Month and year in English, such as "February 2027", which is the form the title is
        // expected to take.
        return new SimpleDateFormat("MMMM yyyy", Locale.US).format(month.getTime());
    }

    private static View tap(Palladium_ActivityCalendarView activity, int position) {
        GridView grid = activity.findViewById(R.id.gridview);
        // getChildAt counts only the children on screen, so the first visible position is
        // subtracted. performItemClick then fires the item listener with the position as both
        // position and id.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        grid.performItemClick(cell, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return cell;
    }

    private static void press(Palladium_ActivityCalendarView activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnThisMonthWithItsDays() {
        Palladium_ActivityCalendarView activity = open();
        Calendar today = Calendar.getInstance();
        assertEquals(monthTitle(today), title(activity));

        String first = new SimpleDateFormat("yyyy-MM-01", Locale.US).format(today.getTime());
        // The 1st of the month must fall in the first row, at index 0 to 6.
        int start = CalendarAdapter.dayString.indexOf(first);
        assertTrue(start >= 0 && start < 7);
        int days = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The grid holds whole weeks, and fewer than 7 cells follow the last day, so it never ends
        // with a row made up entirely of the next month.
        assertEquals(0, CalendarAdapter.dayString.size() % 7);
        assertTrue(CalendarAdapter.dayString.size() - start - days < 7);
        for (int day = 1; day <= days; day++)
            assertEquals(day, Integer.parseInt(CalendarAdapter.dayString.get(start + day - 1).substring(8)));
    }

    @Test
    public void nextAndPreviousStepOneMonthAcrossYearEndsAndFromMonthEnds() {
        Palladium_ActivityCalendarView activity = open();
        Calendar expected = Calendar.getInstance();
        // The expected month is pinned to the 1st so that adding months never clips the day.
        // Thirteen steps forward always cross a year end, and 26 steps back end 13 months before
        // the start.
        expected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 13; i++) {
            press(activity, R.id.next);
            expected.add(Calendar.MONTH, 1);
            assertEquals(monthTitle(expected), title(activity));
        }
        for (int i = 0; i < 26; i++) {
            press(activity, R.id.previous);
            expected.add(Calendar.MONTH, -1);
            assertEquals(monthTitle(expected), title(activity));
        }

        // From a day that the next month lacks, a step still moves exactly one month.
        activity.month.set(2027, Calendar.JANUARY, 31);
        press(activity, R.id.next);
        assertEquals("February 2027", title(activity));
        activity.month.set(2027, Calendar.MARCH, 31);
        press(activity, R.id.previous);
        assertEquals("February 2027", title(activity));
    }

    @Test
    public void tappedDaysShowTheirEventsAndEventDaysAreMarked() {
        // The provider must be registered before open, so the events are there when the screen
        // loads them.
        Robolectric.setupContentProvider(EventsProvider.class, CalendarContract.AUTHORITY);
        Palladium_ActivityCalendarView activity = open();
        Calendar today = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        today.set(Calendar.DAY_OF_MONTH, 10);
        // dayString indexes are used directly as child indexes, which assumes the grid shows every
        // cell with none scrolled out.
        int tenth = CalendarAdapter.dayString.indexOf(day.format(today.getTime()));
        today.set(Calendar.DAY_OF_MONTH, 20);
        int twentieth = CalendarAdapter.dayString.indexOf(day.format(today.getTime()));
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(CalendarAdapter.EVENT_COLOR, ((ColorDrawable) grid.getChildAt(tenth).getBackground()).getColor());
        assertEquals(CalendarAdapter.EVENT_COLOR, ((ColorDrawable) grid.getChildAt(twentieth).getBackground()).getColor());

        TextView text = activity.findViewById(R.id.cal_text);
        View tapped = tap(activity, tenth);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clear).getVisibility());
        assertEquals("10 " + monthTitle(today), text.getText().toString());
        LinearLayout events = activity.findViewById(R.id.text);
        assertEquals(2, events.getChildCount());
        assertEquals("Event:Dentist", ((TextView) events.getChildAt(0)).getText().toString());
        assertEquals("Event:Lunch", ((TextView) events.getChildAt(1)).getText().toString());
        assertEquals(CalendarAdapter.SELECTED_COLOR, ((ColorDrawable) tapped.getBackground()).getColor());

        // Five cells on from the 10th is the 15th, which has no events. The list empties, and the
        // earlier cell goes back from SELECTED_COLOR to EVENT_COLOR.
        tap(activity, tenth + 5);
        assertEquals("15 " + monthTitle(today), text.getText().toString());
        assertEquals(0, events.getChildCount());
        assertEquals(CalendarAdapter.EVENT_COLOR, ((ColorDrawable) tapped.getBackground()).getColor());
    }

    @Test
    public void tappingLastMonthsDayInTheFirstRowShowsItsDateOnItsMonth() {
        Palladium_ActivityCalendarView activity = open();
        activity.month.set(2026, Calendar.DECEMBER, 1);
        // The field was set directly, so refreshCalendar is needed to rebuild the grid. 1 December
        // 2026 is a Tuesday, so a row that starts on Sunday begins with 29 November.
        activity.refreshCalendar();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-11-29", CalendarAdapter.dayString.get(0));
        // Tapping a previous-month cell both shows that date and moves the title to November.
        tap(activity, 0);
        assertEquals("29 November 2026", ((TextView) activity.findViewById(R.id.cal_text)).getText().toString());
        assertEquals("November 2026", title(activity));
    }
}
