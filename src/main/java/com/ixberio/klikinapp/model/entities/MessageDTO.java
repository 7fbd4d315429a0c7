package com.ixberio.klikinapp.model.entities;

public class MessageDTO {

    private Boolean read;

    public Boolean getRead() {
        return read;
    }
}
