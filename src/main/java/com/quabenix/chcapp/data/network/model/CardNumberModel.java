/*
 * Represents a payment card in two ways: built locally from form input through the seven-argument
 * constructor, or parsed by Gson from card and token replies. Every String getter returns ""
 * instead of null. isDefault and isSelect have setters, so both flags can be toggled after
 * construction.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class CardNumberModel extends BaseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("card_type")
    private String cardType;
    private String cardNumber;
    private boolean isDefault;
    @SerializedName("name")
    private String cardName;
    private String expiryDate;
    /**
     * expiry maps the JSON key and is also set by the constructor. expiryDate is filled only by
     * the constructor or by a matching "expiryDate" key.
     */
    @SerializedName("expiry")
    private String expiry;
    private String cvv;
    private String cardHolder;
    private boolean isSelect;

    /**
     * false when the key is absent from the reply.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("token")
    private String token;

    @SerializedName("message")
    private String message;



    /**
     * Gson uses this no-argument constructor when deserializing, so fields missing from the JSON
     * keep their defaults.
     */
    public CardNumberModel() {
    }

    public CardNumberModel(String cardType, String cardNumber, boolean isDefault, String cardName, String expiryDate, String cvv, String cardHolder) {
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.isDefault = isDefault;
        this.cardName = cardName;
        this.expiryDate = expiryDate;
        // Copies expiryDate into expiry as well, so getExpiry and getExpiryDate agree for a card
        // built here.
        this.expiry = expiryDate;
        this.cvv = cvv;
        this.cardHolder = cardHolder;
    }

    public String getCardHolder() {
        return cardHolder == null ? "" : cardHolder;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCardType() {
        return cardType == null ? "" : cardType;
    }

    public String getCardNumber() {
        return cardNumber == null ? "" : cardNumber;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getCardName() {
        return cardName == null ? "" : cardName;
    }

    public String getExpiryDate() {
        return expiryDate == null ? "" : expiryDate;
    }

    public String getCvv() {
        return cvv == null ? "" : cvv;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getExpiry() {
        return expiry == null ? "" : expiry;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }
}
