/*
 * Looks up the detail screen's title, subtitle, date, description, more-details button, back
 * button and link container in the inflated layout and assigns them to the fragment. Clicks on the
 * more-details and back views go to onViewClicked. unbind clears every field and both click
 * listeners, and it can run only once per binding.
 */
package com.quabenix.chcapp.ui.more.jobs.jobdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class JobDetailFragment_ViewBinding implements Unbinder {
  private JobDetailFragment target;

  /**
   * Keeps the more-details view so unbind can remove its listener.
   */
  private View view2131296770;

  /**
   * Keeps the back view for the same reason.
   */
  private View view2131296767;

  public JobDetailFragment_ViewBinding(final JobDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragJobDetail_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.fragJobDetail_tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.fragJobDetail_tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragJobDetail_tvDescription, "field 'tvDescription'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.fragJobDetail_tvMoreDetails, "field 'tvMoreDetails' and method 'onViewClicked'");
    target.tvMoreDetails = Utils.castView(view, R.id.fragJobDetail_tvMoreDetails, "field 'tvMoreDetails'", TextView.class);
    view2131296770 = view;
    // Debouncing drops rapid repeat taps, so a quick double tap is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragJobDetail_ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fragJobDetail_ivBack, "field 'ivBack'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frmMoreDetail = Utils.findRequiredViewAsType(source, R.id.fragJobDetail_frmMoreDetail, "field 'frmMoreDetail'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JobDetailFragment target = this.target;
    // The binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvDateTime = null;
    target.tvDescription = null;
    target.tvMoreDetails = null;
    target.ivBack = null;
    target.frmMoreDetail = null;

    // Dropping the listeners stops the views from referencing the fragment.
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
  }
}
