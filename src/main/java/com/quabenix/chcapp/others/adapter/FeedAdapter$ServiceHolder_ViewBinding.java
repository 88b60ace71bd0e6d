/*
 * Attaches a FeedAdapter.ServiceHolder to its row. It looks up one image and three text views by
 * the service-feed ids, and unbind clears them again.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class FeedAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private FeedAdapter.ServiceHolder target;

  public FeedAdapter$ServiceHolder_ViewBinding(FeedAdapter.ServiceHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, with the quoted field name in the message.
    target.imvService = Utils.findRequiredViewAsType(source, R.id.itemServiceFeed_imvService, "field 'imvService'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemServiceFeed_tvDate, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemServiceFeed_tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemServiceFeed_tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.ServiceHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvService = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvTitle = null;
  }
}
