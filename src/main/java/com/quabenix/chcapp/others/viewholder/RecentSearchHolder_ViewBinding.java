/*
 * Puts the TextView with id itemEvent_tvName from the row view into a RecentSearchHolder's tvName,
 * and clears that reference again on unbind.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class RecentSearchHolder_ViewBinding implements Unbinder {
  private RecentSearchHolder target;

  public RecentSearchHolder_ViewBinding(RecentSearchHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemEvent_tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentSearchHolder target = this.target;
    // Unbind works only once, because the first call sets target to null and any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
