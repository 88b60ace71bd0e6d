/*
 * Reads an "items" array of EventModel and an int "total" that is 0 when missing.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResEventModel extends BaseModel {
    @SerializedName("total")
    private int total;

    @SerializedName("items")
    private ArrayList<EventModel> items;

    public ArrayList<EventModel> getItems() {
        // Returns an empty list in place of null.
        return items == null ? new ArrayList<>() : items;
    }

    public int getTotal() {
        return total;
    }
}
