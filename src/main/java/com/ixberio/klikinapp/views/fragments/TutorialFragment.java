/*
 * Shows one page of a tutorial. The page number passed to `newInstance` reaches the presenter in
 * `initPresenter`. The presenter then fills the title, text and image through resource ids and may
 * reveal the button. Pressing the button ends the hosting activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.mvp.views.TutorialView;

import javax.inject.Inject;

public class TutorialFragment extends BaseFragment implements TutorialView {

    /**
     * Argument key for the page number, read back in `initPresenter`.
     */
    private static String PAGE_ARG = "page.arg";

    /**
     * Filled by `initInjector`. `initPresenter` relies on it being set first.
     */
    @Inject
    TutorialPresenter mPresenter;

    @Bind(R.id.header)
    TextView mHeaderTextView;
    @Bind(R.id.subtext)
    TextView mSubTextView;
    @Bind(R.id.image)
    ImageView mImageView;
    @Bind(R.id.button)
    Button mButton;

    public static TutorialFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(PAGE_ARG, page);
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // The page is set after attach and `onCreate`, so the presenter can call the setters below
        // at once. A missing argument reads as 0.
        mPresenter.setPage(getArguments().getInt(PAGE_ARG));
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_tutorial;
    }

    @Override
    TutorialPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * `textId`, like the ids in `setTitle` and `setImage`, is a resource id, not literal text.
     */
    @Override
    public void setText(int textId) {
        mSubTextView.setText(textId);
    }

    @Override
    public void setTitle(int textId) {
        mHeaderTextView.setText(textId);
    }

    @Override
    public void setImage(int imageId) {
        mImageView.setImageResource(imageId);
    }

    /**
     * No matching hide method exists here, so the button's starting visibility comes from the
     * layout.
     */
    @Override
    public void showButton() {
        mButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button)
    void closeTutorial() {
        // The result is set before `finish` so an activity that started this one for a result
        // receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
