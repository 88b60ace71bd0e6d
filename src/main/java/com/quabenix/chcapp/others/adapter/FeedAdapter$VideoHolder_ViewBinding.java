/*
 * Attaches a FeedAdapter.VideoHolder to its row. It looks up a title and two image views by id,
 * and unbind clears them again.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class FeedAdapter$VideoHolder_ViewBinding implements Unbinder {
  private FeedAdapter.VideoHolder target;

  public FeedAdapter$VideoHolder_ViewBinding(FeedAdapter.VideoHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemVideoFeed_tvTitle, "field 'tvTitle'", TextView.class);
    // The two image ids use a different prefix from the title. Each must still be found inside
    // this same row, or the lookup throws.
    target.imvVideo = Utils.findRequiredViewAsType(source, R.id.viewVideo_imvVideo, "field 'imvVideo'", ImageView.class);
    target.imvPlayWhite = Utils.findRequiredViewAsType(source, R.id.viewVideo_imvPlayWhite, "field 'imvPlayWhite'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.VideoHolder target = this.target;
    // unbind can run only once, since target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imvVideo = null;
    target.imvPlayWhite = null;
  }
}
