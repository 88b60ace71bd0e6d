/*
 * Binds ImageHolder's single image view from a source view by id, and unbind clears it. A second
 * unbind throws.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class ImageHolder_ViewBinding implements Unbinder {
  private ImageHolder target;

  public ImageHolder_ViewBinding(ImageHolder target, View source) {
    this.target = target;

    target.imvGallery = Utils.findRequiredViewAsType(source, R.id.fragImage_imvGallery, "field 'imvGallery'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so later calls fail the null check.
    this.target = null;

    target.imvGallery = null;
  }
}
