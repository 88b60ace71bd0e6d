package com.quabenix.chcapp.others.view.viewSound;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * White "now playing" bars beside the headphone icon of the promotions and announcements lists.
 */
public class AVLoadingMusicPromotionView extends AVLoadingIndicatorView {

    public AVLoadingMusicPromotionView(Context context) {
        this(context, null);
    }

    public AVLoadingMusicPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicatorColor(Color.WHITE);
        setIndicator(new LineScaleIndicator());
    }
}
