/*
 * Wires the views of one notification row into a NotificationAdapter.ViewHolder and clears them
 * again. The constructor looks up each required view in the row by id, casts it to its widget type
 * and stores it straight into the holder's fields. unbind drops those references and the holder
 * link, and it may be called only once.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.daimajia.swipe.SwipeLayout;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the layout lacks the id or the view
    // has another type, so a renamed id surfaces when the row is bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemNotification_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReceiveDate = Utils.findRequiredViewAsType(source, R.id.itemNotification_tvDatetime, "field 'tvReceiveDate'", TextView.class);
    target.slNotification = Utils.findRequiredViewAsType(source, R.id.itemNotification_slNotification, "field 'slNotification'", SwipeLayout.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.itemNotification_tvRemove, "field 'tvRemove'", TextView.class);
    target.llRemove = Utils.findRequiredViewAsType(source, R.id.itemNotification_llRemove, "field 'llRemove'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // The first unbind nulled target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReceiveDate = null;
    target.slNotification = null;
    target.tvRemove = null;
    target.llRemove = null;
  }
}
