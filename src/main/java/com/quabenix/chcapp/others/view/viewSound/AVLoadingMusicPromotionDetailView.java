package com.quabenix.chcapp.others.view.viewSound;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * White "now playing" bars beside the headphone icon of the promotion and event detail screens.
 */
public class AVLoadingMusicPromotionDetailView extends AVLoadingIndicatorView {

    public AVLoadingMusicPromotionDetailView(Context context) {
        this(context, null);
    }

    public AVLoadingMusicPromotionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicatorColor(Color.WHITE);
        setIndicator(new LineScalePulseOutIndicator());
    }
}
