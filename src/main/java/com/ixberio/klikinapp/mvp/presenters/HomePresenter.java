/*
 * Drives the home screen: each resume loads the signed-in customer by session id, and then fills
 * the navigation header, badges and survey prompt through the attached HomeView. The profile call
 * feeds setCustomer, which registers the device and starts the message, coupon and survey
 * requests; a missing customer is created first, and a failed lookup falls back to the copy in
 * CredentialsPreference. mCustomer and mSurvey are shared state between these callbacks and the
 * later user actions (account button, survey submit or skip). Logout runs unregisterDevice, then
 * logout, then cleanCredentials, and each step goes on whether or not the previous request failed.
 * attachView must be called before any callback reaches the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.mvp.views.HomeView;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import rx.Subscription;

public class HomePresenter extends BasePresenter implements View.OnClickListener, CommerceAdapter.CommerceSelectedListener {

    /**
     * Use cases injected through the constructor; each execute or submit call returns an
     * observable that the methods below subscribe to.
     */
    private final GetCustomerUsecase mGetCustomerUsecase;
    private final LogoutUsecase mLogoutUsecase;
    private final CreateCustomerUsecase mCreateCustomerUsecase;
    private final GetMessagesUsecase mGetMessagesUsecase;
    private final GetCouponsUsecase mGetCouponsUsecase;
    private final UnregisterDeviceUsecase mUnregisterDeviceUsecase;
    private final AddCustomerToFranchiseUsecase mAddCustomerToFranchiseUsecase;
    private final GetSurveyUsecase mGetSurveyUsecase;
    private final SendSurveyUsecase mSendSurveyUsecase;
    private final GetWhiteLabelGroupConfigUsecase mGetWhiteLabelGroupConfigUsecase;

    private CredentialsPreference mCredentialsPreference;
    /**
     * Subscriptions kept so onPause can cancel them; mSurveySubscription is reassigned by
     * getSurvey, submitSurvey and skipSurvey.
     */
    private Subscription mLogoutSubscription;
    private Subscription mCustomerSubscription;
    private Subscription mMessagesSubscription;
    private Subscription mCouponsSubscription;
    private Subscription mSurveySubscription;

    private HomeView mView;
    /**
     * Customer currently shown: from the server, from preferences after a failed load, or a local
     * object built by createCustomer. Messages, coupons and the survey are fetched only once it
     * has a non-empty id.
     */
    private CustomerDTO mCustomer;
    /**
     * Survey returned by getSurvey; submitSurvey and skipSurvey use it, so they are valid only
     * after a survey has been received.
     */
    private SurveyDTO mSurvey;

    @Inject
    public HomePresenter(GetCustomerUsecase getCustomerUsecase, LogoutUsecase logoutUsecase, CreateCustomerUsecase createCustomerUsecase, CredentialsPreference credentialsPreference, GetMessagesUsecase getMessagesUsecase, GetCouponsUsecase getCouponsUsecase,
                         UnregisterDeviceUsecase unregisterDeviceUsecase, AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase, GetSurveyUsecase getSurveyUsecase, SendSurveyUsecase sendSurveyUsecase,
                         GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase) {

        mGetCustomerUsecase = getCustomerUsecase;
        mLogoutUsecase = logoutUsecase;
        mCreateCustomerUsecase = createCustomerUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetMessagesUsecase = getMessagesUsecase;
        mGetCouponsUsecase = getCouponsUsecase;
        mUnregisterDeviceUsecase = unregisterDeviceUsecase;
        mAddCustomerToFranchiseUsecase = addCustomerToFranchiseUsecase;
        mGetSurveyUsecase = getSurveyUsecase;
        mSendSurveyUsecase = sendSurveyUsecase;
        mGetWhiteLabelGroupConfigUsecase = getWhiteLabelGroupConfigUsecase;
    }

    @Override
    public void onResume() {

        super.onResume();

        // Reloads the profile on every resume, so the header, badges and survey prompt are
        // refreshed each time the screen returns.
        getCurrentCustomerProfile();
    }

    @Override
    public void onPause() {

        super.onPause();

        // Cancels the pending logout, customer-creation, message and coupon requests, so their
        // callbacks do not reach the view while it is paused.
        if (mLogoutSubscription != null)
            mLogoutSubscription.unsubscribe();

        if (mCustomerSubscription != null)
            mCustomerSubscription.unsubscribe();

        if (mMessagesSubscription != null)
            mMessagesSubscription.unsubscribe();

        if (mCouponsSubscription != null)
            mCouponsSubscription.unsubscribe();
    }

    @Override
    public void attachView(com.ixberio.klikinapp.mvp.views.View view) {

        // The cast means the attached view must implement HomeView, or a ClassCastException is
        // thrown here.
        mView = (HomeView) view;
    }

    @Override
    public void onClick(android.view.View view) {

        if (view.getId() == R.id.nav_button) {
            // Passes whichever customer the last profile load set.
            mView.showMyAccountScreen(mCustomer);
        }
    }

    public void checkAppVersion() {

        // Asks for the white-label group config and offers an update only when the Android config
        // has a non-empty published version newer than the version literal below.
        mGetWhiteLabelGroupConfigUsecase.execute("59bafc91f35b1c00016fc82a")
                .subscribe(config -> {

                    if (config != null && config.getAndroidConfig() != null && config.getAndroidConfig().getPublishedVersion() != null && !config.getAndroidConfig().getPublishedVersion().isEmpty()) {

                        // DefaultArtifactVersion compares version parts numerically, so with
                        // "8.0.4" here a published "8.1.0" gives a negative compareTo and shows
                        // the message, while "8.0.4" or "8.0.3" shows nothing.
                        DefaultArtifactVersion currentVersion = new DefaultArtifactVersion("8.0.4");
                        DefaultArtifactVersion publishedVersion = new DefaultArtifactVersion(config.getAndroidConfig().getPublishedVersion());

                        //Check if the published version is newer than the installed one
                        if (currentVersion.compareTo(publishedVersion) < 0) {
                            mView.showUpdateAvailableMessage(config.getAndroidConfig().getStoreUrl());
                        }
                    }

                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });

    }

    private void getCurrentCustomerProfile() {

        // Stored in the inherited mSubscription field rather than mCustomerSubscription.
        mSubscription = mGetCustomerUsecase.execute(IxberioSession.getInstance().getId())
                .subscribe(customerDTO -> {

                    if (customerDTO != null) {

                        mCustomer = customerDTO;
                        // Saving the customer to preferences is what lets useStoredCustomer
                        // recover it when a later load fails.
                        mCredentialsPreference.setCustomer(customerDTO);

                        setCrashlyticsData();
                        setCustomer();

                    } else {
                        setCrashlyticsData();
                        // A null result means the user has no customer yet, so one is created from
                        // the session's user id and email.
                        Crashlytics.log("User without associated customer");
                        createCustomer();
                    }

                }, error -> {
                    // On a network or server error, the last saved customer is used instead; if
                    // none was saved, setCustomer finds it null and does nothing.
                    useStoredCustomer();
                    setCustomer();
                });
    }

    private void createCustomer() {

        // This local object has no server id yet, so setCustomer is not called until the created
        // customer comes back.
        mCustomer = new CustomerDTO();
        mCustomer.setUserId(IxberioSession.getInstance().getId());
        mCustomer.setEmail(IxberioSession.getInstance().getEmail());

        mCustomerSubscription = mCreateCustomerUsecase.execute(mCustomer)
                .subscribe(customerDTO -> {

                    if (customerDTO != null) {

                        // The created customer carries the id that later saves need.
                        mCustomer = customerDTO;
                        setCustomer();
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }

    private void useStoredCustomer() {

        // May be null if no customer was ever saved.
        mCustomer = mCredentialsPreference.getCustomer();
    }

    private void setCustomer() {

        if (mCustomer != null) {

            // Publishes the customer in the session singleton before any dependent requests start.
            IxberioSession.getInstance().setCustomer(mCustomer);

            mView.setNavigationEmail(mCustomer.getEmail());
            if (mCustomer.isProfileCompleted())
                mView.hideExclamationMark();
            else
                mView.showExclamationMark();

            // The device is registered with the view each time a customer is set, which happens on
            // every resume that yields one.
            mView.registerDevice();

            getMessages();
            getCoupons();
            getSurvey();
        }
    }

    private void addToFranchise() {

        // Adds the current customer to the franchise by id; success needs no action and failures
        // are only logged, with String.valueOf turning a null message into "null".
        mAddCustomerToFranchiseUsecase.execute(new WhitelabelCustomerDTO(mCustomer.getId()))
                .subscribe(aVoid -> {
                }, error -> Log.e(HomePresenter.class.getName(), String.valueOf(error.getMessage())));
    }

    @Override
    public void onCommerceSelected(CommerceDTO commerce) {

        mView.showCommerceDetails(commerce);
    }

    public void unregisterDevice() {

        DeviceDTO device = new DeviceDTO();
        device.setHwid(IxberioSession.getInstance().getDeviceId());
        device.setPushToken(IxberioSession.getInstance().getPushToken());

        mUnregisterDeviceUsecase.execute(device)
                .subscribe(deviceDTO -> {
                    // Logout proceeds whether the device was unregistered or not, so a failed
                    // network call cannot keep the user signed in.
                    logout();
                }, error -> {
                    logout();
                });
    }

    private void logout() {

        mLogoutSubscription = mLogoutUsecase.execute()
                .subscribe(result -> {
                    // Credentials are cleared on both outcomes, so the user always ends on the
                    // login screen.
                    cleanCredentials();
                }, error -> {
                    cleanCredentials();
                });
    }

    private void cleanCredentials() {

        // The in-memory session is cleared first and outside the try block, so it is reset even if
        // clearing preferences or the Facebook session throws.
        IxberioSession.getInstance().setId("");
        IxberioSession.getInstance().setToken("");
        IxberioSession.getInstance().setCustomer(null);

        try {

            mCredentialsPreference.setId("");
            mCredentialsPreference.setToken("");
            mCredentialsPreference.setCustomer(null);
            LoginManager.getInstance().logOut(); // logout de facebook

        } catch (Exception e) {
            // Do nothing
        }

        // Reached after any exception in the block above, because those are swallowed.
        mView.showLoginScreen();
    }

    private void setCrashlyticsData() {

        Crashlytics.setUserIdentifier(IxberioSession.getInstance().getId());
        Crashlytics.setUserEmail(IxberioSession.getInstance().getEmail());

        if (mCustomer != null)
            Crashlytics.setUserName((mCustomer.getName() + " " + mCustomer.getLastName()).trim());
    }

    private void getMessages() {
        // Skipped when the customer has no id, as with a freshly built local customer.
        if (null != mCustomer && !ValidationUtils.isEmpty(mCustomer.getId()))
            mMessagesSubscription = mGetMessagesUsecase.execute(mCustomer.getId())
                    .subscribe(messages -> {
                        updateMessagesBallon(messages);
                    }, error -> {
                        // An error is treated as an empty list, which sets the unread badge to
                        // zero.
                        updateMessagesBallon(new ArrayList<>());
                    });
    }

    private void getCoupons() {
        if (null != mCustomer && !ValidationUtils.isEmpty(mCustomer.getId()))
            mCouponsSubscription = mGetCouponsUsecase.execute(mCustomer.getId())
                    .subscribe(coupons -> {
                        updateCouponsBallon(coupons);
                    }, error -> {
                        // NADA QUE HACER;
                    });
    }

    /**
     * Counts messages whose read flag is null as unread; for three messages with read values null,
     * true, null the badge shows 2.
     */
    final void updateMessagesBallon(List<MessageDTO> messages) {

        int count = 0;
        for (MessageDTO message : messages) {
            if (null == message.getRead())
                count++;
        }
        mView.updateUnreadMessages(count);
    }

    final void updateCouponsBallon(List<CouponDTO> coupons) {
        // A null list shows zero coupons.
        mView.updateCurrentCoupons((coupons != null) ? coupons.size() : 0);
    }

    private void getSurvey() {
        if (null != mCustomer && !ValidationUtils.isEmpty(mCustomer.getId()))
            mSurveySubscription = mGetSurveyUsecase.execute(mCustomer.getId())
                    .subscribe(surveyDTO -> {
                        if (null != surveyDTO) {
                            mSurvey = surveyDTO;
                            // The dialog is shown only when a survey exists, and it names the
                            // survey's commerce.
                            mView.showSurveyDialog(surveyDTO.getCommerce().getName());
                        }
                    }, error -> {
                        // NADA QUE HACER
                    });
    }

    /**
     * Requires a survey received through getSurvey; the score and comments are written into
     * mSurvey before it is sent under its own id.
     */
    public void submitSurvey(int score, String comments) {
        mSurvey.setScore(score);
        mSurvey.setComments(comments);
        mSurveySubscription = mSendSurveyUsecase.submit(mSurvey.getId(), mSurvey)
                .subscribe(result -> {
                    // The follow-up dialog appears only for a score of exactly 100 and when the
                    // survey offers points or a non-empty Tripadvisor value; for example, score
                    // 100 with 0 points and an empty value shows nothing, and score 90 never shows
                    // it.
                    if (score == 100 && (mSurvey.getPoints() > 0 || (mSurvey.getTripadvisor() != null && !mSurvey.getTripadvisor().equals(""))))
                        mView.showTripadvisorDialog(mSurvey.getTripadvisor(), mSurvey.getPoints(), score);
                }, error -> {
                }); // NADA QUE HACER
    }

    public void skipSurvey() {
        // Sends only the survey id to mark it skipped; both outcomes are ignored.
        mSurveySubscription = mSendSurveyUsecase.skip(mSurvey.getId())
                .subscribe(result -> {
                }, error -> {
                }); // NADA QUE HACER
    }
}
