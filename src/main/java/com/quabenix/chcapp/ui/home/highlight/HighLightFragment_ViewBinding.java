/*
 * Looks up the fragment's list view by id when constructed and assigns it to the fragment's field.
 * unbind clears that field and forgets the fragment, so a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.quabenix.chcapp.ui.home.highlight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class HighLightFragment_ViewBinding implements Unbinder {
  private HighLightFragment target;

  public HighLightFragment_ViewBinding(HighLightFragment target, View source) {
    this.target = target;

    target.rvHighLightLists = Utils.findRequiredViewAsType(source, R.id.fragHighLight_rvHighLightLists, "field 'rvHighLightLists'", ACRecyclerView.class);
  }

  @Override
  public void unbind() {
    HighLightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHighLightLists = null;
  }
}
