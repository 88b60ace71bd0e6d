/*
 * Binds the fragment's layout views and click handlers. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It routes clicks on the back, search and
 * headphone-frame views through debouncing listeners to onViewClicked. unbind reverses this once,
 * clearing the fragment's fields and removing the listeners.
 */
package com.quabenix.chcapp.ui.more.announcements;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicPromotionView;

public class AnnouncementsFragment_ViewBinding implements Unbinder {
  private AnnouncementsFragment target;

  /**
   * These views are held only so unbind can remove their click listeners; the headphone frame has
   * no field on the fragment.
   */
  private View ivBackView;
  private View ivSearchView;
  private View frmHeadPhoneView;

  public AnnouncementsFragment_ViewBinding(final AnnouncementsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, so a layout mismatch shows up
    // when the view is bound.
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fragPromotions_flHeader, "field 'flHeader'", FrameLayout.class);
    target.rvAnnouncement = Utils.findRequiredViewAsType(source, R.id.fragPromotions_rvPromotion, "field 'rvAnnouncement'", ACRecyclerView.class);
    target.ivHeadPhone = Utils.findRequiredViewAsType(source, R.id.fragPromotions_ivHeadPhone, "field 'ivHeadPhone'", ImageView.class);
    target.avSound = Utils.findRequiredViewAsType(source, R.id.fragPromotions_avSound, "field 'avSound'", AVLoadingMusicPromotionView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragPromotions_ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fragPromotions_ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a double tap does not add the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.fragPromotions_ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.fragPromotions_ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragPromotions_tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragPromotions_frmHeadPhone, "method 'onViewClicked'");
    frmHeadPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AnnouncementsFragment target = this.target;
    // A second unbind fails immediately instead of working on fields that are already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.flHeader = null;
    target.rvAnnouncement = null;
    target.ivHeadPhone = null;
    target.avSound = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.tvTitle = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    frmHeadPhoneView.setOnClickListener(null);
    frmHeadPhoneView = null;
  }
}
