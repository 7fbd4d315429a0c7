/*
 * Shows products in a RecyclerView, one row each with name, price, description, an optional photo
 * link, an add button and a count of how often the product's id appears in the chosen-ids list.
 * onCreateViewHolder inflates a row and wraps it in a ProductHolder, and onBindViewHolder hands
 * the product at that position to bindProduct. Taps on the add button go to the owner's Callbacks,
 * and taps on the photo link open a dialog that loads the large thumbnail. Every holder reads the
 * outer adapter's product list, chosen ids and currency code.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductsByCategoryListAdapter extends RecyclerView.Adapter<ProductsByCategoryListAdapter.ProductHolder> {

    private Context mContext;

    private List<ProductDTO> mProducts;
    /**
     * May hold the same id several times, and each occurrence adds one to that product's count;
     * null means no row shows a count.
     */
    private List<String> mAlreadyChoosenIds;
    private Callbacks mCallbacks;
    private String mCurrency;

    public interface Callbacks {
        void onProductSelected(ProductDTO product);
    }

    public ProductsByCategoryListAdapter(Context context, List<ProductDTO> products, List<String> alreadyChoosenIds,
                                         String currency, Callbacks callbacks) {
        mContext = context;
        mProducts = products;
        mAlreadyChoosenIds = alreadyChoosenIds;
        mCurrency = currency;
        mCallbacks = callbacks;
    }

    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View cardView = inflater.inflate(R.layout.adapter_product_order_item, parent, false);
        return new ProductHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ProductHolder holder, int position) {
        ProductDTO product = mProducts.get(position);
        holder.bindProduct(product);
    }

    @Override
    public int getItemCount() {
        // A null product list counts as empty, so onBindViewHolder is never asked for a row.
        return mProducts == null ? 0 : mProducts.size();
    }

    /**
     * Replaces both lists without notifying the RecyclerView, so rows already on screen change
     * only after the caller notifies the adapter.
     */
    public void setProducts(List<ProductDTO> productList, List<String> alreadyChoosenIds) {
        mProducts = productList;
        mAlreadyChoosenIds = alreadyChoosenIds;
    }

    protected class ProductHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.product_item_number) TextView mNumberTextView;
        @Bind(R.id.product_item_name) TextView mNameTextView;
        @Bind(R.id.product_item_price) TextView mPriceTextView;
        @Bind(R.id.product_item_description) TextView mDescriptionTextView;
        @Bind(R.id.product_see_photo_text) TextView mProductSeePhotoTextView;
        @Bind(R.id.product_item_add_button) Button mProductItemAddButton;

        private ProductDTO mProduct;

        public ProductHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindProduct(ProductDTO product) {
            mProduct = product;
            // Holders are recycled, so both branches set the count view's visibility; for example,
            // chosen ids [a, b, a] give product a the count 2, and product c hides the view.
            int alreadyChoosen = getAlreadyChoosen(product.getId());
            if (alreadyChoosen > 0) {
                mNumberTextView.setVisibility(View.VISIBLE);
                mNumberTextView.setText(String.valueOf(alreadyChoosen));
            } else {
                mNumberTextView.setVisibility(View.GONE);
            }
            mNameTextView.setText(product.getName());
            // Prices are kept in hundredths, so 1250 becomes 12.5f, formatted together with the
            // adapter-wide currency's localized value.
            mPriceTextView.setText(String.format(mContext.getString(R.string.set_price),
                    product.getPrice() * 0.01f, new Currency(mCurrency).getLocaleValue(mContext)));
            mDescriptionTextView.setText(product.getDescription());
            if (mProduct.getPhoto() != null) {
                mProductSeePhotoTextView.setVisibility(View.VISIBLE);
                mProductSeePhotoTextView.setClickable(true);
                mProductSeePhotoTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPhotoDialog();
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the photo link's space in the row.
                mProductSeePhotoTextView.setVisibility(View.INVISIBLE);
            }
            // The lambda reads mProduct when tapped, so it reports whichever product this recycled
            // holder was last bound to.
            mProductItemAddButton.setOnClickListener(view -> mCallbacks.onProductSelected(mProduct));
        }

        /**
         * Counts every entry equal to productId and returns 0 when the list is null or has no
         * match.
         */
        private int getAlreadyChoosen(String productId) {
            int result = 0;
            if (mAlreadyChoosenIds != null) {
                for (String id : mAlreadyChoosenIds) {
                    if (id.equals(productId)) {
                        ++result;
                    }
                }
            }
            return result;
        }

        private void openPhotoDialog() {
            AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                    .setView(R.layout.dialog_image)
                    .setPositiveButton(R.string.close, null)
                    .create();
            alertDialog.show();
            // findViewById runs after show() because the dialog's layout is installed when it is
            // shown; the progress view is hidden before Picasso starts loading into the image
            // view.
            ImageView imageView = alertDialog.findViewById(R.id.imageView);
            alertDialog.findViewById(R.id.progress).setVisibility(View.GONE);
            Picasso.with(mContext)
                    .load(mProduct.getPhoto().getThumbnails().getLarge())
                    .into(imageView);
        }
    }
}
