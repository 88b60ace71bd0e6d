/*
 * Gson-mapped data holder for one radio entry. Gson fills the private fields from the JSON keys
 * named in each @SerializedName, and the getters are the only way to read them. No field is parsed
 * or checked: ids, URLs and the publish time all stay raw strings.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * One city-radio entry. Every getter maps a missing JSON field to "", so callers need no null
 * checks.
 */
public class RadioModel extends BaseModel {
    /**
     * Read as a string, so an id is used as the server sends it, with no numeric conversion.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("dj")
    private String dj;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("url")
    private String url;
    @SerializedName("source")
    private String source;
    @SerializedName("description")
    private String description;
    @SerializedName("slider")
    private String slider;
    @SerializedName("shareUrl")
    private String shareUrl;
    /**
     * Kept as the server's raw text; no date parsing happens here, so any formatting is left to
     * the caller.
     */
    @SerializedName("publishedAt")
    private String publishedAt;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDj() {
        return dj == null ? "" : dj;
    }

    public String getThumbnail() {
        return thumbnail == null ? "" : thumbnail;
    }

    /**
     * Separate from getSource and getShareUrl, each read from its own JSON key; nothing here
     * relates the three URLs.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * The audio stream URL.
     */
    public String getSource() {
        return source == null ? "" : source;
    }

    /**
     * HTML text.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    /**
     * Header image URL.
     */
    public String getSlider() {
        return slider == null ? "" : slider;
    }

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    public String getPublishedAt() {
        return publishedAt == null ? "" : publishedAt;
    }
}
