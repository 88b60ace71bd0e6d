/*
 * Gson target holding a card id from a reply; getCardId returns "" when the key is missing.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class CardTokenModel extends BaseModel {

    @SerializedName("cardId")
    private String cardId;

    public String getCardId() {
        return cardId == null ? "" : cardId;
    }
}
