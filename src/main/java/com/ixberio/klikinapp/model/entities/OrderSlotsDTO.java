/*
 * An availability flag together with a list of slots, which is null when never set.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

public class OrderSlotsDTO {

    private boolean available;
    private List<SlotDTO> slots;

    public boolean isAvailable() {
        return available;
    }

    public List<SlotDTO> getSlots() {
        return slots;
    }
}
