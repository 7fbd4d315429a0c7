/*
 * Read-only error payload that exposes only an error code string.
 */
package com.ixberio.klikinapp.model.error;

public class ErrorDTO {

    private String code;

    public String getCode() {
        return code;
    }
}
