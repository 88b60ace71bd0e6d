/*
 * Finds the tab layout and the pager in the inflated music layout and stores them on the fragment.
 * It throws if either id is missing or the view has the wrong type. unbind sets both fields to
 * null and throws an IllegalStateException on a second call.
 */
package com.quabenix.chcapp.ui.music;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.google.android.material.tabs.TabLayout;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    target.tlMusic = Utils.findRequiredViewAsType(source, R.id.fragMusic_tlMusic, "field 'tlMusic'", TabLayout.class);
    target.vpMusic = Utils.findRequiredViewAsType(source, R.id.fragMusic_vpMusic, "field 'vpMusic'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlMusic = null;
    target.vpMusic = null;
  }
}
