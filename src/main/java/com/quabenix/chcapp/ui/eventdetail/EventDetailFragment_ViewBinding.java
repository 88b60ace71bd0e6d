/*
 * ButterKnife binding for the event detail fragment. The constructor finds each required view by
 * id in the inflated root, assigns eleven of them to the fragment's fields, and attaches a
 * debouncing click listener to five views that forwards to onViewClicked. Two clickable views,
 * share and add-to-calendar, have no fragment field and are kept only here. unbind reverses all of
 * this by nulling the fragment fields and removing every listener, and it may succeed only once.
 */
package com.quabenix.chcapp.ui.eventdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicPromotionDetailView;

public class EventDetailFragment_ViewBinding implements Unbinder {
  private EventDetailFragment target;

  /**
   * Each view that has a click listener is kept so unbind can take the listener off again. Those
   * listeners hold the fragment, so leaving them would keep it reachable from the views.
   */
  private View tvRegisterView;
  private View ivBackView;
  private View frmHeadPhoneView;
  private View tvShareView;
  private View tvAddToCalendarView;

  public EventDetailFragment_ViewBinding(final EventDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleEvent = Utils.findRequiredViewAsType(source, R.id.fragEventDetail_tvTitleEvent, "field 'tvTitleEvent'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.fragEventDetail_tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.fragEventDetail_tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragEventDetail_tvDescription, "field 'tvDescription'", TextView.class);
    // findRequiredView throws if the id is not in the layout, and its message names the field and
    // method. castView then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.fragEventDetail_tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.fragEventDetail_tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another handled click, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flRegisterContent = Utils.findRequiredViewAsType(source, R.id.fragEventDetail_flRegisterContent, "field 'flRegisterContent'", FrameLayout.class);
    target.imvEvent = Utils.findRequiredViewAsType(source, R.id.fragEventDetail_imvEvent, "field 'imvEvent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragEventDetail_ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fragEventDetail_ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeadPhone = Utils.findRequiredViewAsType(source, R.id.fragEventDetail_ivHeadPhone, "field 'ivHeadPhone'", ImageView.class);
    target.avSound = Utils.findRequiredViewAsType(source, R.id.fragEventDetail_avSound, "field 'avSound'", AVLoadingMusicPromotionDetailView.class);
    view = Utils.findRequiredView(source, R.id.fragEventDetail_frmHeadPhone, "field 'frmHeadPhone' and method 'onViewClicked'");
    target.frmHeadPhone = Utils.castView(view, R.id.fragEventDetail_frmHeadPhone, "field 'frmHeadPhone'", FrameLayout.class);
    frmHeadPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Share and add-to-calendar are needed only for their clicks, so they get a listener and a
    // kept reference but no fragment field.
    view = Utils.findRequiredView(source, R.id.fragEventDetail_tvShare, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragEventDetail_tvAddToCalendar, "method 'onViewClicked'");
    tvAddToCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventDetailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleEvent = null;
    target.tvDateTime = null;
    target.tvAddress = null;
    target.tvDescription = null;
    target.tvRegister = null;
    target.flRegisterContent = null;
    target.imvEvent = null;
    target.ivBack = null;
    target.ivHeadPhone = null;
    target.avSound = null;
    target.frmHeadPhone = null;

    // Listeners are removed from the kept views, which remain in the layout, so later clicks can
    // no longer reach the released fragment.
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    frmHeadPhoneView.setOnClickListener(null);
    frmHeadPhoneView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvAddToCalendarView.setOnClickListener(null);
    tvAddToCalendarView = null;
  }
}
