/*
 * Binds ChangePasswordFragment's three password inputs and message bar, and connects a debounced
 * click on the save view to onViewClicked. The save view has no field on the fragment, so it is
 * kept only in saveClickView, where unbind can remove its listener. Required lookups throw at bind
 * time when an id is missing or has the wrong type. unbind nulls target first, so calling it twice
 * throws.
 */
package com.quabenix.chcapp.ui.more.profile.changepassword;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomTextInput;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View saveClickView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.fragChangePassword_etCurrentPassword, "field 'etCurrentPassword'", CustomTextInput.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.fragChangePassword_etNewPassword, "field 'etNewPassword'", CustomTextInput.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.fragChangePassword_etConfirmPassword, "field 'etConfirmPassword'", CustomTextInput.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.fragChangePassword_tvMessage, "field 'tvMessage'", TextView.class);
    // Only the method is named in the error text, because this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.fragChangePassword_tvSave, "method 'onViewClicked'");
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.tvMessage = null;

    // Detaching the listener drops the save view's reference to the fragment.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
