/*
 * Looks up the card list view in the inflated layout and stores it on the fragment. unbind clears
 * that reference and throws if it is called a second time.
 */
package com.quabenix.chcapp.ui.more.withcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class WithCardFragment_ViewBinding implements Unbinder {
  private WithCardFragment target;

  public WithCardFragment_ViewBinding(WithCardFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view found is not an ACRecyclerView.
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.fragWithCard_rvCards, "field 'rvCards'", ACRecyclerView.class);
  }

  @Override
  public void unbind() {
    WithCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCards = null;
  }
}
