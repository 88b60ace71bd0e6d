/*
 * Looks up the fragment's three views by id in the inflated layout and assigns them to its fields,
 * failing if any view is missing or of another type. unbind nulls those fields and clears the
 * target, so a second unbind throws IllegalStateException.
 */
package com.quabenix.chcapp.ui.more.favorite.photos;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class PhotoFavoriteFragment_ViewBinding implements Unbinder {
  private PhotoFavoriteFragment target;

  public PhotoFavoriteFragment_ViewBinding(PhotoFavoriteFragment target, View source) {
    this.target = target;

    target.rvGalleryLists = Utils.findRequiredViewAsType(source, R.id.fragGalleryFavorite_rvGalleryLists, "field 'rvGalleryLists'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.fragGalleryFavorite_srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fragGalleryFavorite_tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoFavoriteFragment target = this.target;
    // A null target marks bindings already released, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGalleryLists = null;
    target.srlRefresh = null;
    target.tvEmpty = null;
  }
}
