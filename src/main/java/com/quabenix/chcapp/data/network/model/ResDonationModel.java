/*
 * Exposes the "items" array as DonationModel entries.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResDonationModel extends BaseModel {
    @SerializedName("items")
    ArrayList<DonationModel> donationList;

    public ArrayList<DonationModel> getDonationList() {
        // Falls back to a new empty list, so callers never receive null.
        return donationList == null ? new ArrayList<>() : donationList;
    }
}
