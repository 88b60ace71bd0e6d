/*
 * Binds the eight child views of a favourite-video row to the fields of a VideoFavouriteHolder,
 * and releases them again. The constructor looks up each view in the inflated row by id and
 * assigns it to the holder. unbind clears those same fields. The holder calls ButterKnife.bind in
 * its own constructor, which reaches this binding, so the fields are set before onBindViewHolder
 * uses them.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.daimajia.swipe.SwipeLayout;

public class VideoFavouriteAdapter$VideoFavouriteHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, so a second unbind call is detected.
   */
  private VideoFavouriteAdapter.VideoFavouriteHolder target;

  @UiThread
  public VideoFavouriteAdapter$VideoFavouriteHolder_ViewBinding(
      VideoFavouriteAdapter.VideoFavouriteHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the
    // requested class. The quoted text names the field in that error message.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.itemVideo_ivVideo, "field 'ivVideo'", ImageView.class);
    target.tvLineTwo = Utils.findRequiredViewAsType(source, R.id.itemVideo_tvLineTwo, "field 'tvLineTwo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemVideo_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLineThree = Utils.findRequiredViewAsType(source, R.id.itemVideo_tvLineThree, "field 'tvLineThree'", TextView.class);
    target.slVideo = Utils.findRequiredViewAsType(source, R.id.itemVideo_slVideo, "field 'slVideo'", SwipeLayout.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.itemVideo_tvRemove, "field 'tvRemove'", TextView.class);
    target.llRemove = Utils.findRequiredViewAsType(source, R.id.itemVideo_llRemove, "field 'llRemove'", LinearLayout.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.itemVideo_ivChoose, "field 'ivChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFavouriteAdapter.VideoFavouriteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the holder once unbind
    // returns.
    this.target = null;

    target.ivVideo = null;
    target.tvLineTwo = null;
    target.tvTitle = null;
    target.tvLineThree = null;
    target.slVideo = null;
    target.tvRemove = null;
    target.llRemove = null;
    target.ivChoose = null;
  }
}
