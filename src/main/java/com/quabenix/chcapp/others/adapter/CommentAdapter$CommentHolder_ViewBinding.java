/*
 * Binds the four view fields of a CommentHolder to the avatar, name, time and comment views of the
 * row, and clears them again on unbind.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CommentHolder target;

  /**
   * Each view is required, so a missing id or a view of another class fails at bind time.
   */
  public CommentAdapter$CommentHolder_ViewBinding(CommentAdapter.CommentHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.itemComment_imvAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.itemComment_tvName, "field 'tvName'", TextView.class);
    target.tvTimeAgo = Utils.findRequiredViewAsType(source, R.id.itemComment_tvTimeAgo, "field 'tvTimeAgo'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.itemComment_tvComment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after the binding is marked cleared, and calling
    // unbind twice throws.
    CommentAdapter.CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTimeAgo = null;
    target.tvComment = null;
  }
}
