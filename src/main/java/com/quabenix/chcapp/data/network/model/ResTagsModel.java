/*
 * Holds the tags that Gson reads from the JSON "items" array. getTags returns an empty list
 * instead of null.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResTagsModel extends BaseModel {
    @SerializedName("items")
    private List<TagModel> Tags;


    public List<TagModel> getTags() {
        return Tags == null ? new ArrayList<>() : Tags;
    }
}
