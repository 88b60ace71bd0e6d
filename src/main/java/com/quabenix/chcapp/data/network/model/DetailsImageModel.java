/*
 * Maps an "image" object carrying height and width.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class DetailsImageModel extends BaseModel {
    @SerializedName("image")
    private ImageModel imageModel;

    /**
     * A missing image yields a fresh ImageModel whose width and height are 0. Any ratio computed
     * from them must guard against division by zero.
     */
    public ImageModel getImageModel() {
        return imageModel == null ? new ImageModel() : imageModel;
    }

    public class ImageModel extends BaseModel {
        @SerializedName("height")
        private int height;
        @SerializedName("width")
        private int width;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
