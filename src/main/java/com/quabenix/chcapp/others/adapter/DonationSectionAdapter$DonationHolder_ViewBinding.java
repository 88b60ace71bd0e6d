/*
 * Connects DonationSectionAdapter.DonationHolder's fields to the views in an inflated section row
 * by ID, and clears them again in unbind. Each lookup fails with a message naming the field if the
 * view is missing or has the wrong type.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class DonationSectionAdapter$DonationHolder_ViewBinding implements Unbinder {
  private DonationSectionAdapter.DonationHolder target;

  public DonationSectionAdapter$DonationHolder_ViewBinding(DonationSectionAdapter.DonationHolder target,
      View source) {
    this.target = target;

    target.rvDonations = Utils.findRequiredViewAsType(source, R.id.itemSection_rvDonations, "field 'rvDonations'", RecyclerView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.itemSection_tvSection, "field 'tvSection'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.itemSection_vLine, "field 'vLine'");
  }

  @Override
  public void unbind() {
    DonationSectionAdapter.DonationHolder target = this.target;
    // A second unbind call throws, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDonations = null;
    target.tvSection = null;
    target.vLine = null;
  }
}
