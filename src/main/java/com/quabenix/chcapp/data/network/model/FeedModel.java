/*
 * Represents one home-feed entry read by Gson, in one shape shared by post kinds that contentType,
 * postType and displayType tell apart. Each getter swaps a missing value for an empty string, an
 * empty ArrayList or a new empty model object, and these defaults are not stored back. Publish
 * dates come two ways: raw with a fixed fallback timestamp, or formatted for display with an empty
 * fallback.
 */
package com.quabenix.chcapp.data.network.model;

import com.quabenix.chcapp.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedModel extends BaseModel {

    @SerializedName("client")
    private String client;

    /**
     * Read from the short JSON key "sqImg", not "squareImage" as in FavoriteVideoModel.
     */
    @SerializedName("sqImg")
    private SquareThumbModel mSquareImage;

    public String getClient() {
        return client == null ? "" : client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public SlideImageModel getHD16x9() {
        return mHD16x9 == null ? new SlideImageModel() : mHD16x9;
    }

    /**
     * Filled from the "hd16x9" key; getHD16x9 returns a new SlideImageModel when the key is
     * absent.
     */
    @SerializedName("hd16x9")
    private SlideImageModel mHD16x9;

    @SerializedName("displayType")
    private String displayType;

    @SerializedName("order")
    private String order;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("slideImage")
    private SlideImageModel mSlideImage;

    @SerializedName("slide")
    private SlideModel slide;

    @SerializedName("songTitle")
    private String songTitle;

    public String getId() {
        return id == null ? "" : id;
    }

    @SerializedName("id")
    private String id;

    /**
     * Stream entries are read as MusicModel objects here, while FavoriteVideoModel reads its
     * "videoStreams" into VideoStreamModel.
     */
    @SerializedName("videoStreams")
    private ArrayList<MusicModel> mVideoStreams;

    @SerializedName("postType")
    private String postType;

    @SerializedName("tokenType")
    private String tokenType;

    @SerializedName("url")
    private String url;

    @SerializedName("share")
    private String share;

    @SerializedName("verses")
    private ArrayList<VerseModel> mVerses;

    @SerializedName("highlightVideos")
    private ArrayList<MusicModel> mHighLights;

    @SerializedName("speaker")
    private SpeakerModel mSpeaker;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("img")
    private String img;

    @SerializedName("artist")
    private String artist;

    @SerializedName("lyrics")
    private LyricsModel lyrics;

    @SerializedName("video")
    private String video;

    @SerializedName("streamingMp3")
    private String streamingMp3;

    @SerializedName("videoTitle")
    private String videoTitle;

    @SerializedName("releaseDate")
    private String releaseDate;

    @SerializedName("mp3")
    private String mp3;

    public String getDisplayType() {
        return displayType == null ? "" : displayType;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public SlideImageModel getSlideImage() {
        return mSlideImage == null ? new SlideImageModel() : mSlideImage;
    }

    public SlideModel getSlide() {
        return slide == null ? new SlideModel() : slide;
    }

    public String getSongTitle() {
        return songTitle == null ? "" : songTitle;
    }

    /**
     * Returns the parsed ArrayList itself when present, so changes a caller makes to it alter this
     * model. Only the empty fallback is detached from the model.
     */
    public ArrayList<MusicModel> getVideoStreams() {
        return mVideoStreams == null ? new ArrayList<>() : mVideoStreams;
    }

    public String getPostType() {
        return postType == null ? "" : postType;
    }

    public String getTokenType() {
        return tokenType == null ? "" : tokenType;
    }

    public SquareThumbModel getSquareImage() {
        return mSquareImage == null ? new SquareThumbModel() : mSquareImage;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    /**
     * Verses come back as an ArrayList of VerseModel, and an absent key gives a new empty list on
     * each call.
     */
    public ArrayList<VerseModel> getVerses() {
        return mVerses == null ? new ArrayList<>() : mVerses;
    }

    public ArrayList<MusicModel> getHighLights() {
        return mHighLights == null ? new ArrayList<>() : mHighLights;
    }

    public SpeakerModel getSpeaker() {
        return mSpeaker == null ? new SpeakerModel() : mSpeaker;
    }

    /**
     * When the feed item has no publish date, callers that need a value to parse get a fixed
     * timestamp string.
     */
    public String getPublishDate() {
        return publishDate == null ? "1970-09-10T11:19:00.927Z" : publishDate;
    }

    /**
     * Formats the raw field rather than calling getPublishDate, so a missing date gives "" instead
     * of the formatted fallback timestamp. When a date is set, AppUtils.convertTime applies the
     * day-month-year pattern.
     */
    public String getPublishDateFormatOrther() {
        if (publishDate != null) {
            return AppUtils.convertTime(publishDate, "d MMM yyyy");
        }
        return "";
    }

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }
}
