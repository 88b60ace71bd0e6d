/*
 * Connects the fragment's views to its field and click handler. The constructor looks up the tag
 * view and the apply, close and reset views in the inflated layout, and keeps the three clickable
 * views so unbind can remove their listeners. All three clicks go to onViewClicked, which tells
 * them apart by view id.
 */
package com.quabenix.chcapp.ui.music.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.TagView;

public class FilterCityWorshipFragment_ViewBinding implements Unbinder {
  private FilterCityWorshipFragment target;

  private View view2131296745;

  private View view2131296742;

  private View view2131296744;

  public FilterCityWorshipFragment_ViewBinding(final FilterCityWorshipFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when the layout lacks the id, naming the field or method in the
    // message.
    target.tgvTags = Utils.findRequiredViewAsType(source, R.id.fragFilter_tgvCategories, "field 'tgvTags'", TagView.class);
    view = Utils.findRequiredView(source, R.id.fragFilter_tvApply, "method 'onViewClicked'");
    view2131296745 = view;
    // The debouncing listener ignores a click that comes too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragFilter_ivClose, "method 'onViewClicked'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragFilter_tvReset, "method 'onViewClicked'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterCityWorshipFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgvTags = null;

    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
