/*
 * ButterKnife binding for MoreFragment. The constructor looks up the fragment's four required
 * views in the inflated layout and assigns them to its fields. It sends clicks on the name,
 * edit-profile and give text views to onViewClicked. unbind reverses all of this, and MoreFragment
 * calls it from onDestroyView through the Unbinder returned by ButterKnife.bind.
 */
package com.quabenix.chcapp.ui.more;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  /**
   * These keep the clickable views so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View tvUserNameView;

  private View tvEditProfileView;

  private View tvGiveView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without this view
    // fails at bind time. The label names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fragMore_tvUserName, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.fragMore_tvUserName, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragMore_tvEditProfile, "field 'tvEditProfile' and method 'onViewClicked'");
    target.tvEditProfile = Utils.castView(view, R.id.fragMore_tvEditProfile, "field 'tvEditProfile'", TextView.class);
    tvEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragMore_tvGive, "field 'tvGive' and method 'onViewClicked'");
    target.tvGive = Utils.castView(view, R.id.fragMore_tvGive, "field 'tvGive'", TextView.class);
    tvGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list is bound but gets no click listener here, because row clicks go through
    // rvMore.setOnItemListener instead.
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.fragMore_rvMore, "field 'rvMore'", ACRecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvEditProfile = null;
    target.tvGive = null;
    target.rvMore = null;

    // Removing the listeners stops the views from keeping the fragment alive after its view is
    // destroyed.
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvEditProfileView.setOnClickListener(null);
    tvEditProfileView = null;
    tvGiveView.setOnClickListener(null);
    tvGiveView = null;
  }
}
