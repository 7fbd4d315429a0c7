/*
 * Stand-in for the Answers start-checkout event (Crashlytics analytics), which no registry serves.
 */
package com.crashlytics.android.answers;

import java.math.BigDecimal;

public class StartCheckoutEvent extends AnswersEvent<StartCheckoutEvent> {

    public StartCheckoutEvent putTotalPrice(BigDecimal totalPrice) {
        mAttributes.put("totalPrice", totalPrice);
        return this;
    }

    public StartCheckoutEvent putItemCount(int itemCount) {
        mAttributes.put("itemCount", itemCount);
        return this;
    }
}
