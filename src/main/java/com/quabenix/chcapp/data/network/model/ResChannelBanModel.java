/*
 * Carries two JSON booleans, "success" and "banned". Either key reads as false when it is missing,
 * because primitive fields default to false.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class ResChannelBanModel extends BaseModel {
    @SerializedName("success")
    private boolean success;

    @SerializedName("banned")
    private boolean banned;

    public boolean isSuccess() {
        return success;
    }

    public boolean isBanned() {
        return banned;
    }
}
