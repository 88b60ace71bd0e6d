/*
 * Finds RegisterFragment's views by id and sends clicks on the three text labels to onViewClicked.
 * It keeps references to those clicked views so that unbind can remove their listeners. The
 * constructor looks up each required view in the inflated layout and casts it to the field's type.
 * unbind clears every field and listener; a second call throws.
 */
package com.quabenix.chcapp.ui.splash.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View signInView;

  private View skipView;

  private View createAccountView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fragRegister_tvSignIn, "field 'tvSignIn' and method 'onViewClicked'");
    target.tvSignIn = Utils.castView(view, R.id.fragRegister_tvSignIn, "field 'tvSignIn'", TextView.class);
    signInView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragRegister_tvSkip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.fragRegister_tvSkip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragRegister_tvCreateAccount, "field 'tvCreateAccount' and method 'onViewClicked'");
    target.tvCreateAccount = Utils.castView(view, R.id.fragRegister_tvCreateAccount, "field 'tvCreateAccount'", TextView.class);
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout and image view get no listeners, so no separate view reference is kept for them.
    target.ctlContent = Utils.findRequiredViewAsType(source, R.id.fragRegister_ctlContent, "field 'ctlContent'", ConstraintLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.fragRegister_ivBackground, "field 'ivBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // target is set to null right after this check, so any repeat call to unbind reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignIn = null;
    target.tvSkip = null;
    target.tvCreateAccount = null;
    target.ctlContent = null;
    target.ivBackground = null;

    // Removing the listeners stops the views from holding the fragment through their anonymous
    // click handlers.
    signInView.setOnClickListener(null);
    signInView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
