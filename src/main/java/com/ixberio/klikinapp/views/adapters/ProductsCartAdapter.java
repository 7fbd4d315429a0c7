/*
 * Shows each cart line with its name, a detail line joining options, extras and comments, its
 * amount and its total price. Plus and minus buttons change the amount. Each change edits the
 * CartProductDTO in place, posts an added or removed event on the default EventBus, and updates or
 * removes the row before calling the listener.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart lines. The list is the presenter's own, so a line taken to zero is removed from it
 * before the listener recomputes the subtotal.
 */
public class ProductsCartAdapter extends RecyclerView.Adapter<ProductsCartAdapter.ProductHolder> {

    private final Context mContext;
    /**
     * The list is held by reference, so removals made here are visible to whoever passed it in.
     */
    private final List<CartProductDTO> mProducts;
    private final String mCurrency;
    private final ProductAmountChangedListener mListener;

    public interface ProductAmountChangedListener {
        void onProductAmountChanged();
    }

    public ProductsCartAdapter(Context context, List<CartProductDTO> products, String currency,
                               ProductAmountChangedListener listener) {
        mContext = context;
        mProducts = products;
        mCurrency = currency;
        mListener = listener;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_cart_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        CartProductDTO item = mProducts.get(position);
        ProductRequestDTO product = item.getProduct();
        // Details are collected in order: options, then extras, then the comment. For example,
        // options ["Large"], no extras and comment "no ice" give "Large, no ice".
        List<String> details = new ArrayList<>();
        if (product.getOptionsDetails() != null) {
            details.addAll(product.getOptionsDetails());
        }
        if (product.getExtrasDetails() != null) {
            details.addAll(product.getExtrasDetails());
        }
        if (product.getComments() != null) {
            details.add(product.getComments());
        }
        holder.mNameTextView.setText(product.getName());
        holder.mDetailsTextView.setText(TextUtils.join(", ", details));
        // With no details the line is hidden, so the row leaves no empty gap.
        holder.mDetailsTextView.setVisibility(details.isEmpty() ? View.GONE : View.VISIBLE);
        holder.mAmountTextView.setText(String.valueOf(item.getAmount()));
        // The unit price plus the option and extra prices is multiplied by the amount and scaled
        // by 0.01. For example, amount 2, price 350, options 50 and extras 0 give 2 * 400 * 0.01 =
        // 8.0, formatted through set_price with the currency's locale value.
        holder.mPriceTextView.setText(mContext.getString(R.string.set_price, item.getAmount() *
                (product.getPrice() + product.getOptionsPrices() + product.getExtrasPrices()) * 0.01f,
                new Currency(mCurrency).getLocaleValue(mContext)));
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    private void changeAmount(int position, int change) {
        // getAdapterPosition gives NO_POSITION while the row is being removed or the layout is
        // pending, so a tap on such a row is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        CartProductDTO item = mProducts.get(position);
        // The amount is edited in place on the shared item. For example, minus on amount 1 gives
        // 0, which removes the row below.
        item.setAmount(item.getAmount() + change);
        // The event carries the line's product request and is posted before the row is updated or
        // removed.
        EventBus.getDefault().post(change > 0 ? new ProductAddedToCartEvent(item.getProduct())
                : new ProductRemovedFromCartEvent(item.getProduct()));
        // Only an amount of exactly zero removes the line. notifyItemRemoved lets the rows below
        // shift up with animation, instead of a full redraw.
        if (item.getAmount() == 0) {
            mProducts.remove(position);
            notifyItemRemoved(position);
        } else {
            notifyItemChanged(position);
        }
        // The listener runs last, after both the list change and the event post.
        mListener.onProductAmountChanged();
    }

    class ProductHolder extends RecyclerView.ViewHolder {

        final TextView mNameTextView;
        final TextView mDetailsTextView;
        final TextView mAmountTextView;
        final TextView mPriceTextView;

        ProductHolder(View view) {
            super(view);
            mNameTextView = view.findViewById(R.id.cart_product_name);
            mDetailsTextView = view.findViewById(R.id.cart_product_details);
            mAmountTextView = view.findViewById(R.id.cart_product_amount);
            mPriceTextView = view.findViewById(R.id.cart_product_price);
            // The position is read when the button is clicked, not when the holder is created,
            // because a recycled holder moves between positions.
            view.findViewById(R.id.cart_product_minus_button).setOnClickListener(v -> changeAmount(getAdapterPosition(), -1));
            view.findViewById(R.id.cart_product_plus_button).setOnClickListener(v -> changeAmount(getAdapterPosition(), 1));
        }
    }
}
