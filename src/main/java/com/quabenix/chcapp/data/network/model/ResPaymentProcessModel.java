/*
 * Receives a payment result: order, transaction and payer identifiers, requested and authorized
 * amounts with their currency codes, response codes and messages at two levels, timestamps, a
 * transaction type and a signature. Every field is a String taken from the JSON key named in its
 * @SerializedName, and every field has a matching getter.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResPaymentProcessModel extends BaseModel {
    @SerializedName("mid")
    @Expose
    private String mid;
    @SerializedName("payer_id")
    @Expose
    private String payerId;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("acquirer_transaction_id")
    @Expose
    private String acquirerTransactionId;
    /**
     * Amounts stay as the strings that were sent, and nothing here parses them. Comparing
     * requestAmount with authorizedAmount numerically means converting both first.
     */
    @SerializedName("request_amount")
    @Expose
    private String requestAmount;
    @SerializedName("request_ccy")
    @Expose
    private String requestCcy;
    @SerializedName("authorized_amount")
    @Expose
    private String authorizedAmount;
    @SerializedName("authorized_ccy")
    @Expose
    private String authorizedCcy;
    @SerializedName("acquirer_authorized_amount")
    @Expose
    private String acquirerAuthorizedAmount;
    @SerializedName("acquirer_authorized_ccy")
    @Expose
    private String acquirerAuthorizedCcy;
    /**
     * The top-level response_code and response_msg sit beside separate acquirer_response_ fields,
     * so one result carries two independent code and message pairs.
     */
    @SerializedName("response_code")
    @Expose
    private String responseCode;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;
    @SerializedName("acquirer_response_code")
    @Expose
    private String acquirerResponseCode;
    @SerializedName("acquirer_response_msg")
    @Expose
    private String acquirerResponseMsg;
    @SerializedName("acquirer_authorization_code")
    @Expose
    private String acquirerAuthorizationCode;
    /**
     * Timestamps are kept as raw strings, with no parsing or time-zone handling in this class.
     */
    @SerializedName("created_timestamp")
    @Expose
    private String createdTimestamp;
    @SerializedName("acquirer_created_timestamp")
    @Expose
    private String acquirerCreatedTimestamp;
    @SerializedName("request_timestamp")
    @Expose
    private String requestTimestamp;
    @SerializedName("request_mid")
    @Expose
    private String requestMid;
    @SerializedName("transaction_type")
    @Expose
    private String transactionType;
    @SerializedName("signature")
    @Expose
    private String signature;

    public String getMid() {
        // Like every getter here except getAcquirerResponseCode, this returns null when the key
        // was absent, so callers need a null check before comparing.
        return mid;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAcquirerTransactionId() {
        return acquirerTransactionId;
    }

    public String getRequestAmount() {
        return requestAmount;
    }

    public String getRequestCcy() {
        return requestCcy;
    }

    public String getAuthorizedAmount() {
        return authorizedAmount;
    }

    public String getAuthorizedCcy() {
        return authorizedCcy;
    }

    public String getAcquirerAuthorizedAmount() {
        return acquirerAuthorizedAmount;
    }

    public String getAcquirerAuthorizedCcy() {
        return acquirerAuthorizedCcy;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getAcquirerResponseCode() {
        // This is the only getter with a default: a missing acquirer code reads as an empty
        // string, so calling equals on the result cannot throw NullPointerException.
        return acquirerResponseCode == null ? "" : acquirerResponseCode;
    }

    public String getAcquirerResponseMsg() {
        return acquirerResponseMsg;
    }

    public String getAcquirerAuthorizationCode() {
        return acquirerAuthorizationCode;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getAcquirerCreatedTimestamp() {
        return acquirerCreatedTimestamp;
    }

    public String getRequestTimestamp() {
        return requestTimestamp;
    }

    public String getRequestMid() {
        return requestMid;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getSignature() {
        return signature;
    }
}
