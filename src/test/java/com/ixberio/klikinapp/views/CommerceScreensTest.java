/*
 * Opens commerce screens under Robolectric on the seeded store and checks what they show and which
 * activity each tap starts. Helpers build an activity from the class named in an intent, read a
 * TextView, bind every row of a RecyclerView, and tap a row of the promotions ListView to get the
 * intent it launched. The tests chain these helpers, so each screen is opened from the intent the
 * previous one started. Covered are the commerce details and browser link, the web page screen,
 * the catalogue and more-info screens across fragment detach and activity recreation, the
 * promotions list and redeeming a reward.
 */
package com.ixberio.klikinapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.SupportMapFragment;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.CommerceMoreInfoActivity;
import com.ixberio.klikinapp.views.activities.PromotionsListActivity;
import com.ixberio.klikinapp.views.activities.RewardsListActivity;
import com.ixberio.klikinapp.views.activities.SimpleCommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommerceScreensTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // setup() drives the activity to resumed. The class comes from the intent's component, so
        // any started intent can be opened as it would be launched.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<String> rows(Activity activity, int id) {
        // Rows are read without a layout pass: each position is bound into a fresh holder created
        // for view type 0, and each item view is read as a TextView.
        RecyclerView recycler = activity.findViewById(id);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recycler, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView).getText().toString());
        }
        return rows;
    }

    private static CommerceDTO sol() {
        // The seeded cm-sol commerce, read synchronously to give the expected values.
        return TestSupport.component().commercesRepository().getCommerce("cm-sol").toBlocking().first();
    }

    private static List<PromotionDTO> promotions(String type) {
        // Keeps the cm-sol promotions of the given type in repository order, which is how the
        // PROMOTION and REWARD lists are built.
        return Stream.of(TestSupport.component().promotionsRepository().getPromotionsByCommerce("cm-sol").toBlocking().first())
                .filter(p -> p.getType().equals(type)).collect(Collectors.toList());
    }

    private static Intent tapRow(Activity list, int position) {
        ((ListView) list.findViewById(R.id.promotions_list)).performItemClick(null, position, position);
        // The next started intent is what the row's click handler launched, and it is null if the
        // click started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void commerceByIdShowsItsInfoAndWebOpensTheBrowser() throws Exception {
        AppCompatActivity details = open(SimpleCommerceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), "cm-sol"));
        assertEquals("Urban Club Sol", details.getSupportActionBar().getTitle());
        assertEquals("Puerta del Sol 5 - Madrid", details.getSupportActionBar().getSubtitle());
        assertEquals("+34 910 000 001", text(details, R.id.details_phone));
        assertEquals(sol().getDescription(), text(details, R.id.details_description));
        // The web button launches an ACTION_VIEW intent for the commerce web address rather than
        // an in-app screen.
        details.findViewById(R.id.web_button).performClick();
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://urbanclub.example.com/sol", web.getDataString());

        Activity about = open(WebViewActivity.newIntent(details, details.getString(R.string.about_url)));
        // The WebView is read as the first child of the content view to get its last loaded URL.
        WebView webView = (WebView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/about", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void commerceFormOpensTheSortedCatalogueAndTheFeatures() throws Exception {
        CommerceDTO sol = sol();
        AppCompatActivity details = open(CommerceDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), sol));
        details.findViewById(R.id.catalogue_button).performClick();
        FragmentActivity catalogue = open(shadowOf(details).getNextStartedActivity());
        FragmentManager manager = catalogue.getSupportFragmentManager();
        Fragment list = manager.findFragmentById(R.id.fragment_container);
        List<String> sorted = Arrays.asList("Beers", "Cakes", "Veggie burgers");
        assertEquals(sorted, rows(catalogue, R.id.recyclerView));
        // Detaching and re-attaching the list fragment destroys and rebuilds its view. The second
        // check shows the rows come back in the same sorted order.
        manager.beginTransaction().detach(list).commitNow();
        manager.beginTransaction().attach(list).commitNow();
        assertEquals(sorted, rows(catalogue, R.id.recyclerView));

        // Menu item 0 of the details screen starts the more-info activity. It is built through a
        // controller so that it can be recreated below.
        shadowOf(details).clickMenuItem(0);
        ActivityController<CommerceMoreInfoActivity> moreInfo = Robolectric.buildActivity(CommerceMoreInfoActivity.class,
                shadowOf(details).getNextStartedActivity()).setup();
        assertEquals(sol.getFeatures(), rows(moreInfo.get(), R.id.features_recycler_view));
        // After recreate, exactly one map fragment must be found, so the new activity has not
        // added a second map.
        moreInfo.recreate();
        assertEquals(1, maps(moreInfo.get().getSupportFragmentManager()));
    }

    /**
     * Counts SupportMapFragment instances at any depth. A map counts 1 and is not searched
     * further, and any other fragment adds the maps in its child manager, so a map inside a
     * container fragment is found through the container. Pending transactions run first so that
     * fragments added but not yet committed are counted.
     */
    private static int maps(FragmentManager manager) {
        manager.executePendingTransactions();
        int maps = 0;
        for (Fragment fragment : manager.getFragments()) {
            maps += fragment instanceof SupportMapFragment ? 1 : maps(fragment.getChildFragmentManager());
        }
        return maps;
    }

    @Test
    public void promotionsListOpensAPromotion() throws Exception {
        List<PromotionDTO> promotions = promotions("PROMOTION");
        Activity list = open(PromotionsListActivity.createIntent(RuntimeEnvironment.getApplication(), promotions, "cm-sol", null));
        ListView listView = list.findViewById(R.id.promotions_list);
        // The adapter item at position 0 is the title string itself.
        assertEquals(promotions.get(0).getTitle(), listView.getAdapter().getItem(0));
        Activity details = open(tapRow(list, 0));
        assertEquals(promotions.get(0).getTitle(), details.getTitle());
        assertEquals(promotions.get(0).getDescription(), text(details, R.id.promotion_description));
    }

    @Test
    public void redeemingACoveredRewardLowersTheBalance() throws Exception {
        TestSupport.login("ana@example.com", "secret123");
        List<PromotionDTO> rewards = promotions("REWARD");
        // cu-ana's starting balance at cm-sol, passed to the list screen together with the
        // rewards.
        BalanceDTO balance = TestSupport.component().pointsRepository().getBalance("cm-sol", "cu-ana").toBlocking().first();
        Activity list = open(RewardsListActivity.createIntent(RuntimeEnvironment.getApplication(), rewards, balance, "cm-sol", "EUR", null));
        // The balance is 120 kliks. The drink reward redeemed below costs 50, which leaves 70 (120
        // - 50).
        assertEquals("You have 120 kliks", text(list, R.id.promotions_balance));

        Activity menu = open(tapRow(list, 1));
        assertEquals("Free menu", menu.getTitle());
        // Row 1 is the menu reward, whose redeem button is disabled at this balance.
        assertFalse(menu.findViewById(R.id.reward_redeem_button).isEnabled());

        Intent request = tapRow(list, 0);
        Activity drink = open(request);
        assertEquals("Free drink", drink.getTitle());
        // Redeeming sets RESULT_OK and updates both the reward's kliks line and the stored
        // balance.
        drink.findViewById(R.id.reward_redeem_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(drink).getResultCode());
        assertEquals("50 kliks · You have 70 kliks", text(drink, R.id.reward_kliks));
        assertEquals(70, TestSupport.component().pointsRepository().getBalance("cm-sol", "cu-ana").toBlocking().first().getPoints());

        // The list learns the new balance only from the result intent delivered here. It then
        // shows 70 and sets its own RESULT_OK.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(drink).getResultIntent());
        assertEquals("You have 70 kliks", text(list, R.id.promotions_balance));
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    }
}
