/*
 * Finds the fragment's photo grid and swipe-refresh layout by id when constructed and assigns both
 * fields; a missing view or one of the wrong type fails here. unbind nulls both fields and drops
 * the fragment reference.
 */
package com.quabenix.chcapp.ui.home.homegallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    target.rvGalleryLists = Utils.findRequiredViewAsType(source, R.id.fragGalleryFavorite_rvGalleryLists, "field 'rvGalleryLists'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.fragGalleryFavorite_srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GalleryFragment target = this.target;
    // Since target is cleared just below, any second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGalleryLists = null;
    target.srlRefresh = null;
  }
}
