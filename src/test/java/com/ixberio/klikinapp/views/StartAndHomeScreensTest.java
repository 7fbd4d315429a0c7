/*
 * Robolectric tests for the start flow through splash, tutorial and login, the commerce lists, a
 * single commerce's home, the survey dialogs and closing the session. The helpers are static and
 * take the activity explicitly. launch idles the main looper after setup, so work posted while the
 * screen is created is done before any assertion. next both returns the next started activity and
 * asserts its class, removing it from Robolectric's queue, so calls must follow the order the
 * screen starts things in. Stored credentials are checked through the preference
 * TestSupport.component exposes, and the session token through the IxberioSession singleton.
 */
package com.ixberio.klikinapp.views;

import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.notifications.RegistrationIntentService;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.MyAccountActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;
import com.ixberio.klikinapp.views.activities.TutorialActivity;
import com.ixberio.klikinapp.views.fragments.dialogs.SurveyDialog;
import com.ixberio.klikinapp.views.fragments.dialogs.TripadvisorDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from the state TestSupport sets up; tests
        // that need a user log in themselves.
        TestSupport.setUp();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch(Intent intent) throws Exception {
        // The class is loaded by the name in the intent, hence the unchecked cast to the caller's
        // expected type. A wrong expected type fails with a ClassCastException at the call site.
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Fails with a NullPointerException when nothing was started, and with an assertion error
        // when a different class was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Commits are applied first, so dialog fragments added during setup are already listed.
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Throws instead of returning null, so a missing dialog fails the test at once.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the row of the named commerce in the screen's list. */
    private static void choose(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.commerces_list);
        // An unlaid RecyclerView has no child rows, so the list is measured and laid out at 480 by
        // 2000 px to create the visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on each row's text1. Every row with that name is clicked, and rows outside
            // the 2000 px area are never seen.
            if (((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
            }
        }
    }

    private static List<Integer> cards(SingleHomeActivity home) {
        GridLayout grid = home.findViewById(R.id.grid_view);
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Collects only visible cards in grid order, so the assertions check both which cards
            // show and their order.
            if (grid.getChildAt(i).getVisibility() == VISIBLE) {
                cards.add(grid.getChildAt(i).getId());
            }
        }
        return cards;
    }

    /** Runs the launcher through the tutorial and returns the screen it opens next. */
    private static Intent passTutorial() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Splash starts the tutorial for a result, and the returned record keeps the intent needed
        // to hand the result back.
        ShadowActivity.IntentForResult started = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(TutorialActivity.class.getName(), started.intent.getComponent().getClassName());
        TutorialActivity tutorial = launch(started.intent);
        // Tag FragmentPagerAdapter gives its page fragments, "android:switcher:" plus the pager id
        // plus the position.
        String page = "android:switcher:" + R.id.tutorial_pager + ":";
        // The first tutorial page must hide its button.
        assertNotEquals(VISIBLE, tutorial.getSupportFragmentManager().findFragmentByTag(page + 0).getView().findViewById(R.id.button).getVisibility());
        ViewPager pager = tutorial.findViewById(R.id.tutorial_pager);
        int last = pager.getAdapter().getCount() - 1;
        // Jumps to the last page without smooth scrolling, then idles so the pager creates that
        // page's fragment.
        pager.setCurrentItem(last, false);
        shadowOf(Looper.getMainLooper()).idle();
        View button = tutorial.getSupportFragmentManager().findFragmentByTag(page + last).getView().findViewById(R.id.button);
        assertEquals(VISIBLE, button.getVisibility());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the last page's button must finish the tutorial with RESULT_OK.
        assertTrue(tutorial.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tutorial).getResultCode());
        // Robolectric does not pass results between activities here, so the OK result is handed to
        // the splash by hand, which then starts its next screen.
        shadowOf(splash).receiveResult(started.intent, Activity.RESULT_OK, null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static LoginActivity logIn(String email, String password) throws Exception {
        // Fills the credentials and taps login, idling so the login answer's dialog or screen
        // change is done before returning.
        LoginActivity login = launch(LoginActivity.newIntent(RuntimeEnvironment.getApplication()));
        ((EditText) login.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void firstRunShowsTheTutorialThenLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), passTutorial().getComponent().getClassName());
    }

    @Test
    public void loginShowsWrongPasswordAndMalformedEmail() throws Exception {
        LoginActivity login = logIn("ana@example.com", "wrong");
        // A wrong password shows the error_login dialog, starts no screen and leaves the stored
        // token empty.
        assertEquals(login.getString(R.string.error_login), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", TestSupport.component().tokenPreference().getToken());

        EditText email = login.findViewById(R.id.email_edit_text);
        // An address without "@" sets login_email_error on the email field itself.
        email.setText("ana.example.com");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.login_email_error), email.getError().toString());
        email.setText("ana@example.com");
        EditText password = login.findViewById(R.id.password_edit_text);
        // With a valid email again, an empty password gets error_empty_field on its own field.
        password.setText("");
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.error_empty_field), password.getError().toString());
    }

    @Test
    public void seededUserReachesTheCommerceList() throws Exception {
        LoginActivity login = logIn("ana@example.com", "secret123");
        // A good login finishes the login screen and starts HomeActivity.
        assertTrue(login.isFinishing());
        HomeActivity home = launch(next(login, HomeActivity.class));
        RecyclerView list = home.findViewById(R.id.commerces_list);
        // The seeded user sees three commerces in the list.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("ana@example.com", text(home, R.id.nav_text_view));
        CredentialsPreference credentials = TestSupport.component().tokenPreference();
        // Id and email are compared in one string, so a mismatch in either shows both values.
        assertEquals("u-ana ana@example.com", credentials.getId() + " " + credentials.getEmail());
        // The stored token must equal the one the live session holds, and must not be empty.
        assertEquals(IxberioSession.getInstance().getToken(), credentials.getToken());
        assertNotEquals("", credentials.getToken());

        // Home starts the registration service; its intent is taken here and run by hand below.
        Intent service = shadowOf(home).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());
        // Runs the registration through the subclass below, then unregisters the device by the id
        // the session holds.
        Robolectric.buildIntentService(Registration.class, service).create().get().onHandleIntent(service);
        DeviceDTO device = new DeviceDTO();
        device.setHwid(IxberioSession.getInstance().getDeviceId());
        TestSupport.component().notificationsRepository().unregisterDevice(device).toBlocking().first();
    }

    /**
     * Exists so the test can call onHandleIntent, which IntentService declares protected; the
     * override only widens access to public.
     */
    public static class Registration extends RegistrationIntentService {
        @Override
        public void onHandleIntent(Intent intent) {
            super.onHandleIntent(intent);
        }
    }

    @Test
    public void choosingACommerceShowsItsHome() throws Exception {
        TestSupport.login("ana@example.com", "secret123");
        HomeActivity home = launch(HomeActivity.newIntent(RuntimeEnvironment.getApplication()));
        choose(home, "Urban Club Sol");
        SingleHomeActivity sol = launch(next(home, SingleHomeActivity.class));

        assertEquals("Urban Club Sol", sol.getSupportActionBar().getTitle());
        // Sol shows these five cards in this order; any other visible card fails the test.
        assertEquals(Arrays.asList(R.id.info_button, R.id.order_button, R.id.payments_button, R.id.promotions_button, R.id.rewards_button), cards(sol));
        assertEquals(sol.getString(R.string.details_order), text(sol, R.id.order_text));
        // The kliks text is the details_have_kliks string filled with 120, the customer's balance
        // at this commerce.
        assertEquals(sol.getString(R.string.details_have_kliks, 120), text(sol, R.id.kliks_text_view));
        assertEquals(VISIBLE, sol.findViewById(R.id.contentCheckinPromotion).getVisibility());
        assertEquals("Check in and get 10 kliks", text(sol, R.id.textViewCheckinPromotion));
        sol.findViewById(R.id.button_not_now).performClick();
        // Lets delayed main-looper tasks for up to two seconds run before the check-in banner is
        // checked as gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, sol.findViewById(R.id.contentCheckinPromotion).getVisibility());
        // Showing the banner again after dismissing it must make it visible once more.
        sol.showCheckinPromotion(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(VISIBLE, sol.findViewById(R.id.contentCheckinPromotion).getVisibility());
        NavigationView drawer = sol.findViewById(R.id.nav_view);
        for (int item : new int[]{R.id.nav_messages, R.id.nav_coupons}) {
            // Both the messages and coupons drawer items show a counter of "2".
            assertEquals("2", ((TextView) drawer.getMenu().findItem(item).getActionView().findViewById(R.id.counter)).getText().toString());
        }

        sol.findViewById(R.id.order_button).performClick();
        // The order card opens OrderTypeActivity for a result.
        assertEquals(OrderTypeActivity.class.getName(), shadowOf(sol).getNextStartedActivityForResult().intent.getComponent().getClassName());
        SingleHomeActivity spa = launch(SingleHomeActivity.createIntent(RuntimeEnvironment.getApplication(), "cm-spa"));
        // The spa commerce shows bookings in place of order and payments, with the other cards in
        // the same order.
        assertEquals(Arrays.asList(R.id.info_button, R.id.bookings_button, R.id.promotions_button, R.id.rewards_button), cards(spa));
        spa.findViewById(R.id.bookings_button).performClick();
        assertEquals(ServicesActivity.class.getName(), shadowOf(spa).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Favourites are opened for the user's email and use the same commerces_list rows as home.
        FavoriteCommercesActivity favorites = launch(FavoriteCommercesActivity.newIntent(RuntimeEnvironment.getApplication(), "ana@example.com"));
        choose(favorites, "Urban Club Sol");
        // Choosing a favourite starts MyAccountActivity first and then SingleHomeActivity, so the
        // two next calls must stay in this order.
        next(favorites, MyAccountActivity.class);
        // The commerce home receives "cm-sol" under the "commerce.id" extra.
        assertEquals("cm-sol", next(favorites, SingleHomeActivity.class).getStringExtra("commerce.id"));
    }

    @Test
    public void topScoreSurveyLeadsToTripAdvisor() throws Exception {
        TestSupport.login("ana@example.com", "secret123");
        HomeActivity home = launch(HomeActivity.newIntent(RuntimeEnvironment.getApplication()));
        AlertDialog survey = (AlertDialog) fragment(home, SurveyDialog.class).getDialog();
        // Back does not dismiss the survey; it must still be showing.
        survey.onBackPressed();
        assertTrue(survey.isShowing());
        // A high score and the positive button replace the survey with the TripAdvisor dialog,
        // added once the looper idles.
        survey.findViewById(R.id.high_button).performClick();
        survey.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog tripadvisor = (AlertDialog) fragment(home, TripadvisorDialog.class).getDialog();
        // The message is the tripadvisor_kliks string filled with 20, a single space, then
        // tripadvisor_message.
        assertEquals(home.getString(R.string.tripadvisor_kliks, 20) + " " + home.getString(R.string.tripadvisor_message),
                ((TextView) tripadvisor.findViewById(android.R.id.message)).getText().toString());
        assertEquals(VISIBLE, tripadvisor.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
    }

    @Test
    public void closeSessionReturnsToLoginAndClearsCredentials() throws Exception {
        TestSupport.login("ana@example.com", "secret123");
        // After login the tutorial leads to HomeActivity instead of LoginActivity.
        HomeActivity home = launch(passTutorial());
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_close, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Closing returns to the splash and finishes home. The splash launched afterwards must go
        // on to LoginActivity.
        Activity splash = launch(next(home, SplashActivity.class));
        assertTrue(home.isFinishing());
        CredentialsPreference credentials = TestSupport.component().tokenPreference();
        // Closing empties the token and removes the stored customer.
        assertEquals("", credentials.getToken());
        assertNull(credentials.getCustomer());
        next(splash, LoginActivity.class);
    }
}
