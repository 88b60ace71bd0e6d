/*
 * Promotion read from JSON with text fields, a web link with its label, and an image held as a
 * SlideModel. Getters return empty strings or a new SlideModel when values are missing, and the
 * publish date falls back to a fixed timestamp string.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class PromotionModel extends BaseModel {
    @SerializedName("id")
    private
    String id;
    @SerializedName("publishDate")
    private
    String publishDate;
    @SerializedName("title")
    private
    String title;
    @SerializedName("linkText")
    private String linkText;
    @SerializedName("subtitle")
    private
    String subtitle;
    @SerializedName("webLink")
    private
    String webLink;
    @SerializedName("description")
    private
    String description;
    @SerializedName("image")
    private
    SlideModel image;

    @SerializedName("share")
    private
    String share;

    public String getLinkText() {
        return linkText == null ? "" : linkText;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * A missing image yields a new SlideModel on each call, so changes made to it are not stored.
     */
    public SlideModel getImage() {
        return image == null ? new SlideModel() : image;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public String getWebLink() {
        return webLink == null ? "" : webLink;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Falls back to a fixed timestamp string rather than an empty one, so date handling always
     * gets a timestamp-shaped value; its form differs from the fallback in MusicModel.
     */
    public String getPublishDate() {
        return publishDate == null ? "1970-09-17T00:00+08:00" : publishDate;
    }

    public String getShare() {
        return share == null ? "" : share;
    }
}
