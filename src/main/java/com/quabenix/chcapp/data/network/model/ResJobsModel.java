/*
 * Maps "items" to JobModel entries, and getJobs substitutes a new empty list when the array is
 * absent.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResJobsModel extends BaseModel {
    @SerializedName("items")
    private List<JobModel> mJobs;

    public List<JobModel> getJobs() {
        return mJobs == null ? new ArrayList<>() : mJobs;
    }
}
