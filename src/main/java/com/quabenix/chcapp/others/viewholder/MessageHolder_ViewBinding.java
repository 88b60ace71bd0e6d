/*
 * Attaches and detaches MessageHolder's eight view fields. The constructor looks up each view by
 * id in the row, checks its class and stores it in the holder's field. Later, unbind sets all
 * eight back to null so the holder drops its view references. The constructor must run before
 * unbind, and unbind works only once.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.daimajia.swipe.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageHolder_ViewBinding implements Unbinder {
  private MessageHolder target;

  public MessageHolder_ViewBinding(MessageHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the named class.
    // The quoted field name is used in that error message.
    target.messageBox = Utils.findRequiredViewAsType(source, R.id.itemMessage_ctlContent, "field 'messageBox'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemMessage_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.itemMessage_tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.imvImage = Utils.findRequiredViewAsType(source, R.id.itemMessage_ivMessage, "field 'imvImage'", RoundedImageView.class);
    target.imvUnread = Utils.findRequiredViewAsType(source, R.id.itemMessage_imageView1, "field 'imvUnread'", ImageView.class);
    target.slNotification = Utils.findRequiredViewAsType(source, R.id.itemMessage_slMessage, "field 'slNotification'", SwipeLayout.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.itemMessage_tvRemove, "field 'tvRemove'", TextView.class);
    target.llRemove = Utils.findRequiredViewAsType(source, R.id.itemMessage_llRemove, "field 'llRemove'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageHolder target = this.target;
    // target is cleared before the fields, so a repeat call throws here instead of clearing a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageBox = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.imvImage = null;
    target.imvUnread = null;
    target.slNotification = null;
    target.tvRemove = null;
    target.llRemove = null;
  }
}
