/*
 * Reads a message page: MessageModel "items", an int "total", and "unread_count" stored as
 * unreadCount.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResMessageModel extends BaseModel {
    @SerializedName("total")
    private int total;

    @SerializedName("unread_count")
    private int unreadCount;

    @SerializedName("items")
    private List<MessageModel> mMessages;

    public List<MessageModel> getmMessages() {
        // Returns an empty list when the array is absent.
        return mMessages == null ? new ArrayList<>() : mMessages;
    }

    public int getTotal() {
        return total;
    }

    public int getUnreadCount() {
        // Reads 0 when the key is missing, which looks the same as a real zero count.
        return unreadCount;
    }
}
