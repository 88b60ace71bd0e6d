/*
 * Links the fragment's fields and handler methods to views in the inflated layout, and undoes
 * those links on unbind. The constructor finds each required view and assigns the fields. It
 * forwards email text changes to OnTextChanged, and taps on the retrieve and close views to
 * onViewClicked. unbind nulls the fields and removes those listeners, keeping the view references
 * only long enough to do so.
 */
package com.quabenix.chcapp.ui.splash.forgot;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class ForgotFragment_ViewBinding implements Unbinder {
  private ForgotFragment target;

  private View etEmailView;

  private TextWatcher etEmailTextWatcher;

  private View tvRetrieveView;

  private View imvCloseView;

  @UiThread
  public ForgotFragment_ViewBinding(final ForgotFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names what needed the view in that error.
    view = Utils.findRequiredView(source, R.id.fragForgot_etEmail, "field 'etEmail' and method 'OnTextChanged'");
    target.etEmail = Utils.castView(view, R.id.fragForgot_etEmail, "field 'etEmail'", EditText.class);
    etEmailView = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks do nothing.
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OnTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.fragForgot_tvRetrieve, "field 'tvRetrieve' and method 'onViewClicked'");
    target.tvRetrieve = Utils.castView(view, R.id.fragForgot_tvRetrieve, "field 'tvRetrieve'", TextView.class);
    tvRetrieveView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragForgot_tvDescription, "field 'tvDescription'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.fragForgot_tvMessage, "field 'tvMessage'", TextView.class);
    // The close view has no field of its own, so only this reference is kept, to clear its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.fragForgot_imvClose, "method 'onViewClicked'");
    imvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotFragment target = this.target;
    // A second unbind throws because the first one nulls target; the fragment calls it once, from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.tvRetrieve = null;
    target.tvDescription = null;
    target.tvMessage = null;

    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;

    tvRetrieveView.setOnClickListener(null);
    tvRetrieveView = null;

    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
