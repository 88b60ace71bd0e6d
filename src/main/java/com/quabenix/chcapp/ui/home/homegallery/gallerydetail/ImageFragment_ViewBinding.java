/*
 * Binds the gallery ImageView of an ImageFragment from a root view into the fragment's field, and
 * clears that field again on unbind.
 */
package com.quabenix.chcapp.ui.home.homegallery.gallerydetail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.imvGallery = Utils.findRequiredViewAsType(source, R.id.fragImage_imvGallery, "field 'imvGallery'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFragment target = this.target;
    // Clearing target first makes unbind work once: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvGallery = null;
  }
}
