/*
 * ButterKnife binding for PromotionDetailFragment. The constructor finds each annotated view in
 * the inflated layout, casts it into the fragment's fields, and wires the four clickable views to
 * onViewClicked through debouncing listeners. unbind reverses this by nulling the fields and
 * removing the listeners, and it may run only once.
 */
package com.quabenix.chcapp.ui.more.promotions.promotiondetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicPromotionDetailView;

public class PromotionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private PromotionDetailFragment target;

  /**
   * The clickable views are kept separately so that unbind can detach their listeners after the
   * fragment fields are nulled.
   */
  private View viewTvMoreDetails;

  private View viewIvBack;

  private View viewFrmHeadPhone;

  private View viewTvShare;

  public PromotionDetailFragment_ViewBinding(final PromotionDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the field types must stay in step.
    target.ivPromotion = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_ivPromotion, "field 'ivPromotion'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_tvDescription, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragPromotionDetail_tvMoreDetails, "field 'tvMoreDetails' and method 'onViewClicked'");
    target.tvMoreDetails = Utils.castView(view, R.id.fragPromotionDetail_tvMoreDetails, "field 'tvMoreDetails'", TextView.class);
    viewTvMoreDetails = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until its posted reset runs,
    // so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragPromotionDetail_ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fragPromotionDetail_ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHeadPhone = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_ivHeadPhone, "field 'ivHeadPhone'", ImageView.class);
    target.avSound = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_avSound, "field 'avSound'", AVLoadingMusicPromotionDetailView.class);
    view = Utils.findRequiredView(source, R.id.fragPromotionDetail_frmHeadPhone, "field 'fragPromotionDetailFrmHeadPhone' and method 'onViewClicked'");
    target.fragPromotionDetailFrmHeadPhone = Utils.castView(view, R.id.fragPromotionDetail_frmHeadPhone, "field 'fragPromotionDetailFrmHeadPhone'", FrameLayout.class);
    viewFrmHeadPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frmMoreDetail = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_frmMoreDetail, "field 'frmMoreDetail'", FrameLayout.class);
    // The share view has only a click binding and no field, so it is looked up but never cast or
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fragPromotionDetail_tvShare, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionDetailFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPromotion = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvDescription = null;
    target.tvMoreDetails = null;
    target.ivBack = null;
    target.ivHeadPhone = null;
    target.avSound = null;
    target.fragPromotionDetailFrmHeadPhone = null;
    target.frmMoreDetail = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the fragment through these listeners.
    viewTvMoreDetails.setOnClickListener(null);
    viewTvMoreDetails = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFrmHeadPhone.setOnClickListener(null);
    viewFrmHeadPhone = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
