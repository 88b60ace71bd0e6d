/*
 * Binds the views and events of AuthenticateDialog. The constructor finds each required view in
 * the inflated layout and assigns the dialog's fields. Clicks on cancel and use-password go to
 * onViewClicked, and text changes in the password field go to onTextChange. unbind reverses all of
 * this and may run only once. ButterKnife.bind in onCreateView creates the binding, and
 * onDestroyView calls unbind.
 */
package com.quabenix.chcapp.ui.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class AuthenticateDialog_ViewBinding implements Unbinder {
  private AuthenticateDialog target;

  private View viewCancel;

  private View viewUsePassword;

  private View viewPassword;

  private TextWatcher passwordTextWatcher;

  public AuthenticateDialog_ViewBinding(final AuthenticateDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialogAuthenticate_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.dialogAuthenticate_tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.ivFinger = Utils.findRequiredViewAsType(source, R.id.dialogAuthenticate_ivFinger, "field 'ivFinger'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dialogAuthenticate_tvCancel, "field 'dialogAuthenticateTvCancel' and method 'onViewClicked'");
    target.dialogAuthenticateTvCancel = Utils.castView(view, R.id.dialogAuthenticate_tvCancel, "field 'dialogAuthenticateTvCancel'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener drops a repeated click until the main thread has handled the first
    // one, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogAuthenticate_tvUsePassword, "field 'tvUsePassword' and method 'onViewClicked'");
    target.tvUsePassword = Utils.castView(view, R.id.dialogAuthenticate_tvUsePassword, "field 'tvUsePassword'", TextView.class);
    viewUsePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogAuthenticate_etPassWord, "field 'etPassword' and method 'onTextChange'");
    target.etPassword = Utils.castView(view, R.id.dialogAuthenticate_etPassWord, "field 'etPassword'", EditText.class);
    viewPassword = view;
    // Only onTextChanged is forwarded, and it hands the dialog the full current text on each
    // change.
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
  }

  @Override
  public void unbind() {
    AuthenticateDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivFinger = null;
    target.dialogAuthenticateTvCancel = null;
    target.tvUsePassword = null;
    target.etPassword = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewUsePassword.setOnClickListener(null);
    viewUsePassword = null;
    ((TextView) viewPassword).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    viewPassword = null;
  }
}
