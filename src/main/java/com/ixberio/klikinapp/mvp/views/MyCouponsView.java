/*
 * Coupons view with a single operation that shows the given coupons.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

import java.util.List;

public interface MyCouponsView extends View {

    void showCoupons(List<CouponDTO> coupons);
}
