/*
 * Holds one job listing read by Gson: titles, a description, link text and web link, an image and
 * a share link. String getters fall back to empty strings.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class JobModel extends BaseModel {

    public String getLinkText() {
        return linkText == null ? "" : linkText;
    }

    @SerializedName("linkText")
    private String linkText;

    public String getTitle() {
        return title == null ? "" : title;
    }

    @SerializedName("title")
    private String title;

    public String getTitle2() {
        return title2 == null ? "" : title2;
    }

    public SlideModel getImage() {
        return image == null ? new SlideModel() : image;
    }

    @SerializedName("title2")
    private String title2;

    /**
     * The "image" key is read as a SlideModel, and getImage returns a new empty one when the key
     * is missing.
     */
    @SerializedName("image")
    private SlideModel image;

    @SerializedName("subtitle")
    private String subtitle;

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public String getWebLink() {
        return webLink == null ? "" : webLink;
    }

    @SerializedName("webLink")
    private String webLink;

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("publishDate")
    private String publishDate;

    public String getPublishDate() {
        // A missing publish date gives a fixed date string with a time-zone offset, which differs
        // in form from the fallback used in FeedModel.
        return publishDate == null ? "1970-09-17T00:00+08:00" : publishDate;
    }

    @SerializedName("share")
    private String share;

    public String getShare() {
        return share == null ? "" : share;
    }
}
