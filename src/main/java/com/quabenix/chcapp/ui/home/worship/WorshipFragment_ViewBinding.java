/*
 * Looks up the worship list view by id and assigns it to WorshipFragment, then nulls that field on
 * unbind. unbind may run only once.
 */
package com.quabenix.chcapp.ui.home.worship;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class WorshipFragment_ViewBinding implements Unbinder {
  private WorshipFragment target;

  public WorshipFragment_ViewBinding(WorshipFragment target, View source) {
    this.target = target;

    target.rvWorship = Utils.findRequiredViewAsType(source, R.id.fragWorship_rvWorship, "field 'rvWorship'", ACRecyclerView.class);
  }

  @Override
  public void unbind() {
    WorshipFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorship = null;
  }
}
