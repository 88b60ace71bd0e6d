/*
 * Deserializes a history page: HistoryModel "items" plus an int "total" that reads 0 when absent.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResHistoryModel extends BaseModel {
    @SerializedName("total")
    private int total;

    @SerializedName("items")
    List<HistoryModel> mHistories;

    public List<HistoryModel> getmHistories() {
        // Absent arrays give a new empty list, while present ones are the stored list itself.
        return mHistories == null ? new ArrayList<>() : mHistories;
    }

    public int getTotal() {
        return total;
    }
}
