package com.ixberio.klikinapp.utils;

public class OrderCalculations {

    private OrderCalculations() {
    }

    /**
     * The percentage of the amount, rounded to the nearest cent: 15% of 1250 gives 188.
     */
    public static long calculateDiscount(long amount, long percentage) {
        return Math.round(amount * percentage / 100.0);
    }
}
