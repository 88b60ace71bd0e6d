/*
 * Holds an upcoming scheduled item parsed by Gson: title, description, date-time text, speaker,
 * share text, order and a list of StreamModel entries. Getters replace missing strings with "", a
 * missing stream list with a new empty list and a missing speaker with a new SpeakerModel, so
 * callers can loop over getStreams() or read getSpeaker().getName() without null checks. Those
 * replacement objects are not stored, so changes made to them are lost.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpcomingModel extends BaseModel {
    @SerializedName("id")
    private String id;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("streams")
    private List<StreamModel> streams;

    @SerializedName("speaker")
    private SpeakerModel speaker;

    /**
     * The date and time stay as the raw JSON string. No parsing or time zone handling happens
     * here.
     */
    @SerializedName("dateTime")
    private String dateTime;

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

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    public String getDateTime() {
        return dateTime == null ? "" : dateTime;
    }

    public List<StreamModel> getStreams() {
        return streams == null ? new ArrayList<>() : streams;
    }

    public String getUpdatedAt() {
        return updatedAt == null ? "" : updatedAt;
    }

    public SpeakerModel getSpeaker() {
        return speaker == null ? new SpeakerModel() : speaker;
    }

    public int getOrder() {
        return order;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }
}
