/*
 * onMeasure and onLayout walk the children in the same order and apply the same wrapping test, so
 * that the rows found during measuring match the rows placed during layout. Children marked GONE
 * are skipped and take no space. Each child's margins count as part of its width and height.
 */
package com.quabenix.chcapp.others.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children out left to right and starts a new row when the next child does not fit the
 * width. childSpacing is the gap between children of a row, rowSpacing the gap between rows.
 */
public class FlowLayout extends ViewGroup {

    private int childSpacing;
    private int rowSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildSpacing(int childSpacing) {
        this.childSpacing = childSpacing;
        requestLayout();
    }

    public void setRowSpacing(int rowSpacing) {
        this.rowSpacing = rowSpacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an UNSPECIFIED width there is no limit, so every child stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int rowCount = 0;
        int usedHeight = 0;
        int widest = 0;
        // Example: maxWidth 100 and childSpacing 10, with children 40, 40 and 30 wide. The first
        // row becomes 40, then 40+10+40=90. For the third child 90+10+30=130 is over 100, so it
        // starts row two at width 30, and widest is 90.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passing 0 as the used width lets each child measure against the whole width. A child
            // wider than maxWidth still gets a row to itself, because the wrap test needs rowCount
            // > 0.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child of a row never wraps, so a row always holds at least one child.
            if (rowCount > 0 && rowWidth + childSpacing + childWidth > maxWidth) {
                // The child goes to a new row.
                usedHeight += rowHeight + rowSpacing;
                widest = Math.max(widest, rowWidth);
                rowWidth = childWidth;
                rowHeight = childHeight;
                rowCount = 1;
            } else {
                rowWidth += (rowCount > 0 ? childSpacing : 0) + childWidth;
                rowHeight = Math.max(rowHeight, childHeight);
                rowCount++;
            }
        }
        // Adds the last row, which the loop never closes. With no visible children both totals
        // stay 0 and only the padding counts.
        usedHeight += rowHeight;
        widest = Math.max(widest, rowWidth);
        // resolveSize keeps the content size within an AT_MOST limit and gives way to an EXACTLY
        // size.
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually given in layout; x is measured from the left padding.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        int rowCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same test as in onMeasure, with x standing in for rowWidth.
            if (rowCount > 0 && x + childSpacing + childWidth > maxWidth) {
                y += rowHeight + rowSpacing;
                x = 0;
                rowHeight = 0;
                rowCount = 0;
            }
            if (rowCount > 0) {
                x += childSpacing;
            }
            // Margins shift the child inside its slot, and the child is then laid out at its
            // measured size.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
            rowCount++;
        }
    }

    /**
     * These overrides make every child carry MarginLayoutParams, so the casts in onMeasure and
     * onLayout hold.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Params of any other type fail this check, and the ViewGroup turns them into
     * MarginLayoutParams through generateLayoutParams(LayoutParams).
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
