/*
 * Reads ServiceModel "items" and an int "total", and it does not extend BaseModel.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResServiceModel {
    @SerializedName("total")
    private int total;

    @SerializedName("items")
    private List<ServiceModel> mServices;

    public List<ServiceModel> getmServices() {
        // Returns an empty list in place of a missing array.
        return mServices == null ? new ArrayList<>() : mServices;
    }

    public int getTotal() {
        return total;
    }
}
