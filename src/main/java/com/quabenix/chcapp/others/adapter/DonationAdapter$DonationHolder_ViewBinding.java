/*
 * Finds the donation row's title, amount field and options spinner by ID in source and assigns
 * them to the holder with the declared custom types. unbind() clears the three fields and may be
 * called only once.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomSpinner;
import com.quabenix.chcapp.others.view.GoEditText;

public class DonationAdapter$DonationHolder_ViewBinding implements Unbinder {
  private DonationAdapter.DonationHolder target;

  @UiThread
  public DonationAdapter$DonationHolder_ViewBinding(DonationAdapter.DonationHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemDonation_tvTitle, "field 'tvTitle'", TextView.class);
    // The amount field must be a GoEditText in the layout, or this required lookup throws while
    // the holder is being created.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.itemDonation_etAmount, "field 'etAmount'", GoEditText.class);
    // The spinner is bound in every row, even though DonationAdapter shows it only on the entry
    // labelled Others.
    target.spnOptions = Utils.findRequiredViewAsType(source, R.id.itemDonation_spnOptions, "field 'spnOptions'", CustomSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationAdapter.DonationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line any further unbind() call fails at the null check.
    this.target = null;

    target.tvTitle = null;
    target.etAmount = null;
    target.spnOptions = null;
  }
}
