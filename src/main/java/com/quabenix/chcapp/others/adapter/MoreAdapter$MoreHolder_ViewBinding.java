/*
 * Looks up the four views of a MoreAdapter.MoreHolder row by id, stores them on the holder's
 * fields, and clears them again on unbind. Each lookup goes through findRequiredViewAsType, which
 * throws if the id is absent from the row or the view is not of the expected class.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class MoreAdapter$MoreHolder_ViewBinding implements Unbinder {
  private MoreAdapter.MoreHolder target;

  public MoreAdapter$MoreHolder_ViewBinding(MoreAdapter.MoreHolder target, View source) {
    this.target = target;

    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.itemMore_imvIcon, "field 'imvIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemMore_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.itemMore_tvNotification, "field 'tvNotification'", TextView.class);
    target.swOnOffNotification = Utils.findRequiredViewAsType(source, R.id.itemMore_swOnOffNotification, "field 'swOnOffNotification'", Switch.class);
  }

  @Override
  public void unbind() {
    MoreAdapter.MoreHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIcon = null;
    target.tvTitle = null;
    target.tvNotification = null;
    target.swOnOffNotification = null;
  }
}
