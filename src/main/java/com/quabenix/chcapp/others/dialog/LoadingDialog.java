/*
 * Shows a small dialog with no title, holding only an animated loading indicator over a lightly
 * dimmed screen. The Holo dialog theme passed to the super constructor sets the base window style.
 * onCreate binds avLoading through ButterKnife and only then assigns it the
 * BallScaleMultipleIndicator animation.
 */
package com.quabenix.chcapp.others.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingIndicatorView;
import com.quabenix.chcapp.others.view.viewSound.BallScaleMultipleIndicator;

public class LoadingDialog extends Dialog {
    @BindView(R.id.dialogLoading)
    AVLoadingIndicatorView avLoading;

    public LoadingDialog(Context context) {
        super(context,android.R.style.Theme_Holo_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Guarded so the window settings are skipped when no window is available; the layout still
        // loads.
        if(getWindow() != null) {
            getWindow().setDimAmount(0.3f);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        // Needs avLoading to have been filled by bind on the line above; the chosen indicator sets
        // the shape of the animation.
        avLoading.setIndicator(new BallScaleMultipleIndicator());
    }
}
