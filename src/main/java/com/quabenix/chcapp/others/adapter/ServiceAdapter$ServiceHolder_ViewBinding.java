/*
 * Binds the views of one featured-service row into a ServiceAdapter.ServiceHolder and clears them
 * again. The constructor looks up each required view by id and type and assigns it to the holder.
 * unbind nulls those fields and the holder link, and throws on any call after the first.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ServiceAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private ServiceAdapter.ServiceHolder target;

  @UiThread
  public ServiceAdapter$ServiceHolder_ViewBinding(ServiceAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    // Both image slots are cast to RoundedImageView, so a view of another type at these ids makes
    // the lookup throw an exception that names the field.
    target.ivService = Utils.findRequiredViewAsType(source, R.id.itemServiceFeatured_imvService, "field 'ivService'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemServiceFeatured_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemServiceFeatured_tvDate, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemServiceFeatured_tvName, "field 'tvName'", TextView.class);
    target.ivLongService = Utils.findRequiredViewAsType(source, R.id.itemServiceFeatured_imvLongService, "field 'ivLongService'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAdapter.ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivService = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvName = null;
    target.ivLongService = null;
  }
}
