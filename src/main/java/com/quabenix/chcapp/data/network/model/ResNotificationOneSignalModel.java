/*
 * Deserializes a paged notification list. The "limit", "offset" and "total_count" values are
 * stored in fields, but only the "notifications" array has a getter.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResNotificationOneSignalModel extends BaseModel {
    @SerializedName("limit")
    private int resultLimit;

    @SerializedName("offset")
    private int resultOffset;

    @SerializedName("total_count")
    private int totalcount;

    @SerializedName("notifications")
    private List<NotificationModel> notifications;

    public List<NotificationModel> getNotifications() {
        // Returns an empty list in place of a missing array.
        return notifications == null ? new ArrayList<>() : notifications;
    }
}
