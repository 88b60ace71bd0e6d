/*
 * Shows a bottom-anchored dialog whose DatePicker allows only month and year, within a range from
 * now to about a year ahead, and reports the choice through OnClickViewListener. The caller
 * supplies the listener at construction. onCreate styles the window and hides the day spinner.
 * Each button tap goes to onViewClicked, which builds a DateTimeModel, calls the listener if there
 * is one, and then dismisses. The ButterKnife binding fills datePicker and wires the three
 * buttons, so ButterKnife.bind must run after setContentView.
 */
package com.quabenix.chcapp.others.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.DateTimeModel;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerDiaLog extends Dialog {
    @BindView(R.id.bottomSheetPicker_dp)
    DatePicker datePicker;

    /**
     * May be null; both callbacks are guarded, so the dialog still closes without reporting
     * anything.
     */
    private OnClickViewListener mListener;

    public DatePickerDiaLog(Context context, OnClickViewListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setDimAmount(0.3f);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        setContentView(R.layout.bottom_sheet_picker);
        ButterKnife.bind(this);
        // Hide the day spinner so only month and year can be picked
        final String DAY = "day";
        // getIdentifier returns 0 when the platform has no id named "day", and findViewById
        // returns null when the picker's current layout lacks that view. On either miss the full
        // picker stays visible.
        int daySpinnerId = Resources.getSystem().getIdentifier(DAY, "id", "android");
        if (daySpinnerId != 0) {
            View daySpinner = datePicker.findViewById(daySpinnerId);
            if (daySpinner != null) {
                daySpinner.setVisibility(View.GONE);
            }
        }
        // This sets the default locale for the whole process, not just this dialog, so later text
        // formatting anywhere in the app also uses English.
        Locale.setDefault(Locale.ENGLISH);
        // The minimum is the current moment, so earlier months cannot be chosen.
        datePicker.setMinDate(Calendar.getInstance().getTimeInMillis() );
        // Allow picking up to about one year ahead, minus one day
        datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis() + 31540000000L - 86400000L);
    }

    @OnClick({R.id.bottomSheetPicker_tvCancel, R.id.bottomSheetPicker_tvDone, R.id.bottomSheetPicker_tvShowAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottomSheetPicker_tvDone:
                if(mListener != null){
                    // getMonth is zero-based, so picking March of year Y yields DateTimeModel(2,
                    // Y, false).
                    mListener.onClickDone(new DateTimeModel(datePicker.getMonth(), datePicker.getYear(),false));
                }
                break;
            case R.id.bottomSheetPicker_tvShowAll:
                if(mListener != null){
                    // Zero month and year set this case apart from Done, because a real pick
                    // always has a year above zero.
                    mListener.onClickShowAll(new DateTimeModel(0, 0,false));
                }
                break;
        }
        // Runs for all three buttons. Cancel has no case above, so it only closes the dialog.
        dismiss();
    }

    public interface OnClickViewListener{
        void onClickDone(DateTimeModel dateTimeModel);
        void onClickShowAll(DateTimeModel dateTimeModel);
    }
}
