/*
 * Holds one int read from "badge_count", which is 0 when absent and can be changed through the
 * setter.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class ResOnesignalDeviceModel extends BaseModel {
    @SerializedName("badge_count")
    private int badgeCount;

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}
