/*
 * Response model for a config entry whose single string comes from the JSON key "value".
 */
package com.quabenix.chcapp.data.network;

import com.quabenix.chcapp.data.network.model.BaseModel;
import com.google.gson.annotations.SerializedName;

public class InternalWebModel extends BaseModel {
    @SerializedName("value")
    private String value;

    /**
     * A missing or null value is returned as an empty string, never null.
     */
    public String getValue() {
        return value == null ? "" : value;
    }
}
