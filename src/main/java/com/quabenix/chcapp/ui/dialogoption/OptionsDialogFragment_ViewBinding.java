/*
 * ButterKnife view binding for the options dialog. The constructor finds the
 * dialogOptions_rvOptions view in the given root and stores it in the fragment's rvOptions field
 * as an ACRecyclerView, and unbind clears that field again.
 */
package com.quabenix.chcapp.ui.dialogoption;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class OptionsDialogFragment_ViewBinding implements Unbinder {
  private OptionsDialogFragment target;

  public OptionsDialogFragment_ViewBinding(OptionsDialogFragment target, View source) {
    this.target = target;

    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.dialogOptions_rvOptions, "field 'rvOptions'", ACRecyclerView.class);
  }

  @Override
  public void unbind() {
    OptionsDialogFragment target = this.target;
    // unbind can succeed only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOptions = null;
  }
}
