/*
 * Reads a playlist reply made of MusicModel "items", a "success" flag and an "error" string.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResPlaylistModel extends BaseModel {
    @SerializedName("items")
    private ArrayList<MusicModel> mPlaylist;

    @SerializedName("success")
    private boolean success;

    @SerializedName("error")
    private String error;

    public ArrayList<MusicModel> getPlaylist() {
        // Returns an empty list for a missing array.
        return mPlaylist == null ? new ArrayList<>() : mPlaylist;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        // A missing error reads as an empty string rather than null.
        return error == null ? "" : error;
    }
}
