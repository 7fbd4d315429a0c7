/*
 * Shared base for fragments: it inflates the layout a subclass picks, binds its views with
 * ButterKnife, then runs the subclass's injection and presenter setup, and passes resume, pause
 * and destroy on to the presenter the subclass returns. Progress display goes through the hosting
 * activity when that is a BaseActivity, and errors appear in an AlertDialog built on that
 * activity. getPresenter must return a non-null presenter from the first onResume on, since the
 * lifecycle calls use it without a check.
 */
package com.ixberio.klikinapp.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.views.activities.BaseActivity;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        // Binding comes before initInjector and initPresenter, so both can already use the bound
        // view fields.
        ButterKnife.bind(this, view);
        initInjector();
        initPresenter();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references when the view goes away, while the presenter still
        // lives until onDestroy.
        ButterKnife.unbind(this);
    }

    abstract int getFragmentLayout();

    abstract void initInjector();

    abstract void initPresenter();

    abstract Presenter getPresenter();

    public void showProgress() {
        // A host that is not a BaseActivity, or a null activity once the fragment is detached,
        // makes this a silent no-op.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress();
        }
    }

    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }

    public void showErrorDialog(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Takes a string resource id and resolves it with getString, which needs the fragment
     * attached.
     */
    public void showErrorDialog(int message) {
        showErrorDialog(getString(message));
    }
}
