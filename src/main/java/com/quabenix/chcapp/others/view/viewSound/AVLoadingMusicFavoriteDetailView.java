package com.quabenix.chcapp.others.view.viewSound;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * White "now playing" bars beside the headphone icon of the favourites screen.
 */
public class AVLoadingMusicFavoriteDetailView extends AVLoadingIndicatorView {

    public AVLoadingMusicFavoriteDetailView(Context context) {
        this(context, null);
    }

    public AVLoadingMusicFavoriteDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicatorColor(Color.WHITE);
        setIndicator(new LineScalePulseOutIndicator());
    }
}
