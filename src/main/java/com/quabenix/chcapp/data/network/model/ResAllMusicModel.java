/*
 * Deserializes a music page, mapping "items" to MusicModel entries and "total" to an int.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResAllMusicModel {
    @SerializedName("total")
    private int total;

    @SerializedName("items")
    ArrayList<MusicModel> items;

    public ArrayList<MusicModel> getItems() {
        // A null field becomes a new empty list, so anything added to that list is not kept.
        return items == null ? new ArrayList<>() : items;
    }

    public int getTotal() {
        return total;
    }
}
