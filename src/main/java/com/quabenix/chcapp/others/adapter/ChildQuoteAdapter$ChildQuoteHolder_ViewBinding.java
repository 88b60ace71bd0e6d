/*
 * Looks up the single quote image of a quote row by id and stores it in a
 * ChildQuoteAdapter.ChildQuoteHolder. unbind nulls that field and throws if it is called twice.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class ChildQuoteAdapter$ChildQuoteHolder_ViewBinding implements Unbinder {
  private ChildQuoteAdapter.ChildQuoteHolder target;

  /**
   * The lookup throws with the field name if the id is missing from source.
   */
  public ChildQuoteAdapter$ChildQuoteHolder_ViewBinding(
      ChildQuoteAdapter.ChildQuoteHolder target, View source) {
    this.target = target;

    target.imvQuote = Utils.findRequiredViewAsType(source, R.id.itemQuote_imvQuote, "field 'imvQuote'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChildQuoteAdapter.ChildQuoteHolder target = this.target;
    // Nulling target on the first call is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvQuote = null;
  }
}
