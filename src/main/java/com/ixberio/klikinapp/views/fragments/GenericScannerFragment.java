/*
 * Shows a live camera barcode scanner and hands each decoded code to GenericScannerPresenter,
 * which calls back through the GenericScannerView methods here to show dialogs or to open payment,
 * order, commerce, reward and promotion screens. Camera permission is checked when the view is
 * created, and the camera starts then or after a grant. It is stopped in onPause and restarted in
 * onResume, with the mCameraStopped flag linking the two. Dialog dismissals and unsuccessful
 * payment or order results call resumeScanner so that scanning goes on. The single-mode flag from
 * the fragment arguments goes to the presenter and back into its showCommerce calls.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.Result;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import com.ixberio.klikinapp.mvp.views.GenericScannerView;
import com.ixberio.klikinapp.views.activities.CommerceDetailsActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PromotionDetailsActivity;
import com.ixberio.klikinapp.views.activities.RewardDetailsActivity;
import com.ixberio.klikinapp.views.activities.SimpleCommerceDetailsActivity;
import com.ixberio.klikinapp.views.fragments.dialogs.NameInputDialog;

import java.util.List;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class GenericScannerFragment extends BaseFragment implements GenericScannerView, ZXingScannerView.ResultHandler, NameInputDialog.NameValueListener {
    @SuppressWarnings("unused")
    private static final String TAG = "GenericScannerActivity";
    /**
     * Argument key for single mode. When it is absent, as after the no-argument newInstance, every
     * read here falls back to false.
     */
    private static final String SINGLE_MODE = "arg.single_mode";

    /**
     * Request codes. REQUEST_CAMERA tags the permission request; the other two tell
     * onActivityResult which launched screen is returning.
     */
    private static final int REQUEST_CAMERA = 0;
    private static final int REQUEST_NEW_ORDER = 1;
    private static final int REQUEST_PAYMENT = 2;

    private boolean mSingleMode;
    private ZXingScannerView mScannerView;
    /**
     * Set when onPause stops the camera, cleared when it is started again.
     */
    private boolean mCameraStopped;

    @Inject
    GenericScannerPresenter mPresenter;

    public static GenericScannerFragment newInstance(){
        final Bundle args = new Bundle();
        final GenericScannerFragment fragment = new GenericScannerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static GenericScannerFragment newInstance(boolean singleMode){
        final Bundle args = new Bundle();
        args.putBoolean(SINGLE_MODE, singleMode);

        final GenericScannerFragment fragment = new GenericScannerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    int getFragmentLayout() {
        // This layout id is reported to the base class, but onCreateView returns the scanner view
        // instead of anything the base class inflates.
        return R.layout.activity_my_code;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view is created and its return value discarded; the fragment's whole UI is the
        // ZXingScannerView built below.
        super.onCreateView(inflater, container, savedInstanceState);
        mScannerView = new ZXingScannerView(getActivity());
        mScannerView.setResultHandler(this);
        mScannerView.setAutoFocus(true);
        // The listener stays registered, so every layout pass resets the aspect tolerance to
        // height over width. For example, 1920 by 1080 gives about 1.78.
        mScannerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> mScannerView.setAspectTolerance((float) mScannerView.getMeasuredHeight() / mScannerView.getMeasuredWidth()));
        // Starts the camera when the permission is already granted, else asks for it.
        requestPermission(Manifest.permission.CAMERA, REQUEST_CAMERA);

        return mScannerView;
    }

    private void requestPermission(String permissionType, int requestCode) {
        try {
            // Any exception from the check or from startCamera is only printed, which leaves the
            // camera off without telling the user.
            int permission = ContextCompat.checkSelfPermission(getActivity(), permissionType);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{permissionType}, requestCode);
            } else {
                startCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permissions and grantResults arrays are read by the same index. The request code is
        // not checked, so any CAMERA entry is acted on.
        for(int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int grantResult = grantResults[i];
            if (permission.equals(Manifest.permission.CAMERA)) {
                if(grantResult == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    // On a denial the dialog offers a retry. Accept runs the same
                    // check-and-request path again; decline leaves the camera off until the
                    // fragment is resumed after a pause.
                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.scanner_dialog_permissions_description))
                            .setPositiveButton(R.string.scanner_dialog_permissions_accept, (dialogInterface, which) -> {
                                requestPermission(Manifest.permission.CAMERA, REQUEST_CAMERA);
                                dialogInterface.dismiss();
                            })
                            .setNegativeButton(R.string.scanner_dialog_permissions_decline, null)
                            .create();
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause stopped the camera; it starts again here unless it was started since.
        if (mCameraStopped) {
            startCamera();
        }
        // Runs on every resume, letting the preview deliver results again after a pause or a
        // finished dialog.
        resumeScanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseScanner();
        mCameraStopped = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Every menu item is reported as handled because true is returned, but only Home has
            // an effect: it finishes the host activity.
            getActivity().finish();
        }

        return true;
    }

    @Override
    void initPresenter() {
        // The view is attached and the presenter is created before single mode is set, so the
        // presenter gets the flag only after onCreate.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mSingleMode = getArguments().getBoolean(SINGLE_MODE, false);
        mPresenter.setSingleMode(mSingleMode);
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();

        // Fills mPresenter through the generated component; until inject(this) runs the field is
        // null, and initPresenter and every callback dereference it.
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    GenericScannerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void handleResult(Result result) {
        if(result != null) {
            // Sends the string form of the decoded result. A null result is dropped, and scanning
            // then stays waiting until something calls resumeScanner.
            mPresenter.handleResult(result.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A finished payment or order leads to the commerce; anything else restarts scanning
        if((requestCode == REQUEST_PAYMENT || requestCode == REQUEST_NEW_ORDER)
                && resultCode == Activity.RESULT_OK) {
            // Marks the host activity's result as OK before moving on, so whoever started it sees
            // the successful payment or order.
            getActivity().setResult(Activity.RESULT_OK);
            boolean singleMode = getArguments().getBoolean(SINGLE_MODE, false);
            mPresenter.showCommerce(singleMode);
        } else {
            // A cancelled or failed payment or order gets here, as does any other request code.
            // The camera was stopped by onPause while the other screen covered this one, so it is
            // started again before the preview resumes.
            startCamera();
            resumeScanner();
        }
    }

    private void startCamera() {
        // Clearing the flag here stops onResume from starting a camera that the permission result
        // or onActivityResult has already started.
        mScannerView.startCamera();
        mCameraStopped = false;
    }

    @Override
    public void resumeScanner() {
        // Lets the scanner view deliver the next decode to handleResult through this fragment.
        mScannerView.resumeCameraPreview(this);
    }

    @Override
    public void pauseScanner() {
        // Stops the camera itself rather than just the preview, which is why later resumes go
        // through startCamera first.
        mScannerView.stopCamera();
    }

    @Override
    public void showPaymentScreen(PaymentDTO orderPayment) {
        // Scanning is resumed before leaving; the payment screen's result returns under
        // REQUEST_PAYMENT.
        resumeScanner();
        startActivityForResult(PaymentOptionsActivity.newIntent(getActivity(), orderPayment, true), REQUEST_PAYMENT);
    }

    @Override
    public void showPointsConfirmationDialog(int earnedKliks) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.qr_points_title)
                .setMessage(String.format(getString(R.string.qr_points_message), earnedKliks))
                .setPositiveButton(android.R.string.ok, ((dialogInterface, which) -> {
                    // OK leads on to the commerce screen. Cancelling through back or an outside
                    // tap resumes scanning instead.
                    mPresenter.showCommerce(getArguments().getBoolean(SINGLE_MODE, false));
                }))
                .setOnCancelListener((dialogInterface) -> resumeScanner())
                .create();

        dialog.show();
    }

    @Override
    public void showCommerceDetailsScreen(CommerceDTO commerce) {
        startActivity(CommerceDetailsActivity.newIntent(getActivity(), commerce));
    }

    @Override
    public void showSingleCommerceDetailsScreen(CommerceDTO commerce) {
        startActivity(SimpleCommerceDetailsActivity.newIntent(getActivity(), commerce));
    }

    @Override
    public void showRewardDetailsScreen(CommerceDTO commerce, BalanceDTO balance, PromotionDTO promotion) {
        // The host activity is finished, so the user does not come back to the scanner. A
        // commerce without a logo passes a null logo URL.
        startActivity(RewardDetailsActivity.createIntent(getActivity(), promotion, balance,
                commerce.getLogo() != null ? commerce.getLogo().getUrl() : null));
        getActivity().finish();
    }

    @Override
    public void showPromotionDetailsScreen(CommerceDTO commerce, PromotionDTO promotion) {
        // Unlike the reward screen, no balance is passed here: the second argument is null.
        startActivity(PromotionDetailsActivity.createIntent(getActivity(), promotion, null,
                commerce.getLogo() != null ? commerce.getLogo().getUrl() : null));
        getActivity().finish();
    }

    @Override
    public void showOptionsDialog(String commerceName, float orderTotal, String currencyValue) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(commerceName)
                .setMessage(String.format(getString(R.string.qr_bill_option),
                        orderTotal,
                        new Currency(currencyValue).getLocaleValue(getActivity()),
                        commerceName))

                .setNeutralButton(R.string.qr_bill_points, ((dialogInterface, which) -> {
                    mPresenter.earnPoints();
                }))
                .setPositiveButton(R.string.qr_bill_pay, ((dialogInterface, which) -> {
                    mPresenter.pay();
                }))
                .setOnCancelListener((dialogInterface) -> resumeScanner())
                .create();

        dialog.show();
    }

    @Override
    public void showRegistrationPromotionDialog(String commerceName, float orderTotal, String currencyValue, int experiencePoints) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(commerceName)
                .setCancelable(false)
                .setMessage(String.format(getString(R.string.qr_registration_promo), experiencePoints, (orderTotal * 0.01f),
                        new Currency(currencyValue).getLocaleValue(getActivity()), commerceName))
                .setPositiveButton(android.R.string.ok, ((dialogInterface, which) -> {
                    // The dialog cannot be cancelled, so this button is the only way out and
                    // always leads to the commerce screen. It uses the mSingleMode field, which
                    // was set from the same arguments in initPresenter.
                    mPresenter.showCommerce(mSingleMode);
                }))
                .create();

        dialog.show();
    }

    @Override
    public void showNameDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        NameInputDialog dialog = NameInputDialog.newInstance(NameInputDialog.TYPE_NAME_AND_PHONE);
        // The target fragment is this one, which implements NameValueListener and receives the
        // entered name and phone in onInputName. Dismissing the dialog resumes scanning.
        dialog.setTargetFragment(this, 0);
        dialog.setOnDismissListener(d -> resumeScanner());
        dialog.show(fm, "");
    }

    @Override
    public void onInputName(String name, String phone) {
        // Passes the dialog's input on; the presenter answers by calling startOrderFlow below.
        mPresenter.startOrderFlow(name, phone);
    }

    @Override
    public void startOrderFlow(
            OrderDTO order,
            OrderConfigDTO orderConfiguration,
            List<PromotionDTO> giftCardPromotions,
            List<PromotionDTO> rewardPromotions,
            List<PromotionDTO> regularPromotions,
            PromotionDTO firstOrderPromotion) {
        // The order screen's result comes back to onActivityResult as REQUEST_NEW_ORDER; RESULT_OK
        // there leads to the commerce screen.
        startActivityForResult(NewOrderActivity.createIntent(
                getActivity(),
                order,
                orderConfiguration,
                giftCardPromotions,
                rewardPromotions,
                regularPromotions,
                firstOrderPromotion),
                REQUEST_NEW_ORDER);
    }

    @Override
    public void showAgeErrorDialog() {
        // The dialog cannot be cancelled, so the OK button is the only way to close it and resume
        // scanning.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.age_restriction)
                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {
                    resumeScanner();
                })
                .setCancelable(false)
                .create();

        dialog.show();
    }

    @Override
    public void showErrorDialog(String errorMessage) {
       // Same pattern as the age dialog: it cannot be cancelled, and OK resumes scanning. The
       // message text comes from the presenter as given.
       AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(errorMessage)
                .setIcon(R.drawable.ic_booking_cancelled)
                .setTitle(R.string.error_title)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {
                    resumeScanner();
                })
                .create();
        dialog.show();
    }
}
