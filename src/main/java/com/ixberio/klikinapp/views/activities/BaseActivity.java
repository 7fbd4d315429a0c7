/*
 * Base class for presenter-driven activities. onCreate calls the subclass hooks in a fixed order:
 * inject, build the UI, then set up the presenter. The resume, pause and destroy callbacks are
 * forwarded to whatever getPresenter returns. It also provides a shared loading dialog that cannot
 * be cancelled and an error dialog with a single OK button.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created lazily on the first showProgress and reused after that, so repeated calls show the
     * same dialog instead of stacking new ones.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run first because initUi and initPresenter use injected fields.
        // initPresenter runs last so that the views it fills already exist.
        initInjector();
        initUi();
        initPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }

    abstract void initInjector();

    abstract void initUi();

    abstract void initPresenter();

    abstract Presenter getPresenter();

    public void showProgress() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.loading));
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void hideProgress() {
        // Calling this before any showProgress does nothing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    public void showErrorDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Overload that takes a string resource id and resolves it to text before showing the same
     * dialog.
     */
    public void showErrorDialog(int message) {
        showErrorDialog(getString(message));
    }
}
