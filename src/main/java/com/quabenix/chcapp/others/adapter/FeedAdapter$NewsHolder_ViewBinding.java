/*
 * Attaches a FeedAdapter.NewsHolder to its row. It uses the same four item-news ids as the
 * bulletin binding, because both holders are built from one layout. unbind releases the holder's
 * view references and can run only once.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class FeedAdapter$NewsHolder_ViewBinding implements Unbinder {
  private FeedAdapter.NewsHolder target;

  public FeedAdapter$NewsHolder_ViewBinding(FeedAdapter.NewsHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws, naming the quoted field, so a NewsHolder can never
    // exist with a null view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemNews_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.itemNews_tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.imvNews = Utils.findRequiredViewAsType(source, R.id.itemNews_imvNews, "field 'imvNews'", ImageView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.itemNews_tvDateTime, "field 'tvDateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.NewsHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.imvNews = null;
    target.tvDateTime = null;
  }
}
