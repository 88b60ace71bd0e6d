/*
 * Holds the list of notification status entries that Gson reads from the JSON "items" array.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResStatusNotificationModel extends BaseModel {
    @SerializedName("items")
    private List<StatusNotificationModel> items;

    /**
     * When the array is missing, each call returns a new empty list, so anything added to that
     * list is not kept.
     */
    public List<StatusNotificationModel> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

}
