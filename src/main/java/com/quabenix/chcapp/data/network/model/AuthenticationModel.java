/*
 * Gson target for an authentication reply. success defaults to false when absent, and photoUrl and
 * message read as "" when missing. uid is deserialized but has no getter.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class AuthenticationModel {
    @SerializedName("uid")
    private String uid;
    @SerializedName("success")
    private boolean success;
    @SerializedName("photoUrl")
    private String photoUrl;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getPhotoUrl() {
        return (photoUrl == null ? "" : photoUrl);
    }

    public String getMessage() {
        return (message == null ? "" : message);
    }
}
