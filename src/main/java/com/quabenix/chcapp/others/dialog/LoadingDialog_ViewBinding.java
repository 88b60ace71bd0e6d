/*
 * Fills LoadingDialog.avLoading from the dialog's view tree and clears it again in unbind; it
 * attaches no click handlers. A layout without dialogLoading of the expected type fails at bind
 * time.
 */
package com.quabenix.chcapp.others.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingIndicatorView;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.avLoading = Utils.findRequiredViewAsType(source, R.id.dialogLoading, "field 'avLoading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a repeated unbind throws instead of quietly succeeding.
    this.target = null;

    target.avLoading = null;
  }
}
