/*
 * Holds EventTypeModel "items" and a boxed "total". Both are filled from JSON and can also be set
 * from code.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResEventTypeModel extends BaseModel {
    @SerializedName("total")
    private Integer total;

    @SerializedName("items")
    private ArrayList<EventTypeModel> items;

    public Integer getTotal() {
        // A null total reads as 0, so callers can unbox it without a NullPointerException.
        return total == null ? 0 : total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public ArrayList<EventTypeModel> getItems() {
        // A null list, including one stored through setItems(null), reads as a new empty list.
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(ArrayList<EventTypeModel> items) {
        this.items = items;
    }
}
