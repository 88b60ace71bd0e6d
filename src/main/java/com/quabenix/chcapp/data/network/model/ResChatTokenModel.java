package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Chat-server token for the signed-in user.
 */
public class ResChatTokenModel extends BaseModel {
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
