/*
 * Finds the list, back, search and title views in the inflated layout and assigns them to the
 * fragment's fields. Clicks on the back and search views are routed to onViewClicked, and unbind
 * undoes all of this.
 */
package com.quabenix.chcapp.ui.more.jobs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class JobsFragment_ViewBinding implements Unbinder {
  private JobsFragment target;

  /**
   * Holds the back view so unbind can clear its click listener.
   */
  private View view2131296773;

  private View view2131296774;

  public JobsFragment_ViewBinding(final JobsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.rvJob = Utils.findRequiredViewAsType(source, R.id.fragJobs_rvJobs, "field 'rvJob'", ACRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragJobs_ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fragJobs_ivBack, "field 'ivBack'", ImageView.class);
    view2131296773 = view;
    // The debouncing listener drops rapid repeat taps before forwarding a click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragJobs_ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.fragJobs_ivSearch, "field 'ivSearch'", ImageView.class);
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragJobs_tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    JobsFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJob = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.tvTitle = null;

    // The listeners are removed so the views no longer hold a reference to the fragment.
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
