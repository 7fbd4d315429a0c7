/*
 * Shows catalogue category names, one for each row of the platform simple_list_item_1 layout. It
 * reads the list given at construction, which it holds rather than copies, and its rows have no
 * click handling.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.model.entities.CatalogueCategoryDTO;

import java.util.List;

public class CommerceCatalogueAdapter extends RecyclerView.Adapter<CommerceCatalogueAdapter.CategoryHolder> {

    private final LayoutInflater mInflater;
    private final List<CatalogueCategoryDTO> mCategories;

    public CommerceCatalogueAdapter(Context context, List<CatalogueCategoryDTO> categories, String currency) {
        mInflater = LayoutInflater.from(context);
        mCategories = categories;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of simple_list_item_1 is a TextView, which lets onBindViewHolder cast itemView
        // directly and set the category name.
        return new CategoryHolder(mInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        ((TextView) holder.itemView).setText(mCategories.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read here.
        return mCategories.size();
    }

    /**
     * The holder keeps no fields, because the row view itself is the TextView to fill.
     */
    static class CategoryHolder extends RecyclerView.ViewHolder {

        CategoryHolder(View itemView) {
            super(itemView);
        }
    }
}
