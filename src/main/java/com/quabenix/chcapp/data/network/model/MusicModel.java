/*
 * Represents one media item (song, video or service) read from JSON, plus client-side playback
 * state: tint, a play flag, a max progress and a track position. Getters replace null strings with
 * empty strings and null nested models with new empty ones, and getPublishDate falls back to a
 * fixed timestamp string. getVideoTitles and getNameSection pick a title and a section label by
 * contentType, while getYoutubeID and isCheckLinkYT inspect the video URL.
 */
package com.quabenix.chcapp.data.network.model;

import android.text.TextUtils;

import com.quabenix.chcapp.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

public class MusicModel extends BaseModel {
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("lyrics")
    private LyricsModel lyrics;
    @SerializedName("artist")
    private String artist;
    @SerializedName("video")
    private String video;
    @SerializedName("mp3")
    private String mp3;
    @SerializedName("id")
    private String id;
    @SerializedName("songTitle")
    private String songTitle;
    @SerializedName("videoTitle")
    private String videoTitle;
    @SerializedName("publishDate")
    private String publishDate;
    @SerializedName("streamingMp3")
    private String streamingMp3;
    @SerializedName("title")
    private String title;

    @SerializedName("slide")
    private SlideModel slide;

    @SerializedName("order")
    private String order;

    @SerializedName("description")
    private String description;

    @SerializedName("share")
    private
    String share;

    public String getShare() {
        return share == null ? "" : share;
    }

    /**
     * Client-side state with no SerializedName; isPlay is an int rather than a boolean, and
     * maxProcess has only a getter here.
     */
    private boolean isTint;
    private int isPlay;
    private int maxProcess;
    private int trackCurrentPosition;

    /**
     * Leaves every field null or zero, so each getter then returns its default.
     */
    public MusicModel() {
    }

    /**
     * Builds a placeholder carrying only UI state, and every JSON-backed getter returns its empty
     * default; the next constructor adds just a song title.
     */
    public MusicModel(boolean isTint, int isPlay) {
        this.isTint = isTint;
        this.isPlay = isPlay;
    }

    public MusicModel(String songTitle, boolean isTint, int isPlay) {
        this.isTint = isTint;
        this.isPlay = isPlay;
        this.songTitle = songTitle;
    }

    /**
     * Sets only the fields it is given; title, order, description, share and all client-side state
     * stay unset.
     */
    public MusicModel(String contentType, LyricsModel lyrics, String artist,
                      String video, String mp3, String id, String songTitle,
                      String videoTitle, String publishDate, String streamingMp3,
                      SlideModel slideModel) {
        this.contentType = contentType;
        this.lyrics = lyrics;
        this.artist = artist;
        this.video = video;
        this.mp3 = mp3;
        this.id = id;
        this.songTitle = songTitle;
        this.videoTitle = videoTitle;
        this.publishDate = publishDate;
        this.streamingMp3 = streamingMp3;
        this.slide = slideModel;
    }

    public int getMaxProcess() {
        return maxProcess;
    }

    public int getTrackCurrentPosition() {
        return trackCurrentPosition;
    }

    public void setTrackCurrentPosition(int trackCurrentPosition) {
        this.trackCurrentPosition = trackCurrentPosition;
    }

    public boolean isTint() {
        return isTint;
    }

    public void setTint(boolean tint) {
        isTint = tint;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    /**
     * A missing lyrics object yields a new LyricsModel whose getters all return empty strings.
     */
    public LyricsModel getLyrics() {
        return lyrics == null ? new LyricsModel() : lyrics;
    }

    public String getArtist() {
        return artist == null ? "" : artist;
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

    public String getId() {
        return id == null ? "" : id;
    }

    public String getSongTitle() {
        return songTitle == null ? "" : songTitle;
    }

    /**
     * Passes the null-safe video value, so AppUtils.getYoutubeID receives an empty string rather
     * than null when there is no video.
     */
    public String getYoutubeID() {
        return AppUtils.getYoutubeID(getVideo());
    }

    /**
     * Unlike most getters here, order is returned as is and may be null.
     */
    public String getOrder() { return order; }

    /**
     * A plain substring test on the video URL; an empty video gives false.
     */
    public boolean isCheckLinkYT(){
        return getVideo().contains("youtube.com");
    }

    public String getVideoTitle() {
        return videoTitle == null ? "" : videoTitle;
    }

    /**
     * A missing publish date yields a fixed fallback timestamp string rather than an empty one, so
     * callers always get a timestamp-shaped value.
     */
    public String getPublishDate() {
        return publishDate == null ? "1970-09-10T11:19:00.927Z" : publishDate;
    }

    public String getStreamingMp3() {
        return streamingMp3 == null ? "" : streamingMp3;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Picks the title by content type: cityWorship uses songTitle, webcastServices uses title, and
     * any other type uses videoTitle. Each branch returns an empty string for null.
     */
    public String getVideoTitles() {
        if (TextUtils.equals("cityWorship", getContentType())) {
            return getSongTitle();
        } else if (TextUtils.equals("webcastServices", getContentType())) {
            return getTitle();
        } else {
            return videoTitle == null ? "" : videoTitle;
        }
    }

    /**
     * Maps contentType to a section label, and an unknown or empty type falls back to CityWorship.
     * For example, servicePackages gives Service, while webcastServices gives CityWorship.
     */
    public String getNameSection() {

        if (TextUtils.equals(getContentType(), "cityWorship")) {
            return "CityWorship";
        } else if (TextUtils.equals(getContentType(), "highlightVideos")) {
            return "Highlight";
        } else if (TextUtils.equals(getContentType(), "worshipVideos")) {
            return "Worship";
        } else if (TextUtils.equals(getContentType(), "servicePackages")) {
            return "Service";
        } else {
            return "CityWorship";
        }
    }

    /**
     * Trims leading and trailing whitespace, unlike the other string getters.
     */
    public String getDescription() {
        return description == null ? "" : description.trim();
    }
}
