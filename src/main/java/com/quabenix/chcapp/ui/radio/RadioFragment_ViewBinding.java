/*
 * Binds the radio screen's grid, refresh layout and featured image into a RadioFragment, and
 * routes debounced image taps to its onViewClicked(). A missing or mistyped view fails in the
 * constructor. unbind clears the three fields and the listener, and throws if called again.
 */
package com.quabenix.chcapp.ui.radio;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class RadioFragment_ViewBinding implements Unbinder {
  private RadioFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View clickedImvRadio;

  public RadioFragment_ViewBinding(final RadioFragment target, View source) {
    this.target = target;

    target.rvListRadio = Utils.findRequiredViewAsType(source, R.id.fragRadio_rvListRadio, "field 'rvListRadio'", ACRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.fragRadio_srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragRadio_imvRadio, "field 'imvRadio' and method 'onViewClicked'");
    target.imvRadio = Utils.castView(view, R.id.fragRadio_imvRadio, "field 'imvRadio'", ImageView.class);
    clickedImvRadio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument onViewClicked, so the fragment's handler receives no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RadioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListRadio = null;
    target.srlRefresh = null;
    target.imvRadio = null;

    clickedImvRadio.setOnClickListener(null);
    clickedImvRadio = null;
  }
}
