/*
 * Holds a speaker profile that Gson parses from JSON: name, designation, bio, share text, content
 * type, timestamps and two thumbnail models. Each getter returns an empty string or a new
 * SquareThumbModel in place of a missing value, so screens can read nested values such as
 * getSquareThumb().getUrl() directly. The class has no setters, so values come only from parsing,
 * and an object built with new SpeakerModel() reads as all empty.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class SpeakerModel extends BaseModel {

    @SerializedName("id")
    private String id;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * This second thumbnail is read from the JSON key "by9image" and kept separate from
     * squareThumb.
     */
    @SerializedName("by9image")
    private SquareThumbModel mBy9Image;

    public SquareThumbModel getmBy9Image() {
        return mBy9Image == null ? new SquareThumbModel() : mBy9Image;
    }

    /**
     * bio is declared further down. Field order in Java does not affect this read or Gson's
     * mapping.
     */
    public String getBio() {
        return bio == null ? "" : bio;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    @SerializedName("bio")
    private String bio;

    @SerializedName("name")
    private String name;

    @SerializedName("designation")
    private String designation;

    @SerializedName("squareThumb")
    private SquareThumbModel squareThumb;

    @SerializedName("share")
    private String share;

    @SerializedName("contentType")
    private String contentType;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDesignation() {
        return designation == null ? "" : designation;
    }

    public SquareThumbModel getSquareThumb() {
        return squareThumb == null ? new SquareThumbModel() : squareThumb;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    public String getUpdatedAt() {
        return updatedAt == null ? "" : updatedAt;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }
}
