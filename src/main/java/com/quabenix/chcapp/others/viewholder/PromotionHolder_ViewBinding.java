/*
 * Connects PromotionHolder's image and title fields to the views with those ids in the row,
 * checking each view's class. On unbind it sets both fields back to null.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PromotionHolder_ViewBinding implements Unbinder {
  private PromotionHolder target;

  public PromotionHolder_ViewBinding(PromotionHolder target, View source) {
    this.target = target;

    target.ivPromotion = Utils.findRequiredViewAsType(source, R.id.itemPromotion_ivPromotion, "field 'ivPromotion'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemPromotion_tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionHolder target = this.target;
    // unbind clears target first, so calling it again throws instead of releasing the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPromotion = null;
    target.tvTitle = null;
  }
}
