/*
 * Looks up the four views of a card-number row by id and stores them in a
 * CardNumberAdapter.CardHolder. No click listeners are attached here. unbind clears the holder's
 * fields once and then refuses a second call.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class CardNumberAdapter$CardHolder_ViewBinding implements Unbinder {
  private CardNumberAdapter.CardHolder target;

  /**
   * Each required lookup throws with the field name if its id is missing from source.
   */
  public CardNumberAdapter$CardHolder_ViewBinding(CardNumberAdapter.CardHolder target,
      View source) {
    this.target = target;

    target.frmLine = Utils.findRequiredViewAsType(source, R.id.itemCardNumber_line, "field 'frmLine'", FrameLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.itemCardNumber_Select, "field 'ivSelect'", ImageView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.itemCardNumber_tvCardNumber, "field 'tvCardNumber'", TextView.class);
    target.imvCardType = Utils.findRequiredViewAsType(source, R.id.itemCardNumber_imvCardType, "field 'imvCardType'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardNumberAdapter.CardHolder target = this.target;
    // target is set to null on the first unbind, so calling unbind again throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmLine = null;
    target.ivSelect = null;
    target.tvCardNumber = null;
    target.imvCardType = null;
  }
}
