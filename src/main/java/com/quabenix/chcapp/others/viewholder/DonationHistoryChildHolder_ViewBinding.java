/*
 * Binds DonationHistoryChildHolder's annotated fields to views in a source view, looking each one
 * up by id. unbind sets them back to null. The target is kept only so unbind can clear it, and a
 * second unbind throws.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class DonationHistoryChildHolder_ViewBinding implements Unbinder {
  private DonationHistoryChildHolder target;

  public DonationHistoryChildHolder_ViewBinding(DonationHistoryChildHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another class. The quoted
    // field name is used in that error message.
    target.frmLine = Utils.findRequiredViewAsType(source, R.id.itemDonationHistoryChild_frmLine, "field 'frmLine'", FrameLayout.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.itemDonationHistoryChild_tvSubtotal, "field 'tvSubtotal'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemDonationHistoryChild_tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DonationHistoryChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields, so any later call fails the null check
    // above.
    this.target = null;

    target.frmLine = null;
    target.tvSubtotal = null;
    target.tvTitle = null;
  }
}
