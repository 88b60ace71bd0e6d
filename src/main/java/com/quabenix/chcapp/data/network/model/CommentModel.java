/*
 * Maps one comment from the server, exposing its text, author, image and identifier fields through
 * getters that turn null into "". getModified differs from the others. It converts the stored
 * timestamp into relative "time ago" text through AppUtils.getMillis and TimeAgoUtils.timeAgo,
 * recomputed on every call.
 */
package com.quabenix.chcapp.data.network.model;

import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.TimeAgoUtils;
import com.google.gson.annotations.SerializedName;

public class CommentModel extends BaseModel {
    @SerializedName("appId")
    private String appId;
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("text")
    private String text;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("country")
    private String country;
    @SerializedName("author")
    private String author;
    @SerializedName("displayImage")
    private String displayImage;
    /**
     * Boxed, so it stays null when the key is absent. getShow returns that null, and unboxing it
     * directly throws NullPointerException.
     */
    @SerializedName("show")
    private Boolean show;
    /**
     * The upper-case "OBJECT_ID" key is separate from "id", and each has its own getter.
     */
    @SerializedName("OBJECT_ID")
    private String objectId;
    @SerializedName("id")
    private String id;
    @SerializedName("modified")
    private String modified;

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public String getAuthor() {
        return author == null ? "" : author;
    }

    public String getObjectId() {
        return objectId == null ? "" : objectId;
    }

    public Boolean getShow() {
        return show;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    /**
     * Only null yields "". Any other string goes through AppUtils.getMillis, so the relative text
     * is computed afresh at each call.
     */
    public String getModified() {
        return modified == null ? "" : TimeAgoUtils.timeAgo(AppUtils.getMillis(modified));
    }

    public String getDisplayImage() {
        return displayImage == null ? "" : displayImage;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public String getId() {
        return id == null ? "" : id;
    }
}
