/*
 * Screen for signing in by email or Facebook that passes input to LoginPresenter and carries out
 * its LoginView callbacks. BaseActivity calls the hooks: initInjector fills mPresenter through a
 * Dagger component, initUi wires the buttons, and initPresenter attaches the view. The presenter
 * then drives the screen through the error setters, the terms dialogs and one of three exit
 * screens. Facebook results reach the SDK's CallbackManager through onActivityResult, and a
 * successful login asks the Graph API for the email before handing email, user id and token back
 * to the presenter.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.views.LoginView;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Email and Facebook login. The Facebook SDK starts only when its button's conditions are
 * accepted.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Package-private and not final, so the generated LoginActivity_MembersInjector can assign it
     * directly.
     */
    @Inject
    LoginPresenter mPresenter;

    private EditText mEmailEditText;
    private EditText mPasswordEditText;
    /**
     * Stays null until the first Facebook attempt. It is then reused for the rest of this activity
     * instance, so the SDK callback is registered once.
     */
    private CallbackManager mCallbackManager;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        // A new component is built for each activity instance, so activity-scoped bindings are not
        // shared between screens.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_login);
        mEmailEditText = findViewById(R.id.email_edit_text);
        mPasswordEditText = findViewById(R.id.password_edit_text);
        // The email is trimmed but the password is passed exactly as typed, so spaces inside or
        // around a password are kept.
        findViewById(R.id.login_button).setOnClickListener(view -> mPresenter.loginByEmail(
                mEmailEditText.getText().toString().trim(), mPasswordEditText.getText().toString()));
        findViewById(R.id.facebook_button).setOnClickListener(view -> mPresenter.showFbConditionsDialog(this));
    }

    @Override
    void initPresenter() {
        // The view must be attached before onCreate so that the presenter's first callbacks
        // already have a view to update.
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the first Facebook attempt there is no callback manager, and results are simply
        // not forwarded.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showEmailError() {
        mEmailEditText.setError(getString(R.string.login_email_error));
    }

    @Override
    public void hideEmailError() {
        mEmailEditText.setError(null);
    }

    @Override
    public void showPasswordError() {
        mPasswordEditText.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hidePasswordError() {
        mPasswordEditText.setError(null);
    }

    @Override
    public void showLopdDialog(String franchiseId, String franchiseName) {
        // The label is formatted with the name first and the id second, then parsed as HTML. On
        // accept, the progress indicator is shown before doLogin so it is visible while the login
        // request runs.
        showTermsDialog(Html.fromHtml(String.format(getString(R.string.registration_accept_double_terms_label),
                franchiseName, franchiseId)), (dialog, which) -> {
            showProgress();
            mPresenter.doLogin();
        });
    }

    @Override
    public void showConditionsDialog(Spanned conditions) {
        showTermsDialog(conditions, (dialog, which) -> loginWithFacebook());
    }

    /**
     * Shared by both terms dialogs. The negative button has no listener, so Cancel only closes the
     * dialog and nothing proceeds.
     */
    private void showTermsDialog(CharSequence terms, DialogInterface.OnClickListener onAccept) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(terms)
                .setPositiveButton(R.string.login_accept, onAccept)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void loginWithFacebook() {
        // The SDK is initialised, and the callback registered, only on the first tap. Later taps
        // skip to the login call below.
        if (mCallbackManager == null) {
            FacebookSdk.sdkInitialize(getApplicationContext());
            mCallbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    AccessToken token = result.getAccessToken();
                    GraphRequest request = GraphRequest.newMeRequest(token, (user, response) -> mPresenter.loginByFacebook(
                            user != null ? user.optString("email") : null, token.getUserId(), token.getToken()));
                    Bundle parameters = new Bundle();
                    // Only the email field is requested, which is all the callback reads.
                    parameters.putString("fields", "email");
                    request.setParameters(parameters);
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onError(FacebookException error) {
                    showErrorDialog(error.getMessage());
                }
            });
        }
        // Runs on every accepted conditions dialog, asking for the public profile and email read
        // permissions.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @Override
    public void showHomeScreen() {
        startActivity(HomeActivity.newIntent(this));
        // Each exit screen finishes this activity, so Back from the next screen does not return to
        // login.
        finish();
    }

    @Override
    public void showFavouriteCommerceScreen(String email) {
        startActivity(FavoriteCommercesActivity.newIntent(this, email));
        finish();
    }

    @Override
    public void showConfirmationAccountScreen(String email, CommerceDTO commerce) {
        // Starts a whole stack of intents at once, as built by
        // FavoriteCommercesActivity.confirmationIntents, rather than a single screen.
        startActivities(FavoriteCommercesActivity.confirmationIntents(this, email, commerce));
        finish();
    }
}
