/*
 * Lyrics entry read from JSON with an id, content type, title and separate links for lyrics and
 * chords. Every getter returns an empty string instead of null, so a default-constructed instance
 * is fully empty.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class LyricsModel extends BaseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("title")
    private String title;
    @SerializedName("lyricsUrl")
    private String lyricsUrl;
    @SerializedName("chordsUrl")
    private String chordsUrl;

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    /**
     * An empty result means no lyrics link, so callers test with isEmpty rather than against null.
     */
    public String getLyricsUrl() {
        return lyricsUrl == null ? "" : lyricsUrl;
    }

    public String getChordsUrl() {
        return chordsUrl == null ? "" : chordsUrl;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
