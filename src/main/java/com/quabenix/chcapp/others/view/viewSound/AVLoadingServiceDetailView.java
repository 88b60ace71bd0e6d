package com.quabenix.chcapp.others.view.viewSound;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * White "now playing" bars beside the headphone icon of the service detail screen.
 */
public class AVLoadingServiceDetailView extends AVLoadingIndicatorView {

    public AVLoadingServiceDetailView(Context context) {
        this(context, null);
    }

    public AVLoadingServiceDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicatorColor(Color.WHITE);
        setIndicator(new LineScalePulseOutIndicator());
    }
}
