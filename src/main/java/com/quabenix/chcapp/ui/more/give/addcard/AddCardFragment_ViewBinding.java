/*
 * Connects AddCardFragment to its inflated layout. The constructor assigns every view field by id,
 * hooks the card-number EditText to onCardNumberChanged through a TextWatcher, and routes clicks
 * on the method icon, the method label and the save button to onViewClicked. unbind undoes all of
 * this, clearing the fields and removing the watcher and listeners, and it throws if called a
 * second time.
 */
package com.quabenix.chcapp.ui.more.give.addcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class AddCardFragment_ViewBinding implements Unbinder {
  private AddCardFragment target;

  private View etCardNumberView;

  /**
   * Kept because removeTextChangedListener needs the same watcher object that was added.
   */
  private TextWatcher etCardNumberTextWatcher;

  private View ivSetMethodView;

  private View tvSetMethodView;

  private View tvSaveView;

  public AddCardFragment_ViewBinding(final AddCardFragment target, View source) {
    this.target = target;

    View view;
    target.ivCardType = Utils.findRequiredViewAsType(source, R.id.fragAddCard_ivCardType, "field 'ivCardType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragAddCard_etCardNumber, "field 'etCardNumber' and method 'onCardNumberChanged'");
    target.etCardNumber = Utils.castView(view, R.id.fragAddCard_etCardNumber, "field 'etCardNumber'", EditText.class);
    etCardNumberView = view;
    etCardNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCardNumberChanged(p0);
      }

      // Left empty because only onTextChanged is bound to the fragment.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCardNumberTextWatcher);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.fragAddCard_etNickName, "field 'etNickName'", EditText.class);
    target.etExpiry = Utils.findRequiredViewAsType(source, R.id.fragAddCard_etExpiry, "field 'etExpiry'", EditText.class);
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.fragAddCard_etCvv, "field 'etCvv'", EditText.class);
    target.etHolder = Utils.findRequiredViewAsType(source, R.id.fragAddCard_etHolder, "field 'etHolder'", EditText.class);
    // The icon and the label both forward to onViewClicked, where they share one case, so a click
    // on either flips the same selection.
    view = Utils.findRequiredView(source, R.id.fragAddCard_ivSetMethod, "field 'ivSetMethod' and method 'onViewClicked'");
    target.ivSetMethod = Utils.castView(view, R.id.fragAddCard_ivSetMethod, "field 'ivSetMethod'", ImageView.class);
    ivSetMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragAddCard_tvSetMethod, "field 'tvSetMethod' and method 'onViewClicked'");
    target.tvSetMethod = Utils.castView(view, R.id.fragAddCard_tvSetMethod, "field 'tvSetMethod'", TextView.class);
    tvSetMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.fragAddCard_tvError, "field 'tvError'", TextView.class);
    // Save has no fragment field; only its view is kept here so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.fragAddCard_tvSave, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call fails fast
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardType = null;
    target.etCardNumber = null;
    target.etNickName = null;
    target.etExpiry = null;
    target.etCvv = null;
    target.etHolder = null;
    target.ivSetMethod = null;
    target.tvSetMethod = null;
    target.tvError = null;

    ((TextView) etCardNumberView).removeTextChangedListener(etCardNumberTextWatcher);
    etCardNumberTextWatcher = null;
    etCardNumberView = null;
    ivSetMethodView.setOnClickListener(null);
    ivSetMethodView = null;
    tvSetMethodView.setOnClickListener(null);
    tvSetMethodView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
