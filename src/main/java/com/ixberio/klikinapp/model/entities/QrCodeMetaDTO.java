/*
 * Read-only QR code metadata: a type label, an id and a table number held as text.
 */
package com.ixberio.klikinapp.model.entities;

public class QrCodeMetaDTO {

    private String type;
    private String id;
    private String tableNumber;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTableNumber() {
        return tableNumber;
    }
}
