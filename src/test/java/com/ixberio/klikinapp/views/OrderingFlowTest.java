/*
 * Runs whole ordering journeys through the real activities under Robolectric. Each screen starts
 * from the intent the previous one started for a result, and the main looper is idled after every
 * start and tap so posted work finishes. Helpers answer the type and time dialogs, pick a method
 * in the payment dialog, add burgers from the first category, and hand each finished screen's
 * result back to its starter. The tests check prices at each step, discount codes, the contact
 * step of delivery, changing the order type from the cart, the web payment end URLs and a browser
 * return, then the order stored in the repository.
 */
package com.ixberio.klikinapp.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.*;
import com.ixberio.klikinapp.views.activities.*;
import com.ixberio.klikinapp.views.holders.PromotionOptionListItemViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderingFlowTest {

    /**
     * The Robolectric application, used to build intents and to read expected strings.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    private OrderConfigDTO mConfig;

    @Before
    public void setUp() {
        TestSupport.setUp();
        TestSupport.login("ana@example.com", "secret123");
        // The cm-sol order configuration, passed to every order type screen this class opens.
        mConfig = TestSupport.component().ordersRepository().getOrderConfig("cm-sol").toBlocking().first();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted UI work is done before the next
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Intent intent) throws Exception {
        // Builds the activity named by the intent's component, drives it to resumed, then idles.
        T activity = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        idle();
        return activity;
    }

    private static <T extends Activity> T next(Activity from) throws Exception {
        // Takes the next intent started for a result. Reading .intent throws a
        // NullPointerException if nothing was started.
        return start(shadowOf(from).getNextStartedActivityForResult().intent);
    }

    private static void close(Activity from, Activity to) {
        // receiveResult matches the pending request by intent, so the started screen's own intent
        // is passed together with the code and data it set before finishing.
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        idle();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The list has no window here. Measuring it and laying it out at 1000 by 4000 makes it
        // create holders, and only positions that fit that height get one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }


    private static void payWith(int methodCardId) {
        // The payment method dialog is the latest dialog. Clicking a method's card and then the
        // positive button confirms the choice.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(methodCardId).performClick();
        tap(dialog.getActionButton(DialogAction.POSITIVE));
    }

    private static void pickFirstTime() {
        // Picks the first entry of the time list dialog shown after the cart's continue button.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        idle();
    }

    private OrderTypeActivity orderType() throws Exception {
        // Opens the order type screen for cm-sol with changeMode false, so confirming a type
        // starts a new order.
        CommerceDTO commerce = TestSupport.component().commercesRepository().getCommerce("cm-sol").toBlocking().first();
        return start(OrderTypeActivity.newIntent(mApp, new CommerceRequestDTO(commerce), mConfig, false));
    }

    /** Picks a type, answers its dialog (name or zip), opens the catalogue. */
    private static NewOrderActivity newOrder(OrderTypeActivity type, int button, String answer) throws Exception {
        click(type, button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(answer);
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming starts the catalogue for a result from the type screen.
        return next(type);
    }

    /** Adds the product at that row of Burgers. */
    private static void addBurger(NewOrderActivity newOrder, int position) {
        // Only inside a category does the products list exist. At the top level, category row 0 is
        // opened first.
        if (newOrder.findViewById(R.id.category_products_recycler_view) == null) {
            tap(row(newOrder, R.id.generic_recycler_view, 0));
        }
        tap(row(newOrder, R.id.category_products_recycler_view, position).findViewById(R.id.product_item_add_button));
    }

    private static OrderDTO lastOrder() {
        return TestSupport.component().ordersRepository().getOrdersByCustomer("cu-ana").toBlocking().first().get(0);
    }

    @Test
    public void cashTakeAwayOrderGoesThroughEveryStepAndIsStored() throws Exception {
        OrderTypeActivity type = orderType();
        NewOrderActivity newOrder = newOrder(type, R.id.order_type_take_away_button, "Ana Take");
        // The product at row 1 is added at once. The one at row 0 opens its details screen, which
        // next() picks up below.
        addBurger(newOrder, 1);
        addBurger(newOrder, 0);
        ProductDetailsActivity details = next(newOrder);
        // The first child of detail row 2 becomes the stored extra ing-cheese. Adding before
        // choosing in row 1 is refused, and its second child becomes the option opt-medium.
        ViewGroup toppings = row(details, R.id.product_details_recycler_view, 2).findViewById(R.id.group_items_layout);
        tap(toppings.getChildAt(0).findViewById(R.id.plus_button));
        click(details, R.id.product_details_add_button);
        assertFalse("cooking is required", details.isFinishing());
        tap(((ViewGroup) row(details, R.id.product_details_recycler_view, 1).findViewById(R.id.group_items_layout)).getChildAt(1));
        click(details, R.id.product_details_add_button);
        assertTrue(details.isFinishing());
        assertEquals(mApp.getString(R.string.new_order_view_cart, 2), text(newOrder, R.id.new_order_cart_button));

        click(newOrder, R.id.new_order_cart_button);
        CartDetailsActivity cart = next(newOrder);
        assertEquals(2, ((RecyclerView) cart.findViewById(R.id.cart_products_recycler_view)).getAdapter().getItemCount());
        // The stored prices below are 890 and 950 (18.40 €), so the choices made in the details
        // screen add the remaining 1.00 € of 19.40 €.
        assertEquals("19.40 €", text(cart, R.id.cart_subtotal_text_view));
        click(cart, R.id.cart_continue_button);
        pickFirstTime();

        CartCheckoutActivity checkout = next(cart);
        payWith(R.id.creditCardCardView);
        // The tip plus button adds 0.10 €, taking the total from 19.40 € to 19.50 €.
        tap(checkout.findViewById(R.id.cart_details_tip_picker).findViewById(R.id.plus_button));
        assertEquals("19.50 €", text(checkout, R.id.cart_price_text_view));
        EditText code = checkout.findViewById(R.id.cart_promotional_code_edit_text);
        TextInputLayout codeLayout = checkout.findViewById(R.id.cart_promotional_code_text_input_layout);
        // An unknown code and an expired code each leave their own error on the layout.
        String[][] refused = {{"nope", mApp.getString(R.string.discount_code_not_found_error_message)},
                {"summer2020", mApp.getString(R.string.discount_code_expired_error_message)}};
        for (String[] attempt : refused) {
            code.setText(attempt[0]);
            click(checkout, R.id.verify_discount_code_button);
            assertEquals(attempt[1], codeLayout.getError().toString());
        }
        // Verifying the same valid code twice gives the already-added error on the second try.
        for (int i = 0; i < 2; i++) {
            code.setText("welcome10");
            click(checkout, R.id.verify_discount_code_button);
        }
        assertEquals(mApp.getString(R.string.discount_code_already_added_message), codeLayout.getError().toString());
        ViewGroup discounts = checkout.findViewById(R.id.cart_discounts_radio_group);
        // Choosing the last discount radio applies the code: 19.40 less 1.94 is 17.46, and the
        // 0.10 tip makes 17.56 €.
        tap(discounts.getChildAt(discounts.getChildCount() - 1));
        assertEquals("17.56 €", text(checkout, R.id.cart_price_text_view));
        click(checkout, R.id.change_payment_method_button);
        // Switching to cash drops the tip, which leaves 17.46 €.
        payWith(R.id.cashCardView);
        assertEquals("no tip in cash", "17.46 €", text(checkout, R.id.cart_price_text_view));
        click(checkout, R.id.check_promotions_and_pay_button);

        CartPromotionsActivity promotions = next(checkout);
        // With cash payment the kliks seekbar is hidden and the price carries over unchanged.
        assertEquals("no kliks without a payment", View.GONE, promotions.findViewById(R.id.cart_promotions_seekbar).getVisibility());
        assertEquals("17.46 €", text(promotions, R.id.cart_price_text_view));
        click(promotions, R.id.check_promotions_and_pay_button);

        PaymentSuccessActivity success = next(promotions);
        OrderDTO order = lastOrder();
        assertEquals(mApp.getString(R.string.payment_success_order, order.getId()), text(success, R.id.result_details_text_view));
        click(success, R.id.result_close_button);
        // Results are handed back from the last screen to the first, and the order type screen
        // then finishes with RESULT_OK.
        close(promotions, success);
        close(checkout, promotions);
        close(cart, checkout);
        close(newOrder, cart);
        close(type, newOrder);
        assertTrue(type.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());

        // The stored amount 1746 is the 17.46 € cash total in minor units.
        assertEquals("TAKE_AWAY Ana Take CASH CONFIRMED 1746", order.getDelivery() + " " + order.getCustomer().getFullName()
                + " " + order.getPaymentMethod() + " " + order.getStatus() + " " + order.getAmount());
        // The discount code id is checked in the Gson JSON of the stored order rather than through
        // a getter.
        assertTrue(new Gson().toJson(order).contains("\"discountCodeId\":\"dc-welcome\""));
        String products = "";
        for (ProductRequestDTO product : order.getProducts()) {
            products += product.getId() + " " + product.getPrice() + " " + product.getOptions() + " " + product.getExtras() + ", ";
        }
        // Products keep the order they were added in: the chicken burger, added directly, has no
        // options or extras, and the classic burger has the ones chosen in its details screen.
        assertEquals("prod-chicken 890 null null, prod-classic 950 [opt-medium] [ing-cheese], ", products);
    }

    @Test
    public void backInTheCatalogueShowsTheEarlierListsAndTitles() throws Exception {
        NewOrderActivity newOrder = newOrder(orderType(), R.id.order_type_take_away_button, "Ana");
        CharSequence title = newOrder.getSupportActionBar().getTitle();
        addBurger(newOrder, 1);
        // Inside Burgers, the first subcategory row opens Veggie burgers and changes the title.
        tap(row(newOrder, R.id.category_subcategories_recycler_view, 0));
        assertEquals("Veggie burgers", newOrder.getSupportActionBar().getTitle());
        // Each back press goes up one level: first to Burgers with its products again, then to the
        // starting title.
        newOrder.onBackPressed();
        idle();
        assertEquals("Burgers", newOrder.getSupportActionBar().getTitle());
        assertEquals("Chicken burger", ((TextView) row(newOrder, R.id.category_products_recycler_view, 1)
                .findViewById(R.id.product_item_name)).getText().toString());
        newOrder.onBackPressed();
        idle();
        assertEquals(title, newOrder.getSupportActionBar().getTitle());
        // Category row 1, then its product 0, adds prod-cola after the chicken burger added
        // earlier.
        tap(row(newOrder, R.id.generic_recycler_view, 1));
        tap(row(newOrder, R.id.category_products_recycler_view, 0).findViewById(R.id.product_item_add_button));
        assertEquals("prod-chicken prod-cola", newOrder.getPresenter().getOrder().getProducts().get(0).getId() + " "
                + newOrder.getPresenter().getOrder().getProducts().get(1).getId());
    }

    @Test
    public void deliveryOrderAsksForTheContactAndStoresTheAddress() throws Exception {
        // For delivery the dialog asks for a zip, and here the answer is 28001.
        NewOrderActivity newOrder = newOrder(orderType(), R.id.order_type_delivery_button, "28001");
        addBurger(newOrder, 1);
        click(newOrder, R.id.new_order_cart_button);
        CartDetailsActivity cart = next(newOrder);
        assertEquals("Delivery: 2.50 €", text(cart, R.id.cart_delivery_price_text_view));
        // The plus button of the first cart row makes two chicken burgers, 8.90 × 2 = 17.80 €. The
        // stored order then holds two product entries.
        tap(row(cart, R.id.cart_products_recycler_view, 0).findViewById(R.id.cart_product_plus_button));
        assertEquals("17.80 €", text(cart, R.id.cart_subtotal_text_view));
        click(cart, R.id.cart_continue_button);
        pickFirstTime();
        CartCheckoutActivity checkout = next(cart);
        payWith(R.id.cashCardView);
        click(checkout, R.id.check_promotions_and_pay_button);
        CartPromotionsActivity promotions = next(checkout);
        click(promotions, R.id.check_promotions_and_pay_button);

        OrderContactActivity contact = next(promotions);
        TextInputLayout address = contact.findViewById(R.id.contact_address_layout);
        // With the address emptied, continue shows the empty-field error and starts nothing.
        address.getEditText().setText("");
        click(contact, R.id.contact_continue_button);
        assertEquals(mApp.getString(R.string.error_empty_field), address.getError().toString());
        assertNull(shadowOf(contact).getNextStartedActivityForResult());
        address.getEditText().setText("Gran Vía 1");
        click(contact, R.id.contact_continue_button);
        PaymentSuccessActivity success = next(contact);
        // Going back from the success screen still leaves a result, which close() hands to the
        // contact screen.
        success.onBackPressed();
        close(contact, success);
        assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());

        OrderDTO order = lastOrder();
        // The amount 2030 is the 1780 subtotal plus the 250 delivery price.
        assertEquals("DELIVERY 2 250 2030", order.getDelivery() + " " + order.getProducts().size() + " " + order.getDeliveryPrice()
                + " " + order.getAmount());
        assertTrue(new Gson().toJson(order).contains("\"street\":\"Gran Vía 1\""));
    }

    @Test
    public void orderTypeChangedFromTheCartComesBackToTheCart() throws Exception {
        NewOrderActivity newOrder = newOrder(orderType(), R.id.order_type_take_away_button, "Ana");
        addBurger(newOrder, 1);
        click(newOrder, R.id.new_order_cart_button);
        CartDetailsActivity cart = next(newOrder);
        click(cart, R.id.cart_change_order_type_button);

        OrderTypeActivity change = next(cart);
        click(change, R.id.order_type_on_site_button);
        AlertDialog table = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with no table number keeps the dialog open.
        tap(table.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue("table is required", table.isShowing());
        ((EditText) table.findViewById(R.id.dialog_edit_text)).setText("7");
        tap(table.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // Here a type choice finishes the screen with RESULT_OK instead of starting the catalogue.
        assertNull(shadowOf(change).getNextStartedActivityForResult());

        close(cart, change);
        assertEquals(mApp.getString(R.string.order_type_on_site), text(cart, R.id.cart_order_type_text_view));
        // After the cart handles the result, the order held by the catalogue's presenter also
        // shows ON_SITE.
        assertEquals("ON_SITE", newOrder.getPresenter().getOrder().getDelivery());
    }

    @Test
    public void aPromotionRowWithoutARadioGroupChecksAndClearsItsButton() {
        ViewGroup row = (ViewGroup) LayoutInflater.from(mApp).inflate(R.layout.adapter_promotion_option_list_item, null);
        // The holder is built with a null last argument. Clicks on the row then toggle its radio
        // button on and off.
        new PromotionOptionListItemViewHolder(row, "Gift", "A gift", null);
        RadioButton button = (RadioButton) row.getChildAt(0);
        row.performClick();
        assertTrue(button.isChecked());
        row.performClick();
        assertFalse(button.isChecked());
    }

    @Test
    public void webPaymentEndsAtTheGatewayOkOrKoUrl() throws Exception {
        PaymentDTO request = new PaymentDTO();
        request.setCommerceId("cm-sol");
        request.setMethod("APP");
        request.setAmount(1000);
        // The created payment carries the hosted page URL and the ok and ko return URLs used
        // below.
        PaymentDTO payment = TestSupport.component().paymentsRepository().createPayment(request).toBlocking().first();
        for (String url : new String[]{payment.getOkUrl(), payment.getKoUrl()}) {
            PaymentWebViewActivity web = start(PaymentWebViewActivity.newIntent(mApp, payment, null));
            WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(payment.getHppUrl(), shadowOf(view).getLastLoadedUrl());
            // Starting to load either return URL, even with a query string added, finishes the
            // screen. The ok URL gives RESULT_OK and the ko URL gives RESULT_CANCELED.
            shadowOf(view).getWebViewClient().onPageStarted(view, url + "?status=done", null);
            assertTrue(web.isFinishing());
            assertEquals(url == payment.getOkUrl() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        }
    }

    @Test
    public void masterpassReturnBringsBackThePromotionsScreenWithItsResult() throws Exception {
        // The same journey runs once for the ok return and once for the ko return.
        for (String result : new String[]{"ok", "ko"}) {
            NewOrderActivity newOrder = newOrder(orderType(), R.id.order_type_take_away_button, "Ana");
            addBurger(newOrder, 1);
            click(newOrder, R.id.new_order_cart_button);
            CartDetailsActivity cart = next(newOrder);
            click(cart, R.id.cart_continue_button);
            pickFirstTime();
            CartCheckoutActivity checkout = next(cart);
            assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.masterpassCardView).getVisibility());
            payWith(R.id.masterpassCardView);
            click(checkout, R.id.check_promotions_and_pay_button);
            ActivityController<CartPromotionsActivity> promotions = Robolectric.buildActivity(CartPromotionsActivity.class,
                    shadowOf(checkout).getNextStartedActivityForResult().intent).setup();
            click(promotions.get(), R.id.check_promotions_and_pay_button);
            // Paying this way starts the web payment screen, which is not opened here. The return
            // from it is played as a browser intent instead.
            assertEquals(PaymentWebViewActivity.class.getName(),
                    shadowOf(promotions.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());

            // The payment is found by the id of the order just created, to get its return URLs.
            PaymentDTO payment = TestSupport.component().paymentsRepository().getPaymentByOrderId(lastOrder().getId()).toBlocking().first();
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(result.equals("ok") ? payment.getOkUrl() : payment.getKoUrl()))
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            // The return URL, as a browsable intent, resolves to CartPromotionsActivity in
            // singleTask mode, so the running instance receives it as a new intent.
            ActivityInfo resolved = mApp.getPackageManager().resolveActivity(browser, 0).activityInfo;
            assertEquals(CartPromotionsActivity.class.getName(), resolved.name);
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, resolved.launchMode);
            // This lifecycle order mirrors an existing activity brought back by a new intent:
            // paused, stopped, given the intent, restarted and resumed.
            promotions.pause().stop().newIntent(browser).restart().resume();
            idle();
            assertTrue(promotions.get().isFinishing());
            // The promotions screen finishes and starts the finished screen, whose title says
            // whether the payment was confirmed or cancelled.
            MasterpassPaymentFinishedActivity finished = next(promotions.get());
            assertEquals(mApp.getString(result.equals("ok") ? R.string.masterpass_payment_confirmed : R.string.masterpass_payment_cancelled),
                    text(finished, R.id.result_title_text_view));
        }
    }
}
