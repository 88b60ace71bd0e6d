/*
 * Draws three concentric circles of one radius, each scaled by its own entry in scaleFloats and
 * faded by its entry in alphaInts. Six animators overwrite those entries and ask for a redraw.
 * Before the first start the arrays hold 1 and 255, so all three circles are drawn full size and
 * opaque on top of each other.
 */
package com.quabenix.chcapp.others.view.viewSound;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * Three circles that grow from the centre and fade out, one after another.
 */
public class BallScaleMultipleIndicator extends Indicator {

    float[] scaleFloats = new float[]{1, 1, 1};
    int[] alphaInts = new int[]{255, 255, 255};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // The radius is half the shorter side less 4. For a 48 x 48 box that gives 24 - 4 = 20.
        float radius = Math.min(getWidth(), getHeight()) / 2f - circleSpacing;
        for (int i = 0; i < 3; i++) {
            // The circle's own alpha is scaled by the drawable's alpha. A circle at 128 under a
            // drawable alpha of 255 gives 128 * 255 / 255 = 128.
            paint.setAlpha(alphaInts[i] * getAlpha() / 255);
            canvas.save();
            // Scaling about the centre makes each circle grow outward from the middle.
            canvas.scale(scaleFloats[i], scaleFloats[i], getWidth() / 2f, getHeight() / 2f);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Each circle starts 200 ms after the one before it, so the three pulses trail each other.
        long[] delays = new long[]{0, 200, 400};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(0, 1);
            scaleAnim.setDuration(1000);
            // -1 is ValueAnimator.INFINITE, so each 1000 ms cycle repeats until stop ends the
            // animator.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, valueAnimator -> {
                scaleFloats[index] = (float) valueAnimator.getAnimatedValue();
                postInvalidate();
            });
            animators.add(scaleAnim);

            ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 0);
            alphaAnim.setDuration(1000);
            alphaAnim.setRepeatCount(-1);
            alphaAnim.setStartDelay(delays[i]);
            addUpdateListener(alphaAnim, valueAnimator -> {
                alphaInts[index] = (int) valueAnimator.getAnimatedValue();
                postInvalidate();
            });
            animators.add(alphaAnim);
        }
        return animators;
    }
}
