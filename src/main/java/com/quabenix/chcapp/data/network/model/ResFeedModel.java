/*
 * Maps "items" to FeedModel entries, and getFeed gives an empty list instead of null.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResFeedModel extends BaseModel {
    @SerializedName("items")
    ArrayList<FeedModel> mFeed;

    public ArrayList<FeedModel> getFeed() {
        return mFeed == null ? new ArrayList<>() : mFeed;
    }
}
