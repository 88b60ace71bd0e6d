/*
 * Reads a "total" count together with the "items" array of MemberCardModel entries.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResCardModel extends BaseModel {
    @SerializedName("total")
    private int total;

    @SerializedName("items")
    List<MemberCardModel> mCards;

    public List<MemberCardModel> getCards() {
        // A present list is returned by reference, so caller edits change this model. A missing
        // list gives a new empty list on each call.
        return mCards == null ? new ArrayList<>() : mCards;
    }

    public int getTotal() {
        return total;
    }
}
