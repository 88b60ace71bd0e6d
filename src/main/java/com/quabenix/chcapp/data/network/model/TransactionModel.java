/*
 * Holds the result of a transaction request parsed by Gson: a success flag plus the total, order
 * id and notify URL, all kept as strings.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class TransactionModel extends BaseModel {
    /**
     * This is a primitive boolean, so a missing "success" key reads as false.
     */
    @SerializedName("success")
    private boolean success;
    /**
     * The total is kept as text exactly as sent, and getTotal returns "" when it is absent, so
     * code that parses it as a number must handle an empty string.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("orderId")
    private String orderId;
    @SerializedName("notifyUrl")
    private String notifyUrl;

    public boolean isSuccess() {
        return success;
    }

    public String getTotal() {
        return total == null ? "" : total;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public String getNotifyUrl() {
        return notifyUrl == null ? "" : notifyUrl;
    }
}
