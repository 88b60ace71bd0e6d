/*
 * Hosts one Indicator drawable and sizes it to the area inside the padding. It draws that drawable
 * shifted by the padding and starts or stops its animators as the view attaches, detaches or
 * changes visibility. setIndicator first unhooks the old drawable by stopping it, clearing its
 * callback and unscheduling it, and then hooks up the new one, so only the current indicator can
 * invalidate this view. Animation starts only when an indicator is set, the view is VISIBLE and it
 * is attached to a window.
 */
package com.quabenix.chcapp.others.view.viewSound;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quabenix.chcapp.R;

/**
 * Draws an Indicator inside its padding and runs its animation while the view is attached and
 * shown. Without a layout size it asks for 24dp square.
 */
public class AVLoadingIndicatorView extends View {

    private Indicator mIndicator;
    private int mIndicatorColor;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is read before setIndicator runs, so the very first indicator is painted with
        // it.
        mIndicatorColor = ContextCompat.getColor(context, R.color.bluePrimary);
        setIndicator(new BallScaleMultipleIndicator());
    }

    public void setIndicator(Indicator indicator) {
        // Passing the current instance again returns here, so a running animation is not stopped
        // and restarted.
        if (mIndicator == indicator) {
            return;
        }
        if (mIndicator != null) {
            mIndicator.stop();
            mIndicator.setCallback(null);
            unscheduleDrawable(mIndicator);
        }
        mIndicator = indicator;
        if (indicator != null) {
            indicator.setColor(mIndicatorColor);
            // With this callback and verifyDrawable below, the indicator's invalidateSelf calls
            // redraw this view.
            indicator.setCallback(this);
            // Inside the constructor the width and height are still 0, so the bounds stay 0 x 0
            // until onSizeChanged supplies the real size.
            updateBounds(getWidth(), getHeight());
            startAnimation();
        }
        postInvalidate();
    }

    /**
     * Colour of the current and of later indicators.
     */
    protected void setIndicatorColor(int color) {
        mIndicatorColor = color;
        if (mIndicator != null) {
            mIndicator.setColor(color);
        }
        postInvalidate();
    }

    private void startAnimation() {
        if (mIndicator != null && getVisibility() == VISIBLE && isAttachedToWindow()) {
            mIndicator.start();
        }
    }

    private void stopAnimation() {
        if (mIndicator != null) {
            mIndicator.stop();
        }
    }

    private void updateBounds(int w, int h) {
        if (mIndicator != null) {
            // The clamp keeps the bounds from going negative when the padding is larger than the
            // view. For example, a width of 20 with 12 padding on each side gives 0 instead of -4.
            mIndicator.setBounds(0, 0, Math.max(0, w - getPaddingLeft() - getPaddingRight()),
                    Math.max(0, h - getPaddingTop() - getPaddingBottom()));
        }
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 24dp converted to pixels, which is 48 at density 2. resolveSize uses this plus the
        // padding unless the spec is EXACTLY, and under AT_MOST it takes the smaller of the two.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndicator != null) {
            canvas.save();
            // The indicator's bounds start at the origin, so the canvas is moved to the padded
            // corner before drawing.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            mIndicator.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be an ancestor, so both the visibility passed in and this view's own
        // visibility must be VISIBLE.
        if (visibility == VISIBLE && getVisibility() == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }
}
