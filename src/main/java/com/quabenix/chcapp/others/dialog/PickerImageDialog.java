/*
 * Offers a full-width dialog with camera, gallery and cancel choices, and reports each one through
 * PickImageListener. Taps arrive in onViewClicked and map one to one onto takeCameraListener,
 * chooseImageListener and cancelListener. None of these closes the dialog, so closing is left to
 * the listener or the user. The dialog registers itself as its own dismiss listener in onCreate,
 * so dismissDialog fires however it is dismissed.
 */
package com.quabenix.chcapp.others.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabenix.chcapp.R;

public class PickerImageDialog extends Dialog implements DialogInterface.OnDismissListener {

    private PickImageListener mPickImageListener;

    public PickerImageDialog(Context context, PickImageListener pickImageListener) {
        super(context);
        mPickImageListener = pickImageListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(getWindow() != null) {
            getWindow().setDimAmount(0.4f);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setContentView(R.layout.dialog_pick_image);
        ButterKnife.bind(this);
        // Dialog keeps only one dismiss listener, so a later setOnDismissListener from outside
        // would replace this one and stop dismissDialog calls.
        setOnDismissListener(this);
    }

    @OnClick({R.id.dialogPickImage_tvCancel, R.id.dialogPickImage_tvCamera, R.id.dialogPickImage_tvGallery})
    public void onViewClicked(View view) {
        // With no listener a tap does nothing, and the dialog does not even close.
        if(mPickImageListener == null ) return;
        switch (view.getId()) {
            case R.id.dialogPickImage_tvCancel:
                // Cancel only reports. The dialog stays open unless the listener dismisses it, and
                // that dismissal then also triggers dismissDialog.
                mPickImageListener.cancelListener();
                break;
            case R.id.dialogPickImage_tvCamera:
                mPickImageListener.takeCameraListener();
                break;
            case R.id.dialogPickImage_tvGallery:
                mPickImageListener.chooseImageListener();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(mPickImageListener != null) mPickImageListener.dismissDialog();
    }

    public interface PickImageListener{
        void takeCameraListener();
        void chooseImageListener();
        void cancelListener();
        void dismissDialog();
    }
}
