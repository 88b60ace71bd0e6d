/*
 * Binds MessagesFragment's views. The constructor looks up each required view by id in the
 * inflated root, casts it, stores it in the fragment's fields and routes taps on the back image to
 * onViewClicked. unbind clears those fields and the listener, and throws IllegalStateException on
 * a second call, so it runs once per binding.
 */
package com.quabenix.chcapp.ui.more.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  private View ivBackView;

  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.fragMessages_rvMessages, "field 'rvMessage'", ACRecyclerView.class);
    target.placeSnackBar = Utils.findRequiredViewAsType(source, R.id.fragMessages_cdLayoutPlaceSnackBar, "field 'placeSnackBar'", CoordinatorLayout.class);
    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.fragMessages_ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fragMessages_ivBack, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not fire twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragMessages_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fragMessages_tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public  void unbind() {
    MessagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so a repeated unbind fails the null check above.
    this.target = null;

    target.rvMessage = null;
    target.placeSnackBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEmpty = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
