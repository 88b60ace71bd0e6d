/*
 * Binds DonationHistoryParentHolder's six annotated views from a source view by id and clears them
 * again in unbind. ivArrow has package access rather than public, which this class can still
 * assign because it is in the same package. After the first unbind, the target field is null and
 * any further call throws IllegalStateException.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class DonationHistoryParentHolder_ViewBinding implements Unbinder {
  private DonationHistoryParentHolder target;

  public DonationHistoryParentHolder_ViewBinding(DonationHistoryParentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source or the view has a different class.
    // The quoted name identifies the field in that error.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.itemDonationHistory_Arrow, "field 'ivArrow'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemDonationHistory_tvDate, "field 'tvDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.itemDonationHistory_tvAmount, "field 'tvAmount'", TextView.class);
    target.frmLine = Utils.findRequiredViewAsType(source, R.id.itemDonationHistory_frmLineBottom, "field 'frmLine'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.itemDonationHistory_tvTime, "field 'tvTime'", TextView.class);
    target.tvRef = Utils.findRequiredViewAsType(source, R.id.itemDonationHistory_tvRef, "field 'tvRef'", TextView.class);
  }

  @Override
  public void unbind() {
    DonationHistoryParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the null check instead of nulling the
    // fields twice.
    this.target = null;

    target.ivArrow = null;
    target.tvDate = null;
    target.tvAmount = null;
    target.frmLine = null;
    target.tvTime = null;
    target.tvRef = null;
  }
}
