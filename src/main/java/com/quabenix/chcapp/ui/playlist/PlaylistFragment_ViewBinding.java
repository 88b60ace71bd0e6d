/*
 * Binds the playlist screen's views into a PlaylistFragment's fields and wires taps on the action
 * text, the filter icon and the shuffle icon to its onViewClicked(View). The constructor looks up
 * each view in the given root by id and fails at once if a view is missing or has the wrong type.
 * unbind then clears those fields and the listeners. The binding holds the fragment and the three
 * clickable views until unbind, which may be called only once.
 */
package com.quabenix.chcapp.ui.playlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class PlaylistFragment_ViewBinding implements Unbinder {
  private PlaylistFragment target;

  /**
   * Kept only so unbind can remove the listener from this view; the two fields below serve the
   * same purpose.
   */
  private View tvActionClicked;

  private View imvFilterClicked;

  private View imvShuffleClicked;

  public PlaylistFragment_ViewBinding(final PlaylistFragment target, View source) {
    this.target = target;

    target.tvSongs = Utils.findRequiredViewAsType(source, R.id.fragPlaylist_tvSongs, "field 'tvSongs'", TextView.class);
    View view;
    // If the id is not in the layout, this description goes into the exception message, which is
    // why it names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.fragPlaylist_tvAction, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.fragPlaylist_tvAction, "field 'tvAction'", TextView.class);
    tvActionClicked = view;
    // All three clickable views call the same onViewClicked with the clicked view, so the fragment
    // must tell them apart by that view or its id. The debouncing listener drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvSongs = Utils.findRequiredViewAsType(source, R.id.fragPlaylist_rvSongs, "field 'rvSongs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragPlaylist_imvFilter, "field 'imvFilter' and method 'onViewClicked'");
    target.imvFilter = Utils.castView(view, R.id.fragPlaylist_imvFilter, "field 'imvFilter'", ImageView.class);
    imvFilterClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.frmAction = Utils.findRequiredViewAsType(source, R.id.fragPlaylist_frmAction, "field 'frmAction'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fragPlaylist_imvShuffle, "field 'imvShuffle' and method 'onViewClicked'");
    target.imvShuffle = Utils.castView(view, R.id.fragPlaylist_imvShuffle, "field 'imvShuffle'", ImageView.class);
    imvShuffleClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.srlMyPlaylist = Utils.findRequiredViewAsType(source, R.id.fragPlaylist_srlMyPlaylist, "field 'srlMyPlaylist'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fragPlaylist_tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaylistFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSongs = null;
    target.tvAction = null;
    target.rvSongs = null;
    target.imvFilter = null;
    target.frmAction = null;
    target.imvShuffle = null;
    target.srlMyPlaylist = null;
    target.tvEmpty = null;

    tvActionClicked.setOnClickListener(null);
    tvActionClicked = null;
    imvFilterClicked.setOnClickListener(null);
    imvFilterClicked = null;
    imvShuffleClicked.setOnClickListener(null);
    imvShuffleClicked = null;
  }
}
