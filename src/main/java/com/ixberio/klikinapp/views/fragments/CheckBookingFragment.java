/*
 * Shows a booking summary for the user to confirm. The booking and its configuration arrive as
 * JSON strings in the arguments; initPresenter parses them and hands them to the presenter, which
 * fills each labelled line through the setters. The book button asks the presenter to create the
 * booking, and success is shown through showSuccessScreen. When that screen returns RESULT_OK, the
 * fragment passes the same result to its host activity and closes it.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.mvp.presenters.CheckBookingPresenter;
import com.ixberio.klikinapp.mvp.views.CheckBookingView;
import com.ixberio.klikinapp.views.activities.BookingSuccessActivity;
import com.ixberio.klikinapp.views.activities.CheckBookingActivity;

import javax.inject.Inject;

public class CheckBookingFragment extends BaseFragment implements CheckBookingView {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and initPresenter, which
     * reads them back.
     */
    private static final String ARG_BOOKING = "ARG_BOOKING";
    private static final String ARG_CONFIG = "ARG_CONFIG";

    @Inject
    CheckBookingPresenter mPresenter;

    @Bind(R.id.book_date_text_view)
    TextView mDateTextView;
    @Bind(R.id.book_time_text_view)
    TextView mTimeTextView;
    @Bind(R.id.pax_text_view)
    TextView mPaxTextView;
    @Bind(R.id.name_text_view)
    TextView mNameTextView;
    @Bind(R.id.phone_text_view)
    TextView mPhoneTextView;
    @Bind(R.id.email_text_view)
    TextView mEmailTextView;
    @Bind(R.id.comments_text_view)
    TextView mCommentsTextView;

    /**
     * Both strings must be Gson JSON of BookingDTO and BookingConfigDTO, since initPresenter
     * parses them into those types.
     */
    public static CheckBookingFragment newInstance(String bookingString, String configString) {
        Bundle args = new Bundle();
        CheckBookingFragment fragment = new CheckBookingFragment();
        args.putString(ARG_BOOKING, bookingString);
        args.putString(ARG_CONFIG, configString);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_check_booking;
    }

    @Override
    void initInjector() {
        // The host's Application must be an IxberioApplication for this cast, and the activity
        // module is built from the current activity.
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        // The view is attached and onCreate runs before the parsed config and booking are handed
        // over, and the config is set before the booking.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        BookingDTO booking = new Gson().fromJson(getArguments().getString(ARG_BOOKING), BookingDTO.class);
        BookingConfigDTO config = new Gson().fromJson(getArguments().getString(ARG_CONFIG), BookingConfigDTO.class);
        mPresenter.setConfig(config);
        mPresenter.setBooking(booking);
    }

    @Override
    CheckBookingPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setToolbar() {
        ((CheckBookingActivity) getActivity()).getSupportActionBar().setTitle(R.string.booking_confirm);
    }

    @Override
    public void setDate(String date) {
        // Each setter drops its value into a string-resource template and renders the result as
        // HTML, so markup in the template is displayed rather than shown as text.
        mDateTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_date), date)));
    }

    @Override
    public void setTime(String time) {
        mTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_time), time)));
    }

    @Override
    public void setPax(int pax) {
        // The head count is passed as an int, so the template's placeholder must accept an
        // integer.
        mPaxTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_pax), pax)));
    }

    @Override
    public void setName(String name) {
        mNameTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_name), name)));
    }

    @Override
    public void setPhone(String phone) {
        mPhoneTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_phone), phone)));
    }

    @Override
    public void setEmail(String email) {
        mEmailTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_email), email)));
    }

    @Override
    public void setComments(String comments) {
        mCommentsTextView.setText(Html.fromHtml(String.format(getString(R.string.booking_check_comments), comments)));
    }

    @Override
    public void showSuccessScreen(int earnedKliks, BookingDTO booking) {
        // Request code 0 is the code onActivityResult checks for.
        startActivityForResult(BookingSuccessActivity.newIntent(getActivity(), earnedKliks, booking), 0);
    }

    @OnClick(R.id.book_button)
    void createBooking() {
        mPresenter.createBooking();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and a success screen closed without RESULT_OK, are ignored and
        // leave this screen open.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    }
}
