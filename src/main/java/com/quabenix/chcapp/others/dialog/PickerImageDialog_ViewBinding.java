/*
 * Wires PickerImageDialog's camera, cancel and gallery buttons to onViewClicked, each through its
 * own debounced listener. The dialog has no bound fields, so this class only sets listeners and
 * later removes them. The one-argument constructor reads the decor view of the dialog's window.
 * unbind detaches all three listeners and throws if it is called a second time.
 */
package com.quabenix.chcapp.others.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class PickerImageDialog_ViewBinding implements Unbinder {
  private PickerImageDialog target;

  /**
   * view2131296543, view2131296544 and view2131296545 hold the camera, cancel and gallery buttons
   * in that order, kept only so unbind can detach their listeners.
   */
  private View view2131296543;

  private View view2131296544;

  private View view2131296545;

  public PickerImageDialog_ViewBinding(PickerImageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickerImageDialog_ViewBinding(final PickerImageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so all three buttons must be present in
    // dialog_pick_image.
    view = Utils.findRequiredView(source, R.id.dialogPickImage_tvCamera, "method 'onViewClicked'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPickImage_tvCancel, "method 'onViewClicked'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogPickImage_tvGallery, "method 'onViewClicked'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickerImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind throws instead of calling setOnClickListener on fields
    // that are already null.
    this.target = null;

    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
