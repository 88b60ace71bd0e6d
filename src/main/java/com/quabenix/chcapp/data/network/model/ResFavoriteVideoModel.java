/*
 * Maps FavoriteVideoModel "items" and an int "total" that is 0 when the key is absent.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResFavoriteVideoModel extends BaseModel {
    @SerializedName("total")
    private int total;

    @SerializedName("items")
    private List<FavoriteVideoModel> favariteVideos;

    public List<FavoriteVideoModel> getFavariteVideos() {
        // Never returns null, because a missing array gives a new empty list.
        return favariteVideos == null ? new ArrayList<>() : favariteVideos;
    }

    public int getTotal() {
        return total;
    }
}
