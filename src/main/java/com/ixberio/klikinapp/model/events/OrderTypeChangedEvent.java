/*
 * Immutable event object carrying a single order type string.
 */
package com.ixberio.klikinapp.model.events;

public class OrderTypeChangedEvent {

    private final String mType;

    public OrderTypeChangedEvent(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
