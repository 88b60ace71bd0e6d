/*
 * Reads GalleryModel "items" and an int "total". Unlike most response types in this package, it
 * does not extend BaseModel.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResGalleryModel {
    @SerializedName("total")
    private int total;

    @SerializedName("items")
    private List<GalleryModel> mGalleries;

    public List<GalleryModel> getmGalleries() {
        // Returns an empty list when the array is missing.
        return mGalleries == null ? new ArrayList<>() : mGalleries;
    }

    public int getTotal() {
        return total;
    }
}
