/*
 * Message read from JSON with a numeric read state and two image URLs that stand in for each
 * other. Most getters return the raw values, so null is possible.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class MessageModel extends BaseModel {
    @SerializedName("id")private String id;
    @SerializedName("published")private String published;
    @SerializedName("title")private String title;
    @SerializedName("body")private String body;
    @SerializedName("state")private int state;
    @SerializedName("imageUrl")private String imageURL;
    @SerializedName("thumbnail")private String thumbnail;
    @SerializedName("webLink")private String webLink;
    @SerializedName("webLabel")private String webLabel;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /**
     * Any state of 1 or more counts as read; 0, which is also the value when the key is absent, or
     * any negative value counts as unread.
     */
    public boolean isRead() {
        return state >= 1;
    }

    /**
     * Changes only this object's state field.
     */
    public void markRead() {
        state = 1;
    }

    public String getId() { return id; }
    /**
     * Falls back to thumbnail when imageURL is null or empty, and getThumbnail does the reverse;
     * if imageURL is empty and thumbnail is null, the result is null.
     */
    public String getImageURL() {
        return imageURL == null || imageURL.isEmpty() ? thumbnail : imageURL;
    }
    public String getThumbnail() {
        return thumbnail == null || thumbnail.isEmpty() ? imageURL : thumbnail;
    }
    public String getPublished() { return published; }
    public String getWebLink() { return webLink; }
    public String getLinkText() {
        return webLabel;
    }
}
