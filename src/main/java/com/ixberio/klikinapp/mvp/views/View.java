/*
 * Base view contract: progress on or off, error dialogs from string or int id.
 */
package com.ixberio.klikinapp.mvp.views;

public interface View {

    void showProgress();

    void hideProgress();

    void showErrorDialog(String message);

    void showErrorDialog(int messageId);
}
