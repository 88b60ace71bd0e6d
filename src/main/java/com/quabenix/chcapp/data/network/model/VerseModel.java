/*
 * Holds a verse image record with url, share text, content type and id, filled by Gson or through
 * setters. Each getter reports a null field as "", so a setter given null later reads back as an
 * empty string.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class VerseModel extends BaseModel {
    @SerializedName("url")
    private String url;

    @SerializedName("share")
    private String share;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("id")
    private String id;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
