/*
 * Deserializes a comment page: "items" become CommentModel entries, with "total" and "success"
 * alongside.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResCommentsModel extends BaseModel {
    @SerializedName("total")
    private int total;

    @SerializedName("success")
    private boolean success;

    @SerializedName("items")
    private List<CommentModel> mComments;

    public List<CommentModel> getmComments() {
        // A missing array yields a new empty list, while a present one is returned by reference.
        return mComments == null ? new ArrayList<>() : mComments;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return success;
    }
}
