/*
 * Holds one purchase transaction read by Gson: an id, a total, a date and its line items. Each
 * line item has a product label and a subtotal, and all of these values are kept as strings.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HistoryModel extends BaseModel{

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("total")
    private String total;

    @SerializedName("date")
    private String date;

    public List<Items> getItemsList() {
        return itemsList == null ? new ArrayList<>() : itemsList;
    }

    @SerializedName("items")
    List<Items> itemsList;

    public String getDate() {
        // A missing date gives a fixed date string in year-month-day form instead of null.
        return date == null ? "2018-01-01" : date;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getTransactionId() {
        return transactionId == null ? "" : transactionId;
    }

    /**
     * Line items come from the "items" array, and both getters return empty strings when a key is
     * absent.
     */
    public class Items extends BaseModel {
        @SerializedName("productLabel")
        private String productLabel;

        public String getProductLabel() {
            return productLabel == null ? "" : productLabel;
        }

        @SerializedName("subtotal")
        private String subtotal;

        public String getSubtotal() {
            return subtotal == null ? "" : subtotal;
        }
    }
}
