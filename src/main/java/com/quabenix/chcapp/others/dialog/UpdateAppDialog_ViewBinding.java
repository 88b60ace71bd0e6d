/*
 * Binds UpdateAppDialog's title as an HtmlTextView and sends taps on its update and not-now
 * buttons to onViewClicked through debounced listeners. Only the two-argument constructor exists
 * here, so the caller must supply the source view to search. unbind clears tvTitle, detaches both
 * listeners and throws if it runs again.
 */
package com.quabenix.chcapp.others.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class UpdateAppDialog_ViewBinding implements Unbinder {
  private UpdateAppDialog target;

  /**
   * view2131296549 holds the update button and view2131296547 the not-now button; both are kept
   * only for unbind.
   */
  private View view2131296549;

  private View view2131296547;

  public UpdateAppDialog_ViewBinding(final UpdateAppDialog target, View source) {
    this.target = target;

    View view;
    // Throws if dialogUpdate_tvTitle is missing or is not an HtmlTextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialogUpdate_tvTitle, "field 'tvTitle'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.dialogUpdate_tvUpdate, "method 'onViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogUpdate_tvNotnow, "method 'onViewClicked'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAppDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into the exception above.
    this.target = null;

    target.tvTitle = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
  }
}
