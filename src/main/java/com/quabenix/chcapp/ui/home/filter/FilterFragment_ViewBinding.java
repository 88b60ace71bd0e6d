/*
 * ButterKnife binding for FilterFragment. The constructor looks up the TagView and the Apply,
 * Close and Reset views, failing if any is missing. All three clicks go to onViewClicked through
 * DebouncingOnClickListener, which ignores taps that arrive in quick succession. The three view
 * fields keep the clicked views so that unbind can remove their listeners and drop every
 * reference.
 */
package com.quabenix.chcapp.ui.home.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.TagView;

public class FilterFragment_ViewBinding implements Unbinder {
  private FilterFragment target;

  private View view7f0901e8;

  private View view7f0901e6;

  private View view7f0901e9;

  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the view is absent from the
    // layout.
    target.tgvTags = Utils.findRequiredViewAsType(source, R.id.fragFilter_tgvCategories, "field 'tgvTags'", TagView.class);
    view = Utils.findRequiredView(source, R.id.fragFilter_tvApply, "method 'onViewClicked'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragFilter_ivClose, "method 'onViewClicked'");
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragFilter_tvReset, "method 'onViewClicked'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgvTags = null;

    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}
