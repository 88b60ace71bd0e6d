/*
 * Shows a wrapping row of tag chips. addTag inflates each Tag into an item view, gives it a
 * background selector and a text color, and appends it as a child. The tags, tagViews and tagTexts
 * lists grow in step, so a child's index from indexOfChild also indexes all three. A click goes to
 * onTagClickListener, which toggles selection, when one is set. Otherwise it goes to the item
 * listener, which acts only after setEnabledTag(true) and only ever selects.
 */
package com.quabenix.chcapp.others.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.interfaces.OnTagClickListener;
import com.quabenix.chcapp.utils.AppUtils;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;
import java.util.List;

public class TagView extends FlowLayout {

    private OnTagClickListener onTagClickListener;
    private LayoutInflater inflater;
    private List<Tag> tags;
    private List<View> tagViews;
    private List<TextView> tagTexts;
    /**
     * Starts false, so clicks meant for the item listener are ignored until setEnabledTag(true) is
     * called.
     */
    private boolean isEnabled;
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public TagView(Context context) {
        super(context);
        init(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Both constructors share this setup. The spacings are given in dp and converted to pixels
     * here.
     */
    private void init(Context context, AttributeSet attrs) {
        inflater = LayoutInflater.from(context);
        setRowSpacing(AppUtils.dpToPx(15));
        setChildSpacing(AppUtils.dpToPx(7));
        tags = new ArrayList<>();
        tagViews = new ArrayList<>();
        tagTexts = new ArrayList<>();
    }

    /**
     * A null tag yields no view, so nothing is added to any list and the indices stay aligned.
     */
    public void addTag(Tag tag) {
        View view = createTagItemView(tag);
        if (view != null) {
            addView(view);
            tagViews.add(view);
            tags.add(tag);
        }
    }

    private View createTagItemView(Tag tag) {
        if (tag == null) {
            return null;
        }
        View tagItemView = inflater.inflate(R.layout.item_tag_view, this, false);
        TextView tvName = tagItemView.findViewById(R.id.itemTagView_tvName);

        // The flag is read only when a view is created, so setChangeFont must be called before
        // addTag to affect a tag.
        if (isChangeFont) {
            tvName.setTextSize(TagConstants.DEFAULT_TAG_TEXT_SIZE);
            CalligraphyUtils.applyFontToTextView(tvName, Typeface.createFromAsset(getContext().getAssets(), "fonts/"
                    + "Lato-Regular.ttf"));
        }

        // Added here, in the same order that addTag appends to tagViews, so index i refers to the
        // same tag in both lists.
        tagTexts.add(tvName);

        tvName.setText(tag.getText());
        tagItemView.setBackgroundDrawable(getSelector(tag));
        tvName.setTextColor(tag.getTagTextColor());

        tagItemView.setOnClickListener(view -> {
            if (onTagClickListener != null) {
                // The position is looked up at click time rather than captured. This keeps it
                // right only while every child comes from addTag.
                Tag tag1 = getTagAt(indexOfChild(tagItemView));
                tagItemView.setSelected(!tagItemView.isSelected());
                // If the text shows the default color, it switches to the clicked color; otherwise
                // it returns to the tag's own color.
                tvName.setTextColor(tvName.getCurrentTextColor() == TagConstants.DEFAULT_TAG_TEXT_COLOR ? TagConstants.TAG_TEXT_COLOR_CLICKED : tag.getTagTextColor());
                onTagClickListener.onTagClick(tag1, indexOfChild(tagItemView));
            } else if (mOnTagClickItemListener != null) {
                if (!isEnabled) {
                    return;
                }
                // Selects the tag but never deselects it. Callers use clearOldSelected to unset
                // the previously selected tag.
                tagItemView.setSelected(true);
                tvName.setTextColor(TagConstants.TAG_TEXT_COLOR_CLICKED);
                mOnTagClickItemListener.onTagClick(indexOfChild(tagItemView));
            }
        });

        return tagItemView;
    }

    public void setEnabledTag(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * A tag's own background takes precedence. StateListDrawable uses the first state that
     * matches, and the empty state matches everything, so the selected state must be added first.
     * For border tags, neither drawable is given a color or radius.
     */
    private Drawable getSelector(Tag tag) {
        if (tag.getBackground() != null) {
            return tag.getBackground();
        }
        StateListDrawable bg = new StateListDrawable();
        GradientDrawable gradientDrawableNormal = new GradientDrawable();
        if (!tag.isBorder()) {
            gradientDrawableNormal.setColor(tag.getLayoutColor());
            gradientDrawableNormal.setCornerRadius(tag.getRadius());
            gradientDrawableNormal.setShape(GradientDrawable.RECTANGLE);
        }
        GradientDrawable gradientDrawablePress = new GradientDrawable();
        if (!tag.isBorder()) {
            gradientDrawableNormal.setShape(GradientDrawable.RECTANGLE);
            gradientDrawablePress.setCornerRadius(tag.getRadius());
            gradientDrawablePress.setColor(TagConstants.DEFAULT_TAG_SELECTED_LAYOUT_COLOR);
        }

        bg.addState(new int[]{android.R.attr.state_selected}, gradientDrawablePress);
        bg.addState(new int[]{}, gradientDrawableNormal);

        return bg;
    }

    /**
     * Returns null for any out-of-range position, including the -1 that indexOfChild gives for a
     * view that is not a child.
     */
    public Tag getTagAt(int position) {
        if (position < 0 || position >= tags.size()) {
            return null;
        }
        return tags.get(position);
    }

    public void clearSelected() {
        for (int i = 0; i < tagViews.size(); i++) {
            if (tagViews.get(i).isSelected()) {
                tagViews.get(i).setSelected(false);
                // Swaps the text color of a selected tag: the default color becomes the clicked
                // color, and any other color becomes the default.
                tagTexts.get(i).setTextColor(tagTexts.get(i).getCurrentTextColor() == TagConstants.DEFAULT_TAG_TEXT_COLOR ? TagConstants.TAG_TEXT_COLOR_CLICKED : TagConstants.DEFAULT_TAG_TEXT_COLOR);
            }
        }
    }

    /**
     * The index is not bounds-checked and must be valid for tagViews.
     */
    public void clearOldSelected(int index) {
        if (tagViews.get(index).isSelected()) {
            tagViews.get(index).setSelected(false);
            tagTexts.get(index).setTextColor(tagTexts.get(index).getCurrentTextColor() == TagConstants.DEFAULT_TAG_TEXT_COLOR ? TagConstants.TAG_TEXT_COLOR_CLICKED : TagConstants.DEFAULT_TAG_TEXT_COLOR);
        }
    }

    public void setSelect(int index) {
        // Only an empty list is guarded. Any other out-of-range index throws.
        if (tagViews.size() > 0) {
            tagViews.get(index).setSelected(true);
            tagTexts.get(index).setTextColor(TagConstants.TAG_TEXT_COLOR_CLICKED);
        }
    }

    /**
     * Returns the internal list itself. Changing it would break its alignment with the child
     * views.
     */
    public List<Tag> getTags() {
        return tags;
    }

    private OnTagClickItemListener mOnTagClickItemListener;

    private boolean isChangeFont;

    public void setmOnTagClickItemListener(OnTagClickItemListener mOnTagClickItemListener) {
        this.mOnTagClickItemListener = mOnTagClickItemListener;
    }

    public void setChangeFont(boolean changeFont) {
        isChangeFont = changeFont;
    }

    /**
     * Receives only the child position; getTagAt turns it into a Tag.
     */
    public interface OnTagClickItemListener {
        void onTagClick(int position);
    }
}
