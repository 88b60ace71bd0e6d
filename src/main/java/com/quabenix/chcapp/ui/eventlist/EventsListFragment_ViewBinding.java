/*
 * Looks up the fragment's three views by id in the inflated layout, assigns them to its fields and
 * wires the date label's click to onViewClicked; unbind clears all of it. The lookup helpers fail
 * with the given description if an id is missing or has the wrong type.
 */
package com.quabenix.chcapp.ui.eventlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class EventsListFragment_ViewBinding implements Unbinder {
  private EventsListFragment target;

  private View tvDateView;

  public EventsListFragment_ViewBinding(final EventsListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragEventsList_tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.fragEventsList_tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    // DebouncingOnClickListener drops a click that arrives right after one has been handled, so a
    // quick double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.fragEventsList_rvEvents, "field 'rvEvents'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fragEventsList_tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    EventsListFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rvEvents = null;
    target.tvEmpty = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
