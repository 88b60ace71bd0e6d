/*
 * Holds one favourite entry read by Gson, combining content fields with a success flag and an
 * error string. The content fields include titles, audio and video links and a slide. Most getters
 * turn null into an empty string or a new SlideModel, and getVideoTitle picks the title field by
 * content type.
 */
package com.quabenix.chcapp.data.network.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class FavouriteModel extends BaseModel{

    @SerializedName("order")
    private String order;

    @SerializedName("id")
    private String id;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("subContentType")
    private String subContentType;

    @SerializedName("lyrics")
    private LyricsModel lyrics;

    @SerializedName("artist")
    private String artist;

    @SerializedName("releaseDate")
    private String releaseDate;

    @SerializedName("slide")
    private SlideModel slide;

    @SerializedName("mp3")
    private String mp3;

    @SerializedName("songTitle")
    private String songTitle;

    @SerializedName("videoTitle")
    private String videoTitle;

    @SerializedName("video")
    private String video;

    @SerializedName("streamingMp3")
    private String streamingMp3;

    @SerializedName("title")
    private String title;

    public String getUrl() {
        return url == null ? "" : url;
    }

    @SerializedName("url")
    private String url;

    @SerializedName("publishDate")
    private String publishDate;

    /**
     * A primitive boolean, so a missing "success" key reads as false rather than null.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("error")
    private String error;

    @SerializedName("share")
    private String share;

    public String getShare() {
        return share == null ? "" : share;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    /**
     * Unlike most getters here, this returns the raw field, so it can be null when the key is
     * absent.
     */
    public String getSubContentType() {
        return subContentType;
    }

    /**
     * Returns null when no lyrics came in; there is no empty LyricsModel fallback here.
     */
    public LyricsModel getLyrics() {
        return lyrics;
    }

    public String getArtist() {
        return artist == null ? "" : artist;
    }

    public String getReleaseDate() {
        return releaseDate == null ? "" : releaseDate;
    }

    public SlideModel getSlide() {
        return slide == null ? new SlideModel() : slide;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public String getMp3() {
        return mp3 == null ? "" : mp3;
    }

    public String getSongTitle() {
        return songTitle == null ? "" : songTitle;
    }

    /**
     * cityWorship items use songTitle, webcastServices items use title and any other type uses
     * videoTitle, defaulting to an empty string. This branch checks "webcastServices", whereas
     * FavoriteVideoModel.getVideoTitles checks "servicePackages".
     */
    public String getVideoTitle() {
        if(TextUtils.equals("cityWorship", getContentType())){
            return getSongTitle();
        }
        if(TextUtils.equals("webcastServices", getContentType())){
            return getTitle();
        }
        return videoTitle == null ? "" : videoTitle;
    }

    /**
     * There is no placeholder date here: a missing publish date comes back as an empty string.
     */
    public String getPublishDate() {
        return publishDate == null ? "" : publishDate;
    }

    public String getStreamingMp3() {
        return streamingMp3 == null ? "" : streamingMp3;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error == null ? "" : error;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
