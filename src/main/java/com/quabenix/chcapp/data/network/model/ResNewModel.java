/*
 * Maps NewModel "items" and a boxed "total".
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResNewModel extends BaseModel {
    @SerializedName("total")
    private Integer total;

    @SerializedName("items")
    private List<NewModel> mNews;

    public List<NewModel> getmNews() {
        return mNews == null ? new ArrayList<>() : mNews;
    }

    public Integer getTotal() {
        // This getter has no default, unlike the list getter. A missing "total" returns null, and
        // unboxing it into an int throws NullPointerException.
        return total;
    }
}
