/*
 * Fills the six view fields of a WorshipHolder, including the progress ring and both play icons,
 * by id lookups in the row view, and nulls them on unbind. The fields are set before
 * WorshipHolder's constructor calls setMax and setVisibility on them.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class WorshipHolder_ViewBinding implements Unbinder {
  private WorshipHolder target;

  public WorshipHolder_ViewBinding(WorshipHolder target, View source) {
    this.target = target;

    target.imvMusic = Utils.findRequiredViewAsType(source, R.id.itemMusic_imvMusic, "field 'imvMusic'", RoundedImageView.class);
    // The id itemMusic_ProcessPlay must match the layout exactly, otherwise findRequiredViewAsType
    // throws.
    target.progressPlay = Utils.findRequiredViewAsType(source, R.id.itemMusic_ProcessPlay, "field 'progressPlay'", CircleProgressBar.class);
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.itemMusic_imvPlay, "field 'imvPlay'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemMusic_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemMusic_tvDate, "field 'tvDate'", TextView.class);
    target.imvPlayWhite = Utils.findRequiredViewAsType(source, R.id.itemMusic_imvPlayWhite, "field 'imvPlayWhite'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorshipHolder target = this.target;
    // Unbind reads target, clears this.target and then nulls the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvMusic = null;
    target.progressPlay = null;
    target.imvPlay = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.imvPlayWhite = null;
  }
}
