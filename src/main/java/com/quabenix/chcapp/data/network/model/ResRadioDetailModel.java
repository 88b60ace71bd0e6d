/*
 * Reads "items" as a single RadioModel object rather than an array.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class ResRadioDetailModel extends BaseModel {
    @SerializedName("items")
    private RadioModel radioModel;

    public RadioModel getRadioModel() {
        // Builds a new RadioModel on each call when the object is absent.
        return radioModel == null ? new RadioModel() : radioModel;
    }
}
