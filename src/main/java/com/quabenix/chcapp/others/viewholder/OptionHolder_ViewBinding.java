/*
 * Fills OptionHolder's icon and title fields by looking up their ids and checking each class, and
 * sets both to null on unbind. OptionHolder reads tvTitle right after binding to save its default
 * colors, so the title view must be found here first.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class OptionHolder_ViewBinding implements Unbinder {
  private OptionHolder target;

  public OptionHolder_ViewBinding(OptionHolder target, View source) {
    this.target = target;

    target.imvIcon = Utils.findRequiredViewAsType(source, R.id.itemOption_imvIcon, "field 'imvIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemOption_tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OptionHolder target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvIcon = null;
    target.tvTitle = null;
  }
}
