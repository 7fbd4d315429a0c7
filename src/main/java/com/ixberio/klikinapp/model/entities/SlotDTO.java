/*
 * Read-only time slot made of a type label, an int day, and start and end times held as strings
 * that are not parsed here.
 */
package com.ixberio.klikinapp.model.entities;

public class SlotDTO {

    private String type;
    private int day;
    private String start;
    private String end;

    public String getType() {
        return type;
    }

    public int getDay() {
        return day;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
