/*
 * Static checks for form input. Each one rejects null or whitespace-only values through isEmpty
 * before applying its own rule.
 */
package com.ixberio.klikinapp.utils;

import android.util.Patterns;

public class ValidationUtils {

    private ValidationUtils() {
    }

    public static boolean isEmpty(String value) {
        // Whitespace-only counts as empty, so "   " fails every check below.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        // Uses Android's email pattern on the untrimmed value, so surrounding spaces make it fail.
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhone(String phone) {
        // Spaces and dashes are removed, then an optional leading plus and 6 to 15 digits are
        // required. Example: "+34 600-123-456" becomes "+34600123456", which has 11 digits and
        // passes.
        return !isEmpty(phone) && phone.replaceAll("[\\s-]", "").matches("\\+?[0-9]{6,15}");
    }

    public static boolean isValidZip(String zip) {
        // The trimmed value must be 3 to 10 letters, digits, spaces or hyphens, so "08001" passes
        // and "12" fails.
        return !isEmpty(zip) && zip.trim().matches("[A-Za-z0-9 -]{3,10}");
    }
}
