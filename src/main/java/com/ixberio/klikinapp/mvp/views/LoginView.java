/*
 * Operations of the login screen. It shows and hides the email and password errors and opens the
 * conditions dialog and the dialog taking a franchise id and name. It then moves on to home,
 * favourite commerce or account confirmation screens.
 */
package com.ixberio.klikinapp.mvp.views;

import android.text.Spanned;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

public interface LoginView extends View {

    void showEmailError();

    void hideEmailError();

    void showPasswordError();

    void hidePasswordError();

    void showLopdDialog(String franchiseId, String franchiseName);

    void showHomeScreen();

    /**
     * Conditions arrive as Android Spanned text, already carrying their styling.
     */
    void showConditionsDialog(Spanned conditions);

    void showFavouriteCommerceScreen(String email);

    void showConfirmationAccountScreen(String email, CommerceDTO commerce);
}
