/*
 * Connects DialogCountryFragment to its inflated layout for ButterKnife. The constructor finds the
 * list, search field and close label by id, failing if one is missing or has the wrong type, and
 * attaches a TextWatcher that forwards edits to onTextChange. unbind undoes this exactly once by
 * clearing the fields and removing the watcher.
 */
package com.quabenix.chcapp.ui.dialogcountry;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class DialogCountryFragment_ViewBinding implements Unbinder {
  private DialogCountryFragment target;

  /**
   * Kept so unbind can remove this same watcher instance from this same view.
   */
  private View etSearchView;
  private TextWatcher etSearchTextWatcher;

  @UiThread
  public DialogCountryFragment_ViewBinding(final DialogCountryFragment target, View source) {
    this.target = target;

    View view;
    target.rvCountry = Utils.findRequiredViewAsType(source, R.id.dialogCountry_rvCountry, "field 'rvCountry'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialogCountry_etSearch, "field 'etSearch' and method 'onTextChange'");
    target.etSearch = Utils.castView(view, R.id.dialogCountry_etSearch, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // Only onTextChanged forwards, passing the full current text; the before and after callbacks
    // do nothing.
    etSearchTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.dialogCountry_tvClose, "field 'tvClose'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogCountryFragment target = this.target;
    // A second unbind throws, so callers must drop their Unbinder after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCountry = null;
    target.etSearch = null;
    target.tvClose = null;

    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
  }
}
