/*
 * Mutable cart entry for a product being ordered. It holds ids, name, description and an int base
 * price, the chosen option and extra ids with their detail texts and float price totals, and
 * free-text comments. Code that builds an entry fills it through setters and reads it back through
 * getters. equals and hashCode look only at id, options, extras and comments. So commerceId,
 * categoryId, name, description, price, the detail lists and the price totals never decide whether
 * two entries match.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Collections;
import java.util.List;

public class ProductRequestDTO {

    private String id;
    private String commerceId;
    private String categoryId;
    private String name;
    private String description;
    private int price;
    private List<String> options;
    private List<String> optionsDetails;
    /**
     * Float total for the chosen options. It is kept apart from the int base price and is ignored
     * by equals.
     */
    private float optionsPrices;
    private List<String> extras;
    private List<String> extrasDetails;
    private float extrasPrices;
    private String comments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getOptionsDetails() {
        return optionsDetails;
    }

    public void setOptionsDetails(List<String> optionsDetails) {
        this.optionsDetails = optionsDetails;
    }

    public float getOptionsPrices() {
        return optionsPrices;
    }

    public void setOptionsPrices(float optionsPrices) {
        this.optionsPrices = optionsPrices;
    }

    public List<String> getExtras() {
        return extras;
    }

    public void setExtras(List<String> extras) {
        this.extras = extras;
    }

    public List<String> getExtrasDetails() {
        return extrasDetails;
    }

    public void setExtrasDetails(List<String> extrasDetails) {
        this.extrasDetails = extrasDetails;
    }

    public float getExtrasPrices() {
        return extrasPrices;
    }

    public void setExtrasPrices(float extrasPrices) {
        this.extrasPrices = extrasPrices;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Two entries are the same cart line when product id, chosen option ids, chosen extra ids and
     * comments match; a null list counts as empty.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals an
        // instance of this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProductRequestDTO that = (ProductRequestDTO) o;
        // List equality is order-sensitive, so options [a, b] and [b, a] produce two different
        // entries.
        return equal(id, that.id)
                && nonNull(options).equals(nonNull(that.options))
                && nonNull(extras).equals(nonNull(that.extras))
                && equal(comments, that.comments);
    }

    /**
     * The compared fields all have setters. Changing one after the entry is put in a HashSet, or
     * used as a HashMap key, leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // Folds the same four values that equals compares. A null options list and an empty one
        // both add the empty-list hash of 1, so they hash alike, as equals requires.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + nonNull(options).hashCode();
        result = 31 * result + nonNull(extras).hashCode();
        result = 31 * result + (comments != null ? comments.hashCode() : 0);
        return result;
    }

    /**
     * Null-tolerant equality: two nulls count as equal, and a single null never does.
     */
    private static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Returns the shared immutable empty list for null, and otherwise returns the given list
     * itself.
     */
    private static List<String> nonNull(List<String> list) {
        return list != null ? list : Collections.<String>emptyList();
    }
}
