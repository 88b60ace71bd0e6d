/*
 * Binds CreateAccountFragment's background, three inputs, message bar and create button. It
 * attaches debounced click listeners to the create, back, terms and PDPA views, and each forwards
 * to the single onViewClicked that switches on the view id. The three click views without fields
 * are kept only here so unbind can remove their listeners. Required lookups throw at bind time for
 * a missing id or wrong type, and the message names the field or method.
 */
package com.quabenix.chcapp.ui.splash.createaccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomTextInput;

public class CreateAccountFragment_ViewBinding implements Unbinder {
  private CreateAccountFragment target;

  private View backClickView;

  private View createAccountClickView;

  private View termsClickView;

  private View pdpaClickView;

  public CreateAccountFragment_ViewBinding(final CreateAccountFragment target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.fragCreateAccount_ivBackground, "field 'ivBackground'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.fragCreateAccount_etName, "field 'etName'", CustomTextInput.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.fragCreateAccount_etEmail, "field 'etEmail'", CustomTextInput.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.fragCreateAccount_etPassWord, "field 'etPassword'", CustomTextInput.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.fragCreateAccount_tvMessage, "field 'tvMessage'", TextView.class);
    // One lookup serves both the field and the click binding, so the error text names both.
    view = Utils.findRequiredView(source, R.id.fragCreateAccount_tvCreateAccount, "field 'tvCreateAccount' and method 'onViewClicked'");
    // castView checks the found view's type and throws with the field name if it is not a
    // TextView.
    target.tvCreateAccount = Utils.castView(view, R.id.fragCreateAccount_tvCreateAccount, "field 'tvCreateAccount'", TextView.class);
    createAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, terms and PDPA views have no fragment field, so only the method appears in their
    // error text.
    view = Utils.findRequiredView(source, R.id.fragCreateAccount_imvBack, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragCreateAccount_tvTerms, "method 'onViewClicked'");
    termsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragCreateAccount_tvPDPA, "method 'onViewClicked'");
    pdpaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateAccountFragment target = this.target;
    // target is nulled before clearing, so a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.etName = null;
    target.etEmail = null;
    target.etPassword = null;
    target.tvMessage = null;
    target.tvCreateAccount = null;

    // Detaching each listener removes that view's reference to the fragment, and nulling the
    // fields releases the views.
    createAccountClickView.setOnClickListener(null);
    createAccountClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    termsClickView.setOnClickListener(null);
    termsClickView = null;
    pdpaClickView.setOnClickListener(null);
    pdpaClickView = null;
  }
}
