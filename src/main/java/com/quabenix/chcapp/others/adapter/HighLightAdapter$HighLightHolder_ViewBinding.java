/*
 * Finds the video thumbnail, title and date views in an inflated highlight item and assigns them
 * to a HighLightHolder's fields; unbind sets all three back to null. Because unbind also clears
 * the target reference, a second unbind throws instead of repeating.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HighLightAdapter$HighLightHolder_ViewBinding implements Unbinder {
  private HighLightAdapter.HighLightHolder target;

  @UiThread
  public HighLightAdapter$HighLightHolder_ViewBinding(HighLightAdapter.HighLightHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view with this ID under source or construction fails; the quoted
    // text names the field in that error.
    target.imvVideo = Utils.findRequiredViewAsType(source, R.id.itemHighLightHome_imvVideo, "field 'imvVideo'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemHighLightHome_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemHighLightHome_tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighLightAdapter.HighLightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvVideo = null;
    target.tvTitle = null;
    target.tvDate = null;
  }
}
