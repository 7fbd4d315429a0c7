/*
 * A quantity paired with a unit name.
 */
package com.ixberio.klikinapp.model.entities;

import com.ixberio.klikinapp.R;

public class DurationDTO {

    private int qty;
    private String unit;

    public int getQty() {
        return qty;
    }

    /**
     * Maps the unit to an Android string resource id. DAYS and HOURS each get their own string,
     * and anything else, including null, falls back to minutes.
     */
    public int getLocaleUnit() {
        if ("DAYS".equals(unit)) {
            return R.string.duration_unit_days;
        } else if ("HOURS".equals(unit)) {
            return R.string.duration_unit_hours;
        }
        return R.string.duration_unit_minutes;
    }
}
