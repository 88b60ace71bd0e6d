/*
 * Draws five rounded vertical bars and animates each one's vertical scale from full height down to
 * 0.4 and back in a repeating one-second cycle. Start delays of 100 to 500 ms stagger the bars so
 * the pulse runs from left to right. Each animator writes its bar's value into the shared
 * scaleYFloats array and asks for a redraw, and draw reads that array for every bar.
 */
package com.quabenix.chcapp.others.view.viewSound;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class LineScaleIndicator extends Indicator {

    public static final float SCALE = 1.0f;

    float[] scaleYFloats = new float[]{SCALE, SCALE, SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The width is split into eleven units: five bars, four gaps and one unit of margin on
        // each side. For example, a width of 110 gives bars 10 wide centred at 15, 35, 55, 75 and
        // 95.
        float width = getWidth() / 11;
        float x = width / 2 * 3;

        for (int i = 0; i < 5; i++) {
            canvas.save();
            canvas.translate(x, getHeight() / 2);
            // bars are spaced two bar-widths apart
            x += 2 * width;
            // Scaling happens after the translate, so each bar shrinks toward its own vertical
            // centre rather than toward the top of the canvas.
            canvas.scale(SCALE, scaleYFloats[i]);
            // At full scale a bar spans 0.4 of the height above and below the centre, so it fills
            // 80% of the height.
            canvas.drawRoundRect(new RectF(-width / 2, -getHeight() / 2.5f, width / 2, getHeight() / 2.5f), 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {

        ArrayList<ValueAnimator> animators = new ArrayList<>();
        long[] delays = new long[]{100, 200, 300, 400, 500};

        for (int i = 0; i < 5; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(SCALE, 0.4f, SCALE);
            scaleAnim.setDuration(1000);
            // A repeat count of -1 is ValueAnimator.INFINITE, so the animator runs until it is
            // stopped.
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
