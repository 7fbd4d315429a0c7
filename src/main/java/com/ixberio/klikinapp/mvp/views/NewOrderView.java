/*
 * New order view with one operation that updates a cart count.
 */
package com.ixberio.klikinapp.mvp.views;

public interface NewOrderView extends View {

    void updateCartCount(int count);
}
