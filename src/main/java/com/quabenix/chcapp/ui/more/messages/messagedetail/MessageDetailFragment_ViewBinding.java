/*
 * Looks up each annotated view of MessageDetailFragment in the inflated layout, assigns it to the
 * matching field, and routes clicks on the more-details text and the back icon to onViewClicked.
 * Constructing this class is what ButterKnife.bind triggers in onCreateView. unbind, called from
 * onDestroyView, reverses it by nulling the fields and removing both click listeners. A view that
 * is missing from the layout, or has the wrong type, fails here during binding instead of later.
 */
package com.quabenix.chcapp.ui.more.messages.messagedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MessageDetailFragment_ViewBinding implements Unbinder {
  private MessageDetailFragment target;

  /**
   * Kept only so unbind can remove the more-details click listener.
   */
  private View view7f09020f;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view7f09020b;

  public MessageDetailFragment_ViewBinding(final MessageDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragMessageDetail_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.fragMessageDetail_tvDateTime, "field 'tvDateTime'", TextView.class);
    target.imvMessage = Utils.findRequiredViewAsType(source, R.id.fragMessageDetail_ivMessage, "field 'imvMessage'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragMessageDetail_tvDescription, "field 'tvDescription'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.fragMessageDetail_tvMoreDetails, "field 'tvMoreDetails' and method 'onViewClicked'");
    target.tvMoreDetails = Utils.castView(view, R.id.fragMessageDetail_tvMoreDetails, "field 'tvMoreDetails'", TextView.class);
    view7f09020f = view;
    // The debouncing listener ignores a second click that arrives before the main thread runs its
    // next queued task, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragMessageDetail_ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.fragMessageDetail_ivBack, "field 'ivBack'", ImageView.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frmMoreDetail = Utils.findRequiredViewAsType(source, R.id.fragMessageDetail_frmMoreDetail, "field 'frmMoreDetail'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailFragment target = this.target;
    // A null target means unbind already ran. A second call therefore throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDateTime = null;
    target.imvMessage = null;
    target.tvDescription = null;
    target.tvMoreDetails = null;
    target.ivBack = null;
    target.frmMoreDetail = null;

    view7f09020f.setOnClickListener(null);
    view7f09020f = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
  }
}
