/*
 * Implements ButterKnife binding for FavoriteFragment. The constructor looks up each view by id
 * and assigns it to the fragment's fields, and it routes clicks on the headphone frame, back
 * button and remove button to onViewClicked. It keeps those three clickable views so unbind can
 * later clear their listeners along with the fragment's fields.
 */
package com.quabenix.chcapp.ui.more.favorite;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.NotScrollViewPager;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicFavoriteDetailView;
import com.google.android.material.tabs.TabLayout;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  private View frmHeadPhoneView;

  private View ivBackView;

  private View ivRemoveView;

  /**
   * Each findRequired lookup fails with an exception if the layout lacks the id or holds a
   * different view type, so layout and field types must match. The description strings only feed
   * that error message.
   */
  public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
    this.target = target;

    View view;
    target.tlFavourite = Utils.findRequiredViewAsType(source, R.id.fragFavourite_tlFavourite, "field 'tlFavourite'", TabLayout.class);
    target.vpFavourite = Utils.findRequiredViewAsType(source, R.id.fragFavourite_vpFavourite, "field 'vpFavourite'", NotScrollViewPager.class);
    target.ivHeadPhone = Utils.findRequiredViewAsType(source, R.id.fragFavourite_ivHeadPhone, "field 'ivHeadPhone'", ImageView.class);
    target.avSound = Utils.findRequiredViewAsType(source, R.id.fragFavourite_avSound, "field 'avSound'", AVLoadingMusicFavoriteDetailView.class);
    view = Utils.findRequiredView(source, R.id.fragFavourite_frmHeadPhone, "field 'frmHeadPhone' and method 'onViewClicked'");
    target.frmHeadPhone = Utils.castView(view, R.id.fragFavourite_frmHeadPhone, "field 'frmHeadPhone'", FrameLayout.class);
    frmHeadPhoneView = view;
    // The debouncing listener drops clicks that arrive too soon after a previous one, and each of
    // the three listeners forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragFavourite_ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fragFavourite_ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragFavourite_tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragFavourite_ivRemove, "field 'ivRemove' and method 'onViewClicked'");
    target.ivRemove = Utils.castView(view, R.id.fragFavourite_ivRemove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the target first, so a second call throws instead of clearing twice. After unbind, the
   * fragment's bound fields are null, which is what its headphone event handler checks for.
   */
  @Override
  public void unbind() {
    FavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlFavourite = null;
    target.vpFavourite = null;
    target.ivHeadPhone = null;
    target.avSound = null;
    target.frmHeadPhone = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRemove = null;

    frmHeadPhoneView.setOnClickListener(null);
    frmHeadPhoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
  }
}
