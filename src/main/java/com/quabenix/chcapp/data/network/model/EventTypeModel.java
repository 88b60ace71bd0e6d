/*
 * Holds one event type, read from JSON by Gson through the @SerializedName keys or built by hand
 * with the setters. Each getter gives an empty string or zero in place of a missing value, so
 * callers need no null checks.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class EventTypeModel extends BaseModel{

    @SerializedName("id")
    private String id;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("order")
    private Integer order;

    @SerializedName("title")
    private String title;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * The field is a boxed Integer, so an absent "order" key leaves it null. Returning 0 instead
     * keeps callers that unbox the result from failing.
     */
    public Integer getOrder() {
        return order != null ? order : 0;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
