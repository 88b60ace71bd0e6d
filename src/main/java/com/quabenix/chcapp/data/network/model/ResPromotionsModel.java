/*
 * Maps "items" to PromotionModel entries.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResPromotionsModel extends BaseModel {
    @SerializedName("items")
    private List<PromotionModel> mPromotions;

    public List<PromotionModel> getmPromotions() {
        // Substitutes a new empty list when the array is absent.
        return mPromotions == null ? new ArrayList<>() : mPromotions;
    }
}
