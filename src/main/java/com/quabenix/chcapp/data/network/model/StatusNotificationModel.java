/*
 * Holds a notification setting entry parsed from JSON: an on/off status and the device token it
 * applies to.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class StatusNotificationModel extends BaseModel {

    /**
     * This is a primitive boolean, so a missing "status" key reads as false.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("deviceToken")
    private String deviceToken;

    public boolean isStatus() {
        return status;
    }

    public String getDeviceToken() {
        return deviceToken == null ? "" : deviceToken;
    }
}
