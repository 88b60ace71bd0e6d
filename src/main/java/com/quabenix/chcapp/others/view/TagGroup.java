/*
 * Fills the FlowLayout with chips built from plain strings. Spacing, text size, colors and padding
 * all come from TagConstants. Each chip is a new TextView with its own rounded background, added
 * in list order.
 */
package com.quabenix.chcapp.others.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.List;

/**
 * Read-only chips: one text view per string, wrapped into rows. setTags replaces the chips.
 */
public class TagGroup extends FlowLayout {

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gaps are TagConstants dp values converted to pixels for this screen.
        setChildSpacing(dp(TagConstants.DEFAULT_TAG_MARGIN));
        setRowSpacing(dp(TagConstants.DEFAULT_LINE_MARGIN));
    }

    public void setTags(List<String> tags) {
        // Clears the old chips first, so a repeated call replaces them and never adds to them. An
        // empty list leaves the group empty.
        removeAllViews();
        for (String text : tags) {
            TextView tvTag = new TextView(getContext());
            tvTag.setText(text);
            tvTag.setTextColor(TagConstants.DEFAULT_TAG_TEXT_COLOR);
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, TagConstants.DEFAULT_TAG_TEXT_SIZE);
            tvTag.setPadding(dp(TagConstants.DEFAULT_TAG_TEXT_PADDING_LEFT), dp(TagConstants.DEFAULT_TAG_TEXT_PADDING_TOP),
                    dp(TagConstants.DEFAULT_TAG_TEXT_PADDING_RIGHT), dp(TagConstants.DEFAULT_TAG_TEXT_PADDING_BOTTOM));
            // Each chip gets its own drawable, so no two chips share drawable state.
            GradientDrawable background = new GradientDrawable();
            background.setColor(TagConstants.DEFAULT_TAG_LAYOUT_COLOR);
            // The radius is passed as given, in pixels; it does not go through dp() like the
            // paddings.
            background.setCornerRadius(TagConstants.DEFAULT_TAG_RADIUS);
            tvTag.setBackground(background);
            addView(tvTag);
        }
    }

    /**
     * The cast truncates; for example, 5 dp at density 2.625 is 13.125 px, which becomes 13.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
