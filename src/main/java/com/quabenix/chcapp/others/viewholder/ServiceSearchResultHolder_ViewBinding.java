/*
 * Fills the four view fields of a ServiceSearchResultHolder by looking up each id in the row view
 * and casting it to the field's type. Unbind sets those fields back to null, so the holder no
 * longer holds the views.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ServiceSearchResultHolder_ViewBinding implements Unbinder {
  private ServiceSearchResultHolder target;

  /**
   * findRequiredViewAsType throws when an id is absent from source, so the layout must contain all
   * four ids.
   */
  public ServiceSearchResultHolder_ViewBinding(ServiceSearchResultHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemHomeSearch_tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemHomeSearch_tvTitle, "field 'tvTitle'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.itemHomeSearch_imvSearch, "field 'ivSearch'", RoundedImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemHomeSearch_tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceSearchResultHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.tvDate = null;
  }
}
