/*
 * Gives out view ids straight from View.generateViewId; the class cannot be instantiated.
 */
package com.ixberio.klikinapp.utils;

import android.view.View;

public class ViewIdGenerator {

    private ViewIdGenerator() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
