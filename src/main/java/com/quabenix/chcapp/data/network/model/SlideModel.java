/*
 * Holds a slide parsed from JSON with an id, an image url and a nested venue model. Missing values
 * come back as "" or a new VenueModel.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class SlideModel extends BaseModel {
    @SerializedName("id")
    private String id;

    /**
     * The JSON key "url" is stored in urlImage.
     */
    @SerializedName("url")
    private String urlImage;

    /**
     * The venue model is read from the JSON key "eventType".
     */
    @SerializedName("eventType")
    private VenueModel venueModel;

    public VenueModel getVenueModel() {
        return venueModel == null ? new VenueModel() : venueModel;
    }

    public String getUrlImage() {
        return urlImage == null ? "" : urlImage;
    }

    public String getId() {
        return id == null ? "" : id;
    }
}
