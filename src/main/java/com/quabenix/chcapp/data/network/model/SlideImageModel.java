/*
 * Holds an image entry from JSON with a url, share text and nested details. Getters return "" or a
 * new DetailsImageModel for missing values, so chained calls such as getDetails() never return
 * null.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class SlideImageModel extends BaseModel {

    @SerializedName("url")
    private String url;

    @SerializedName("share")
    private String share;

    @SerializedName("details")
    private DetailsImageModel details;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    public DetailsImageModel getDetails() {
        return details == null ? new DetailsImageModel() : details;
    }
}
