/*
 * Holds a start date and an end date and works out the years, months and days between them by
 * subtracting with borrows. getCurrentDateText must run first to fill the end date, then
 * setStartDate, then computeYears, computeMonths and computeDays in that order, because each later
 * step borrows from the one before. Example: start 20/8/2010 and end 5/3/2024 give 14 years;
 * months are 3-8+12=7, leaving 13 years; days are 5-20+30=15, leaving 6 months.
 */
package com.zalneVex.smarttool.agecount;

import java.util.Calendar;

class AgeCalculationModel {

    private int startDay;
    private int startMonth;
    private int startYear;
    private int endDay;
    private int endMonth;
    private int endYear;

    private int resDay;
    private int resMonth;
    private int resYear;

    String getCurrentDateText() {
        final Calendar calendar = Calendar.getInstance();
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);// range 0-11
        endMonth = endMonth + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        return endDay + " / " + endMonth + " / " + endYear;
    }

    void setStartDate(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startMonth = this.startMonth + 1;
        this.startDay = startDay;//range 1-31
    }

    void computeYears() {
        resYear = endYear - startYear;
    }

    void computeMonths() {
        if (endMonth >= startMonth) {
            resMonth = endMonth - startMonth;
        } else {
            resMonth = endMonth - startMonth;
            resMonth = resMonth + 12;
            resYear = resYear - 1;
        }
    }

    void computeDays() {
        if (endDay >= startDay) {
            resDay = endDay - startDay;
        } else {
            resDay = endDay - startDay;
            // A borrowed month always counts as 30 days, whatever the real month length.
            resDay = resDay + 30;
            if (resMonth == 0) {
                resMonth = 11;
                resYear = resYear - 1;
            } else {
                resMonth = resMonth - 1;
            }
        }
    }

    String getYearsText() {
        return "" + resYear;
    }

    String getMonthsText() {
        return "" + resMonth;
    }

    public String getDays() {
        return "" + resDay;
    }
}
