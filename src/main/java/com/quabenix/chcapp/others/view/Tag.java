package com.quabenix.chcapp.others.view;

import android.graphics.drawable.Drawable;

/**
 * One chip of a TagView: its text and how TagView draws it. Colors start at the TagConstants
 * defaults; radius is the corner radius in pixels.
 */
public class Tag {

    private String text;
    private int tagTextColor = TagConstants.DEFAULT_TAG_TEXT_COLOR;
    private int layoutColor = TagConstants.DEFAULT_TAG_LAYOUT_COLOR;
    private float radius;
    private boolean isBorder;
    private Drawable background;

    public Tag(String text, int radius) {
        this.text = text;
        this.radius = radius;
    }

    public String getText() {
        return text;
    }

    public int getTagTextColor() {
        return tagTextColor;
    }

    public int getLayoutColor() {
        return layoutColor;
    }

    public float getRadius() {
        return radius;
    }

    public boolean isBorder() {
        return isBorder;
    }

    /**
     * Null means TagView builds its default selector.
     */
    public Drawable getBackground() {
        return background;
    }
}
