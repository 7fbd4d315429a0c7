/*
 * Decides where the app starts. A private SharedPreferences flag records whether the tutorial was
 * completed; without it, TutorialActivity runs for a result. Only a RESULT_OK sets the flag and
 * continues; any other result finishes the splash. start reads the stored credentials from the app
 * component: an empty token leads to LoginActivity. Otherwise the saved id, token, email and
 * customer are copied into the IxberioSession singleton before HomeActivity opens. The splash
 * finishes itself in every case.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.utils.CredentialsPreference;

/**
 * The launcher: shows the tutorial on the first run, then the login, or the home when credentials
 * are stored.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * The flag persists across launches, so the tutorial is skipped once it has been completed.
     */
    private static final String KEY_TUTORIAL_SHOWN = "tutorial_shown";

    private SharedPreferences mPreferences;

    /**
     * Starts the app over in a new task, as after a logout.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The preferences file is named after the package and opened private to the app.
        mPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // Routing happens only on a fresh start. After a recreation, a pending tutorial result
        // still arrives in onActivityResult, and routing again would open a second tutorial.
        if (savedInstanceState == null) {
            if (mPreferences.getBoolean(KEY_TUTORIAL_SHOWN, false)) {
                start();
            } else {
                startActivityForResult(new Intent(this, TutorialActivity.class), 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // apply updates the in-memory value at once and writes it to disk in the background,
            // so the flag is readable immediately.
            mPreferences.edit().putBoolean(KEY_TUTORIAL_SHOWN, true).apply();
            start();
        } else {
            // The flag stays unset here, so the tutorial shows again on the next launch.
            finish();
        }
    }

    private void start() {
        CredentialsPreference credentials = ((IxberioApplication) getApplication()).getAppComponent().tokenPreference();
        // An empty stored token means there is no saved login to restore.
        if (credentials.getToken().isEmpty()) {
            startActivity(LoginActivity.newIntent(this));
        } else {
            // The session is filled before HomeActivity starts, so the home screen finds the
            // credentials already in place.
            IxberioSession session = IxberioSession.getInstance();
            session.setId(credentials.getId());
            session.setToken(credentials.getToken());
            session.setEmail(credentials.getEmail());
            session.setCustomer(credentials.getCustomer());
            startActivity(HomeActivity.newIntent(this));
        }
        // Finishing removes the splash from the back stack, so Back from login or home does not
        // return here.
        finish();
    }
}
