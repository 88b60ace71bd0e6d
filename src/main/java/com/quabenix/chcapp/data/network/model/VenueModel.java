package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where an event takes place. Every getter maps a missing JSON field to "".
 */
public class VenueModel extends BaseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("address")
    private String address;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }
}
