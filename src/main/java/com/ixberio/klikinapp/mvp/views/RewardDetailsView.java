/*
 * Reward details view: shows kliks against a balance, enables or disables redeeming, and shows the
 * resulting balance.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;

public interface RewardDetailsView extends View {

    void showKliks(int kliks, int balance);

    void setRedeemEnabled(boolean enabled);

    void showRedeemed(BalanceDTO balance);
}
