// Stand-in for daimajia's SwipeLayout (com.daimajia.swipe; the served build needs the old support
// library, which won't link with AndroidX): a row whose last child is the surface and whose other
// child (the one given to addDrag, else the first) is the action view waiting past its right edge.
// Dragging the surface left pulls the action view in; on release the row settles open or closed.
package com.daimajia.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    private static final long SETTLE_DURATION_MS = 200;

    /** The edge an action view comes in from (the app uses only the right one). */
    public enum DragEdge {
        /**
         * Only Right exists in this stub; the library's DragEdge also has Left, Top and Bottom,
         * each of which can hold its own action view.
         */
        Right
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private enum Status {
        Close, Middle, Open
    }

    private final Map<DragEdge, View> mDragEdges = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private boolean mSwipeEnabled = true;
    private Status mStatus = Status.Close;
    /** How far the surface is moved left: 0 when closed, minus the action view's width when open. */
    private int mOffset;
    private float mDownX, mDownY;
    private int mDownOffset;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mSettleAnimator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void addDrag(DragEdge edge, View child) {
        mDragEdges.put(edge, child);
        requestLayout();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public void open(boolean smooth) {
        settle(true, smooth);
    }

    public void close(boolean smooth) {
        settle(false, smooth);
    }

    private View getActionView() {
        View view = mDragEdges.get(DragEdge.Right);
        if (view == null && getChildCount() > 1) view = getChildAt(0);
        return view;
    }

    private int getOpenOffset() {
        View actionView = getActionView();
        return actionView == null ? 0 : -actionView.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View actionView = getActionView();
        if (actionView != null) {
            int start = getWidth() - getPaddingRight();
            actionView.layout(start, actionView.getTop(), start + actionView.getMeasuredWidth(), actionView.getBottom());
        }
        if (mStatus == Status.Open) mOffset = getOpenOffset();
        else if (mStatus == Status.Close) mOffset = 0;
        applyOffset();
    }

    /**
     * The action view always moves along with the surface, like the library's PullOut show mode;
     * the library's LayDown mode leaves the action view still beneath the sliding surface, and
     * that mode has no counterpart here.
     */
    private void applyOffset() {
        View surface = getSurfaceView();
        View actionView = getActionView();
        if (surface != null) surface.setTranslationX(mOffset);
        if (actionView != null && actionView != surface) actionView.setTranslationX(mOffset);
    }

    private boolean canSwipe() {
        return mSwipeEnabled && getActionView() != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!mDragging && isHorizontalDrag(ev)) beginDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!mDragging && isHorizontalDrag(ev)) {
                    beginDrag(ev);
                    // The press turns into a drag: no click on this row.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    dragTo(mDownOffset + (int) (ev.getX() - mDownX));
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackVelocity(ev);
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    private void startGesture(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = mOffset;
        mDragging = false;
        if (mVelocityTracker != null) mVelocityTracker.clear();
        trackVelocity(ev);
    }

    private void trackVelocity(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        return dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }

    private void beginDrag(MotionEvent ev) {
        mDragging = true;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        if (mSettleAnimator != null) mSettleAnimator.cancel();
        mDownX = ev.getX();
        mDownOffset = mOffset;
        if (mStatus == Status.Close) {
            for (SwipeListener listener : new ArrayList<>(mListeners)) listener.onStartOpen(this);
        } else if (mStatus == Status.Open) {
            for (SwipeListener listener : new ArrayList<>(mListeners)) listener.onStartClose(this);
        }
    }

    private void dragTo(int offset) {
        mStatus = Status.Middle;
        setOffset(Math.max(getOpenOffset(), Math.min(0, offset)));
    }

    private void setOffset(int offset) {
        mOffset = offset;
        applyOffset();
        for (SwipeListener listener : new ArrayList<>(mListeners)) listener.onUpdate(this, mOffset, 0);
    }

    private void release() {
        mVelocityTracker.computeCurrentVelocity(1000);
        float xvel = mVelocityTracker.getXVelocity();
        float yvel = mVelocityTracker.getYVelocity();
        for (SwipeListener listener : new ArrayList<>(mListeners)) listener.onHandRelease(this, xvel, yvel);
        boolean open = Math.abs(xvel) >= mMinFlingVelocity ? xvel < 0 : mOffset < getOpenOffset() / 2;
        settle(open, true);
    }

    private void settle(boolean open, boolean smooth) {
        if (mSettleAnimator != null) mSettleAnimator.cancel();
        Status target = open ? Status.Open : Status.Close;
        if (mStatus == target) return;
        if (mStatus == Status.Close) {
            for (SwipeListener listener : new ArrayList<>(mListeners)) listener.onStartOpen(this);
        } else if (mStatus == Status.Open) {
            for (SwipeListener listener : new ArrayList<>(mListeners)) listener.onStartClose(this);
        }
        int targetOffset = open ? getOpenOffset() : 0;
        if (!smooth || mOffset == targetOffset) {
            setOffset(targetOffset);
            finish(target);
            return;
        }
        mStatus = Status.Middle;
        mSettleAnimator = ValueAnimator.ofInt(mOffset, targetOffset).setDuration(SETTLE_DURATION_MS);
        mSettleAnimator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        mSettleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) finish(target);
            }
        });
        mSettleAnimator.start();
    }

    private void finish(Status status) {
        mStatus = status;
        for (SwipeListener listener : new ArrayList<>(mListeners)) {
            if (status == Status.Open) listener.onOpen(this);
            else listener.onClose(this);
        }
    }
}
