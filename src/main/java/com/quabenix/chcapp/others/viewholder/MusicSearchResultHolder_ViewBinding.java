/*
 * Binds and releases MusicSearchResultHolder's two TextViews. The constructor finds the song-name
 * and singer views by id, checks that each is a TextView and assigns it to the holder; unbind sets
 * both fields back to null.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class MusicSearchResultHolder_ViewBinding implements Unbinder {
  private MusicSearchResultHolder target;

  public MusicSearchResultHolder_ViewBinding(MusicSearchResultHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemMusicSearch_tvNameSong, "field 'tvName'", TextView.class);
    target.tvSinger = Utils.findRequiredViewAsType(source, R.id.itemMusicSearch_tvSinger, "field 'tvSinger'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicSearchResultHolder target = this.target;
    // Releasing twice throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSinger = null;
  }
}
