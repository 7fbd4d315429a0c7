/*
 * The screen calls attachView, then setProduct, then the selection and amount setters, and each
 * change recomputes the displayed total through updatePrice. Selected options and extras live in
 * two lists that allow repeats, and countSelected reports how often an item appears. On addToCart
 * the selections are reordered to match the product's catalogue and turned into one
 * ProductRequestDTO per unit, which are posted on the default EventBus.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.OptionGroupDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductItem;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.mvp.views.ProductDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for a product with option groups or extras. It keeps the chosen options and extras
 * (an item picked twice is held twice), the amount and the comments, and puts the product in the
 * cart through ProductAddedToCartEvent, one event per unit.
 */
public class ProductDetailsPresenter extends BasePresenter {

    private ProductDetailsView mView;
    private ProductDTO mProduct;
    private String mCurrency;
    /**
     * Starts at one unit; both the total shown and the number of cart events follow this value.
     */
    private int mAmount = 1;
    /**
     * Raw comment text; trimming and the blank check happen only when the request is built.
     */
    private String mComments;
    /**
     * These are lists, not sets: adding the same option twice keeps two entries and charges its
     * price twice.
     */
    private List<OptionDTO> mSelectedOptions = new ArrayList<>();
    private List<IngredientDTO> mSelectedExtras = new ArrayList<>();

    @Inject
    public ProductDetailsPresenter() {
    }

    // LIFE CYCLE

    @Override
    public void attachView(View view) {
        mView = (ProductDetailsView) view;
    }

    // INIT

    public void setProduct(ProductDTO product, String currency) {
        mProduct = product;
        mCurrency = currency;
        // attachView must have run before this, since the view is used at once, before the first
        // price update.
        mView.showProduct(mProduct, mCurrency);
        updatePrice();
    }

    public void setAmount(int amount) {
        // There is no range check: an amount of 0 shows a total of 0 and later posts no cart
        // event.
        mAmount = amount;
        updatePrice();
    }

    public void setComments(Context context, String comments) {
        mComments = comments;
    }

    // OPTIONS AND EXTRAS

    /**
     * How many times this very option (same object, same id) is chosen.
     */
    public int optionCountSelected(int hashCode, String id) {
        return countSelected(mSelectedOptions, hashCode, id);
    }

    public int extrasCountSelected(int hashCode, String id) {
        return countSelected(mSelectedExtras, hashCode, id);
    }

    public void addOption(OptionDTO option) {
        mSelectedOptions.add(option);
        updatePrice();
    }

    public void removeOption(OptionDTO option) {
        // List.remove drops only the first equal entry, so one of two repeated picks remains.
        mSelectedOptions.remove(option);
        updatePrice();
    }

    public void removeAllOptions(List<OptionDTO> options) {
        // removeAll drops every equal entry, repeats included, so a whole group can be cleared at
        // once.
        mSelectedOptions.removeAll(options);
        updatePrice();
    }

    public void addExtra(IngredientDTO extra) {
        mSelectedExtras.add(extra);
        updatePrice();
    }

    public void removeExtra(IngredientDTO extra) {
        mSelectedExtras.remove(extra);
        updatePrice();
    }

    public void removeAllExtras(List<IngredientDTO> extras) {
        mSelectedExtras.removeAll(extras);
        updatePrice();
    }

    /**
     * Both the hash code and a non-null equal id must match; an item whose id is null never
     * counts.
     */
    private int countSelected(List<? extends ProductItem> selected, int hashCode, String id) {
        int result = 0;
        for (ProductItem item : selected) {
            if (item.hashCode() == hashCode && item.getId() != null && item.getId().equals(id)) {
                result++;
            }
        }
        return result;
    }

    // CART

    /**
     * validSelection tells whether every group holds between its min and max choices. Comments
     * given here replace those set from the keyboard action; blank comments count as none.
     */
    public void addToCart(boolean validSelection, String comments) {
        if (!validSelection) {
            mView.showErrorDialog(R.string.product_details_invalid_selection);
        } else {
            if (comments != null) {
                mComments = comments;
            }
            // Each unit is posted as its own event with a freshly built request, so an amount of 3
            // posts three separate ProductAddedToCartEvent objects.
            for (int i = 0; i < mAmount; i++) {
                EventBus.getDefault().post(new ProductAddedToCartEvent(createProductRequest()));
            }
            // The view is ended even when the amount is 0 and nothing was posted.
            mView.end();
        }
    }

    /**
     * Options and extras are listed in catalogue order, so the same choices make equal cart lines
     * whatever order they were picked in.
     */
    private ProductRequestDTO createProductRequest() {
        List<OptionDTO> options = new ArrayList<>();
        if (mProduct.getOptionGroups() != null) {
            for (OptionGroupDTO optionGroup : mProduct.getOptionGroups()) {
                if (optionGroup.getOptions() != null) {
                    for (OptionDTO option : optionGroup.getOptions()) {
                        for (OptionDTO selected : mSelectedOptions) {
                            // This is an identity match: only the very objects in this product's
                            // groups count, and an object selected twice is added twice here.
                            if (selected == option) {
                                options.add(option);
                            }
                        }
                    }
                }
            }
        }
        // Extras are walked the same way, group by group, in catalogue order.
        List<IngredientDTO> extras = new ArrayList<>();
        if (mProduct.getExtras() != null) {
            for (ExtraDTO extra : mProduct.getExtras()) {
                if (extra.getExtras() != null) {
                    for (IngredientDTO ingredient : extra.getExtras()) {
                        for (IngredientDTO selected : mSelectedExtras) {
                            if (selected == ingredient) {
                                extras.add(ingredient);
                            }
                        }
                    }
                }
            }
        }

        ProductRequestDTO productRequest = new ProductRequestDTO();
        productRequest.setCommerceId(mProduct.getCommerceId());
        productRequest.setId(mProduct.getId());
        productRequest.setCategoryId(mProduct.getCategoryId());
        productRequest.setName(mProduct.getName());
        productRequest.setPrice(mProduct.getPrice());
        productRequest.setDescription(mProduct.getDescription());
        List<String> optionIds = new ArrayList<>();
        List<String> optionNames = new ArrayList<>();
        for (OptionDTO option : options) {
            optionIds.add(option.getId());
            optionNames.add(option.getName());
        }
        productRequest.setOptions(optionIds);
        productRequest.setOptionsDetails(optionNames);
        // This is the sum of the picked options' prices; for example, options at 100 and 50 give
        // 150. The base price stays separate.
        productRequest.setOptionsPrices(getPrice(options));
        List<String> extraIds = new ArrayList<>();
        List<String> extraNames = new ArrayList<>();
        for (IngredientDTO extra : extras) {
            extraIds.add(extra.getId());
            extraNames.add(extra.getName());
        }
        productRequest.setExtras(extraIds);
        productRequest.setExtrasDetails(extraNames);
        productRequest.setExtrasPrices(getPrice(extras));
        // Blank comments become null; others are sent trimmed.
        productRequest.setComments(ValidationUtils.isEmpty(mComments) ? null : mComments.trim());
        return productRequest;
    }

    /**
     * A plain int sum; an empty list gives 0.
     */
    private static int getPrice(List<? extends ProductItem> items) {
        int result = 0;
        for (ProductItem item : items) {
            result += item.getPrice();
        }
        return result;
    }

    private void updatePrice() {
        // Nothing is shown until setProduct has run, so earlier add or remove calls only change
        // the lists.
        if (mProduct != null) {
            // The total is the amount times the unit total: base 500, options 100 and 50, and an
            // extra of 30 at amount 2 give 2 × 680 = 1360. The cast makes the multiplication by
            // the amount run in long.
            long price = (long) mAmount * (mProduct.getPrice() + getPrice(mSelectedOptions) + getPrice(mSelectedExtras));
            mView.updatePrice(price, mCurrency);
        }
    }
}
