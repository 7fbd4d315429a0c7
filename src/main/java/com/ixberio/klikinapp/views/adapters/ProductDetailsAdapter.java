/*
 * Builds a product detail screen as a RecyclerView list: a header row with the product's name,
 * description and price, one row per option group and then per extras group, and a footer holding
 * a comments field. Each group row inflates one sub-view per item and shows either a radio button
 * or a quantity picker, and every selection change goes to the presenter. Alongside the presenter,
 * the adapter keeps its own map from each group to the items chosen in it, and validateProduct
 * checks that map against each group's min and max. Text typed in the footer is kept in mComments
 * and is also sent to the presenter when an editor action fires.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductItem;
import com.ixberio.klikinapp.model.entities.ProductItemGroup;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.views.custom.NumberPicker;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions map to these types: 0 is the header, 1 to n are the n groups, and n + 1 is the
     * footer.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private Context mContext;
    private ProductDTO mProduct;
    private String mCurrency;
    private ProductDetailsPresenter mPresenter;
    private List<ProductItemGroup> mProductItemGroupList;
    /**
     * Holds one list entry per unit chosen in a group, so an item picked three times through its
     * picker appears three times. As a HashMap key, each group is matched by its equals and
     * hashCode.
     */
    private Map<ProductItemGroup, List<ProductItem>> mProductItemsMap = new HashMap<>();

    /**
     * Written by the footer's TextWatcher on every text change, and null until the user types in
     * the footer.
     */
    private String mComments;

    public ProductDetailsAdapter(Context context, ProductDTO product, String currency, ProductDetailsPresenter presenter) {
        mContext = context;
        mProduct = product;
        mCurrency = currency;
        mPresenter = presenter;

        // Option groups go first and extras after, so a group's row position is its list index
        // plus one. For example, with 2 option groups and 1 extras group, the extras group sits at
        // position 3 and the footer at 4.
        mProductItemGroupList = new ArrayList<>();
        mProductItemGroupList.addAll(product.getOptionGroups());
        mProductItemGroupList.addAll(product.getExtras());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.nameText.setText(mProduct.getName());
            headerViewHolder.descriptionText.setText(mProduct.getDescription());
            // Prices are stored in hundredths, so 1250 is formatted as 12.5 together with the
            // locale's currency label.
            headerViewHolder.priceText.setText(String.format(mContext.getString(R.string.set_price),
                    mProduct.getPrice() * 0.01f,
                    new Currency(mCurrency).getLocaleValue(mContext)));

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the presenter is given the text.
            footerViewHolder.commentsText.setOnEditorActionListener((v, actionId, event) -> {
                mPresenter.setComments(mContext, v.getText().toString());
                return false;
            });

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Subtracts one for the header row.
            itemViewHolder.bindGroup(mProductItemGroupList.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null only for a type outside the three constants, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_HEADER:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_details_header, parent, false);
                holder = new HeaderViewHolder(v);
                break;
            case TYPE_ITEM:
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_details_group, parent, false);
                holder = new ItemViewHolder(item);
                break;
            case TYPE_FOOTER:
                View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_product_details_footer, parent, false);
                holder = new FooterViewHolder(footer);
                break;
        }

        return holder;
    }

    @Override
    public long getItemId(int position) {
        // The header and footer rows have no group, so no id.
        if (isPositionHeader(position) || isPositionFooter(position)) {
            return RecyclerView.NO_ID;
        }
        // Shifts by one because position 0 is the header. The id is read as a base-24 number and
        // truncated to its low 64 bits. Characters outside base-24 digits throw
        // NumberFormatException.
        BigInteger bigInt = new BigInteger(mProductItemGroupList.get(position - 1).getId(), 24);
        return bigInt.longValue();
    }

    @Override
    public int getItemCount() {
        // Adds two rows for the header and footer, so a product with no groups still shows 2 rows.
        return mProductItemGroupList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test comes first, so with an empty group list position 0 is the header and
        // position 1 is the footer.
        return (isPositionHeader(position)) ? TYPE_HEADER : (isPositionFooter(position)) ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * A group fails when its chosen count is below min, or above max when max is positive; a max
     * of 0 or less sets no upper limit. A group whose row was never bound has no map entry and
     * counts as 0. For example, a group with min 1 fails until something is picked, even if the
     * user never scrolled to it.
     */
    public boolean validateProduct() {
        return Stream.of(mProductItemGroupList)
                .filter(productItemGroup -> {
                    List<ProductItem> productItemList = mProductItemsMap.get(productItemGroup);
                    int size = (productItemList != null) ? productItemList.size() : 0;
                    return (size < productItemGroup.getMin() || (size > productItemGroup.getMax() && productItemGroup.getMax() > 0));
                })
                .count() == 0;
    }

    public String getComments() {
        return mComments;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        // The footer is always the last position, just after the final group.
        return position == mProductItemGroupList.size() + 1;
    }

    protected class HeaderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.product_details_name)
        TextView nameText;
        @Bind(R.id.product_details_description)
        TextView descriptionText;
        @Bind(R.id.product_details_price)
        TextView priceText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.group_name)
        TextView groupName;
        @Bind(R.id.group_free_text)
        TextView groupFreeText;
        @Bind(R.id.group_min)
        TextView groupMin;
        @Bind(R.id.group_max)
        TextView groupMax;
        @Bind(R.id.group_items_layout)
        LinearLayout groupItemsList;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs again each time a recycled holder is bound, so the previous group's item views are
         * removed before the new ones are added.
         */
        public void bindGroup(ProductItemGroup productItemGroup) {

            // Holds only the radio buttons made in this binding, which selectOneItem unchecks when
            // a sibling is chosen.
            List<RadioButton> radioButtonList = new ArrayList<>();

            // True only when the group requires exactly one choice, meaning both min and max are
            // 1.
            boolean selectOnlyOne = productItemGroup.getMin() == 1 && productItemGroup.getMax() == 1;

            groupItemsList.removeAllViews();

            groupName.setText(productItemGroup.getName());

            // Creates the group's entry on its first bind; selectOneItem and updateItem read this
            // entry without a null check, so it must exist before any listener fires.
            if (!mProductItemsMap.containsKey(productItemGroup)) {
                mProductItemsMap.put(productItemGroup, new ArrayList<>());
            }

            for (ProductItem productItem : productItemGroup.getItems()) {

                View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_product_details_group_item, null, false);

                TextView itemName = itemView.findViewById(R.id.group_item_name);
                TextView itemPrice = itemView.findViewById(R.id.group_item_price);
                RadioButton itemRadio = itemView.findViewById(R.id.group_item_radio);
                NumberPicker itemQty = itemView.findViewById(R.id.quantity_picker);

                itemName.setText(productItem.getName());
                itemPrice.setText(String.format(mContext.getString(R.string.set_price),
                        productItem.getPrice() * 0.01f,
                        new Currency(mCurrency).getLocaleValue(mContext)));

                // These group labels are set inside the item loop, so a group with no items leaves
                // them as the previous binding left them.
                if (selectOnlyOne) {
                    groupFreeText.setText(R.string.group_select_one);
                    groupFreeText.setVisibility(View.VISIBLE);
                    groupMin.setVisibility(View.GONE);
                    groupMax.setVisibility(View.GONE);

                } else {
                    groupFreeText.setVisibility(View.GONE);

                    if (productItemGroup.getMin() > 0) {
                        groupMin.setVisibility(View.VISIBLE);
                        groupMin.setText(String.format(mContext.getString(R.string.group_min), String.valueOf(productItemGroup.getMin())));
                    } else groupMin.setVisibility(View.GONE);

                    if (productItemGroup.getMax() > 0) {
                        groupMax.setVisibility(View.VISIBLE);
                        groupMax.setText(String.format(mContext.getString(R.string.group_max), String.valueOf(productItemGroup.getMax())));
                    } else groupMax.setVisibility(View.GONE);
                }

                // Radio buttons are used only for options in a single-choice group; extras, even
                // in such a group, get a quantity picker.
                if (selectOnlyOne && productItem instanceof OptionDTO) {
                    itemRadio.setVisibility(View.VISIBLE);
                    itemQty.setVisibility(View.GONE);
                    radioButtonList.add(itemRadio);

                    // The item is shown as selected when the presenter reports exactly one unit of
                    // it, looked up by the item's hashCode and id.
                    itemRadio.setChecked(mPresenter.optionCountSelected(productItem.hashCode(), productItem.getId()) == 1);
                    // Tapping the whole row or the radio button itself selects the item in the
                    // same way.
                    itemView.setOnClickListener((view) -> selectOneItem(productItemGroup, productItem, itemRadio, radioButtonList));
                    itemRadio.setOnClickListener((view) -> selectOneItem(productItemGroup, productItem, itemRadio, radioButtonList));

                } else {
                    itemRadio.setVisibility(View.GONE);
                    itemQty.setVisibility(View.VISIBLE);

                    if (productItem instanceof OptionDTO) {
                        // The picker starts at the count the presenter already holds, so it keeps
                        // its quantity across rebinds.
                        itemQty.setCurrentValue(mPresenter.optionCountSelected(productItem.hashCode(), productItem.getId()));
                    } else {
                        itemQty.setCurrentValue(mPresenter.extrasCountSelected(productItem.hashCode(), productItem.getId()));
                    }

                    // Each change in the picker is passed to updateItem with both the new and the
                    // previous value, so the size of the step decides whether a unit is added or
                    // removed.
                    itemQty.setOnValueChangedListener((newValue, lastValue) -> updateItem(itemQty, productItemGroup, productItem, newValue, lastValue));
                }

                updateItem(itemQty, productItemGroup, productItem, 1, 1);

                groupItemsList.addView(itemView);
            }
        }

        /**
         * Checks only the tapped radio and unchecks the rest. It then tells the presenter to drop
         * every item of the group before adding the tapped one, and resets the local list to that
         * single item, so the group always holds exactly one choice afterwards.
         */
        private void selectOneItem(ProductItemGroup productItemGroup, ProductItem productItem, RadioButton radioButton, List<RadioButton> radioButtonList) {
            Stream.of(radioButtonList)
                    .forEach(radio -> radio.setChecked(radio.equals(radioButton)));

            if (productItem instanceof OptionDTO) {
                mPresenter.removeAllOptions(Stream.of(productItemGroup.getItems())
                        .map(item -> (OptionDTO) item)
                        .collect(Collectors.toList()));
                mPresenter.addOption((OptionDTO) productItem);

            } else if (productItem instanceof IngredientDTO) {
                mPresenter.removeAllExtras(Stream.of(productItemGroup.getItems())
                        .map(item -> (IngredientDTO) item)
                        .collect(Collectors.toList()));
                mPresenter.addExtra((IngredientDTO) productItem);
            }

            mProductItemsMap.get(productItemGroup).clear();
            mProductItemsMap.get(productItemGroup).add(productItem);
        }

        /**
         * An increase is refused when the group already holds max entries and max is positive, and
         * the picker is set back to lastValue. For example, with max 2 and two units already
         * chosen, raising any item from 0 to 1 snaps that item back to 0. Otherwise an increase
         * adds one unit to both the presenter and the map, a decrease removes one unit, and equal
         * values change nothing.
         */
        private void updateItem(NumberPicker numberPicker, ProductItemGroup productItemGroup, ProductItem productItem, int newValue, int lastValue) {
            int selectedCount = mProductItemsMap.get(productItemGroup).size();

            if (newValue > lastValue && selectedCount >= productItemGroup.getMax() && productItemGroup.getMax() > 0) {
                numberPicker.setCurrentValue(lastValue);

            } else if (productItem instanceof IngredientDTO) {
                if (newValue > lastValue) {
                    mPresenter.addExtra((IngredientDTO) productItem);
                    mProductItemsMap.get(productItemGroup).add(productItem);

                } else if (newValue < lastValue) {
                    mPresenter.removeExtra((IngredientDTO) productItem);
                    // List.remove(Object) removes only the first equal entry, which matches taking
                    // away a single unit.
                    mProductItemsMap.get(productItemGroup).remove(productItem);
                }
            } else if (productItem instanceof OptionDTO) {
                if (newValue > lastValue) {
                    mPresenter.addOption((OptionDTO) productItem);
                    mProductItemsMap.get(productItemGroup).add(productItem);

                } else if (newValue < lastValue) {
                    mPresenter.removeOption((OptionDTO) productItem);
                    mProductItemsMap.get(productItemGroup).remove(productItem);
                }
            }
        }
    }

    protected class FooterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.product_details_comments)
        EditText commentsText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The watcher is added in the constructor, so each footer holder gets it once rather
            // than on every bind.
            commentsText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the latest text for getComments; the presenter receives the comments
                    // only through the editor action listener set in onBindViewHolder.
                    mComments = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
