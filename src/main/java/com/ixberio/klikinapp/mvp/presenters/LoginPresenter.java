/*
 * Drives the login screen. It validates an email and password, performs email or Facebook login,
 * and saves the resulting session both in the IxberioSession singleton and in
 * CredentialsPreference. It then tells the LoginView which screen or dialog to show. Franchise
 * public info is fetched on every onResume and cached in a field; the email path reads that cache
 * to decide whether to first check the user's lopd records (loginByEmail, checkFranchiseInfo,
 * getLopdSettings, checkLopd, doLogin). A login started before the cache is filled takes the
 * direct path. attachView must run before any method that touches the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.mvp.views.LoginView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class LoginPresenter extends BasePresenter {

    private final LoginUsecase mLoginUsecase;
    private final RegistrationUsecase mRegistrationUsecase;
    private final GetFranchisePublicInfoUsecase mGetFranchisePublicInfoUsecase;
    private final GetLopdInfoUsecase mGetLopdInfoUsecase;
    /**
     * Null until attachView is called, so every view call in this class throws a
     * NullPointerException if made before that.
     */
    private LoginView mView;
    /**
     * doLogin reads the credentials from these fields instead of parameters, so loginByEmail must
     * have stored them before doLogin runs.
     */
    private String mUser;
    private String mPass;
    /**
     * Null until the first successful fetch and reset to null when a fetch fails. A null result
     * leaves the previous value in place.
     */
    private FranchisePublicInfoDTO mFranchisePublicInfoDTO;
    /**
     * The franchise and lopd subscriptions are cancelled in onPause, but the commerce lookup only
     * in onDestroy, so the post-registration lookup survives a pause. Email and Facebook login
     * calls use the inherited mSubscription instead.
     */
    private Subscription mFranchiseSubscription;
    private Subscription mLopdSubscription;
    private Subscription mCommercesSubscription;
    private CredentialsPreference mCredentialsPreference;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;

    @Inject
    public LoginPresenter(LoginUsecase loginUsecase, RegistrationUsecase registrationUsecase,
            GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase,
            GetLopdInfoUsecase getLopdInfoUsecase, CredentialsPreference credentialsPreference,
            GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
        mLoginUsecase = loginUsecase;
        mRegistrationUsecase = registrationUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetFranchisePublicInfoUsecase = getFranchisePublicInfoUsecase;
        mGetLopdInfoUsecase = getLopdInfoUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on every resume keeps the cached franchise info current after the screen
        // returns from the background.
        getFranchiseInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each subscription is null until its call has started at least once; the lopd one is only
        // set on the double-lopd path.
        if (mFranchiseSubscription != null) {
            mFranchiseSubscription.unsubscribe();
        }
        if (mLopdSubscription != null) {
            mLopdSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCommercesSubscription != null) {
            mCommercesSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (LoginView) view;
    }

    public void loginByEmail(String username, String password) {
        // Errors from a previous attempt are cleared first, so only the current failure is shown.
        mView.hideEmailError();
        mView.hidePasswordError();
        // The email is checked before the password, so input ("bad", "") shows only the email
        // error.
        if (ValidationUtils.isValidEmail(username)) {
            if (!ValidationUtils.isEmpty(password)) {
                // Progress shown here is hidden by whichever branch ends the flow: the lopd
                // dialog, a login error, or the home screen.
                mView.showProgress();
                mUser = username;
                mPass = password;
                checkFranchiseInfo();
            } else {
                mView.showPasswordError();
            }
        } else {
            mView.showEmailError();
        }
    }

    /**
     * Takes the lopd path only when franchise info is cached and reports double lopd; with no
     * cache, or a false flag, it logs in directly.
     */
    private void checkFranchiseInfo() {
        if (!"59bafc91f35b1c00016fc82a".equals("")) {
            if (mFranchisePublicInfoDTO != null && mFranchisePublicInfoDTO.isDoubleLopd()) {
                getLopdSettings();
            } else {
                doLogin();
            }
        } else {
            doLogin();
        }
    }

    private void getFranchiseInfo() {
        mFranchiseSubscription = mGetFranchisePublicInfoUsecase
                .execute("59bafc91f35b1c00016fc82a")
                .subscribe(franchisePublicInfoDTO -> {
                    if (franchisePublicInfoDTO != null) {
                        mFranchisePublicInfoDTO = franchisePublicInfoDTO;
                    }
                }, error -> {
                    Log.e("ERROR", String.valueOf(error.getMessage()));
                    mFranchisePublicInfoDTO = null;
                });
    }

    private void getLopdSettings() {
        // Looks up lopd records by the entered email. Any error falls through to doLogin, so a
        // failed lookup never blocks login.
        mLopdSubscription = mGetLopdInfoUsecase
                .execute(mUser)
                .subscribe(LoginPresenter.this::checkLopd, error -> doLogin());
    }

    /**
     * Approves when any record's contract id equals the cached franchise contract id. For example,
     * records with contract ids A and B against franchise contract B lead to doLogin. A null or
     * empty list leaves isApproved false and shows the dialog instead.
     */
    final void checkLopd(List<LopdInfoDTO> lopds) {
        boolean isApproved = false;
        if (lopds != null) {
            for (LopdInfoDTO lopd : lopds) {
                if (lopd.getContractId().equals(mFranchisePublicInfoDTO.getContractId())) {
                    isApproved = true;
                }
            }
        }
        if (!isApproved) {
            // No login is running on this branch, so the spinner is hidden before the dialog
            // opens.
            mView.hideProgress();
            mView.showLopdDialog("59bafc91f35b1c00016fc82a", mFranchisePublicInfoDTO.getName());
        } else {
            doLogin();
        }
    }

    public void doLogin() {
        // Stored in the inherited mSubscription, which replaces any earlier email or Facebook
        // login subscription held there.
        mSubscription = mLoginUsecase
                .execute(mUser, mPass)
                .subscribe(result -> {
                    // The email saved is the one typed in, not a value from the result. The
                    // in-memory session and the stored preferences get the same id, token and
                    // email.
                    IxberioSession.getInstance().setId(result.getId());
                    IxberioSession.getInstance().setToken(result.getToken());
                    IxberioSession.getInstance().setEmail(mUser);
                    mCredentialsPreference.setToken(result.getToken());
                    mCredentialsPreference.setId(result.getId());
                    mCredentialsPreference.setEmail(mUser);
                    // The success event is logged before navigating, and the failure event is
                    // logged after hiding progress.
                    createAnswerEvent(mUser, "email", true);
                    launchHomeScreen();
                }, error -> {
                    mView.hideProgress();
                    createAnswerEvent(mUser, "email", false);
                    // An HTTP 400 maps to the login error string, any other HTTP status to the
                    // default error. Any non-HTTP error opens a dialog with an empty message.
                    if (error instanceof HttpException) {
                        if (((HttpException) error).code() == 400) {
                            mView.showErrorDialog(R.string.error_login);
                        } else {
                            mView.showErrorDialog(R.string.error_default);
                        }
                    } else {
                        mView.showErrorDialog("");
                    }
                });
    }

    public void loginByFacebook(String email, String userId, String token) {
        mView.showProgress();
        // Facebook users go through the registration usecase. Its result supplies the customer id
        // and user id for a CustomerDTO that is saved in both the session and the preferences,
        // unlike the email path.
        mSubscription = mRegistrationUsecase
                .executeByFacebook(new FacebookRegistrationDTO(email, userId, token))
                .subscribe(securityDTO -> {
                    CustomerDTO customerDTO = new CustomerDTO();
                    customerDTO.setId(securityDTO.getCustomerId());
                    customerDTO.setUserId(securityDTO.getId());

                    IxberioSession.getInstance().setId(securityDTO.getId());
                    IxberioSession.getInstance().setToken(securityDTO.getToken());
                    IxberioSession.getInstance().setEmail(email);
                    IxberioSession.getInstance().setCustomer(customerDTO);

                    mCredentialsPreference.setToken(securityDTO.getToken());
                    mCredentialsPreference.setId(securityDTO.getId());
                    mCredentialsPreference.setEmail(email);
                    mCredentialsPreference.setCustomer(customerDTO);

                    createAnswerEvent(email, "facebook", true);
                    // Only accounts the server marks as new go to the commerce lookup; returning
                    // users go straight home.
                    if (securityDTO.isNewUser()) {
                        checkWhiteLabelGroup(email);
                    } else {
                        launchHomeScreen();
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(error.getMessage());
                    createAnswerEvent(email, "facebook", false);
                });

    }

    /**
     * Hides progress before navigating, so the spinner never remains over the home screen.
     */
    private void launchHomeScreen() {
        mView.hideProgress();
        mView.showHomeScreen();
    }

    private void createAnswerEvent(String email, String type, boolean success) {
        // Analytics failures are caught and printed so they never interrupt the login or its error
        // handling.
        try {
            Answers.getInstance().logLogin(new LoginEvent()
                    .putMethod(type)
                    .putCustomAttribute("loginUser", email)
                    .putSuccess(success));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void showFbConditionsDialog(Context context) {
        // With double lopd, the terms text is formatted with the franchise name and the constant
        // string. Otherwise the single-terms label is used with no format arguments. Both are
        // rendered as HTML.
        if (mFranchisePublicInfoDTO != null && mFranchisePublicInfoDTO.isDoubleLopd()) {
            mView.showConditionsDialog(Html.fromHtml(String.format(context.getString(R.string.registration_accept_double_terms_label), mFranchisePublicInfoDTO.getName(), "59bafc91f35b1c00016fc82a")));
        } else {
            mView.showConditionsDialog(Html.fromHtml(String.format(context.getString(R.string.registration_accept_terms_label))));
        }
    }

    /**
     * Chooses the next registration screen from how many commerces the lookup returns. This
     * subscription is cancelled only in onDestroy.
     */
    private void checkWhiteLabelGroup(String email) {
        mCommercesSubscription = mGetCommercesByFranchiseUsecase
                .execute("59bafc91f35b1c00016fc82a", "")
                .subscribe(commercesDTO -> {
                    mView.hideProgress();
                    if (commercesDTO.size() > 1) {
                        mView.showFavouriteCommerceScreen(email);
                    } else {
                        // For example, one commerce opens confirmation with that commerce, zero
                        // opens confirmation with null, and three open the favourite-commerce
                        // screen.
                        CommerceDTO commerceDTO = commercesDTO.size() == 1 ? commercesDTO.get(0) : null;
                        mView.showConfirmationAccountScreen(email, commerceDTO);
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }
}
