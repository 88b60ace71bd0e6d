/*
 * Connects the fragment's annotated fields to the views of its inflated layout and routes clicks
 * on the back and option images to onViewClicked. The constructor looks up each required view by
 * id and casts it to the field's type. unbind nulls those fields and removes both click listeners,
 * and it may run once per binding.
 */
package com.quabenix.chcapp.ui.more.history;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DonationHistoryFragment_ViewBinding implements Unbinder {
  private DonationHistoryFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields are nulled.
   */
  private View ivBackView;

  private View ivOptionView;

  public DonationHistoryFragment_ViewBinding(final DonationHistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.actionbarBackMore_imgBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.actionbarBackMore_imgBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.actionbarBackMore_tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbarBackMore_imvOption, "field 'ivOption' and method 'onViewClicked'");
    target.ivOption = Utils.castView(view, R.id.actionbarBackMore_imvOption, "field 'ivOption'", ImageView.class);
    ivOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.fragDonationHistory_nsvContent, "field 'nsvContent'", NestedScrollView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.fragDonationHistory_tvNotice, "field 'tvNotice'", HtmlTextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.fragDonationHistory_srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fragDonationHistory_tvEmpty, "field 'tvEmpty'", TextView.class);
    target.frmLine = Utils.findRequiredViewAsType(source, R.id.fragDonationHistory_frmLine, "field 'frmLine'", FrameLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.fragDonationHistory_rvHistory, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DonationHistoryFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivOption = null;
    target.nsvContent = null;
    target.tvNotice = null;
    target.srlRefresh = null;
    target.tvEmpty = null;
    target.frmLine = null;
    target.rvHistory = null;

    // Removing the listeners drops the anonymous classes that reference the fragment, so the views
    // no longer hold it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
  }
}
