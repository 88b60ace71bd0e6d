/*
 * Connects EventListAdapter.EventHolder's fields to the image and the four text views of an
 * inflated event row by ID, and clears them in unbind. Each lookup fails with a message naming the
 * field if its view is missing or has the wrong type. After unbind the binding holds no target,
 * and calling unbind a second time throws.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EventListAdapter$EventHolder_ViewBinding implements Unbinder {
  private EventListAdapter.EventHolder target;

  public EventListAdapter$EventHolder_ViewBinding(EventListAdapter.EventHolder target, View source) {
    this.target = target;

    // The image must be a RoundedImageView; the text fields must be TextView.
    target.imvEvent = Utils.findRequiredViewAsType(source, R.id.itemEvent_imvEvent, "field 'imvEvent'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemEvent_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.itemEvent_tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.itemEvent_tvAddress, "field 'tvAddress'", TextView.class);
    target.tvVenus = Utils.findRequiredViewAsType(source, R.id.itemEvent_tvVenus, "field 'tvVenus'", TextView.class);
  }

  @Override
  public void unbind() {
    EventListAdapter.EventHolder target = this.target;
    // Guards against unbinding twice, since the target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvEvent = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.tvAddress = null;
    target.tvVenus = null;
  }
}
