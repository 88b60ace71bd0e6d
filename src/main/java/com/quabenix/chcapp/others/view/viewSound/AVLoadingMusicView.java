package com.quabenix.chcapp.others.view.viewSound;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * White "now playing" bars beside the headphone icon of the main action bar, shown while music plays.
 */
public class AVLoadingMusicView extends AVLoadingIndicatorView {

    public AVLoadingMusicView(Context context) {
        this(context, null);
    }

    public AVLoadingMusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicatorColor(Color.WHITE);
        setIndicator(new LineScaleIndicator());
    }
}
