/*
 * Wires RadioHolder's image, title and DJ fields to their views by id, checking each view's class,
 * and sets all three to null in unbind. RadioHolder reads ivImage's width right after binding, so
 * that field must be set here first.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RadioHolder_ViewBinding implements Unbinder {
  private RadioHolder target;

  public RadioHolder_ViewBinding(RadioHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.itemRadio_ivImage, "field 'ivImage'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemRadio_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDJ = Utils.findRequiredViewAsType(source, R.id.itemRadio_tvDJ, "field 'tvDJ'", TextView.class);
  }

  @Override
  public void unbind() {
    RadioHolder target = this.target;
    // A later unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDJ = null;
  }
}
