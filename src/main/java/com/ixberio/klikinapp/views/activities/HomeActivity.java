/*
 * Home screen driven by two presenters: HomePresenter handles the drawer header, counters, version
 * check, surveys and logout, while CommercesListPresenter feeds the commerce list. BaseActivity
 * forwards lifecycle calls only to HomePresenter, and this class adds onPause for the list
 * presenter. The first commerce search waits until HomePresenter reports the customer email. The
 * first list received then decides whether to jump straight to a single commerce's home or stay
 * here and check the app version.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter;
import com.ixberio.klikinapp.mvp.views.CommercesListView;
import com.ixberio.klikinapp.mvp.views.HomeView;
import com.ixberio.klikinapp.utils.notifications.RegistrationIntentService;
import com.ixberio.klikinapp.views.adapters.CommerceAdapter;
import com.ixberio.klikinapp.views.fragments.dialogs.SurveyDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TripadvisorDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The franchise home: its commerces with a search box, and a drawer with the customer's account,
 * messages, coupons and logout.
 */
public class HomeActivity extends BaseActivity implements HomeView, CommercesListView,
        NavigationView.OnNavigationItemSelectedListener, SurveyDialog.SubmitSurveyListener,
        TripadvisorDialog.TripAdvisorDialogListener {

    @Inject
    HomePresenter mPresenter;
    @Inject
    CommercesListPresenter mCommercesListPresenter;

    private NavigationView mNavigationView;
    private TextView mNavEmail;
    private View mMarkView;
    private CommerceAdapter mAdapter;
    /**
     * True until the first commerce list arrives; it limits the single-commerce redirect and the
     * version check to that first load.
     */
    private boolean mStartFlow = true;

    public static Intent newIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();

        mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);
        Menu menu = mNavigationView.getMenu();
        // Only these two items get the counter layout, which setCounter fills in later.
        menu.findItem(R.id.nav_messages).setActionView(R.layout.menu_counter);
        menu.findItem(R.id.nav_coupons).setActionView(R.layout.menu_counter);
        // These entries exist in the menu resource but are hidden on this screen.
        menu.findItem(R.id.nav_activity).setVisible(false);
        menu.findItem(R.id.nav_share).setVisible(false);
        menu.findItem(R.id.nav_customer_service).setVisible(false);
        menu.findItem(R.id.nav_about).setVisible(false);
        // The version entry shows a fixed title instead of one read from the package.
        menu.findItem(R.id.nav_version).setTitle("v8.0.4");
        // Both header views come from header index 0, the first header of the NavigationView.
        mNavEmail = mNavigationView.getHeaderView(0).findViewById(R.id.nav_text_view);
        mMarkView = mNavigationView.getHeaderView(0).findViewById(R.id.nav_mark);

        mAdapter = CommerceAdapter.showIn(this, mCommercesListPresenter);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Both presenters attach here, but getPresenter returns only mPresenter, so BaseActivity's
        // resume, pause and destroy calls reach only HomePresenter.
        mCommercesListPresenter.attachView(this);
        mCommercesListPresenter.onCreate();
        // HomePresenter is itself the click listener for the header button.
        mNavigationView.getHeaderView(0).findViewById(R.id.nav_button).setOnClickListener(mPresenter);
    }

    @Override
    HomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The list presenter's pause is forwarded by hand because BaseActivity knows only
        // HomePresenter.
        mCommercesListPresenter.onPause();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each entry opens a screen, except logout, which asks the presenter to unregister the
        // device. Unknown ids do nothing, and the drawer closes in every case.
        switch (item.getItemId()) {
            case R.id.nav_init:
                startActivity(MyCodeActivity.newIntent(this));
                break;
            case R.id.nav_qr:
                // true requests the scanner's single mode.
                startActivity(GenericScannerActivity.newIntent(this, true));
                break;
            case R.id.nav_messages:
                startActivity(MessagesActivity.newIntent(this));
                break;
            case R.id.nav_coupons:
                startActivity(MyCouponsActivity.newIntent(this));
                break;
            case R.id.nav_close:
                mPresenter.unregisterDevice();
                break;
            default:
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to show the item as selected.
        return true;
    }

    /**
     * The presenter has put the customer in the session, which the commerce search needs.
     */
    @Override
    public void setNavigationEmail(String customerEmail) {
        mNavEmail.setText(customerEmail);
        // Searches only while the list is empty, so a later email update does not reload a list
        // that is already showing.
        if (mAdapter.getItemCount() == 0) {
            mCommercesListPresenter.searchAllCommerces();
        }
    }

    @Override
    public void showExclamationMark() {
        mMarkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExclamationMark() {
        mMarkView.setVisibility(View.GONE);
    }

    @Override
    public void updateUnreadMessages(int n) {
        setCounter(R.id.nav_messages, n);
    }

    @Override
    public void updateCurrentCoupons(int n) {
        setCounter(R.id.nav_coupons, n);
    }

    private void setCounter(int itemId, int n) {
        // Only the messages and coupons items have the counter layout attached in initUi, so those
        // are the only ids this works with.
        TextView counter = mNavigationView.getMenu().findItem(itemId).getActionView().findViewById(R.id.counter);
        // A count of zero or less hides the badge; 3 shows "3".
        counter.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        counter.setText(n > 0 ? String.valueOf(n) : null);
    }

    @Override
    public void clearList() {
        mAdapter.setCommerces(new ArrayList<>());
    }

    /**
     * On the first load a franchise with a single commerce goes straight to that commerce's home,
     * which then checks the app version; otherwise this screen checks it.
     */
    @Override
    public void setCommerces(List<CommerceDTO> commerces) {
        if (mStartFlow) {
            mStartFlow = false;
            // Exactly one commerce triggers the redirect, with the true flag, and this screen
            // finishes without filling the adapter. Zero or several commerces stay here.
            if (commerces.size() == 1) {
                startActivity(SingleHomeActivity.createIntent(this, commerces.get(0).getId(), true));
                finish();
                return;
            }
            // Runs once, and only when this screen stays open.
            mPresenter.checkAppVersion();
        }
        mAdapter.setCommerces(commerces);
    }

    @Override
    public void showCommerce(CommerceDTO commerce) {
        // Both paths open SingleHomeActivity for the commerce, here without the flag that the
        // first-load redirect passes.
        showCommerceDetails(commerce);
    }

    @Override
    public void showCommerceDetails(CommerceDTO commerce) {
        startActivity(SingleHomeActivity.createIntent(this, commerce.getId()));
    }

    @Override
    public void showMyAccountScreen(CustomerDTO customer) {
        startActivity(MyAccountActivity.newIntent(this, customer));
    }

    @Override
    public void showLoginScreen() {
        // Finishing means back from the splash screen cannot return to a home screen that has been
        // logged out.
        startActivity(SplashActivity.newIntent(this));
        finish();
    }

    /**
     * The GCM stand-in makes its token on the device, so no Play services check is needed.
     */
    @Override
    public void registerDevice() {
        // The service fetches the token and registers the device off the main thread.
        startService(new Intent(this, RegistrationIntentService.class));
    }

    @Override
    public void showUpdateAvailableMessage(String storeUrl) {
        // Update opens storeUrl with ACTION_VIEW; No only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.new_version_available)
                .setPositiveButton(R.string.update, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void showSurveyDialog(String name) {
        // onSubmit and onSkip below forward the dialog's answers to the presenter.
        SurveyDialog.newInstance(SurveyDialog.PARENT_TYPE_ACTIVITY, name).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSubmit(int score, String comment) {
        mPresenter.submitSurvey(score, comment);
    }

    @Override
    public void onSkip() {
        mPresenter.skipSurvey();
    }

    @Override
    public void showTripadvisorDialog(String tripadvisorPlaceUrl, int kliksAward, int trueScore) {
        // Uses SurveyDialog's activity parent-type constant for this dialog too.
        TripadvisorDialog.newInstance(SurveyDialog.PARENT_TYPE_ACTIVITY, tripadvisorPlaceUrl, kliksAward, trueScore)
                .show(getSupportFragmentManager(), null);
    }

    @Override
    public void onGoToTripAdvisor(String placeUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(placeUrl));
        // Starts the intent only if some installed app can handle the URL, which avoids
        // ActivityNotFoundException when none can.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
