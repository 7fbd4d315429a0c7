/*
 * Loads the session customer's messages every time the screen resumes. It shows progress while
 * GetMessagesUsecase runs, then shows either the message list or the default error dialog.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MessagesView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

public class MessagesPresenter extends BasePresenter {

    private final GetMessagesUsecase mGetMessagesUsecase;

    private MessagesView mView;

    @Inject
    public MessagesPresenter(GetMessagesUsecase getMessagesUsecase) {
        mGetMessagesUsecase = getMessagesUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MessagesView) view;
    }

    @Override
    public void onResume() {
        mView.showProgress();
        // IxberioSession must hold a customer here, because its id is read without a null check.
        // Assigning the new subscription replaces whatever reference mSubscription held before.
        mSubscription = mGetMessagesUsecase.execute(IxberioSession.getInstance().getCustomer().getId())
                .subscribe(messages -> {
                    mView.hideProgress();
                    mView.showMessages(messages);
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_default);
                });
    }
}
