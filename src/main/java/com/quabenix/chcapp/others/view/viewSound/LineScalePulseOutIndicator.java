/*
 * Keeps the parent's five-bar drawing and shared scale array, but builds its own animators. Each
 * bar scales between 1 and 0.3 every 900 ms.
 */
package com.quabenix.chcapp.others.view.viewSound;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public class LineScalePulseOutIndicator extends LineScaleIndicator {

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // The delays mirror around the middle bar: the centre starts at once, its neighbours after
        // 250 ms and the outer bars after 500 ms, so the pulse spreads outward.
        long[] delays = {500, 250, 0, 250, 500};

        for (int i = 0; i < 5; i++) {
            final int index = i;

            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(900);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, valueAnimator -> {
                scaleYFloats[index] = (float) valueAnimator.getAnimatedValue();
                postInvalidate();
            });
            animators.add(scaleAnim);
        }

        return animators;
    }
}
