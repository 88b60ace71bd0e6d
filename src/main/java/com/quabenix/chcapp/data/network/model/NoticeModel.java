/*
 * Wraps one JSON string under the key value and returns an empty string when it is missing.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class NoticeModel {
    @SerializedName("value")private String value;

    public String getValue() {
        return value == null ? "" : value;
    }
}
