/*
 * Notification holding a title, message, read flag and send time; id, send_after and contents
 * carry explicit SerializedName keys. getMessage prefers the plain message and falls back to the
 * English entry in contents. getDisplayDate turns the stored seconds into a relative time string.
 */
package com.quabenix.chcapp.data.network.model;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.quabenix.chcapp.utils.TimeAgoUtils;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class NotificationModel extends BaseModel {
    private String title;
    private String message;

    /**
     * Stored in seconds; getDisplayDate multiplies it by one second in milliseconds before
     * formatting.
     */
    @SerializedName("send_after")
    private long receivedTime;

    private boolean isRead;
    @SerializedName("id")
    private
    String id;

    public NotificationModel(String title, String message, boolean isRead, long receivedTime) {
        this.title = title;
        this.message = message;
        this.isRead = isRead;
        this.receivedTime = receivedTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A null or empty message falls through to the en member of contents; if neither is present
     * the result is an empty string.
     */
    public String getMessage() {
        String message = "";
        if (!TextUtils.isEmpty(this.message)) {
            message = this.message;
        } else if (content != null && content.has("en")) {
            message = content.get("en").getAsString();
        }
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Declared after the methods but filled from the contents key like the other fields; only
     * getMessage reads it.
     */
    @SerializedName("contents")
    private JsonObject content;

    /**
     * For example, a receivedTime of 1000 becomes 1,000,000 ms before TimeAgoUtils.timeAgo formats
     * it.
     */
    public String getDisplayDate() {
        return TimeAgoUtils.timeAgo(receivedTime * DateUtils.SECOND_IN_MILLIS);
    }
}
