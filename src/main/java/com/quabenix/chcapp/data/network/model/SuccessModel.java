/*
 * Holds the JSON "success" flag of a response. A missing key leaves it false.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class SuccessModel extends BaseModel {
    @SerializedName("success")
    private boolean isSuccess;
}
