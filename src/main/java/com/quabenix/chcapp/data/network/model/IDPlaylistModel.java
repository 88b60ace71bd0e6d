/*
 * Wraps a list of id strings stored under the JSON key "items", and does not extend BaseModel.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IDPlaylistModel {
    public List<String> getStrings() {
        return strings;
    }

    @SerializedName("items")
    private List<String> strings;

    public IDPlaylistModel(List<String> strings) {
        this.strings = strings;
    }

}
