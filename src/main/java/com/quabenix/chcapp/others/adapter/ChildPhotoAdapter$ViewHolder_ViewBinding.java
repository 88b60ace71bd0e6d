/*
 * Wires the photo tile of a ChildPhotoAdapter.ViewHolder. It fills the photo and "more" label
 * fields by id and sends taps on the content frame to onViewClick. It holds its own reference to
 * that frame so that unbind can remove the listener. unbind may run only once.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class ChildPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChildPhotoAdapter.ViewHolder target;

  /**
   * The frame is not a holder field, so this reference is the only way unbind can reach it.
   */
  private View viewFrmContent;

  public ChildPhotoAdapter$ViewHolder_ViewBinding(final ChildPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imvPhoto = Utils.findRequiredViewAsType(source, R.id.itemChildPhoto_imvPhoto, "field 'imvPhoto'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.itemChildPhoto_tvMore, "field 'tvMore'", TextView.class);
    // This view is looked up only to attach the click handler, and no holder field receives it.
    view = Utils.findRequiredView(source, R.id.itemChildPhoto_frmContent, "method 'onViewClick'");
    viewFrmContent = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChildPhotoAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvPhoto = null;
    target.tvMore = null;

    // The listener is removed last, after the holder's fields are cleared.
    viewFrmContent.setOnClickListener(null);
    viewFrmContent = null;
  }
}
