/*
 * Binds PromotionsFragment's views to its fields and routes clicks to onViewClicked. The
 * constructor looks up each required view in the inflated layout. It casts back, search and title
 * to their field types, and gives back, search and the headphone frame the same click handler.
 * unbind reverses this by nulling the fields and removing the listeners; it may run only once.
 */
package com.quabenix.chcapp.ui.more.promotions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicPromotionView;

public class PromotionsFragment_ViewBinding implements Unbinder {
  private PromotionsFragment target;

  private View ivBackView;

  private View ivSearchView;

  private View frmHeadPhoneView;

  public PromotionsFragment_ViewBinding(final PromotionsFragment target, View source) {
    this.target = target;

    // A required lookup fails at bind time when the id is missing or the view has a different
    // type, so layout mismatches surface right away instead of as later nulls.
    target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.fragPromotions_rvPromotion, "field 'rvPromotion'", ACRecyclerView.class);
    target.ivHeadPhone = Utils.findRequiredViewAsType(source, R.id.fragPromotions_ivHeadPhone, "field 'ivHeadPhone'", ImageView.class);
    target.avSound = Utils.findRequiredViewAsType(source, R.id.fragPromotions_avSound, "field 'avSound'", AVLoadingMusicPromotionView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragPromotions_ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fragPromotions_ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener ignores a second click that arrives straight after the first, so a
    // double tap does not open search or go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragPromotions_ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.fragPromotions_ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragPromotions_tvTitle, "field 'tvTitle'", TextView.class);
    // The headphone frame gets only a click listener and no field, and the fragment tells it apart
    // by its id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.fragPromotions_frmHeadPhone, "method 'onViewClicked'");
    frmHeadPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPromotion = null;
    target.ivHeadPhone = null;
    target.avSound = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.tvTitle = null;

    // Removing the listeners drops the views' references to the fragment; the stored views are
    // then nulled too.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    frmHeadPhoneView.setOnClickListener(null);
    frmHeadPhoneView = null;
  }
}
