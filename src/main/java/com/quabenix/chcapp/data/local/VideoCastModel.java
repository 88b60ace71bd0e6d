/*
 * Holds a video id, a command and either a startSeconds double or a key string, with Gson
 * SerializedName keys that match the field names.
 */
package com.quabenix.chcapp.data.local;

import com.quabenix.chcapp.data.network.model.BaseModel;
import com.google.gson.annotations.SerializedName;

public class VideoCastModel extends BaseModel {

    @SerializedName("videoId") private String videoId;
    @SerializedName("command") private String command;
    @SerializedName("key") private String key;
    @SerializedName("startSeconds") private double startSeconds;

    /**
     * Leaves key null.
     */
    public VideoCastModel(String videoId, String command, double startSeconds) {
      this.videoId = videoId;
      this.command = command;
      this.startSeconds = startSeconds;
    }

    /**
     * Leaves startSeconds at 0.0.
     */
    public VideoCastModel(String videoId, String command, String key) {
        this.videoId = videoId;
        this.command = command;
        this.key = key;
    }
}
