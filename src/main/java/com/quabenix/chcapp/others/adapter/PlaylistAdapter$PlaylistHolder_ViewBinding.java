/*
 * Wires the views of one playlist row into a PlaylistAdapter.PlaylistHolder and routes two click
 * sources to the holder's onViewClicked. The constructor fetches each required view by id into the
 * holder's fields. It keeps the two clickable views in fields of its own so that unbind can later
 * detach their listeners. unbind clears the holder fields and those listeners, and throws if
 * called a second time.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.dinuscxj.progressbar.CircleProgressBar;

public class PlaylistAdapter$PlaylistHolder_ViewBinding implements Unbinder {
  private PlaylistAdapter.PlaylistHolder target;

  private View imvMoreView;

  private View itemPlaylistView;

  @UiThread
  public PlaylistAdapter$PlaylistHolder_ViewBinding(final PlaylistAdapter.PlaylistHolder target,
      View source) {
    this.target = target;

    View view;
    // The more button is both a field and a click source, so it is found once as a plain View and
    // then cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.itemPlaylist_imvMore, "field 'imvMore' and method 'onViewClicked'");
    target.imvMore = Utils.castView(view, R.id.itemPlaylist_imvMore, "field 'imvMore'", ImageView.class);
    imvMoreView = view;
    // Debouncing listeners ignore further clicks until a reset is posted to the main thread, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.itemPlaylist_imvPlay, "field 'imvPlay'", ImageView.class);
    target.imvDrag = Utils.findRequiredViewAsType(source, R.id.itemPlaylist_imvDrag, "field 'imvDrag'", ImageView.class);
    target.progressPlay = Utils.findRequiredViewAsType(source, R.id.itemPlaylist_ProcessPlay, "field 'progressPlay'", CircleProgressBar.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.itemPlaylist_tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemPlaylist_tvTitle, "field 'tvTitle'", TextView.class);
    // The row container is only a click source and is not stored on the holder. Both listeners
    // call the same method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.itemPlaylist_itemView, "method 'onViewClicked'");
    itemPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaylistAdapter.PlaylistHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvMore = null;
    target.imvPlay = null;
    target.imvDrag = null;
    target.progressPlay = null;
    target.tvAuthor = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so the views stop calling into a
    // holder whose fields are now null.
    imvMoreView.setOnClickListener(null);
    imvMoreView = null;
    itemPlaylistView.setOnClickListener(null);
    itemPlaylistView = null;
  }
}
