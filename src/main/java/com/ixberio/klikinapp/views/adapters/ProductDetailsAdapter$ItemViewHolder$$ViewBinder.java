/*
 * Binds the five fields of ProductDetailsAdapter's ItemViewHolder, which hold the group's name,
 * free text, minimum, maximum and items container, to views found by id in the source. Every
 * lookup is required, so a missing id fails at bind with the field named in the message. unbind
 * sets all five fields back to null.
 */
package com.ixberio.klikinapp.views.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class ProductDetailsAdapter$ItemViewHolder$$ViewBinder<T extends com.ixberio.klikinapp.views.adapters.ProductDetailsAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_name, "field 'groupName'");
    target.groupName = finder.castView(view, R.id.group_name, "field 'groupName'");
    view = finder.findRequiredView(source, R.id.group_free_text, "field 'groupFreeText'");
    target.groupFreeText = finder.castView(view, R.id.group_free_text, "field 'groupFreeText'");
    view = finder.findRequiredView(source, R.id.group_min, "field 'groupMin'");
    target.groupMin = finder.castView(view, R.id.group_min, "field 'groupMin'");
    view = finder.findRequiredView(source, R.id.group_max, "field 'groupMax'");
    target.groupMax = finder.castView(view, R.id.group_max, "field 'groupMax'");
    view = finder.findRequiredView(source, R.id.group_items_layout, "field 'groupItemsList'");
    // groupItemsList comes from the group_items_layout view, cast to whatever type the holder
    // declares for that field.
    target.groupItemsList = finder.castView(view, R.id.group_items_layout, "field 'groupItemsList'");
  }

  @Override public void unbind(T target) {
    target.groupName = null;
    target.groupFreeText = null;
    target.groupMin = null;
    target.groupMax = null;
    // Clearing every field lets the holder stop referencing views from the bound layout.
    target.groupItemsList = null;
  }
}
