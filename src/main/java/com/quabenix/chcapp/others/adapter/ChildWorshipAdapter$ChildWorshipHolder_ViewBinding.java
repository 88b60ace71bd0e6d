/*
 * Binds each view field of a ChildWorshipHolder to its view in the item layout, and releases them
 * again. The constructor fills all six fields from source by id, and unbind clears them once per
 * binding.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChildWorshipAdapter$ChildWorshipHolder_ViewBinding implements Unbinder {
  private ChildWorshipAdapter.ChildWorshipHolder target;

  /**
   * Each lookup searches source by id and casts the view to the given class, so a missing view or
   * one of the wrong type fails here and not later on first use.
   */
  public ChildWorshipAdapter$ChildWorshipHolder_ViewBinding(ChildWorshipAdapter.ChildWorshipHolder target,
      View source) {
    this.target = target;

    target.ivWorship = Utils.findRequiredViewAsType(source, R.id.itemMusic_imvMusic, "field 'ivWorship'", RoundedImageView.class);
    target.progressPlay = Utils.findRequiredViewAsType(source, R.id.itemMusic_ProcessPlay, "field 'progressPlay'", CircleProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemMusic_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemMusic_tvDate, "field 'tvDate'", TextView.class);
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.itemMusic_imvPlay, "field 'imvPlay'", ImageView.class);
    target.imvPlayWhite = Utils.findRequiredViewAsType(source, R.id.itemMusic_imvPlayWhite, "field 'imvPlayWhite'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second unbind then
    // finds null and throws.
    ChildWorshipAdapter.ChildWorshipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWorship = null;
    target.progressPlay = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.imvPlay = null;
    target.imvPlayWhite = null;
  }
}
