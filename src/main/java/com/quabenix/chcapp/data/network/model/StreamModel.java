/*
 * Holds one stream of an upcoming item, parsed by Gson: id, code, name, video and audio links,
 * aspect ratio, language label, timestamps, share text and a sort order. Getters return "" for
 * missing strings, except the aspect ratio, which falls back to "16by9". getLanguage works the
 * language out from the part of the name after the first dash, separately from the languageLabel
 * field.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class StreamModel extends BaseModel {
    @SerializedName("id")
    private String id;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("video")
    private String video;

    @SerializedName("aspectRatio")
    private String aspectRatio;

    @SerializedName("audio")
    private String audio;

    @SerializedName("languageLabel")
    private String languageLabel;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("share")
    private String share;

    /**
     * This is a primitive int, so a missing "order" key reads as 0.
     */
    @SerializedName("order")
    private int order;

    /**
     * Falls back to "16by9" rather than "" so callers always get a ratio to size the player with.
     */
    public String getAspectRatio() {
        return aspectRatio == null ? "16by9" : aspectRatio;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public String getName() {
        return name == null ? "" : name;
    }


    public String getShare() {
        return share == null ? "" : share;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public String getUpdatedAt() {
        return updatedAt == null ? "" : updatedAt;
    }

    public String getAudio() {
        return audio == null ? "" : audio;
    }

    public int getOrder() {
        return order;
    }

    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }


    /**
     * Splits the name on "-" and returns the second piece. For example, "Live-English" gives
     * "English" and "a-b-c" gives "b". A name with no dash, such as "Main", or with only a
     * trailing dash, such as "Main-", splits to one element. Reading r[1] then throws
     * ArrayIndexOutOfBoundsException, which is caught and turned into "".
     */
    public String getLanguage() {
        String[] r = getName().split("-");
        try {
            return r[1];
        } catch (Exception e) {
            return "";
        }
    }

    public String getLanguageLabel() {
        return languageLabel == null ? "" : languageLabel;
    }
}
