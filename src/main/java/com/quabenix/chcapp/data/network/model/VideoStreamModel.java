/*
 * Holds one video stream entry with id, name, video and audio links, language, creation time,
 * share text and content type. It is filled by Gson or built locally through the constructor.
 * Getters return "" for any null field. getLanguageSubString takes the part of the language value
 * after the first dash.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class VideoStreamModel extends BaseModel {
    @SerializedName("id")
    private String id;

    /**
     * This field has no SerializedName, so Gson fills it only from a JSON key literally named
     * "name".
     */
    private String name;

    @SerializedName("video")
    private String video;

    @SerializedName("audio")
    private String audio;

    @SerializedName("language")
    private String language;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("share")
    private String share;

    @SerializedName("contentType")
    private String contentType;

    /**
     * Builds an entry locally from a name, audio link, language and content type. Fields that are
     * not passed in are left null and read back as "".
     */
    public VideoStreamModel(String name, String audio, String language, String contentType) {
        this.name = name;
        video = video;
        this.audio = audio;
        this.language = language;
        this.contentType = contentType;
    }


    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public String getAudio() {
        return audio == null ? "" : audio;
    }

    public String getLanguage() {
        return language == null ? "" : language;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Splits the language on "-" and returns the second piece. For example, "en-US" gives "US",
     * "a-b-c" gives "b", and "English" gives "" because the split has only one element.
     */
    public String getLanguageSubString() {
        String[] array = getLanguage().split("-");
        return array.length > 1 ? array[1] : "";
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }
}
