/*
 * Default sizes, spacings and colors for tag chips, kept as public static constants; TagView reads
 * the text size, the selected background color and the two text colors from here.
 */
package com.quabenix.chcapp.others.view;

import android.graphics.Color;

public class TagConstants {

    public static final float DEFAULT_TAG_RADIUS = 15;
    public static final int DEFAULT_TAG_LAYOUT_COLOR = Color.parseColor("#71768C");
    public static final int DEFAULT_TAG_SELECTED_LAYOUT_COLOR = Color.parseColor("#6cd0e6");
    public static final int DEFAULT_TAG_TEXT_COLOR =  Color.parseColor("#ffffff");
    /**
     * Text color of a selected tag. TagView switches between this value and DEFAULT_TAG_TEXT_COLOR
     * by comparing it with the text's current color.
     */
    public static final int TAG_TEXT_COLOR_CLICKED =  Color.parseColor("#000000");
    public static final float DEFAULT_TAG_TEXT_SIZE = 14;
    public static final float DEFAULT_TAG_TEXT_PADDING_LEFT = 8;
    public static final float DEFAULT_TAG_TEXT_PADDING_TOP = 5;
    public static final float DEFAULT_TAG_TEXT_PADDING_RIGHT = 8;
    public static final float DEFAULT_TAG_TEXT_PADDING_BOTTOM = 5;
    public static final float DEFAULT_TAG_MARGIN = 5;
    public static final float DEFAULT_LINE_MARGIN = 5;
    public static final float LAYOUT_WIDTH_OFFSET = 2;
}
