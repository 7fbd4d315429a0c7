/*
 * Operations of the home screen. It navigates to the account, login or a commerce, and shows an
 * email in navigation. It toggles an exclamation mark, updates unread message and coupon counts,
 * and registers the device. It also shows update, survey and Tripadvisor dialogs.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;

public interface HomeView extends View {

    void showMyAccountScreen(CustomerDTO customer);

    void showUpdateAvailableMessage(String storeUrl);

    void setNavigationEmail(String customerEmail);

    void showExclamationMark();

    void hideExclamationMark();

    void registerDevice();

    void showCommerceDetails(CommerceDTO commerce);

    void showLoginScreen();

    void updateUnreadMessages(int n);

    void updateCurrentCoupons(int n);

    void showSurveyDialog(String name);

    /**
     * Receives the place URL with two int values for the dialog.
     */
    void showTripadvisorDialog(String tripadvisorPlaceUrl, int kliksAward, int trueScore);
}
