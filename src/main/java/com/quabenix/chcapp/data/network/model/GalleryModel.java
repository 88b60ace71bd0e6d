/*
 * Holds one gallery image entry, read by Gson or built from a URL, share link and id, plus a
 * selection flag set at runtime. Getters replace nulls with empty strings.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class GalleryModel extends BaseModel {

    @SerializedName("id")
    private String id;

    public String getId() {
        return id == null ? "" : id;
    }

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url == null ? "" : url;
    }

    @SerializedName("share")
    private String share;

    @SerializedName("publishDate")
    private String publishDate;

    public String getShare() {
        return share == null ? "" : share;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public String getSubContentType() {
        return subContentType == null ? "" : subContentType;
    }

    @SerializedName("subContentType")
    private String subContentType;


    public String getPublishDate() {
        return publishDate == null ? "" : publishDate;
    }

    /**
     * Sets only url, share and id. contentType, subContentType and publishDate stay null and read
     * back as empty strings.
     */
    public GalleryModel(String url, String share, String id) {
        this.url = url;
        this.share = share;
        this.id = id;
    }

    /**
     * Defaults to false and is changed through setSelected.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
