/*
 * Robolectric tests that drive the QR scanner, bill payment, service booking and QR options
 * screens against data seeded by TestSupport, logged in as one customer with camera permission
 * granted. Most tests open a screen from an Intent and act on its views. They then read back the
 * next started activity, the latest dialog's text or the kliks balance from the points repository.
 * mScreen holds the screen opened last, and next, handle, dialogText and nameTheOrder all read
 * from it, so each of them needs an earlier open. Two tests go below the views: one reads the
 * scanner's camera field by reflection, and one builds the presenter directly with a stubbed QR
 * check.
 */
package com.ixberio.klikinapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.gson.Gson;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import com.ixberio.klikinapp.mvp.views.GenericScannerView;
import com.ixberio.klikinapp.views.activities.GenericScannerActivity;
import com.ixberio.klikinapp.views.activities.QrOptionsActivity;
import com.ixberio.klikinapp.views.activities.ServicesActivity;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;
import com.ixberio.klikinapp.views.fragments.dialogs.NameInputDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ScanPayBookScreensTest {

    /**
     * Screen most recently opened by open. The helpers read started activities and fragments from
     * it, so opening another screen changes where they look.
     */
    private Activity mScreen;
    /**
     * Customer returned by login, kept so the personal QR code can be compared with its code.
     */
    private CustomerDTO mCustomer;

    @Before
    public void setUp() {
        TestSupport.setUp();
        mCustomer = TestSupport.login("ana@example.com", "secret123");
        // Grants the camera permission up front, so the scanner screen finds it already held when
        // it sets up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Builds the activity named by the intent's component and runs it through setup, which is
     * create, start and resume, then stores it as mScreen. The intent must name its component
     * explicitly.
     */
    private Activity open(Intent intent) throws Exception {
        mScreen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        return mScreen;
    }

    private Intent next() {
        // Runs pending main-looper tasks first, so activities started from posted callbacks are
        // recorded. It then takes the next started activity off Robolectric's queue, returning
        // null when none was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(mScreen).getNextStartedActivity();
    }

    private Intent scan(String text) throws Exception {
        // Opens a fresh scanner screen for every scan, so each call replaces mScreen.
        open(GenericScannerActivity.newIntent(RuntimeEnvironment.getApplication(), true));
        return handle(text);
    }

    /** Hands the text to the open scanner, as its camera does. */
    private Intent handle(String text) {
        ((GenericScannerFragment) ((GenericScannerActivity) mScreen).getSupportFragmentManager().findFragmentById(android.R.id.content))
                .handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        // Returns the activity the scan started, or null when the scanner answered with a dialog
        // instead.
        return next();
    }

    private String name(Intent intent) {
        // The greedy pattern strips everything up to the last dot, so
        // ".views.activities.PromotionDetailsActivity" becomes "PromotionDetailsActivity".
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private String dialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idles first so a dialog shown from a posted task exists, then reads its standard message
        // view. This fails if no dialog has been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private int balance(String commerceId) {
        // Blocks on the repository observable and returns the points customer "cu-ana" holds at
        // the given commerce.
        return TestSupport.component().pointsRepository().getBalance(commerceId, "cu-ana").toBlocking().first().getPoints();
    }

    @Test
    public void eachQrTypeOpensItsScreen() throws Exception {
        // Each row holds the QR text, the expected short class name of the screen it opens, and an
        // id expected somewhere in that screen's extras.
        String[][] cases = {{"UC-COMMERCE-NORTE", "SimpleCommerceDetailsActivity", "cm-norte"},
                {"UC-PROMOTION-SOL", "PromotionDetailsActivity", "p-regular-sol"}, {"UC-REWARD-SOL", "RewardDetailsActivity", "r-drink-sol"}};
        for (String[] qr : cases) {
            Intent intent = scan(qr[0]);
            assertEquals(qr[1], name(intent));
            // Bundle.toString is searched, so the id only has to appear as a substring of some
            // extra, whatever its key.
            assertTrue(intent.getExtras().toString().contains(qr[2]));
        }
    }

    /** The scanner's open camera, waited for up to two seconds (it opens on its own thread). */
    private static Object camera(View scanner) throws Exception {
        // The scanner library keeps its camera in a private field, so it is read by reflection.
        Field camera = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
        camera.setAccessible(true);
        // Polls at most 200 times, 10 ms apart, which is about two seconds, and idles the main
        // looper each round so posted camera callbacks run. It returns null if the field is still
        // unset after that.
        for (int i = 0; i < 200 && camera.get(scanner) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return camera.get(scanner);
    }

    @Test
    public void theCameraRunsAgainOnReturnAndAnEmptyLayoutKeepsTheScanner() throws Exception {
        // Kept as a controller, not just the activity, so the lifecycle can be stepped by hand
        // below.
        ActivityController<GenericScannerActivity> screen = Robolectric.buildActivity(GenericScannerActivity.class,
                GenericScannerActivity.newIntent(RuntimeEnvironment.getApplication(), true)).setup();
        View scanner = screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        assertNotNull(camera(scanner));
        // Sends the screen to the background and back; the camera field must be set again after
        // resume.
        screen.pause().stop().restart().resume();
        assertNotNull(camera(scanner));

        // Measures the scanner at zero by zero and fires a global layout pass. The test only needs
        // this to finish without throwing.
        scanner.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
        scanner.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void pointsQrAddsKliksOnce() throws Exception {
        scan("UC-POINTS-25");
        assertEquals("You earned 25 kliks!", dialogText());
        // The balance at cm-sol is 120 before any scan, as the payment test reads it, so adding 25
        // gives 145.
        assertEquals(145, balance("cm-sol"));
        // Scanning the same points code a second time must show the used-code error and leave the
        // balance at 145.
        scan("UC-POINTS-25");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_qr_used), dialogText());
        assertEquals(145, balance("cm-sol"));
    }

    @Test
    public void orderQrAsksForANameAndOpensTheOrder() throws Exception {
        // A table code starts no screen at first; it shows the name dialog instead.
        assertNull(scan("UC-TABLE-SOL-5"));
        Intent order = nameTheOrder();
        assertEquals("NewOrderActivity", name(order));
        // Scanning the same table again on the open scanner also stops at the dialog rather than
        // reusing the first order.
        assertNull(handle("UC-TABLE-SOL-5"));
        // Compares the whole extras text of both order intents, so any difference in promotions or
        // other extras fails.
        assertEquals("a second order brings the same promotions", order.getExtras().toString(), nameTheOrder().getExtras().toString());
    }

    private Intent nameTheOrder() {
        // Fills name and phone in the dialog's own views, then taps its positive button, which
        // starts the order screen.
        NameInputDialog dialog = (NameInputDialog) ((GenericScannerActivity) mScreen).getSupportFragmentManager().findFragmentByTag("");
        ((EditText) dialog.getDialog().findViewById(R.id.name_input_name)).setText("Ana");
        ((EditText) dialog.getDialog().findViewById(R.id.name_input_phone)).setText("600000000");
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return next();
    }

    @Test
    public void aQrAnsweredWithoutACommerceStopsAtTheError() {
        TestSupport.Recorder view = new TestSupport.Recorder();
        // Only the QR check is given, and it answers with a config whose meta type is COMMERCE but
        // which carries no commerce. Every other collaborator is null, so the error path must be
        // reached without touching any of them.
        GenericScannerPresenter presenter = new GenericScannerPresenter(null, new CheckQrUsecase(request -> Observable.just(
                new Gson().fromJson("{\"meta\":{\"type\":\"COMMERCE\"}}", QrCodeConfigDTO.class))), null, null, null, null, null);
        presenter.attachView(view.as(GenericScannerView.class));
        presenter.handleResult("UC-COMMERCE-GONE");
        // The first argument recorded for showErrorDialog must be the no_commerce string resource.
        assertEquals(R.string.no_commerce, view.last("showErrorDialog")[0]);
        assertFalse(view.called("showCommerceDetailsScreen"));
    }

    @Test
    public void aQrBillPaidByCardStaysPayableAndCashThenPaysItOnce() throws Exception {
        // The pay code's scan starts the payment screen, and open then launches it from that
        // intent.
        open(scan("UC-PAY:TICKET-1001"));
        mScreen.findViewById(R.id.payment_card).performClick();
        mScreen.findViewById(R.id.payment_pay).performClick();
        assertEquals("PaymentWebViewActivity", name(next()));
        // Paying by card only hands off to the web view, so the balance stays at 120 and the bill
        // stays payable.
        assertEquals(120, balance("cm-sol"));
        mScreen.findViewById(R.id.payment_cash).performClick();
        mScreen.findViewById(R.id.payment_pay).performClick();
        // Paying the 12.50 € bill in cash earns 12 kliks: 120 plus 12 gives the 132 checked next.
        assertEquals("Payment of 12.50 € recorded. You earned 12 kliks.", dialogText());
        assertEquals(132, balance("cm-sol"));
    }

    private void book(String email) throws Exception {
        // Loads the spa commerce with its customer data and configs, blocking, because the
        // services screen takes it and its booking config as extras.
        CommerceDTO spa = TestSupport.component().commercesRepository().getCommerceWithCustomerAndConfigs("cm-spa", "cu-ana").toBlocking().first();
        RecyclerView services = open(ServicesActivity.newIntent(RuntimeEnvironment.getApplication(), spa, spa.getBookingConfig())).findViewById(R.id.services_list);
        // Creates and binds the row for position 1 by hand instead of laying the list out, then
        // taps it to open the booking form.
        RecyclerView.ViewHolder row = services.getAdapter().createViewHolder(new FrameLayout(mScreen), 0);
        services.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        open(next());
        // Values pair with fields by index: date, time, party size, name, phone, email.
        String[] values = {"2030-01-15", "18:30", "2", "Ana", "600000000", email};
        int[] fields = {R.id.new_booking_date, R.id.new_booking_time, R.id.new_booking_pax, R.id.new_booking_name, R.id.new_booking_phone, R.id.new_booking_email};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) mScreen.findViewById(fields[i])).setText(values[i]);
        }
        mScreen.findViewById(R.id.new_booking_continue).performClick();
        // Continue starts a further screen; opening it and tapping its book button submits the
        // booking.
        open(next()).findViewById(R.id.book_button).performClick();
    }

    @Test
    public void aBookingIsCreatedAndShowsItsKliks() throws Exception {
        book("ana@example.com");
        // Opens the screen the booking started, which shows the kliks earned.
        open(next());
        assertEquals("Booking confirmed! You earned 20 kliks.", ((TextView) mScreen.findViewById(R.id.booking_success_kliks)).getText().toString());
        // The spa balance is 20 after this one booking, matching the 20 kliks the screen reports.
        assertEquals(20, balance("cm-spa"));
    }

    @Test
    public void aBookingWithoutEmailIsRefused() throws Exception {
        book("");
        // An empty email starts no screen; the refusal comes only as the booking_not_valid dialog.
        assertNull(next());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.booking_not_valid), dialogText());
    }

    @Test
    public void qrOptionsOpenTheScannerAndMyCode() throws Exception {
        open(QrOptionsActivity.newIntent(RuntimeEnvironment.getApplication(), true)).findViewById(R.id.qr_options_scan).performClick();
        assertEquals("GenericScannerActivity", name(next()));
        mScreen.findViewById(R.id.qr_options_my_code).performClick();
        // Pulls the bitmap shown on the my-code screen and reads its pixels row by row, with the
        // stride equal to the width.
        Bitmap code = ((BitmapDrawable) ((ImageView) open(next()).findViewById(R.id.my_code_image)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Decodes the image with ZXing's QR reader; the decoded text must equal the logged-in
        // customer's code.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals(mCustomer.getCode(), text);
    }
}
