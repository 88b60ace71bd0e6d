/*
 * Connects a DatePickerDiaLog to its views. It fills the picker field and gives Cancel, Done and
 * Show All each a click handler that forwards to onViewClicked. The one-argument constructor
 * searches the dialog window's decor view, so content must already be set. unbind reverses this
 * once and throws if it is called again.
 */
package com.quabenix.chcapp.others.dialog;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class DatePickerDiaLog_ViewBinding implements Unbinder {
  private DatePickerDiaLog target;

  /**
   * Each of these view fields holds one button so that unbind can later remove its listener.
   */
  private View view2131296410;

  private View view2131296412;

  private View view2131296413;

  public DatePickerDiaLog_ViewBinding(DatePickerDiaLog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DatePickerDiaLog_ViewBinding(final DatePickerDiaLog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and uses
    // the quoted text in the error message.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.bottomSheetPicker_dp, "field 'datePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.bottomSheetPicker_tvCancel, "method 'onViewClicked'");
    view2131296410 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
    // after the previous click, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomSheetPicker_tvDone, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomSheetPicker_tvShowAll, "method 'onViewClicked'");
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DatePickerDiaLog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind hits the exception above instead of touching
    // cleared fields.
    this.target = null;

    target.datePicker = null;

    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
  }
}
