/*
 * Connects AnnouncementDetailFragment to its inflated layout. The constructor looks up each
 * required view by id, assigns the fragment's fields, and attaches debounced click listeners that
 * all forward to onViewClicked, keeping the four clicked views in its own fields. unbind reverses
 * this by nulling the fragment's view fields and removing those listeners, and it can succeed only
 * once per binding.
 */
package com.quabenix.chcapp.ui.more.announcements.announcementdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicPromotionDetailView;

public class AnnouncementDetailFragment_ViewBinding implements Unbinder {
  private AnnouncementDetailFragment target;

  private View viewTvMoreDetails;

  private View viewIvBack;

  private View viewFrmHeadPhone;

  /**
   * The share view has no fragment field, so this is the only reference unbind has for removing
   * its listener.
   */
  private View viewTvShare;

  public AnnouncementDetailFragment_ViewBinding(final AnnouncementDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout lacking any of these ids fails at bind time.
    target.ivAnnouncement = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_ivPromotion, "field 'ivAnnouncement'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_tvDescription, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragPromotionDetail_tvMoreDetails, "field 'tvMoreDetails' and method 'onViewClicked'");
    target.tvMoreDetails = Utils.castView(view, R.id.fragPromotionDetail_tvMoreDetails, "field 'tvMoreDetails'", TextView.class);
    viewTvMoreDetails = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has run
    // again, so rapid taps on these views reach onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.fragPromotionDetail_frmHeadPhone, "field 'fragAnnouncementDetailFrmHeadPhone' and method 'onViewClicked'");
    target.fragAnnouncementDetailFrmHeadPhone = Utils.castView(view, R.id.fragPromotionDetail_frmHeadPhone, "field 'fragAnnouncementDetailFrmHeadPhone'", FrameLayout.class);
    viewFrmHeadPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frmMoreDetail = Utils.findRequiredViewAsType(source, R.id.fragPromotionDetail_frmMoreDetail, "field 'frmMoreDetail'", FrameLayout.class);
    // Only a listener is bound for share; the fragment reads its id in onViewClicked but keeps no
    // field for the view.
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
    AnnouncementDetailFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws
    // IllegalStateException instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the ivHeadPhone null check in the fragment's event handler
    // relies on to ignore late events.
    target.ivAnnouncement = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvDescription = null;
    target.tvMoreDetails = null;
    target.ivBack = null;
    target.ivHeadPhone = null;
    target.avSound = null;
    target.fragAnnouncementDetailFrmHeadPhone = null;
    target.frmMoreDetail = null;

    // Removing the listeners stops these views from holding the anonymous classes, which capture
    // the fragment.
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
