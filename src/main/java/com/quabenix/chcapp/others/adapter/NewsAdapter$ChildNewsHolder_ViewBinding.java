/*
 * Connects a NewsAdapter.ChildNewsHolder to its row layout: the five views it uses are found by id
 * and stored on the holder, and unbind clears them. Each lookup throws if the id is missing or the
 * view has another class, so the layout must keep all five ids.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class NewsAdapter$ChildNewsHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ChildNewsHolder target;

  public NewsAdapter$ChildNewsHolder_ViewBinding(NewsAdapter.ChildNewsHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemNews_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.itemNews_tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.imvNews = Utils.findRequiredViewAsType(source, R.id.itemNews_imvNews, "field 'imvNews'", ImageView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.itemNews_tvDateTime, "field 'tvDateTime'", TextView.class);
    target.ctlContent = Utils.findRequiredViewAsType(source, R.id.itemNews_ctlContent, "field 'ctlContent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ChildNewsHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.imvNews = null;
    target.tvDateTime = null;
    target.ctlContent = null;
  }
}
