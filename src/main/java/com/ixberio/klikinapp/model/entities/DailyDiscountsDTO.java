/*
 * Holds one discount value for each weekday and returns the value for a given Calendar day
 * constant.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Calendar;

public class DailyDiscountsDTO {

    private int monday;
    private int tuesday;
    private int wednesday;
    private int thursday;
    private int friday;
    private int saturday;
    private int sunday;

    /**
     * Takes a java.util.Calendar DAY_OF_WEEK value. For example, Calendar.FRIDAY (6) returns
     * friday. Any other number, such as 0 or 8, returns 0, and so does a day whose value was never
     * set.
     */
    public int getDiscountByDay(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                return monday;
            case Calendar.TUESDAY:
                return tuesday;
            case Calendar.WEDNESDAY:
                return wednesday;
            case Calendar.THURSDAY:
                return thursday;
            case Calendar.FRIDAY:
                return friday;
            case Calendar.SATURDAY:
                return saturday;
            case Calendar.SUNDAY:
                return sunday;
            default:
                return 0;
        }
    }
}
