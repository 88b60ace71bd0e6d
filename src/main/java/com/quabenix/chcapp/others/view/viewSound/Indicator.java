/*
 * Base drawable for the animated indicators. draw(Canvas) passes one shared Paint to the
 * subclass's draw(Canvas, Paint). The subclass's animators are created once, on the first start.
 * Their update listeners are kept in a map and attached on each start, then removed on stop, so
 * start, stop and start again works without a listener being added twice. The paint starts as
 * white, anti-aliased fill until setColor changes it.
 */
package com.quabenix.chcapp.others.view.viewSound;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Animated drawable drawn by AVLoadingIndicatorView. A subclass draws one frame with
 * draw(Canvas, Paint) in a box of getWidth() x getHeight() from the origin, and builds its endless
 * animators in onCreateAnimators, registering each one's update listener with addUpdateListener.
 */
public abstract class Indicator extends Drawable implements Animatable {

    /**
     * Each animator maps to its listener, and start looks up each animator's listener here.
     */
    private final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> mUpdateListeners = new HashMap<>();
    private ArrayList<ValueAnimator> mAnimators;
    private final Paint mPaint = new Paint();
    /**
     * setAlpha only stores this value and never applies it to the paint, so a subclass must read
     * getAlpha itself.
     */
    private int mAlpha = 255;

    public Indicator() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        draw(canvas, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT is reported because the frames fade and leave parts of the bounds bare.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The listener is attached on each start and removed on stop.
     */
    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
        mUpdateListeners.put(animator, updateListener);
    }

    @Override
    public void start() {
        // The animators are built on the first start only, and later starts reuse the same list.
        if (mAnimators == null) {
            mAnimators = onCreateAnimators();
        }
        // If any animator has already started, this returns before listeners are re-added, so no
        // listener is ever attached twice.
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            ValueAnimator.AnimatorUpdateListener updateListener = mUpdateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (mAnimators == null) {
            return;
        }
        for (ValueAnimator animator : mAnimators) {
            // The listeners are removed before end(). As a result, the end value end() assigns is
            // not written into the subclass's fields, and the last drawn frame's values remain.
            animator.removeAllUpdateListeners();
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        if (mAnimators == null) {
            return false;
        }
        for (ValueAnimator animator : mAnimators) {
            // isStarted is also true during a start delay, so a delayed animator already counts as
            // running.
            if (animator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    public void postInvalidate() {
        // This only reaches a view when a callback has been set, as AVLoadingIndicatorView does.
        invalidateSelf();
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }
}
