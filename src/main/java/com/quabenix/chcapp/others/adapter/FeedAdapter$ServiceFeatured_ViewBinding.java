/*
 * Attaches a FeedAdapter.ServiceFeatured holder to its row. It finds two RoundedImageViews and
 * three text views by id, and unbind later clears them. Because the image fields are looked up as
 * RoundedImageView, the featured layout must use that class for both images.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FeedAdapter$ServiceFeatured_ViewBinding implements Unbinder {
  private FeedAdapter.ServiceFeatured target;

  public FeedAdapter$ServiceFeatured_ViewBinding(FeedAdapter.ServiceFeatured target, View source) {
    this.target = target;

    // If a view is missing or has another class, the lookup throws and names the quoted field.
    target.imvService = Utils.findRequiredViewAsType(source, R.id.itemServiceFeatured_imvService, "field 'imvService'", RoundedImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemServiceFeatured_tvDate, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemServiceFeatured_tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemServiceFeatured_tvTitle, "field 'tvTitle'", TextView.class);
    // imvLongService is the second image view. FeedAdapter loads the shared long-service image
    // into it.
    target.imvLongService = Utils.findRequiredViewAsType(source, R.id.itemServiceFeatured_imvLongService, "field 'imvLongService'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.ServiceFeatured target = this.target;
    // Throws if bindings were already cleared, so each instance unbinds at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvService = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvTitle = null;
    target.imvLongService = null;
  }
}
