/*
 * Bundles a list of order items with a payment mode string under the JSON keys items and
 * paymentMode; both are set only through the constructor.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersModel extends BaseModel {
    @SerializedName("items")
    private List<ItemsModel> items;
    @SerializedName("paymentMode")
    private String paymentMode;

    public OrdersModel(List<ItemsModel> items, String paymentMode) {
        this.items = items;
        this.paymentMode = paymentMode;
    }
}
