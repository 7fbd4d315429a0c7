/*
 * Operations of the single-commerce home screen. It sets the navigation email, toolbar and kliks
 * and toggles an exclamation mark. It shows or hides the booking, order, pay, promotions, rewards
 * and check-in promotion controls. It navigates to account, login, commerce details, scan, code,
 * booking, services, pay, order, rewards and promotion screens. It also shows age, survey,
 * Tripadvisor, unavailability and update dialogs.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface SingleHomeView extends View {

    void setNavigationEmail(String customerEmail);

    void showExclamationMark();

    void hideExclamationMark();

    void showMyAccountScreen(CustomerDTO customer);

    void showLoginScreen();

    void updateUnreadMessages(int n);

    /**
     * Takes a commerce id string, whereas HomeView opens details from a CommerceDTO.
     */
    void showCommerceDetails(String commerceId);

    void showScanScreen();

    void showMyCodeScreen();

    /**
     * Each show method takes a flag, while the matching hide takes none.
     */
    void showBookingButton(boolean isBeautyService);

    void hideBookingButton();

    void showOrderButton(boolean isFood);

    void hideOrderButton();

    void showPayButton();

    void hidePayButton();

    void setKliks(int points);

    /**
     * Booking and services screens receive the same commerce and booking config.
     */
    void showBookingScreen(CommerceDTO commerce, BookingConfigDTO configDTO);

    void showServicesScreen(CommerceDTO commerce, BookingConfigDTO configDTO);

    void showPayScreen(PaymentDTO payment);

    /**
     * Starts ordering from a CommerceRequestDTO and its order config, with no promotion lists,
     * unlike the other order flows.
     */
    void startOrderFlow(CommerceRequestDTO commerce, OrderConfigDTO orderConfig);

    void showPromotionsButton();

    void hidePromotionsButton();

    void showRewardsButton();

    void hideRewardsButton();

    /**
     * Rewards also receive the balance; both lists come with the commerce id, currency and logo
     * URL.
     */
    void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String commerceId, String currency,
                           String logoUrl);

    void showPromotionsScreen(List<PromotionDTO> promotions, String commerceId, String currency, String logoUrl);

    void setToolbar(String commerceName, String brandName);

    void updateCurrentCoupons(int n);

    /**
     * Receives a message resource id.
     */
    void showInfoButton(int message);

    void setSmallGrid();

    void showAgeRestrictionDialog();

    /**
     * Sets the check-in promotion that the show and hide pair below toggle with or without
     * animation.
     */
    void setCheckinPromotion(PromotionDTO checkinPromotion);

    void showCheckinPromotion(boolean animate);

    void hideCheckinPromotion(boolean animate);

    void showPromotionScreen(CommerceDTO commerce, PromotionDTO checkinPromotion);

    void registerDevice();

    void showSurveyDialog(String name);

    void showTripadvisorDialog(String tripadvisorPlaceUrl, int kliksAward, int trueScore);

    void showUnavailableDialog();

    void showUpdateAvailableMessage(String storeUrl);
}
