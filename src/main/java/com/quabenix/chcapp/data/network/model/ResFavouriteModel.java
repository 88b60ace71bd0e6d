/*
 * Turns the "items" array into FavouriteModel entries.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResFavouriteModel extends BaseModel {
    @SerializedName("items")
    private ArrayList<FavouriteModel> mFavourites;

    public ArrayList<FavouriteModel> getFavourites() {
        // Missing items read as a new empty list rather than null.
        return mFavourites == null ? new ArrayList<>() : mFavourites;
    }
}
