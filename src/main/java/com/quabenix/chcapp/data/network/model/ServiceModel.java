/*
 * Describes one service content item that Gson parses from JSON: text, dates, media links, nested
 * image and speaker models, and lists of reports, videos, photos, quotes and tags. Getters replace
 * a missing value with an empty string, an empty list or a new nested model, so callers can chain
 * calls such as getSpeaker().getName() without null checks. Those replacement objects are created
 * on each call and never stored, so changes made to them are lost. The contentType string decides
 * two derived values: getTitleSearch chooses which title to show, and urlImage chooses which
 * nested model supplies the picture.
 */
package com.quabenix.chcapp.data.network.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceModel extends BaseModel {

    /**
     * The report list is read from the JSON key "serviceReports".
     */
    @SerializedName("serviceReports")
    private List<NewModel> news;

    @SerializedName("videoStreams")
    private List<VideoStreamModel> videoStreams = null;

    @SerializedName("id")
    private String id;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("squareImage")
    private SquareThumbModel squareThumb;

    @SerializedName("slide")
    private SlideModel slide;

    @SerializedName("assetDate")
    private String assetDate;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("giveIcon")
    private String giveIcon;

    @SerializedName("share")
    private String share;

    @SerializedName("publishDate")
    private String publishDate;

    @SerializedName("speaker")
    private SpeakerModel speaker;

    @SerializedName("slideImage")
    private SlideImageModel slideImage;

    @SerializedName("displayType")
    private String displayType;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("description")
    private String description;

    @SerializedName("videoTitle")
    private String videoTitle;

    @SerializedName("highlightVideos")
    private List<MusicModel> highlightVideos;

    /**
     * The worship video list is read from the JSON key "worshipVideos" and is exposed through
     * getWorships.
     */
    @SerializedName("worshipVideos")
    private List<MusicModel> worshipModel;

    @SerializedName("video")
    private String video;

    @SerializedName("photos")
    private List<GalleryModel> photos;

    @SerializedName("artist")
    private String artist;

    @SerializedName("quotes")
    private List<GalleryModel> quotes;
    @SerializedName("tags")
    List<TagModel> tags;

    @SerializedName("mp3")
    private String mp3;
    @SerializedName("streamingMp3")
    private String streamingMp3;

    /**
     * This field has no SerializedName, so Gson can fill it only from a JSON key with the same
     * name. Otherwise it is set through the one-argument constructor.
     */
    private String longServiceImage;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("homeFeed")
    private Boolean homeFeed;

    /**
     * The 16:9 image is read from the JSON key "hd16x9".
     */
    @SerializedName("hd16x9")
    private SlideImageModel mHD16x9;

    public ServiceModel() {
    }

    public ServiceModel(String longServiceImage) {
        this.longServiceImage = longServiceImage;
    }

    public SlideImageModel getHD16x9() {
        return mHD16x9 == null ? new SlideImageModel() : mHD16x9;
    }

    /**
     * When the JSON gives no display type, "Long" is used instead of an empty string.
     */
    public String getDisplayType() {
        return displayType == null ? "Long" : displayType;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public List<VideoStreamModel> getVideoStreams() {
        return videoStreams == null ? new ArrayList<>() : videoStreams;
    }

    public String getAssetDate() {
        return assetDate == null ? "" : assetDate;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * Returns true unless giveIcon equals "no", ignoring case. For example, null or "yes" gives
     * true, while "No" gives false.
     */
    public boolean getGive() {
        return giveIcon == null || !giveIcon.equalsIgnoreCase("no");
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    public String getPublishDate() {
        return publishDate == null ? "" : publishDate;
    }

    public SpeakerModel getSpeaker() {
        return speaker == null ? new SpeakerModel() : speaker;
    }

    public SlideImageModel getSlideImage() {
        return slideImage == null ? new SlideImageModel() : slideImage;
    }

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
     * Builds a new list holding the text of each tag, in order. A missing tag list gives an empty
     * result, and changing the result does not change this model.
     */
    public List<String> getTags() {
        List<String> tagList = new ArrayList<String>();
        if (tags != null)
            for (int i = 0; i < tags.size(); i++) {
                tagList.add(tags.get(i).getTag());
            }
        return tagList;
    }

    /**
     * For contentType "worshipVideos" or "highlightVideos" this returns videoTitle, and for any
     * other type it returns title. For example, a "servicePackages" item returns its title. Both
     * values fall back to "".
     */
    public String getTitleSearch() {
        if (!TextUtils.equals(getContentType(), "worshipVideos") && !TextUtils.equals(getContentType(), "highlightVideos"))
            return getTitle();
        return getVideoTitle();
    }

    public SquareThumbModel getSquareThumb() {
        return squareThumb == null ? new SquareThumbModel() : squareThumb;
    }

    public SlideModel getSlide() {
        return slide == null ? new SlideModel() : slide;
    }

    /**
     * Returns the square thumbnail URL for "servicePackages" and the slide URL for every other
     * type. Both nested getters fall back to empty models, so a missing image gives "" rather than
     * null.
     */
    public String urlImage() {
        if (TextUtils.equals(getContentType(), "servicePackages"))
            return getSquareThumb().getUrl();
        else
            return getSlide().getUrlImage();
    }

    public String getStreamingMp3() {
        return streamingMp3 == null ? "" : streamingMp3;
    }

    public String getMp3() {
        return mp3 == null ? "" : mp3;
    }

    /**
     * Returns the field unchanged, so it is null for objects built with the no-argument
     * constructor or parsed without this key.
     */
    public String getLongServiceImage() {
        return longServiceImage;
    }
}
