/*
 * Holds the gateway reply for adding a card, filled by Gson from the snake_case keys named in each
 * annotation. Most fields are only stored, and four getters expose the acquirer message, response
 * message, token and response code.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class AddCardRedDotModel extends BaseModel {

    @SerializedName("mid")
    private String mid;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("payer_id")
    private String payerId;
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("response_code")
    private String responseCode;
    @SerializedName("acquirer_response_code")
    private String acquirerResponseCode;
    @SerializedName("response_msg")
    private String responseMsg;
    @SerializedName("transaction_type")
    private String transactionType;
    @SerializedName("ccy")
    private String ccy;
    @SerializedName("created_timestamp")
    private String createdTimestamp;
    @SerializedName("payer_email")
    private String payerEmail;
    @SerializedName("token_id")
    private String tokenId;
    @SerializedName("signature")
    private String signature;
    @SerializedName("acquirer_response_msg")
    private String acquirerResponseMsg;

    @SerializedName("request_timestamp")
    private String requestTimestamp;

    /**
     * Only this getter substitutes "" for a missing value. getResponseMsg, getTokenId and
     * getResponseCode return null when their key was absent, so callers must check those.
     */
    public String getAcquirerResponseMsg() {
        return acquirerResponseMsg == null ? "" : acquirerResponseMsg;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getResponseCode() {
        return responseCode;
    }
}
