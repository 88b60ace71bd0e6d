/*
 * Binds and releases the fragment's six view fields for ButterKnife. The constructor looks up each
 * view by id in the inflated layout and casts it to the field's type. It fails with the quoted
 * field name if a view is missing or of the wrong class. unbind nulls every field, so the fragment
 * stops holding the destroyed view tree.
 */
package com.quabenix.chcapp.ui.events;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.AutoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    target.ablTop = Utils.findRequiredViewAsType(source, R.id.fragEvents_ablTop, "field 'ablTop'", AppBarLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.fragEvents_srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.vpTop = Utils.findRequiredViewAsType(source, R.id.fragEvents_vpTop, "field 'vpTop'", AutoScrollViewPager.class);
    target.tlDots = Utils.findRequiredViewAsType(source, R.id.fragEvents_tlDots, "field 'tlDots'", TabLayout.class);
    target.tlCategories = Utils.findRequiredViewAsType(source, R.id.fragEvents_tlCategories, "field 'tlCategories'", TabLayout.class);
    target.vpCategories = Utils.findRequiredViewAsType(source, R.id.fragEvents_vpCategories, "field 'vpCategories'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EventsFragment target = this.target;
    // A binding can be released only once: target is cleared right after this check, so a second
    // call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ablTop = null;
    target.srlRefresh = null;
    target.vpTop = null;
    target.tlDots = null;
    target.tlCategories = null;
    target.vpCategories = null;
  }
}
