/*
 * Pairs a product request with an amount. The amount can be changed after construction, but the
 * product has no setter and stays the one passed in.
 */
package com.ixberio.klikinapp.model.entities;

public class CartProductDTO {

    private int amount;
    private ProductRequestDTO product;

    public CartProductDTO(int amount, ProductRequestDTO product) {
        this.amount = amount;
        this.product = product;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ProductRequestDTO getProduct() {
        return product;
    }
}
