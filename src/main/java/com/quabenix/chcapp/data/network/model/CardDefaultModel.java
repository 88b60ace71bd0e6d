/*
 * Maps a name/value pair whose value is exposed as a card id.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class CardDefaultModel extends BaseModel {

    @SerializedName("name")
    private String name;

    /**
     * The JSON "value" key lands in cardId, so getCardId returns that value, or "" when it is
     * absent.
     */
    @SerializedName("value")
    private String cardId;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getCardId() {
        return cardId == null ? "" : cardId;
    }
}
