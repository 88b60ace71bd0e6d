// Stand-in for the Google Cast SDK's CastButtonFactory (the served cast library needs Play
// services at run time): points a MediaRouteButton at Cast receivers. No provider publishes such
// routes here, so the route chooser finds no device.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

public final class CastButtonFactory {

    private static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        mediaRouteButton.setRouteSelector(new MediaRouteSelector.Builder()
                .addControlCategory(CATEGORY_CAST)
                .build());
    }
}
