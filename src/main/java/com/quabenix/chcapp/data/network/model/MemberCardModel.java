/*
 * Member card read from JSON with a name, description and front and back image URLs, plus two
 * client-side flags for expansion and flipping. The string getters return empty strings for nulls.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class MemberCardModel extends BaseModel {
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("frontImage")
    private String frontImage;
    @SerializedName("backImage")
    private String backImage;
    /**
     * Neither flag has a SerializedName; both start false on a new instance and change only
     * through their setters.
     */
    private boolean stateExpand;
    private boolean isFlipImage;

    public String getBackImage() {
        return backImage == null ? "" : backImage;
    }

    public String getFrontImage() {
        return frontImage == null ? "" : frontImage;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public boolean isStateExpand() {
        return stateExpand;
    }

    public void setStateExpand(boolean stateExpand) {
        this.stateExpand = stateExpand;
    }

    public boolean isFlipImage() {
        return isFlipImage;
    }

    public void setFlipImage(boolean flipImage) {
        isFlipImage = flipImage;
    }
}
