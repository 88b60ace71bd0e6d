/*
 * Groups a list of DonationModel items under a section label; both getters replace null, one with
 * an empty label and the other with a fresh empty list.
 */
package com.quabenix.chcapp.data.local;

import com.quabenix.chcapp.data.network.model.BaseModel;
import com.quabenix.chcapp.data.network.model.DonationModel;

import java.util.ArrayList;

// donation section model
public class DonationSectionModel extends BaseModel {
  private String sectionLabel;
  private ArrayList<DonationModel> mDonations;

  public DonationSectionModel(String sectionLabel, ArrayList<DonationModel> donations) {
    this.sectionLabel = sectionLabel;
    // The list reference is stored as given, so the caller's later changes to it show through
    // getDonations.
    this.mDonations = donations;
  }

  public String getSectionLabel() {
    return sectionLabel == null ? "" : sectionLabel;
  }

  public void setSectionLabel(String sectionLabel) {
    this.sectionLabel = sectionLabel;
  }

  public ArrayList<DonationModel> getDonations() {
    // The empty list returned for a null field is not stored, so items added to it are not kept;
    // attach a real list with setmDonations.
    return mDonations == null ? new ArrayList<>() : mDonations;
  }

  public void setmDonations(ArrayList<DonationModel> mDonations) {
    this.mDonations = mDonations;
  }
}
