/*
 * Works with opening slots. It can render one type's slots as HTML lines, one per weekday starting
 * Monday, and find the slots of any type open at a given instant. isInsideSlot asks whether that
 * second result is non-empty. Times are compared as zero-padded "HH:mm" strings, so string order
 * matches clock order.
 */
package com.ixberio.klikinapp.utils;

import com.ixberio.klikinapp.model.entities.SlotDTO;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A slot is open on its day (Calendar.DAY_OF_WEEK, 1 = Sunday) from start to end, both "HH:mm"
 * and both included, in the order config's timezone.
 */
public class SlotsUtils {

    private SlotsUtils() {
    }

    /**
     * The slots of that type as HTML lines, Monday first, e.g. "Monday: 12:00 - 16:00, 20:00 -
     * 23:30<br/>Tuesday: 12:00 - 16:00".
     */
    public static String getAvailabeHours(List<SlotDTO> slots, String type) {
        // Null slots, slots with a null type and slots of other types are dropped; a null list
        // gives an empty result.
        List<SlotDTO> typeSlots = new ArrayList<>();
        if (slots != null) {
            for (SlotDTO slot : slots) {
                if (slot != null && slot.getType() != null && slot.getType().equals(type)) {
                    typeSlots.add(slot);
                }
            }
        }
        // Sorts by weekday with Monday first, then by start time as a string. Sunday slots
        // therefore come last, and "12:00" sorts before "20:00".
        Collections.sort(typeSlots, (first, second) -> {
            int result = mondayFirst(first.getDay()) - mondayFirst(second.getDay());
            // String.valueOf lets a null start be compared as text instead of throwing.
            return result != 0 ? result : String.valueOf(first.getStart()).compareTo(String.valueOf(second.getStart()));
        });

        // Weekday names come from the default locale and are indexed by the Calendar constants 1
        // to 7.
        String[] weekdays = DateFormatSymbols.getInstance().getWeekdays();
        StringBuilder result = new StringBuilder();
        // -1 marks that no day header has been written yet.
        int lastDay = -1;
        for (SlotDTO slot : typeSlots) {
            // Because the list is sorted by day, every slot of a day follows its header. A new day
            // starts a new line; a further slot on the same day is joined with a comma. Example:
            // Monday 12:00-16:00 and 20:00-23:30 give "Monday: 12:00 - 16:00, 20:00 - 23:30".
            if (slot.getDay() != lastDay) {
                if (result.length() > 0) {
                    result.append("<br/>");
                }
                // A day outside 1..7 is printed as its number instead of indexing the names array
                // out of range.
                String dayName = slot.getDay() >= Calendar.SUNDAY && slot.getDay() <= Calendar.SATURDAY
                        ? weekdays[slot.getDay()] : String.valueOf(slot.getDay());
                result.append(dayName).append(": ");
                lastDay = slot.getDay();
            } else {
                result.append(", ");
            }
            result.append(slot.getStart()).append(" - ").append(slot.getEnd());
        }
        return result.toString();
    }

    /**
     * The slots, of any type, open at that date.
     */
    public static List<SlotDTO> getValidSlot(Date date, List<SlotDTO> slots, String timezone) {
        List<SlotDTO> result = new ArrayList<>();
        if (slots != null) {
            // A null timezone falls back to the device default. The day and time are read in that
            // zone, so the same instant can fall on different days in different zones.
            Calendar calendar = Calendar.getInstance(timezone != null ? TimeZone.getTimeZone(timezone) : TimeZone.getDefault());
            calendar.setTime(date);
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // Locale.US keeps the digits ASCII, and seconds are dropped. Example: 16:00:45 becomes
            // "16:00" and still matches a slot ending at 16:00.
            String time = String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            for (SlotDTO slot : slots) {
                // Both ends count, so at "12:00" a 12:00-16:00 slot matches. A slot whose end is
                // before its start, like 22:00-02:00, matches no time, and slots with a null start
                // or end are skipped.
                if (slot != null && slot.getDay() == day && slot.getStart() != null && slot.getEnd() != null
                        && time.compareTo(slot.getStart()) >= 0 && time.compareTo(slot.getEnd()) <= 0) {
                    result.add(slot);
                }
            }
        }
        return result;
    }

    public static boolean isInsideSlot(Date date, List<SlotDTO> slots, String timezone) {
        return !getValidSlot(date, slots, timezone).isEmpty();
    }

    /**
     * Maps Calendar days to a Monday-first order: Monday 2 gives 0, Saturday 7 gives 5, Sunday 1
     * gives 6.
     */
    private static int mondayFirst(int day) {
        return (day + 5) % 7;
    }
}
