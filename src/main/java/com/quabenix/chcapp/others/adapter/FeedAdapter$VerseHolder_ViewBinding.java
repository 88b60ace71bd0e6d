/*
 * Attaches a FeedAdapter.VerseHolder to the single image view of its row, and releases it on
 * unbind.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class FeedAdapter$VerseHolder_ViewBinding implements Unbinder {
  private FeedAdapter.VerseHolder target;

  public FeedAdapter$VerseHolder_ViewBinding(FeedAdapter.VerseHolder target, View source) {
    this.target = target;

    // Throws if the verse layout has no image view with this id.
    target.ivVerse = Utils.findRequiredViewAsType(source, R.id.itemVerse_ivVerse, "field 'ivVerse'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedAdapter.VerseHolder target = this.target;
    // A second unbind call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVerse = null;
  }
}
