/*
 * Wires NewsHolder's four views and later releases them. The constructor looks up the image,
 * title, date and subtitle views by id, checks each class and stores them in the holder; unbind
 * sets all four to null. NewsHolder's constructor uses tvSubTitle and tvTitle right after binding,
 * so both must be set here first.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsHolder_ViewBinding implements Unbinder {
  private NewsHolder target;

  public NewsHolder_ViewBinding(NewsHolder target, View source) {
    this.target = target;

    target.imvNews = Utils.findRequiredViewAsType(source, R.id.itemNews_imvNews, "field 'imvNews'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemNews_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.itemNews_tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.itemNews_tvSubTitle, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsHolder target = this.target;
    // Once target is cleared, any later unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvNews = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.tvSubTitle = null;
  }
}
