package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * One line of an order: a donation product, its unit price and the quantity.
 */
public class ItemsModel extends BaseModel {
    @SerializedName("productId")
    private String productId;
    @SerializedName("unitPrice")
    private Double unitPrice;
    @SerializedName("quantity")
    private int quantity;

    public ItemsModel(String productId, Double unitPrice, int quantity) {
        this.productId = productId;
        this.unitPrice = unitPrice;
        this.quantity = quantity;
    }
}
