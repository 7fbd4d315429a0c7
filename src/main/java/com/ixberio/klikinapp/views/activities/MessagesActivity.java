/*
 * Customer message list built on CustomerListActivity, which supplies the row container mList,
 * addRow and clearList. The injected MessagesPresenter is attached in initPresenter and pushes the
 * messages back through showMessages. Each message becomes a row with a title and text, and unread
 * messages get a bold title.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.views.MessagesView;

import java.util.List;

import javax.inject.Inject;

public class MessagesActivity extends CustomerListActivity implements MessagesView {

    @Inject
    MessagesPresenter mPresenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, MessagesActivity.class);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();

        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        super.initUi();
        // super.initUi must run first, since it supplies the layout that the title and list belong
        // to.
        setTitle(R.string.nav_messages);
    }

    @Override
    void initPresenter() {
        // Only attaches the view; unlike LoginActivity, it does not call the presenter's onCreate
        // here.
        mPresenter.attachView(this);
    }

    @Override
    Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessages(List<MessageDTO> messages) {
        // Clears old rows and passes whether the list is empty, with the no-messages text to use
        // in that case.
        clearList(messages.isEmpty(), R.string.customer_no_messages);
        for (MessageDTO message : messages) {
            TextView title = (TextView) addRow(mList, message.getTitle(), message.getText()).findViewById(R.id.row_title);
            // A read flag that is null or false both count as unread, so only an explicit true
            // keeps the normal typeface.
            if (!Boolean.TRUE.equals(message.getRead())) {
                title.setTypeface(null, Typeface.BOLD);
            }
        }
    }
}
