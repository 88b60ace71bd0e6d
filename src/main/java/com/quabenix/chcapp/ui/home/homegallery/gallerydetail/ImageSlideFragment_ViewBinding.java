/*
 * Looks up the slide screen's views in the inflated layout, stores them in the fragment's fields,
 * and routes clicks on back, favourite and save to onViewClick. The three clickable views are also
 * kept here so that unbind can remove their listeners after nulling the fragment's fields. The
 * constructor must run before the fragment uses its views, and unbind works only once.
 */
package com.quabenix.chcapp.ui.home.homegallery.gallerydetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class ImageSlideFragment_ViewBinding implements Unbinder {
  private ImageSlideFragment target;

  /**
   * Kept only so unbind can clear the click listener on this view.
   */
  private View imvBackView;

  private View tvFavoriteView;

  private View tvSaveView;

  public ImageSlideFragment_ViewBinding(final ImageSlideFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.fragSlide_imvBack, "field 'imvBack' and method 'onViewClick'");
    target.imvBack = Utils.castView(view, R.id.fragSlide_imvBack, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.placeSnackBar = Utils.findRequiredViewAsType(source, R.id.fragSlide_cdLayoutPlaceSnackBar, "field 'placeSnackBar'", CoordinatorLayout.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.fragSlide_rvImages, "field 'rvImages'", ACRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragSlide_tvFavorite, "field 'tvFavorite' and method 'onViewClick'");
    target.tvFavorite = Utils.castView(view, R.id.fragSlide_tvFavorite, "field 'tvFavorite'", TextView.class);
    tvFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.fragSlide_tvMessage, "field 'tvMessage'", TextView.class);
    // Save has a click handler but no fragment field, so only the view reference is held here.
    view = Utils.findRequiredView(source, R.id.fragSlide_tvSave, "method 'onViewClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ImageSlideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the views twice.
    this.target = null;

    target.imvBack = null;
    target.placeSnackBar = null;
    target.rvImages = null;
    target.tvFavorite = null;
    target.tvMessage = null;

    imvBackView.setOnClickListener(null);
    imvBackView = null;
    tvFavoriteView.setOnClickListener(null);
    tvFavoriteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
