/*
 * Holds a radio list made of a "status" string, a boxed "total" and RadioModel "items". Each value
 * is filled from JSON and can also be set from code.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResRadioModel extends BaseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("total")
    private Integer total;
    @SerializedName("items")
    private ArrayList<RadioModel> items;

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getTotal() {
        // A null total unboxes to 0 instead of throwing.
        return total == null ? 0 : total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public ArrayList<RadioModel> getItems() {
        // Null items, including after setItems(null), read as a new empty list.
        return items == null ? new ArrayList<>() : items;
    }

    public void setItems(ArrayList<RadioModel> items) {
        this.items = items;
    }
}
