/*
 * Runs the home screen for one commerce: a grid of action cards for info, booking, ordering,
 * payment, promotions and rewards, a kliks balance label, a check-in promotion panel and a
 * navigation drawer. The injected SingleHomePresenter holds the logic; card and drawer clicks are
 * forwarded to it, and it calls back through the SingleHomeView methods here to show or hide
 * cards, fill labels and open other screens, mostly with startActivityForResult. initPresenter
 * uses the presenter from initInjector and the header button found in initUi, so both must run
 * before it. Survey and Tripadvisor dialogs report back through the listener methods, which again
 * hand off to the presenter.
 */
package com.ixberio.klikinapp.views.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDrawable;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.mvp.views.SingleHomeView;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.utils.notifications.RegistrationIntentService;
import com.ixberio.klikinapp.views.fragments.dialogs.SurveyDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TripadvisorDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SingleHomeActivity extends BaseActivity implements SingleHomeView,
        NavigationView.OnNavigationItemSelectedListener, SurveyDialog.SubmitSurveyListener,
        TripadvisorDialog.TripAdvisorDialogListener {

    /**
     * Intent extra keys written by createIntent and read back in initPresenter, which calls
     * getString on getExtras() directly and so needs the intent to carry extras at all.
     */
    private static final String EXTRA_COMMERCE_ID = "commerce.id";
    private static final String EXTRA_START_FLOW = "extras.start_flow";

    @Inject
    SingleHomePresenter mPresenter;

    @Bind(R.id.info_button)
    CardView mInfoButton;

    @Bind(R.id.bookings_button)
    CardView mBookButton;

    @Bind(R.id.order_button)
    CardView mOrderButton;

    @Bind(R.id.payments_button)
    CardView mPayButton;

    @Bind(R.id.kliks_text_view)
    TextView mKliksTextView;

    @Bind(R.id.promotions_button)
    CardView mPromotionsButton;

    @Bind(R.id.rewards_button)
    CardView mRewardsButton;

    @Bind(R.id.grid_view)
    GridLayout mGridLayout;

    @Bind(R.id.textViewCheckinPromotion)
    TextView mTextViewCheckinPromotion;

    @Bind(R.id.contentCheckinPromotion)
    View mContentCheckinPromotion;

    @Bind(R.id.imageViewCheckinPromotion)
    ImageView mImageViewCheckinPromotion;

    @Bind(R.id.button_not_now)
    Button mNotNowButton;

    @BindDrawable(R.drawable.ic_touch_app_white_48dp)
    Drawable mHandDrawable;

    @Bind(R.id.book_text)
    TextView mBookTextView;

    @Bind(R.id.order_text)
    TextView mOrderTextView;

    @Bind(R.id.info_text)
    TextView mInfoTextView;

    /**
     * The promotion last passed to setCheckinPromotion, handed back to the presenter when the get
     * button is clicked; it stays null until the presenter sets one.
     */
    private PromotionDTO mCheckinPromotion;

    /**
     * Views inside the drawer header, which ButterKnife does not bind here; initUi looks them up
     * in header view 0 and the presenter's view callbacks write to them.
     */
    Button mNavButton;
    TextView mNavEmail;
    View mMarkView;

    private NavigationView mNavigationView;

    public static Intent createIntent(Context context, String commerceId) {
        Intent i = new Intent(context, SingleHomeActivity.class);
        i.putExtra(EXTRA_COMMERCE_ID, commerceId);
        return i;
    }

    /**
     * Adds the start-flow flag; when it reads true, initPresenter also asks the presenter to check
     * the app version.
     */
    public static Intent createIntent(Context context, String commerceId, Boolean startFlow){
        Intent intent = new Intent(context, SingleHomeActivity.class);
        intent.putExtra(EXTRA_COMMERCE_ID, commerceId);
        intent.putExtra(EXTRA_START_FLOW, startFlow);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void initUi() {
        // The layout must be set first, since every findViewById below and ButterKnife.bind search
        // this content view.
        setContentView(R.layout.activity_single_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon; syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this);
        // Both items get a menu_counter action view; updateUnreadMessages and updateCurrentCoupons
        // read its counter TextView, so they depend on this having run.
        mNavigationView.getMenu().findItem(R.id.nav_messages).setActionView(R.layout.menu_counter);
        mNavigationView.getMenu().findItem(R.id.nav_coupons).setActionView(R.layout.menu_counter);
        mNavigationView.getMenu().findItem(R.id.nav_customer_service).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.nav_about).setVisible(false);
        mNavigationView.getMenu().findItem(R.id.nav_version).setTitle("v8.0.4");

        mNavEmail = mNavigationView.getHeaderView(0).findViewById(R.id.nav_text_view);
        mMarkView = mNavigationView.getHeaderView(0).findViewById(R.id.nav_mark);
        mNavButton = mNavigationView.getHeaderView(0).findViewById(R.id.nav_button);

        // The window background comes from the IxberioBackground singleton for this context.
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBlurBackground(this));

        // Fills every @Bind field and click handler; the setClickable calls that follow need those
        // fields non-null, so they must stay after it.
        ButterKnife.bind(this);

        mInfoButton.setClickable(true);
        mOrderButton.setClickable(true);
        mPayButton.setClickable(true);
        mPromotionsButton.setClickable(true);
        mRewardsButton.setClickable(true);
        mInfoButton.setClickable(true);
    }

    @Override
    void initInjector() {
        // The application must be an IxberioApplication for this cast; its app component and an
        // activity module build the component that injects mPresenter.
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Returns the injected presenter, which is null until initInjector has run.
     */
    @Override
    public SingleHomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    void initPresenter() {
        // The view is attached before anything else so callbacks from setCommerceId or onCreate
        // already have a view to call, and the commerce id is set before presenter onCreate runs.
        mPresenter.attachView(this);
        mPresenter.setCommerceId(getIntent().getExtras().getString(EXTRA_COMMERCE_ID));
        mPresenter.onCreate();
        // The presenter itself is the click listener for the drawer header button.
        mNavButton.setOnClickListener(mPresenter);

        // A missing start-flow extra defaults to false, so the version check only runs for intents
        // built with the three-argument createIntent and a true flag.
        if (getIntent().getBooleanExtra(EXTRA_START_FLOW, false)){
            mPresenter.checkAppVersion();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when it is already closed does the activity
        // finish, and the session's current commerce is then cleared.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            IxberioSession.getInstance().setCommerce(null);
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each item either opens another screen or, for nav_close, asks the presenter to
        // unregister the device; unknown ids fall through to default and still close the drawer.
        switch (id){
            case R.id.nav_init:
                showMyCodeScreen();
                break;
            case R.id.nav_qr:
                showScanScreen();
                break;
            case R.id.nav_messages:
                startActivity(MessagesActivity.newIntent(this));
                break;
            case R.id.nav_activity:
                startActivity(MyActivityActivity.newIntent(this, mPresenter.getCategory()));
                break;
            case R.id.nav_coupons:
                startActivity(MyCouponsActivity.newIntent(this));
                break;
            case R.id.nav_share:
                createShareIntent();
                break;
            case R.id.nav_customer_service:
                sendSupportEmail();
                break;
            case R.id.nav_about:
                startActivity(WebViewActivity.newIntent(this, getString(R.string.about_url)));
                break;
            case R.id.nav_close:
                mPresenter.unregisterDevice();
                break;
            default:
                break;
        }

        // The drawer closes after every selection, and returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    private void sendSupportEmail(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_email_subject));

        // The chooser is shown only when some installed app accepts this email intent; otherwise
        // nothing happens.
        if (intent.resolveActivity(getPackageManager()) != null){
            startActivity(Intent.createChooser(intent, getString(R.string.support_email_selector)));
        }
    }

    @Override
    public void setNavigationEmail(String customerEmail) {
        mNavEmail.setText(customerEmail);
    }

    @Override
    public void showExclamationMark() {
        mMarkView.setVisibility(View.VISIBLE);
        // bringToFront raises the mark above the other children of its parent so it is drawn on
        // top.
        mMarkView.bringToFront();
    }

    @Override
    public void hideExclamationMark() {
        mMarkView.setVisibility(View.GONE);
    }

    @Override
    public void showMyAccountScreen(CustomerDTO customer) {
        startActivity(MyAccountActivity.newIntent(this, customer));
    }

    @Override
    public void showLoginScreen() {
        startActivity(SplashActivity.newIntent(this));
    }

    @Override
    public void updateUnreadMessages(int n) {
        // Reads the counter from the action view installed in initUi; for n = 3 it shows 3, while
        // 0 or any negative count hides the badge and clears its text.
        View counter = mNavigationView.getMenu().findItem(R.id.nav_messages).getActionView();
        TextView helper = counter.findViewById(R.id.counter);

        if(n > 0){
            helper.setVisibility(View.VISIBLE);
            helper.setText(String.valueOf(n));
        }else{
            helper.setVisibility(View.GONE);
            helper.setText(null);
        }
    }

    @OnClick(R.id.info_button)
    public void showCommerceInfo(){
        mPresenter.showCommerceInfo();
    }

    @Override
    public void showCommerceDetails(String commerceId) {
        startActivity(SimpleCommerceDetailsActivity.newIntent(this, commerceId));
    }

    @Override
    public void showScanScreen(){
        startActivity(GenericScannerActivity.newIntent(this, true));
    }

    @Override
    public void showMyCodeScreen() {
        startActivity(MyCodeActivity.newIntent(this));
    }

    @Override
    public void showBookingButton(boolean isBeautyService) {
        // Beauty services get their own booking label; the card itself is shown either way.
        if (isBeautyService) mBookTextView.setText(R.string.booking_new_book_beauty);
        else mBookTextView.setText(R.string.booking_new_book);
        mBookButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBookingButton() {
        // Besides hiding the card, removing it from the grid keeps setSmallGrid, which makes every
        // remaining child visible again, from bringing it back; the other hide methods follow the
        // same pattern.
        mBookButton.setVisibility(View.GONE);
        mGridLayout.removeView(mBookButton);
    }

    @Override
    public void showOrderButton(boolean isFood) {
        mOrderButton.setVisibility(View.VISIBLE);
        if (isFood) mOrderTextView.setText(R.string.details_order);
        else mOrderTextView.setText(R.string.details_buy);
    }

    @Override
    public void hideOrderButton() {
        mOrderButton.setVisibility(View.GONE);
        mGridLayout.removeView(mOrderButton);
    }

    @Override
    public void showPayButton() {
        mPayButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePayButton() {
        mPayButton.setVisibility(View.GONE);
        mGridLayout.removeView(mPayButton);
    }

    @Override
    public void setKliks(int points) {
        // Positive points fill the format string, so 25 gives the have-kliks text with 25; zero or
        // negative shows the no-kliks text instead.
        if (points > 0)
            mKliksTextView.setText(String.format(
                    getString(R.string.details_have_kliks), points));
        else
            mKliksTextView.setText(R.string.details_no_kliks);
    }

    @OnClick(R.id.bookings_button)
    public void showBookings(){
        mPresenter.showBookings();
    }

    @Override
    public void showBookingScreen(CommerceDTO commerce, BookingConfigDTO configDTO) {
        // Request codes passed to startActivityForResult in this class are 0 for booking, 6 for
        // services, 2 for payment, 1 for ordering and 3 for rewards, promotions and a single
        // promotion.
        startActivityForResult(NewBookingActivity.newIntent(
                this, commerce, configDTO), 0);
    }

    @Override
    public void showServicesScreen(CommerceDTO commerce, BookingConfigDTO configDTO) {
        startActivityForResult(ServicesActivity.newIntent(this, commerce, configDTO), 6);
    }

    @OnClick(R.id.payments_button)
    void startPaymentFlow(){
        mPresenter.startPaymentFlow();
    }

    @Override
    public void showPayScreen(PaymentDTO payment) {
        startActivityForResult(PaymentTypeActivity.newIntent(this,
                payment), 2);
    }

    @Override
    public void startOrderFlow(CommerceRequestDTO commerce, OrderConfigDTO orderConfig) {
        startActivityForResult(OrderTypeActivity.newIntent(this, commerce, orderConfig, false),
                1);
    }

    @OnClick(R.id.order_button)
    public void startOrdering(){
        mPresenter.startOrderFlow();
    }

    @Override
    public void showPromotionsButton() {
        mPromotionsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromotionsButton() {
        mPromotionsButton.setVisibility(View.GONE);
        mGridLayout.removeView(mPromotionsButton);
    }

    @Override
    public void showRewardsButton() {
        mRewardsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRewardsButton() {
        mRewardsButton.setVisibility(View.GONE);
        mGridLayout.removeView(mRewardsButton);
    }

    @OnClick(R.id.promotions_button)
    public void viewPromotions() {
        mPresenter.viewPromotions();
    }

    @OnClick(R.id.rewards_button)
    public void viewRewards() {
        mPresenter.viewRewards();
    }

    @Override
    public void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance,
                            String commerceId, String currency, String logoUrl) {
        startActivityForResult(RewardsListActivity.createIntent(this, rewards, balance,
                commerceId, currency, logoUrl), 3);
    }

    @Override
    public void showPromotionsScreen(List<PromotionDTO> promotions,
                             String commerceId, String currency, String logoUrl) {
        startActivityForResult(PromotionsListActivity.createIntent(this, promotions,
                commerceId, logoUrl), 3);
    }

    @Override
    public void setToolbar(String commerceName, String brandName) {
        // getSupportActionBar is non-null here because initUi installs the toolbar with
        // setSupportActionBar.
        getSupportActionBar().setTitle(commerceName);
        getSupportActionBar().setSubtitle(brandName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the QR action opens a screen, but every item is reported handled by returning true.
        if (item.getItemId() == R.id.action_qr){
            startActivity(QrOptionsActivity.newIntent(this, true));
        }

        return true;
    }

    @Override
    public void updateCurrentCoupons(int n) {
        // Same badge rules as updateUnreadMessages, applied to the coupons item: positive counts
        // show, others hide.
        View counter = mNavigationView.getMenu().findItem(R.id.nav_coupons).getActionView();
        TextView helper = counter.findViewById(R.id.counter);

        if(n > 0){
            helper.setVisibility(View.VISIBLE);
            helper.setText(String.valueOf(n));
        }else{
            helper.setVisibility(View.GONE);
            helper.setText(null);
        }
    }

    @Override
    public void showInfoButton(int message) {
        // message is a string resource id, not text.
        mInfoTextView.setText(message);
        mInfoButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSmallGrid() {
        // Children are collected first because removeAllViews empties the grid they are read from.
        List<View> children = new ArrayList<>();
        for (int i=0; i<mGridLayout.getChildCount(); i++) {
            children.add(mGridLayout.getChildAt(i));
        }
        mGridLayout.removeAllViews();

        // Each child is re-added in its own row spanning both columns with weight 1 and small
        // margins, giving a single column: four remaining cards land in rows 0 to 3, one per row,
        // and all are made visible.
        int row = 0;
        for (View v: children) {
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) v.getLayoutParams();
            params.setMargins((int)getResources().getDimension(R.dimen.margin_small),
                    (int)getResources().getDimension(R.dimen.margin_small),
                    (int)getResources().getDimension(R.dimen.margin_small),
                    (int)getResources().getDimension(R.dimen.margin_small));

            v.setLayoutParams(params);

            params.rowSpec = GridLayout.spec(row++, 1);
            params.columnSpec = GridLayout.spec(0, 2, 1f);
            mGridLayout.addView(v);
            v.setLayoutParams(params);
            v.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAgeRestrictionDialog() {
        // The age restriction notice has only an OK button, which just dismisses it.
        new AlertDialog.Builder(this)
                .setMessage(R.string.age_restriction)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    @Override
    public void setCheckinPromotion(PromotionDTO checkinPromotion) {
        // checkinPromotion must be non-null; it is stored for onCheckinClicked and its title is
        // shown.
        mCheckinPromotion = checkinPromotion;
        mTextViewCheckinPromotion.setText(checkinPromotion.getTitle());

        // A null or empty photo list hides the image; otherwise Picasso loads the first photo's
        // URL into it.
        if (checkinPromotion.getPhotos() != null && !checkinPromotion.getPhotos().isEmpty()) {
            mImageViewCheckinPromotion.setVisibility(View.VISIBLE);
            Picasso.with(this).load(checkinPromotion.getFirstPhoto().getUrl()).into(mImageViewCheckinPromotion);
        } else {
            mImageViewCheckinPromotion.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void showCheckinPromotion(boolean animate) {
        mNotNowButton.setVisibility(View.VISIBLE);

        if (animate) {
            mContentCheckinPromotion.setVisibility(View.VISIBLE);
            // The panel starts fully transparent and fades in over 1000 ms; setListener(null)
            // drops the listener hideCheckinPromotion may have left on this view's animator, which
            // would otherwise set the panel GONE when this fade ends.
            mContentCheckinPromotion.setAlpha(0f);
            mContentCheckinPromotion.animate().setDuration(1000).alpha(1f).setListener(null);
        } else {
            mContentCheckinPromotion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCheckinPromotion(boolean animate) {
        if (animate) {
            // Visibility becomes GONE only in onAnimationEnd, after the 1000 ms fade to alpha 0,
            // so the fade stays visible; without animation the panel goes at once.
            mContentCheckinPromotion.animate().setDuration(1000).alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mContentCheckinPromotion.setVisibility(View.GONE);
                }
            });
        } else {
            mContentCheckinPromotion.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("deprecation")
    @OnClick(R.id.buttonGetCheckinPromotion)
    public void onCheckinClicked() {
        mPresenter.onCheckinClicked(mCheckinPromotion);
    }

    @OnClick(R.id.button_not_now)
    public void closeCheckin() {
        // Not now only hides the panel with a fade; the presenter is not told.
        hideCheckinPromotion(true);
    }

    @Override
    public void showPromotionScreen(CommerceDTO commerce, PromotionDTO checkinPromotion) {
        // commerce must be non-null; a commerce without a logo passes a null logo URL, and the
        // second argument is always null here.
        startActivityForResult(PromotionDetailsActivity.createIntent(this,
                checkinPromotion, null, commerce.getLogo() != null ?
                        commerce.getLogo().getUrl() : null), 3);
    }

    private void createShareIntent() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.home_menu_share));
        // The shared text is the store listing address built from this app's package name.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" +
                getApplicationContext().getPackageName());

        startActivity(Intent.createChooser(share, getString(R.string.home_menu_share)));
    }

    @Override
    public void registerDevice() {
        // The registration service starts only when Google Play services are usable;
        // checkPlayServices handles the other cases itself.
        if (checkPlayServices()) {
            final Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false: a user-resolvable error shows the Play
        // services error dialog with request code -1, while an unsupported device is logged and
        // this activity finishes.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, -1).show();
            } else {
                Log.i("GCM", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    @Override
    public void showSurveyDialog(String name) {
        FragmentManager fm = getSupportFragmentManager();
        // This activity implements SubmitSurveyListener, and onSubmit and onSkip pass the dialog's
        // result straight to the presenter.
        SurveyDialog dialog = SurveyDialog.newInstance(SurveyDialog.PARENT_TYPE_ACTIVITY, name);
        dialog.show(fm, null);
    }

    @Override
    public void onSubmit(int score, String comments) {
        mPresenter.submitSurvey(score, comments);
    }

    @Override
    public void onSkip() {
        mPresenter.skipSurvey();
    }

    @Override
    public void showTripadvisorDialog(String tripadvisorPlaceUrl, int kliksAward, int trueScore) {
        FragmentManager fm = getSupportFragmentManager();
        // The Tripadvisor dialog is given SurveyDialog's activity parent type; onGoToTripAdvisor
        // receives its place URL.
        TripadvisorDialog dialog = TripadvisorDialog.newInstance(SurveyDialog.PARENT_TYPE_ACTIVITY, tripadvisorPlaceUrl,
                kliksAward, trueScore);
        dialog.show(fm, null);
    }

    @Override
    public void onGoToTripAdvisor(String placeUrl) {
        // The place URL opens only if some app can view it; otherwise the call does nothing.
        Uri webpage = Uri.parse(placeUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void showUnavailableDialog() {
        // The continue button only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.no_order_time)
                .setPositiveButton(R.string.delivery_continue, null)
                .create().show();
    }

    @Override
    public void showUpdateAvailableMessage(final String storeUrl) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.new_version_available)
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create().show();
    }
}
