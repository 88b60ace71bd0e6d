/*
 * Connects SignInFragment's view fields to views in the inflated layout and routes clicks on five
 * views to its onViewClicked. The constructor looks up each view by id and keeps each clickable
 * view so that unbind can detach its listener. unbind clears the fragment's view fields and those
 * listeners. It works once; a second call throws.
 */
package com.quabenix.chcapp.ui.splash.signin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomTextInput;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  private View showClickView;

  private View forgotClickView;

  private View signInClickView;

  private View messageOkClickView;

  private View backClickView;

  /**
   * source is the fragment's inflated root. Each listener is a DebouncingOnClickListener, which
   * drops a rapid repeat click before passing the click on to onViewClicked.
   */
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // description string names the field in that error.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.fragSignIn_etEmail, "field 'etEmail'", CustomTextInput.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.fragSignIn_etPassWord, "field 'etPassword'", CustomTextInput.class);
    // This view serves as both a field and a click target, so the lookup and the cast are split,
    // and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fragSignIn_tvShow, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.fragSignIn_tvShow, "field 'tvShow'", TextView.class);
    showClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivScreenSignIn = Utils.findRequiredViewAsType(source, R.id.fragSignIn_ivScreenSignIn, "field 'ivScreenSignIn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragSignIn_tvForgot, "field 'tvForgot' and method 'onViewClicked'");
    target.tvForgot = Utils.castView(view, R.id.fragSignIn_tvForgot, "field 'tvForgot'", TextView.class);
    forgotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.fragSignIn_tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragSignIn_tvSignIn, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.fragSignIn_tvSignIn, "field 'tvSignIn'", TextView.class);
    signInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessageRegister = Utils.findRequiredViewAsType(source, R.id.fragSignIn_tvMessageRegister, "field 'tvMessageRegister'", TextView.class);
    target.frmMessage = Utils.findRequiredViewAsType(source, R.id.fragSignIn_frmMessage, "field 'frmMessage'", FrameLayout.class);
    // The OK and back views have no fragment field, so only the local reference kept here lets
    // unbind remove their listeners.
    view = Utils.findRequiredView(source, R.id.fragSignIn_tvMessageOK, "method 'onViewClicked'");
    messageOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragSignIn_imvBack, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // target is cleared first, so a repeated unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.tvShow = null;
    target.ivScreenSignIn = null;
    target.tvForgot = null;
    target.tvMessage = null;
    target.tvSignIn = null;
    target.tvMessageRegister = null;
    target.frmMessage = null;

    // Listeners are removed so these views can no longer call into the fragment after unbind.
    showClickView.setOnClickListener(null);
    showClickView = null;
    forgotClickView.setOnClickListener(null);
    forgotClickView = null;
    signInClickView.setOnClickListener(null);
    signInClickView = null;
    messageOkClickView.setOnClickListener(null);
    messageOkClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
