/*
 * Holds one highlight video read by Gson: titles, artist, description, share link, dates, a slide
 * and the video link. Each string getter returns an empty string for a missing value, and getSlide
 * returns a new SlideModel.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class HighlightVideoModel extends BaseModel {

    @SerializedName("contentType")
    private String contentType;

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description == null ? "" : description;
    }

    @SerializedName("artist")
    private String artist;

    public String getArtist() {
        return artist == null ? "" : artist;
    }

    @SerializedName("videoTitle")
    private String videoTitle;

    public String getVideoTitle() {
        return videoTitle == null ? "" : videoTitle;
    }

    @SerializedName("share")
    private String share;

    public String getShare() {
        return share == null ? "" : share;
    }

    @SerializedName("publishDate")
    private String publishDate;

    /**
     * Unlike FavoriteVideoModel and FeedModel, a missing publish date here gives an empty string
     * rather than a fallback timestamp, so code that formats it receives "".
     */
    public String getPublishDate() {
        return publishDate == null ? "" : publishDate;
    }

    @SerializedName("releaseDate")
    private String releaseDate;

    public String getReleaseDate() {
        return releaseDate == null ? "" : releaseDate;
    }

    @SerializedName("slide")
    private SlideModel slide;

    /**
     * A new SlideModel is made on each call when the slide is missing, and it is not kept on the
     * model.
     */
    public SlideModel getSlide() {
        return slide == null ? new SlideModel() : slide;
    }

    @SerializedName("video")
    private String video;

    public String getVideo() {
        return video == null ? "" : video;
    }

    @SerializedName("updatedAt")
    private String updatedAt;

    public String getUpdatedAt() {
        return updatedAt == null ? "" : updatedAt;
    }

    @SerializedName("createdAt")
    private String createdAt;

    /**
     * Returns the boxed field as it is, so it is null when "homeFeed" is absent, and unboxing it
     * directly would throw a NullPointerException.
     */
    public Boolean getHomeFeed() {
        return homeFeed;
    }

    @SerializedName("id")
    private String id;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }

    @SerializedName("homeFeed")
    private Boolean homeFeed;
}
