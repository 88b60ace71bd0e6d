/*
 * Finds the rounded thumbnail and the title text of a highlight row by id and assigns them to a
 * ChildHighLightAdapter.ChildHighLightHolder. unbind nulls both fields and throws if it is called
 * a second time.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChildHighLightAdapter$ChildHighLightHolder_ViewBinding implements Unbinder {
  private ChildHighLightAdapter.ChildHighLightHolder target;

  /**
   * A missing id makes the lookup throw with the field name, rather than leaving the field null.
   */
  public ChildHighLightAdapter$ChildHighLightHolder_ViewBinding(
      ChildHighLightAdapter.ChildHighLightHolder target, View source) {
    this.target = target;

    target.imvVideo = Utils.findRequiredViewAsType(source, R.id.itemChildHighLight_imvVideo, "field 'imvVideo'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemChildHighLight_tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildHighLightAdapter.ChildHighLightHolder target = this.target;
    // The binding is single-use, and clearing target first is what makes the second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvVideo = null;
    target.tvTitle = null;
  }
}
