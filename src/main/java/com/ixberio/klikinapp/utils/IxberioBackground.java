/*
 * Builds the screens' background as a top-to-bottom gradient from the app's primary colour to
 * white. It is reached through one eagerly created shared instance.
 */
package com.ixberio.klikinapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.ixberio.klikinapp.R;

/**
 * The screens' background: a gradient from the primary colour.
 */
public class IxberioBackground {

    /**
     * Created when the class loads; it holds no state, so sharing it across threads needs no
     * locking.
     */
    private static final IxberioBackground sInstance = new IxberioBackground();

    public static IxberioBackground getInstance() {
        return sInstance;
    }

    /**
     * Returns a new drawable on every call, so a caller that changes its drawable does not affect
     * the others.
     */
    public Drawable getMainBlurBackground(Context context) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                ContextCompat.getColor(context, R.color.colorPrimary), Color.WHITE});
    }
}
