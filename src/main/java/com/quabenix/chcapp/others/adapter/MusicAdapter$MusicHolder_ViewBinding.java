/*
 * Wires a MusicAdapter.MusicHolder row: five views are found by id and stored on the holder, and
 * three tappable views are routed to the holder's onViewClicked. The clickable views are kept in
 * this object's own fields, so unbind can detach their listeners and drop every reference once the
 * holder's fields are cleared.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class MusicAdapter$MusicHolder_ViewBinding implements Unbinder {
  private MusicAdapter.MusicHolder target;

  private View ctlContentView;

  private View frmPlayView;

  private View imvMoreView;

  public MusicAdapter$MusicHolder_ViewBinding(final MusicAdapter.MusicHolder target, View source) {
    this.target = target;

    // Reused for the three clickable lookups; each result is saved to its own field before its
    // listener is attached.
    View view;
    target.imvMusic = Utils.findRequiredViewAsType(source, R.id.itemMusic_imvMusic, "field 'imvMusic'", RoundedImageView.class);
    target.progressPlay = Utils.findRequiredViewAsType(source, R.id.itemMusic_ProcessPlay, "field 'progressPlay'", CircleProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemMusic_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.itemMusic_tvAuthor, "field 'tvAuthor'", TextView.class);
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.itemMusic_imvPlay, "field 'imvPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.itemMusic_ctlContent, "method 'onViewClicked'");
    ctlContentView = view;
    // DebouncingOnClickListener drops further clicks on bound views until the main thread runs its
    // pending re-enable, so a double tap within one frame reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemMusic_frmPlay, "method 'onViewClicked'");
    frmPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemMusic_imvMore, "method 'onViewClicked'");
    imvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MusicAdapter.MusicHolder target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvMusic = null;
    target.progressPlay = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.imvPlay = null;

    // Removing the listeners stops later taps from calling into a holder whose view fields are now
    // null.
    ctlContentView.setOnClickListener(null);
    ctlContentView = null;
    frmPlayView.setOnClickListener(null);
    frmPlayView = null;
    imvMoreView.setOnClickListener(null);
    imvMoreView = null;
  }
}
