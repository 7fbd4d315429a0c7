/*
 * View filled by integer ids for title, text and image; can reveal a button.
 */
package com.ixberio.klikinapp.mvp.views;

public interface TutorialView extends View {

    void setText(int textId);

    void setTitle(int textId);

    void setImage(int imageId);

    void showButton();
}
