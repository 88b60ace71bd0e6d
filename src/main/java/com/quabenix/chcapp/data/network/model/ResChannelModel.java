/*
 * Maps "success", "banned" and "id", and the two booleans read as false when absent.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class ResChannelModel extends BaseModel {
    @SerializedName("success")
    private boolean success;

    @SerializedName("banned")
    private boolean banned;

    @SerializedName("id")
    private String id;

    public String getId() {
        // Unlike the boolean getters, this one returns null when "id" is absent.
        return id;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isBanned() {
        return banned;
    }
}
