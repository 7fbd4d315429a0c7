/*
 * A message with a title, text and a boxed read flag, which can be null as well as true or false.
 */
package com.ixberio.klikinapp.model.entities;

public class MessageDTO {

    private String title;
    private String text;
    private Boolean read;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public Boolean getRead() {
        return read;
    }
}
