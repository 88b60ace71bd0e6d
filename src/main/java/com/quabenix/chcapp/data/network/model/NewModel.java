/*
 * News entry read from JSON whose getters return empty strings for missing values.
 */
package com.quabenix.chcapp.data.network.model;

import com.quabenix.chcapp.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

public class NewModel extends BaseModel {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("publishDate")
    private String publishDate;
    @SerializedName("img")
    private String img;

    public String getImg() {
        return img == null ? "" : img;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * Reformats the raw date through AppUtils.convertTime with the pattern d MMM yyyy; getDate
     * returns the raw string instead.
     */
    public String getPublishDate() {
        return publishDate != null ? AppUtils.convertTime(publishDate, "d MMM yyyy") : "";
    }
    public String getDate() {
        return publishDate == null ? "" : publishDate;
    }
}
