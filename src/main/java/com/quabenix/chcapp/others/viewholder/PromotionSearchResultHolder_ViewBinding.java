/*
 * Binds PromotionSearchResultHolder's title and search-image fields by looking up their ids in the
 * row and checking each view's class. unbind sets both back to null, so the holder no longer
 * refers to the views.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PromotionSearchResultHolder_ViewBinding implements Unbinder {
  private PromotionSearchResultHolder target;

  public PromotionSearchResultHolder_ViewBinding(PromotionSearchResultHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemPromotionSearch_tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.itemPromotionSearch_imvSearch, "field 'ivSearch'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    PromotionSearchResultHolder target = this.target;
    // This guards against a repeat unbind: the first call already set target to null, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSearch = null;
  }
}
