/*
 * Drives a commerce's home screen. On each resume it loads the signed-in customer, falling back to
 * a stored copy or creating a new one. It then fetches the commerce with its order, booking,
 * payment and promotion settings, plus messages, coupons, check-in promotion and survey, and
 * pushes each result to the SingleHomeView. Requests run as rx subscriptions kept in fields and
 * cancelled in onPause. mActiveItems counts active features as results arrive, and the grid size
 * is chosen once the rewards request completes. The booking, order, pay, promotion and reward
 * actions read mCustomer and mCommerce directly, so they need both to be loaded first.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.util.Log;
import android.view.View;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.mvp.views.SingleHomeView;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.SlotsUtils;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import rx.Subscription;

/**
 * The presenter is also the click listener for the navigation button, which opens the account
 * screen with the current customer.
 */
public class SingleHomePresenter extends BasePresenter implements View.OnClickListener {

    private final GetCustomerUsecase mGetCustomerUsecase;
    private final CreateCustomerUsecase mCreateCustomerUsecase;
    private final LogoutUsecase mLogoutUsecase;
    private final GetMessagesUsecase mGetMessagesUsecase;
    private final UnregisterDeviceUsecase mUnregisterDeviceUsecase;
    private final GetSurveyUsecase mGetSurveyUsecase;
    private final SendSurveyUsecase mSendSurveyUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;
    private final GetCheckinPromotionUsecase mGetCheckinPromotionUsecase;
    private final GetCouponsUsecase mGetCouponsUsecase;
    private final GetCommerceUsecase mGetCommerceUsecase;
    private final AddCustomerToFranchiseUsecase mAddCustomerToFranchiseUsecase;
    private final GetWhiteLabelGroupConfigUsecase mGetWhiteLabelGroupConfigUsecase;
    /**
     * Persistent copy of the customer: it is written after each successful fetch and read back
     * when the fetch fails.
     */
    private CredentialsPreference mCredentialsPreference;
    private SingleHomeView mView;
    /**
     * Must be set through setCommerceId before onResume, because getCommerce fetches by this id
     * and showCommerceInfo passes it on.
     */
    private String mCommerceId;
    private CommerceDTO mCommerce;
    private BalanceDTO mBalance;
    private SurveyDTO mSurvey;
    private OrderConfigDTO mOrderConfig;
    private OrderDTO mOrder;
    private CustomerDTO mCustomer;
    private BookingConfigDTO mBookingConfig;
    private PaymentConfigDTO mPaymentConfig;
    private List<PromotionDTO> mPromotions;
    private List<PromotionDTO> mRewards;
    private Subscription mCustomerSubscription;
    private Subscription mGetCheckinPromotionSubscription;
    private Subscription mCommerceSubscription;
    private Subscription mPromotionSubscription;
    private Subscription mCouponsSubscription;
    private Subscription mMessagesSubscription;
    private Subscription mLogoutSubscription;
    private Subscription mSurveySubscription;

    /**
     * Reset to 1 in getCommerce, then raised by one for each active order, booking, payment,
     * promotion and reward feature, and compared against 3 in setGrid.
     */
    private int mActiveItems;


    @Inject
    public SingleHomePresenter(GetCustomerUsecase getCustomerUsecase, CreateCustomerUsecase createCustomerUsecase, LogoutUsecase logoutUsecase,
                               GetMessagesUsecase getMessagesUsecase, CredentialsPreference credentialsPreference, GetCommerceUsecase getCommerceUsecase,
                               GetCheckinPromotionUsecase getCheckinPromotionUsecase, GetPromotionsUsecase getPromotionsUsecase,
                               GetCouponsUsecase getCouponsUsecase, UnregisterDeviceUsecase unregisterDeviceUsecase,
                               AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase, GetSurveyUsecase getSurveyUsecase,
                               SendSurveyUsecase sendSurveyUsecase, GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase) {
        mGetCustomerUsecase = getCustomerUsecase;
        mCreateCustomerUsecase = createCustomerUsecase;
        mLogoutUsecase = logoutUsecase;
        mGetMessagesUsecase = getMessagesUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetCommerceUsecase = getCommerceUsecase;
        mGetCouponsUsecase = getCouponsUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
        mGetCheckinPromotionUsecase = getCheckinPromotionUsecase;
        mUnregisterDeviceUsecase = unregisterDeviceUsecase;
        mAddCustomerToFranchiseUsecase = addCustomerToFranchiseUsecase;
        mGetSurveyUsecase = getSurveyUsecase;
        mSendSurveyUsecase = sendSurveyUsecase;
        mGetWhiteLabelGroupConfigUsecase = getWhiteLabelGroupConfigUsecase;
    }

    @Override
    public void attachView(com.ixberio.klikinapp.mvp.views.View view) {
        // The view passed in must be a SingleHomeView, or the cast throws ClassCastException.
        this.mView = (SingleHomeView) view;
    }

    public void setCommerceId(String commerceId) {
        mCommerceId = commerceId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The whole load chain restarts on every resume, so returning to the screen refreshes the
        // customer, the commerce and all the counters.
        getCurrentCustomerProfile();
    }

    @Override
    public void onDestroy() {
        // Removes the commerce that getCommerce placed in the shared session, so other screens do
        // not see it after this one is gone.
        IxberioSession.getInstance().setCommerce(null);
    }

    public void checkAppVersion() {
        // Fetches the white label group config for a fixed id and offers an update when the
        // published Android version is newer than the hard-coded current one.
        mGetWhiteLabelGroupConfigUsecase
                .execute("59bafc91f35b1c00016fc82a")
                .subscribe(config -> {
                    // Only a present, non-empty published version is compared; any missing link in
                    // the chain skips the check silently.
                    if (config != null && config.getAndroidConfig() != null && config.getAndroidConfig().getPublishedVersion() != null &&
                            !config.getAndroidConfig().getPublishedVersion().isEmpty()) {
                        // DefaultArtifactVersion orders numeric parts as numbers, so "8.0.10"
                        // counts as newer than "8.0.4", while a plain string comparison would put
                        // it lower.
                        DefaultArtifactVersion currentVersion = new DefaultArtifactVersion("8.0.4");
                        DefaultArtifactVersion publishedVersion = new DefaultArtifactVersion(config.getAndroidConfig().getPublishedVersion());
                        if (currentVersion.compareTo(publishedVersion) < 0) {
                            mView.showUpdateAvailableMessage(config.getAndroidConfig().getStoreUrl());
                        }
                    }
                }, error -> {
                    // A failed config fetch hides any progress indicator and shows the default
                    // error dialog.
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    private void getCommerce() {
        // Starts the feature count at 1 before the config setters below add to it. mCustomer must
        // be non-null here, which setCustomer guarantees by calling this only inside its null
        // check.
        mActiveItems = 1;
        mCommerceSubscription = mGetCommerceUsecase
                .executeWithCustomerAndConfigs(mCommerceId, mCustomer.getId())
                .subscribe(commerceDTO -> {
                            // The order of these steps matters. The order, booking and payment
                            // setters raise mActiveItems synchronously before setPromotions starts
                            // the rewards request, whose completion reads the count in setGrid.
                            if (commerceDTO != null) {
                                mCommerce = commerceDTO;
                                mOrder = new OrderDTO();
                                mOrder.setCommerce(new CommerceRequestDTO(mCommerce));
                                mOrder.setCommerceId(mCommerce.getId());
                                // The toolbar subtitle is built as "street - city", so the
                                // commerce must carry an address.
                                mView.setToolbar(mCommerce.getName(), mCommerce.getAddress().getStreet() + " - " + mCommerce.getAddress().getCity());
                                setPoints();
                                setOrderConfig(mCommerce.getOrdersConfig());
                                setBookingConfig(mCommerce.getBookingConfig());
                                setPaymentConfig(mCommerce.getPaymentsConfig());
                                setPromotions(mCommerce.getPromotions());
                                getCheckinPromotion();
                                // The commerce is published to the session last, after all view
                                // updates for it have been started.
                                IxberioSession.getInstance().setCommerce(mCommerce);
                            } else {
                                // A null commerce and a failed request both show the error dialog
                                // with an empty message.
                                mView.showErrorDialog("");
                            }
                        },
                        error -> {
                            mView.showErrorDialog("");
                            error.printStackTrace();
                        });
    }

    private void setPoints() {
        // Builds the balance from the commerce points so viewRewards can hand it to the rewards
        // screen.
        mBalance = new BalanceDTO();
        mBalance.setPoints(mCommerce.getPoints());
        mView.setKliks(mCommerce.getPoints());
    }

    private void setOrderConfig(OrderConfigDTO orderConfigDTO) {
        // An active order config is stored for startOrderFlow and viewPromotions and counts as one
        // feature. The flag passed to the button is true only for category FOOD, and a null
        // category is treated as "" so the comparison cannot throw.
        if (orderConfigDTO != null && orderConfigDTO.isActive()) {
            mOrderConfig = orderConfigDTO;
            String category = mCommerce.getCategory() == null ? "" : mCommerce.getCategory();
            mView.showOrderButton(category.equals("FOOD"));
            mActiveItems++;
        } else {
            mView.hideOrderButton();
        }
    }

    private void setBookingConfig(BookingConfigDTO bookingConfigDTO) {
        // Same pattern as setOrderConfig: an active booking config is stored and counted, and the
        // button flag is true only for category BEAUTY.
        if (bookingConfigDTO != null && bookingConfigDTO.isActive()) {
            mBookingConfig = bookingConfigDTO;
            String category = mCommerce.getCategory() == null ? "" : mCommerce.getCategory();
            mView.showBookingButton(category.equals("BEAUTY"));
            mActiveItems++;
        } else {
            mView.hideBookingButton();
        }
    }

    private void setPaymentConfig(PaymentConfigDTO paymentConfigDTO) {
        // An active payment config is stored so startPaymentFlow can read its currency, and it
        // counts as one feature.
        if (paymentConfigDTO != null && paymentConfigDTO.isActive()) {
            mPaymentConfig = paymentConfigDTO;
            mView.showPayButton();
            mActiveItems++;
        } else {
            mView.hidePayButton();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the navigation button is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.nav_button) {
            mView.showMyAccountScreen(mCustomer);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each stored subscription is checked for null because its request may not have started
        // yet. Cancelling stops late results from reaching a paused view.
        if (mLogoutSubscription != null) {
            mLogoutSubscription.unsubscribe();
        }
        if (mCustomerSubscription != null) {
            mCustomerSubscription.unsubscribe();
        }
        if (mMessagesSubscription != null) {
            mMessagesSubscription.unsubscribe();
        }
        if (mCommerceSubscription != null) {
            mCommerceSubscription.unsubscribe();
        }
        if (mCouponsSubscription != null) {
            mCouponsSubscription.unsubscribe();
        }
        if (mPromotionSubscription != null) {
            mPromotionSubscription.unsubscribe();
        }
        if (mGetCheckinPromotionSubscription != null) {
            mGetCheckinPromotionSubscription.unsubscribe();
        }
    }

    private void getCurrentCustomerProfile() {
        // There are three outcomes. A customer that is found is cached in preferences before
        // loading continues. A null result leads to creating a customer. An error falls back to
        // the cached customer, and if none is usable, setCustomer's null check stops the load.
        mSubscription = mGetCustomerUsecase
                .execute(IxberioSession.getInstance().getId())
                .subscribe(customerDTO -> {
                            if (customerDTO != null) {
                                mCustomer = customerDTO;
                                mCredentialsPreference.setCustomer(customerDTO);
                                // Crash reporting data is set after mCustomer is assigned, so the
                                // user name can be attached to reports.
                                setCrashlyticsData();
                                setCustomer();
                            } else {
                                setCrashlyticsData();
                                Crashlytics.log("User without associated customer");
                                createCustomer();
                            }
                        },
                        error -> {
                            useStoredCustomer();
                            setCustomer();
                        });
    }

    private void createCustomer() {
        // Builds a minimal customer from the session user id and email only, then lets the backend
        // create it.
        mCustomer = new CustomerDTO();
        mCustomer.setUserId(IxberioSession.getInstance().getId());
        mCustomer.setEmail(IxberioSession.getInstance().getEmail());

        mCustomerSubscription = mCreateCustomerUsecase
                .execute(mCustomer)
                .subscribe(customerDTO -> {
                            // A null creation result leaves the screen without commerce data,
                            // because setCustomer is not reached.
                            if (customerDTO != null) {
                                // The created customer carries the id that later saves need.
                                mCustomer = customerDTO;
                                setCustomer();
                            }
                        },
                        error -> {
                            mView.hideProgress();
                            mView.showErrorDialog(R.string.error_default);
                        });
    }

    private void useStoredCustomer() {
        // Used only after a failed fetch, so the screen can still load from the last customer
        // saved by getCurrentCustomerProfile.
        mCustomer = mCredentialsPreference.getCustomer();
    }

    private void setCustomer() {
        if (mCustomer != null) {
            // The session customer is set before getCommerce because getCheckinPromotion and
            // startPaymentFlow read the customer id from IxberioSession, not from mCustomer.
            IxberioSession.getInstance().setCustomer(mCustomer);
            mView.setNavigationEmail(mCustomer.getEmail());

            // The exclamation mark on the navigation stays visible while the customer profile is
            // incomplete.
            if (mCustomer.isProfileCompleted()) {
                mView.hideExclamationMark();
            } else {
                mView.showExclamationMark();
            }
            // After device registration, the four loads start in parallel; each one checks or uses
            // the customer id independently.
            mView.registerDevice();
            getCommerce();
            getMessages();
            getCoupons();
            getSurvey();
        }
    }

    private void addToFranchise() {
        // Fire-and-forget request: its subscription is not stored, so onPause does not cancel it,
        // and errors are only logged.
        mAddCustomerToFranchiseUsecase
                .execute(new WhitelabelCustomerDTO(mCustomer.getId()))
                .subscribe(aVoid -> {

                        },
                        error -> {
                            Log.e("ERROR", String.valueOf(error.getMessage()));
                        });
    }

    public void unregisterDevice() {
        // Identifies the device by the session hardware id and push token. Logout continues
        // whether unregistering succeeds or fails.
        DeviceDTO device = new DeviceDTO();
        device.setHwid(IxberioSession.getInstance().getDeviceId());
        device.setPushToken(IxberioSession.getInstance().getPushToken());
        mUnregisterDeviceUsecase
                .execute(device)
                .subscribe(deviceDTO -> {
                            logout();
                        },
                        error -> {
                            logout();
                        });
    }

    private void logout() {
        // Both the success and the error path clear credentials and lead to the login screen.
        mLogoutSubscription = mLogoutUsecase
                .execute()
                .subscribe(s -> cleanCredentials(),
                        error -> cleanCredentials());
    }

    private void cleanCredentials() {
        // The in-memory session is cleared first, outside the try block. Preference clearing and
        // the Facebook logout sit inside it, so an exception there still lets showLoginScreen run.
        IxberioSession.getInstance().setId("");
        IxberioSession.getInstance().setToken("");
        IxberioSession.getInstance().setCustomer(null);
        try {
            mCredentialsPreference.setId("");
            mCredentialsPreference.setToken("");
            mCredentialsPreference.setCustomer(null);
            LoginManager.getInstance().logOut();
        } catch(Exception ignored) {}
        mView.showLoginScreen();
    }

    private void setCrashlyticsData() {
        Crashlytics.setUserIdentifier(IxberioSession.getInstance().getId());
        Crashlytics.setUserEmail(IxberioSession.getInstance().getEmail());
        if (mCustomer != null) {
            // Trimming removes the joining space when a part is empty: a name "X" with last name
            // "" gives "X " and is reported as "X".
            Crashlytics.setUserName((mCustomer.getName() + " " + mCustomer.getLastName()).trim());
        }
    }

    private void getMessages() {
        // Requires a customer with a non-empty id. A failed request shows zero unread messages
        // instead of leaving the old count.
        if (mCustomer != null && !ValidationUtils.isEmpty(mCustomer.getId())) {
            mMessagesSubscription = mGetMessagesUsecase
                    .execute(mCustomer.getId())
                    .subscribe(messages -> {
                                updateMessagesBallon(messages);
                            },
                            error -> {
                                updateMessagesBallon(new ArrayList<>());
                            });
        }
    }

    private void getCoupons() {
        // Errors are ignored, so the coupon badge keeps whatever value it had before.
        if (mCustomer != null && !ValidationUtils.isEmpty(mCustomer.getId())) {
            mCouponsSubscription = mGetCouponsUsecase
                    .execute(mCustomer.getId())
                    .subscribe(coupons -> {
                                updateCouponsBallon(coupons);
                            },
                            error -> {
                            });
        }
    }

    final void updateCouponsBallon(List<CouponDTO> coupons) {
        // A null list is shown as zero coupons.
        mView.updateCurrentCoupons(coupons != null ? coupons.size() : 0);
    }

    final void updateMessagesBallon(List<MessageDTO> messages) {
        // A message counts as unread when its read value is null. For example, three messages with
        // one read value set give a count of 2. The list must not be null, which is why the error
        // path in getMessages passes an empty list.
        int count = 0;
        for (MessageDTO message : messages) {
            if (message.getRead() == null) {
                count++;
            }
        }
        mView.updateUnreadMessages(count);
    }

    public void showCommerceInfo() {
        // Uses the stored id rather than mCommerce, so details can open before the commerce
        // finishes loading.
        mView.showCommerceDetails(mCommerceId);
    }

    public void showBookings() {
        // The age gate lets the customer through when their age is at least the commerce's minimum
        // legal age; the pay, order, promotion and reward actions use the same check. BEAUTY
        // commerces open the services screen and all others open the booking screen.
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            if ("BEAUTY".equals(mCommerce.getCategory())) {
                mView.showServicesScreen(mCommerce, mBookingConfig);
            } else {
                mView.showBookingScreen(mCommerce, mBookingConfig);
            }
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void startPaymentFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // The payment takes the commerce, its id and the currency from the payment config; the
            // customer id comes from the session set in setCustomer.
            PaymentDTO payment = new PaymentDTO();
            payment.setCommerce(new CommerceRequestDTO(mCommerce));
            payment.setCommerceId(mCommerce.getId());
            payment.setCurrency(mPaymentConfig.getCurrency());
            payment.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
            mView.showPayScreen(payment);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void startOrderFlow() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // Ordering opens only when SlotsUtils finds at least one slot valid for the current
            // time in the config's timezone. A null or empty result shows the unavailable dialog.
            List<SlotDTO> validSlots = SlotsUtils.getValidSlot(new Date(), mOrderConfig.getSlots(), mOrderConfig.getTimezone());
            if (validSlots != null && validSlots.size() > 0) {
                mView.startOrderFlow(new CommerceRequestDTO(mCommerce), mOrderConfig);
            } else {
                mView.showUnavailableDialog();
            }
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    private void setPromotions(List<PromotionDTO> promotions) {
        // Promotions are hidden for an empty list or an underage customer. Otherwise only items of
        // type PROMOTION are kept. For example, one PROMOTION and two REWARD items show the button
        // and add 1 to the count.
        if (promotions != null && promotions.size() > 0 && mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            mPromotions = Stream.of(promotions).filter(p -> p.getType().equals("PROMOTION")).collect(Collectors.toList());
            if (mPromotions.size() > 0) {
                mView.showPromotionsButton();
                mActiveItems++;
            } else {
                mView.hidePromotionsButton();
            }
        } else {
            mView.hidePromotionsButton();
        }
        // Called on every path, so rewards, the info button and the grid are set even when the
        // promotions button is hidden.
        getRewards();
    }

    private void getRewards() {
        // Rewards come from a separate request by commerce id, filtered to type REWARD, and each
        // visible rewards button adds one to the feature count.
        mPromotionSubscription = mGetPromotionsUsecase
                .executeByCommerce(mCommerce.getId())
                .subscribe(promotions -> {
                            if (promotions != null && promotions.size() > 0) {
                                mRewards = Stream.of(promotions).filter(p -> p.getType().equals("REWARD")).collect(Collectors.toList());
                                if (mRewards.size() > 0) {
                                    mView.showRewardsButton();
                                    mActiveItems++;
                                } else {
                                    mView.hideRewardsButton();
                                }
                            } else {
                                mView.hideRewardsButton();
                            }
                        },
                        error -> mView.hideRewardsButton(),
                        () -> {
                            // The info button and the grid are set only in the completion
                            // callback, which rx does not call after an error. FOOD commerces get
                            // the menu label and all others get the catalogue label.
                            int infoStringId = "FOOD".equals(mCommerce.getCategory()) ? R.string.more_info_and_menu : R.string.more_info_and_catalogue;
                            mView.showInfoButton(infoStringId);
                            setGrid();
                        });
    }

    // Few active home items use the smaller grid layout
    private void setGrid() {
        // Example: the count starts at 1, and an order, a payment and a rewards feature bring it
        // to 4, so the default grid stays; with at most 3 the small grid is used. Any view
        // exception is swallowed.
        try {
            if (mActiveItems <= 3) {
                mView.setSmallGrid();
            }
        } catch (Exception ignored) {}
    }

    public void viewPromotions() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            // The currency comes from the order config when present and falls back to "".
            String currency = "";
            if (mOrderConfig != null && mOrderConfig.getCurrency() != null) {
                currency = mOrderConfig.getCurrency();
            }
            String logo = null;
            // The large logo thumbnail is used when the whole chain exists; any missing link
            // leaves the logo null through the ignored exception.
            try{
                logo = mCommerce.getLogo().getThumbnails().getLarge();
            }catch(Exception ignored){}
            mView.showPromotionsScreen(mPromotions, mCommerce.getId(), currency, logo);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public void viewRewards() {
        if (mCustomer.getAge() >= mCommerce.getMinLegalAge()) {
            String currency = "";
            if (mOrderConfig != null && mOrderConfig.getCurrency() != null) {
                currency = mOrderConfig.getCurrency();
            }
            String logo = null;
            try{
                logo = mCommerce.getLogo().getThumbnails().getLarge();
            }catch(Exception ignored){}
            // Same as viewPromotions, but the rewards screen also receives the balance built in
            // setPoints.
            mView.showRewardsScreen(mRewards, mBalance, mCommerce.getId(), currency, logo);
        } else {
            mView.showAgeRestrictionDialog();
        }
    }

    public String getCategory() {
        // Falls back to FOOD until the commerce has loaded.
        return mCommerce != null ? mCommerce.getCategory() : "FOOD";
    }

    private void getCheckinPromotion() {
        // The check-in card is hidden first so a promotion from an earlier resume does not stay
        // visible. The customer id is read from the session.
        mView.hideCheckinPromotion(false);
        mGetCheckinPromotionSubscription = mGetCheckinPromotionUsecase
                .execute(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId())
                .subscribe(promotion -> {
                    if (promotion != null) {
                        mView.setCheckinPromotion(promotion);
                        mView.showCheckinPromotion(true);
                    } else {
                        mView.hideCheckinPromotion(false);
                    }
                }, error ->{
                    mView.hideCheckinPromotion(false);
                });
    }

    public void onCheckinClicked(PromotionDTO promotion) {
        mView.showPromotionScreen(mCommerce, promotion);
    }

    private void getSurvey() {
        // A pending survey is kept in mSurvey for submitSurvey and skipSurvey, and the dialog
        // names the survey's commerce.
        if (mCustomer != null && !ValidationUtils.isEmpty(mCustomer.getId())) {
            mSurveySubscription = mGetSurveyUsecase
                    .execute(mCustomer.getId())
                    .subscribe(survey -> {
                                if (survey != null) {
                                    mSurvey = survey;
                                    mView.showSurveyDialog(survey.getCommerce().getName());
                                }
                            },
                            error -> {
                            });
        }
    }

    public void submitSurvey(int value, String comment) {
        // Requires mSurvey to have been set by getSurvey. After a successful send, the follow-up
        // dialog appears when the survey awards points, or when its Tripadvisor value is non-empty
        // and the score is 100. For example, 0 points with a link and a score of 80 shows nothing.
        mSurvey.setScore(value);
        mSurvey.setComments(comment);
        mSurveySubscription = mSendSurveyUsecase
                .submit(mSurvey.getId(), mSurvey)
                .subscribe(s -> {
                            if (mSurvey.getPoints() > 0 || (mSurvey.getTripadvisor() != null && !mSurvey.getTripadvisor().equals("") && value == 100)) {
                                mView.showTripadvisorDialog(mSurvey.getTripadvisor(), mSurvey.getPoints(), mSurvey.getScore());
                            }
                        },
                        error -> {
                        });
    }

    public void skipSurvey() {
        // Also requires mSurvey from getSurvey. Success and error are both ignored.
        mSurveySubscription = mSendSurveyUsecase
                .skip(mSurvey.getId())
                .subscribe(s -> {
                        },
                        error -> {
                        });
    }
}
