/*
 * Gson target for the create-playlist reply; success is false when the key is missing.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class AddPlayList {
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
