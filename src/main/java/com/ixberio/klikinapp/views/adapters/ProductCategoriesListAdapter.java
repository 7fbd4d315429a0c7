/*
 * Lists product categories by name in adapter_product_category_item rows and reports a tapped
 * row's category through Callbacks. The list is held by reference and can be swapped with
 * setProductCategories. A null list shows no rows, because getItemCount treats it as empty.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;

import java.util.List;

public class ProductCategoriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final Callbacks mCallbacks;
    private List<ProductCategoryDTO> mProductCategories;

    public interface Callbacks {
        void onCategorySelected(ProductCategoryDTO category);
    }

    public ProductCategoriesListAdapter(Context context, List<ProductCategoryDTO> productCategories, Callbacks callbacks) {
        mContext = context;
        mProductCategories = productCategories;
        mCallbacks = callbacks;
    }

    public void setProductCategories(List<ProductCategoryDTO> productCategories) {
        // This swaps the reference only; the caller must trigger a notify call for shown rows to
        // change.
        mProductCategories = productCategories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as a holder
        // that keeps no view fields.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.adapter_product_category_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding casts itemView to TextView, which requires the item layout's root view to be a
        // TextView.
        ProductCategoryDTO category = mProductCategories.get(position);
        ((TextView) holder.itemView).setText(category.getName());
        // The listener is reset on every bind and captures this row's category.
        holder.itemView.setOnClickListener(v -> mCallbacks.onCategorySelected(category));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached while the list is
        // null.
        return mProductCategories == null ? 0 : mProductCategories.size();
    }
}
