/*
 * Binds NotificationFragment's views from the inflated layout, sends back-image clicks to
 * onViewClicked, and undoes both in unbind. Every lookup is required, so a missing id or a wrong
 * view type throws at bind time with a message naming the field. The click listener is
 * ButterKnife's debouncing listener, which drops clicks that follow too closely on one another.
 */
package com.quabenix.chcapp.ui.more.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  private View viewIvBack;

  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragNotification_ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fragNotification_ivBack, "field 'ivBack'", ImageView.class);
    // The view is kept here so unbind can detach its listener after the fragment's field has been
    // nulled.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragNotification_tvTitle, "field 'tvTitle'", TextView.class);
    target.srlNotification = Utils.findRequiredViewAsType(source, R.id.fragNotification_srlNotification, "field 'srlNotification'", SwipeRefreshLayout.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.fragNotification_rvNotification, "field 'rvNotification'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fragNotification_tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.srlNotification = null;
    target.rvNotification = null;
    target.tvEmpty = null;

    // Removing the listener drops the view's reference back to the fragment.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
