/*
 * Describes one favourited item, read from JSON by Gson, in a single flat shape that covers
 * several content kinds such as videos, worship songs and service packages. Getters return empty
 * strings, empty lists or new empty model objects where fields are missing. A few derived getters
 * check contentType to decide which title, image or section label applies. The defaults are built
 * anew on each call and never stored, so changes to a returned default do not reach the model.
 */
package com.quabenix.chcapp.data.network.model;

import android.text.TextUtils;

import com.quabenix.chcapp.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavoriteVideoModel extends BaseModel{

    public FavoriteVideoModel() {
    }

    @SerializedName("id")
    private String id;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    @SerializedName("contentType")
    private String contentType;

    public List<VideoStreamModel> getVideoStreams() {
        return videoStreams == null ? new ArrayList<>() : videoStreams;
    }

    @SerializedName("videoStreams")
    private List<VideoStreamModel> videoStreams = null;

    public String getAssetDate() {
        return assetDate == null ? "" : assetDate;
    }

    @SerializedName("assetDate")
    private String assetDate;

    public String getTitle() {
        return title == null ? "" : title;
    }

    @SerializedName("title")
    private String title;

    public String getUrl() {
        return url == null ? "" : url;
    }

    @SerializedName("url")
    private String url;

    public String getShare() {
        return share == null ? "" : share;
    }

    @SerializedName("share")
    private String share;

    @SerializedName("publishDate")
    private String publishDate;

    public String getPublishDate() {

        // When no publish date came in, a fixed timestamp string is returned instead of null, so
        // getDate always has a string to pass to the formatter.
        return publishDate == null ? "1970-09-10T11:19:00.927Z" : publishDate;
    }

    @SerializedName("speaker")
    private SpeakerModel speaker;

    @SerializedName("slideImage")
    private SlideImageModel slideImage;

    public SpeakerModel getSpeaker() {
        return speaker == null ? new SpeakerModel() : speaker;
    }

    public SlideImageModel getSlideImage() {
        return slideImage == null ? new SlideImageModel() : slideImage;
    }

    /**
     * Package-private, unlike the other fields, and read only through getTags, which flattens it.
     */
    @SerializedName("tags")
    List<TagModel> tags;

    @SerializedName("lyrics")
    private LyricsModel lyrics;

    @SerializedName("artist")
    private String artist;

    @SerializedName("slide")
    private SlideModel slide;

    @SerializedName("mp3")
    private String mp3;

    @SerializedName("songTitle")
    private String songTitle;

    @SerializedName("videoTitle")
    private String videoTitle;

    @SerializedName("releaseDate")
    private String releaseDate;

    @SerializedName("streamingMp3")
    private String streamingMp3;

    @SerializedName("description")
    private String description;

    @SerializedName("order")
    private String order;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("homeFeed")
    private Boolean homeFeed;

    @SerializedName("highlightVideos")
    private List<MusicModel> highlightVideos;

    /**
     * The JSON key "worshipVideos" is stored under a different field name and is returned by
     * getWorships.
     */
    @SerializedName("worshipVideos")
    private List<MusicModel> worshipModel;

    @SerializedName("video")
    private String video;

    /**
     * The "serviceReports" array is read into news and returned by getNews.
     */
    @SerializedName("serviceReports")
    private List<NewModel> news;

    @SerializedName("photos")
    private List<GalleryModel> photos;

    @SerializedName("quotes")
    private List<GalleryModel> quotes;

    @SerializedName("squareImage")
    private SquareThumbModel squareThumb;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public String getVideoTitle() {
        return videoTitle == null ? "" : videoTitle;
    }

    public List<MusicModel> getHighlightVideos() {
        return highlightVideos == null ? new ArrayList<>() : highlightVideos;
    }

    public List<MusicModel> getWorships() {
        return worshipModel == null ? new ArrayList<>() : worshipModel;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public List<NewModel> getNews() {
        return news == null ? new ArrayList<>() : news;
    }

    public List<GalleryModel> getPhotos() {
        return photos == null ? new ArrayList<>() : photos;
    }

    public List<GalleryModel> getQuotes() {
        return quotes == null ? new ArrayList<>() : quotes;
    }

    /**
     * Builds a new list of tag strings in the order of the parsed tags, calling getTag on each
     * one. With no tags the result is an empty list.
     */
    public List<String> getTags() {
        List<String> list = new ArrayList<>();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                list.add(tags.get(i).getTag());
            }
        }
        return list;
    }

    public SquareThumbModel getSquareThumb() {
        return squareThumb == null ? new SquareThumbModel() : squareThumb;
    }

    public String urlImage() {
        // Service packages take their image from the square thumbnail. Every other content type,
        // including an empty one, uses the slide image instead.
        if(TextUtils.equals(getContentType(), "servicePackages")){
            return getSquareThumb().getUrl();
        }
        return getSlide().getUrlImage();
    }

    public LyricsModel getLyrics() {
        return lyrics == null ? new LyricsModel() : lyrics;
    }

    public String getArtist() {
        return artist == null ? "" : artist;
    }

    public SlideModel getSlide() {
        return slide == null ? new SlideModel() : slide;
    }

    public String getMp3() {
        return mp3 == null ? "" : mp3;
    }

    public String getSongTitle() {
        return songTitle == null ? "" : songTitle;
    }

    public String getStreamingMp3() {
        return streamingMp3 == null ? "" : streamingMp3;
    }

    /**
     * Picks the title field by content type: songTitle for "cityWorship", title for
     * "servicePackages" and videoTitle otherwise. For example, a cityWorship item that has only a
     * videoTitle set returns an empty string.
     */
    public String getVideoTitles() {
        if(TextUtils.equals("cityWorship", getContentType())){
            return getSongTitle();
        }
        if(TextUtils.equals("servicePackages", getContentType())){
            return getTitle();
        }
        return videoTitle == null ? "" : videoTitle;
    }
    /**
     * Maps the content type to a display label. Any unknown or missing type is labelled
     * "CityWorship", the same as a real cityWorship item.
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
     * Formats getPublishDate with a day-month-year pattern through AppUtils. An item without a
     * publish date therefore shows the formatted fallback timestamp rather than nothing.
     */
    public String getDate() {
        return AppUtils.convertTime(getPublishDate(), "d MMM yyyy");
    }
}
