/*
 * Looks up the gallery image and check-mark views inside an inflated gallery item and stores them
 * in a GalleryFavoriteHolder's fields, then sets those fields back to null on unbind. The
 * constructor must run before unbind, and unbind works once: the first call clears the stored
 * target, so a second call throws.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GalleryFavoriteAdapter$GalleryFavoriteHolder_ViewBinding implements Unbinder {
  private GalleryFavoriteAdapter.GalleryFavoriteHolder target;

  @UiThread
  public GalleryFavoriteAdapter$GalleryFavoriteHolder_ViewBinding(
      GalleryFavoriteAdapter.GalleryFavoriteHolder target, View source) {
    this.target = target;

    // The lookup throws when no view with this ID exists under source; the quoted text names the
    // field in that error.
    target.imvGallery = Utils.findRequiredViewAsType(source, R.id.itemGallery_imvGallery, "field 'imvGallery'", RoundedImageView.class);
    target.imvChecked = Utils.findRequiredViewAsType(source, R.id.itemGallery_imvChecked, "field 'imvChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryFavoriteAdapter.GalleryFavoriteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvGallery = null;
    target.imvChecked = null;
  }
}
