/*
 * Attaches a FeedAdapter.RadioHolder to its row by looking up an image and three text views by id.
 * unbind later sets them back to null.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class FeedAdapter$RadioHolder_ViewBinding implements Unbinder {
  private FeedAdapter.RadioHolder target;

  public FeedAdapter$RadioHolder_ViewBinding(FeedAdapter.RadioHolder target, View source) {
    this.target = target;

    // These ids belong to the two-line item layout, which FeedAdapter inflates for type 4. Any
    // lookup throws if its view is absent or is not the requested class.
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.itemTwoLines_imvImage, "field 'imvImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemTwoLines_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.itemTwoLines_tvSubtitle, "field 'tvSubTitle'", TextView.class);
    target.tvSubtitleType = Utils.findRequiredViewAsType(source, R.id.itemTwoLines_tvSubtitleType, "field 'tvSubtitleType'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.RadioHolder target = this.target;
    // unbind is single-use: target is nulled first, so a second call throws instead of clearing
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvImage = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvSubtitleType = null;
  }
}
