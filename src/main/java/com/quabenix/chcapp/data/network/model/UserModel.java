/*
 * Holds an account response parsed by Gson: user id, email and verification flag, custom token and
 * auth times, success and status flags, a message, a value and a nested profile. Most string
 * getters return "" for missing values, but getUid and isEmailVerified return their fields
 * unchanged. The email and profile can also be replaced through setters.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class UserModel extends BaseModel {
    @SerializedName("uid")
    private String uid;

    /**
     * This is a boxed Boolean, so a missing key leaves it null. Callers must check for null before
     * unboxing the result of isEmailVerified.
     */
    @SerializedName("emailVerified")
    private Boolean emailVerified;

    @SerializedName("email")
    private String email;

    @SerializedName("expireTime")
    private String expireTime;

    @SerializedName("customToken")
    private String customToken;

    /**
     * This and status are primitive booleans, so a missing key reads as false.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("authTime")
    private String authTime;

    @SerializedName("status")
    private boolean status;

    @SerializedName("value")
    private String value;

    @SerializedName("profile")
    private ProfileModel profile;

    /**
     * Returns a new ProfileModel when none was parsed, but does not store it. Changes to that
     * object are lost unless it is passed to setProfile.
     */
    public ProfileModel getProfile() {
        return profile == null ? new ProfileModel() : profile;
    }

    public void setProfile(ProfileModel profile) {
        this.profile = profile;
    }

    /**
     * Returns the raw field, so the result is null when "uid" was absent.
     */
    public String getUid() {
        return uid;
    }

    public Boolean isEmailVerified() {
        return emailVerified;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public boolean isStatus() {
        return status;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public String getCustomToken() {
        return customToken == null ? "" : customToken;
    }
}
