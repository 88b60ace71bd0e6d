package com.quabenix.chcapp.ui.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds HomeFragment's pager and its tab strip. Both lookups are required, so a layout missing
 * either id throws here with an error naming the field.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.vpHome = Utils.findRequiredViewAsType(source, R.id.fragHome_vpHome, "field 'vpHome'", ViewPager.class);
    target.tlCategories = Utils.findRequiredViewAsType(source, R.id.fragHome_tlService, "field 'tlCategories'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.tlCategories = null;
  }
}
