/*
 * Receives an "items" array of CardNumberModel and a "total" count that is 0 when the key is
 * absent.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResCardsListModel extends BaseModel {

    @SerializedName("items")
    private ArrayList<CardNumberModel> mCards;

    @SerializedName("total")
    private int total;

    public ArrayList<CardNumberModel> getCards() {
        // Never returns null, because a missing array yields a new empty list.
        return mCards == null ? new ArrayList<>() : mCards;
    }

    public int getTotal() {
        return total;
    }
}
