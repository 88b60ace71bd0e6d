/*
 * Receives a live-session payload: content type, share and timestamp strings, an id, an
 * UpcomingModel and a list of LiveModel entries. Each of the six getters replaces null with a
 * default, so none of them returns null.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResLiveSession extends BaseModel {
    @SerializedName("contentType")
    private String contentType;

    @SerializedName("upcoming")
    private UpcomingModel upcoming;

    @SerializedName("share")
    private String share;

    @SerializedName("live")
    private List<LiveModel> live;

    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("id")
    private String id;

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public UpcomingModel getUpcoming() {
        // A missing "upcoming" builds a new UpcomingModel on every call, so two calls do not
        // return the same object.
        return upcoming == null ? new UpcomingModel() : upcoming;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    public List<LiveModel> getLive() {
        return live == null ? new ArrayList<>() : live;
    }

    public String getUpdatedAt() {
        return updatedAt == null ? "" : updatedAt;
    }

    public String getId() {
        return id == null ? "" : id;
    }


}
