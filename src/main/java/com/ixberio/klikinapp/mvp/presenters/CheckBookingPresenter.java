/*
 * Drives the booking confirmation screen. setBooking fills the view's fields from a BookingDTO,
 * and setConfig supplies a fallback commerce. createBooking fills in any missing commerce and
 * customer ids, sends the booking through CreateBookingUsecase, and then shows the success screen
 * or an error dialog. attachView must run before onCreate and setBooking, since both write to the
 * view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.CheckBookingView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Presenter for the booking confirmation screen: shows the booking and creates it.
 */
public class CheckBookingPresenter extends BasePresenter {

    private final CreateBookingUsecase mCreateBookingUsecase;

    private CheckBookingView mView;
    private BookingConfigDTO mConfig;
    /**
     * Stored so createBooking can complete and submit it. setBooking therefore has to be called
     * before createBooking.
     */
    private BookingDTO mBooking;

    @Inject
    public CheckBookingPresenter(CreateBookingUsecase createBookingUsecase) {
        mCreateBookingUsecase = createBookingUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CheckBookingView) view;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setToolbar();
    }

    public void setConfig(BookingConfigDTO config) {
        mConfig = config;
    }

    public void setBooking(BookingDTO booking) {
        mBooking = booking;
        mView.setDate(booking.getDate());
        mView.setTime(booking.getTime());
        mView.setPax(booking.getPax());
        mView.setName(booking.getName());
        mView.setPhone(booking.getPhone());
        mView.setEmail(booking.getEmail());
        // Missing comments are shown as an empty string instead of being passed to the view as
        // null.
        mView.setComments(booking.getComments() != null ? booking.getComments() : "");
    }

    /**
     * The booking goes to the commerce of the config when it names none, and to the session's
     * customer when it names none.
     */
    public void createBooking() {
        if (mBooking.getCommerceId() == null && mConfig != null) {
            mBooking.setCommerceId(mConfig.getCommerceId());
        }
        if (mBooking.getCustomerId() == null && IxberioSession.getInstance().getCustomer() != null) {
            mBooking.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        }
        // Progress is shown before subscribing, and whichever callback runs hides it again.
        mView.showProgress();
        mSubscription = mCreateBookingUsecase
                .execute(mBooking)
                .subscribe(booking -> {
                            mView.hideProgress();
                            mView.showSuccessScreen(booking.getKliks(), booking);
                        },
                        error -> {
                            mView.hideProgress();
                            // Only an HTTP 400 response maps to the booking-not-valid message. Any
                            // other status code, and any failure that is not an HttpException,
                            // gets the default error text.
                            if (error instanceof HttpException && ((HttpException) error).code() == 400) {
                                mView.showErrorDialog(R.string.booking_not_valid);
                            } else {
                                mView.showErrorDialog(R.string.error_default);
                            }
                        });
    }
}
