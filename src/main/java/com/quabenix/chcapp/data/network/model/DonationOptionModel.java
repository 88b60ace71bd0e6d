package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * One choice offered for a donation product (shown in its spinner).
 */
public class DonationOptionModel extends BaseModel {
    @SerializedName("label")
    private String label;

    public String getLabel() {
        return label == null ? "" : label;
    }
}
