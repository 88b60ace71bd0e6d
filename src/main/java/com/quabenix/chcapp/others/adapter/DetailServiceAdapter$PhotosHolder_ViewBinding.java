/*
 * Looks up the photo row's grid list, title and content container in source and assigns them to
 * the holder. unbind() releases the same fields and refuses to run twice.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class DetailServiceAdapter$PhotosHolder_ViewBinding implements Unbinder {
  private DetailServiceAdapter.PhotosHolder target;

  @UiThread
  public DetailServiceAdapter$PhotosHolder_ViewBinding(DetailServiceAdapter.PhotosHolder target,
      View source) {
    this.target = target;

    // The photo list is looked up as a plain RecyclerView. The highlight, quote and news rows use
    // ACRecyclerView instead, which matches the field types declared in DetailServiceAdapter.
    target.rvPhotoLists = Utils.findRequiredViewAsType(source, R.id.itemPhoto_rvPhotoLists, "field 'rvPhotoLists'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemPhoto_tvTitle, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.itemPhoto_llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailServiceAdapter.PhotosHolder target = this.target;
    // Guards against reuse, because the binding keeps no views of its own once target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotoLists = null;
    target.tvTitle = null;
    target.llContent = null;
  }
}
