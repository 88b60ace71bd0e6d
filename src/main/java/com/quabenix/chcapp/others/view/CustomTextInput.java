/*
 * Builds a text field with a floating hint: an EditText with a TextView stacked over it in a
 * FrameLayout, styled from XML attributes that are read once in the three-argument constructor.
 * Focus changes on the EditText call fontSizeAnimation, which shrinks the hint from textSize to
 * focusHintSize with a slide-up animation, or reverses both, but only while the field is empty.
 * setText forces the shrunk state. The colour and size fields are shared state read by the focus
 * listener and the animation, so several setters only show their effect at the next focus change
 * or animation.
 */
package com.quabenix.chcapp.others.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.utils.AppUtils;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class CustomTextInput extends FrameLayout {

    private EditText editText;
    private TextView tvHint;

    public CustomTextInput(Context context) {
        // Both shorter constructors delegate here, so the XML attributes and the listener are set
        // up on every path.
        this(context, null);
    }

    public CustomTextInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final int UNFOCUS_HINT = Color.parseColor("#FFFFFF");
    private final int FOCUS_HINT = Color.parseColor("#71768C");
    private final int TEXT_COLOR = Color.parseColor("#FFFFFF");
    private final int INPUT_TYPE = EditorInfo.TYPE_CLASS_TEXT;
    private final int ANIMATION_DURATION = 200;
    /**
     * Sizes are held in pixels, because they are read with getDimension and applied with
     * COMPLEX_UNIT_PX.
     */
    private int hintColor, underLineColor, textColor, inputType, focusHintSize, textSize, hintColorFocused;
    private String hint;
    private boolean isAnimated;

    public CustomTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        // The field initializers above have run by the time this call returns, so the default
        // colours are ready for the getColor fallbacks below.
        super(context, attrs);


        tvHint = new TextView(context);
        editText = new EditText(context);
        // FrameLayout draws later children on top, so adding the EditText first keeps the hint
        // visible over the input.
        addView(editText);
        addView(tvHint);

        //set params for the TextView (tvHint)
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 18dp bottom margin lifts the hint above the EditText's underline while both sit at
        // the bottom of the frame.
        params.setMargins(AppUtils.dpToPx(4), 0, 0, AppUtils.dpToPx(18));
        params.gravity = Gravity.BOTTOM;
        tvHint.setLayoutParams(params);

        //set params for the EditText (editText)
        LayoutParams params2 =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.BOTTOM;
        editText.setLayoutParams(params2);

        // The style resource supplies values that the XML leaves out, and the literal defaults
        // below apply only when neither the XML nor the style sets an attribute.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextInput, defStyleAttr, R.style.text_in_layout_hint_Style);
        try {

            hint = a.getString(5);
            hintColor = a.getColor(3, UNFOCUS_HINT);
            hintColorFocused = a.getColor(4, FOCUS_HINT);
            underLineColor = a.getColor(7, FOCUS_HINT);
            textColor = a.getColor(2, TEXT_COLOR);
            inputType = a.getInt(1, INPUT_TYPE);
            // Fallbacks are 14 and 16 pixels, so with no attribute set, focusing the empty field
            // animates the hint from 16px down to 14px.
            focusHintSize = (int) a.getDimension(0, 14);
            textSize = (int) a.getDimension(6, 16);

            tvHint.setText(hint);
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            editText.setTextColor(textColor);

            //Set listeners for user interaction
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                // A field that already holds text keeps its hint small on both gaining and losing
                // focus, because neither branch matches.
                if (hasFocus && TextUtils.isEmpty(editText.getText())) {
                    fontSizeAnimation(true);
                    tvHint.setTextColor(hintColorFocused);
                } else if (TextUtils.isEmpty(editText.getText())) {
                    fontSizeAnimation(false);
                    tvHint.setTextColor(hintColor);
                }
            });

            // For the value 128 the field is given the text class with the password variation, and
            // the cursor is moved to the end of any existing text.
            if (inputType == 128) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setSelection(editText.getText().toString().length());
            } else {
                editText.setInputType(inputType);
            }

            editText.getBackground().clearColorFilter();
            // mutate() gives this EditText its own background state, so the tint does not spread
            // to other views that share the same drawable.
            editText.getBackground().mutate().setTint(underLineColor);
            CalligraphyUtils.applyFontToTextView(getContext(), tvHint, getContext().getString(R.string.font_dela));
            CalligraphyUtils.applyFontToTextView(getContext(), editText, getContext().getString(R.string.font_dela));

        } finally {
            // Recycling in finally releases the TypedArray even when a lookup or font call throws.
            a.recycle();
        }
    }

    private void fontSizeAnimation(boolean inOut) {
        ValueAnimator animator;
        if (inOut) {
            // Shrinking runs from textSize to focusHintSize, and growing runs the same range
            // backwards, over the fixed 200ms duration.
            animator = ValueAnimator.ofFloat(textSize, focusHintSize);
        } else {
            animator = ValueAnimator.ofFloat(focusHintSize, textSize);
        }
        animator.setDuration(ANIMATION_DURATION);

        Animation anim = AnimationUtils.loadAnimation(getContext(),
                inOut ? R.anim.slide_up_input : R.anim.slide_down_input);

        animator.addUpdateListener((updatedAnimation) -> {
            float animatedValue = (float) updatedAnimation.getAnimatedValue();
            // Sizes are in pixels; setTextSize re-lays out the hint on every frame.
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue);
        });
        animator.start();
        // The size animator and the slide animation start together, so both move the hint over the
        // same interval.
        tvHint.startAnimation(anim);
    }

    //Getters and Setters
    public int getHintColorFocused() {
        return hintColorFocused;
    }

    public void setHintColorFocused(int hintColorFocused) {
        this.hintColorFocused = hintColorFocused;
        // The new colour is used only at the next focus change or setText call, because nothing
        // here recolours tvHint.
        invalidate();
    }

    public void setText(String text) {
        editText.setText(text);
        // Putting text in the field moves the hint into its focused size and colour, as the focus
        // listener would leave it once the field has text.
        fontSizeAnimation(true);
        tvHint.setTextColor(hintColorFocused);
    }

    public EditText getEditText() {
        return editText;
    }

    public int getHintColor() {
        return hintColor;
    }

    public void setHintColor(int hintColor) {
        this.hintColor = hintColor;
        invalidate(); //invalidate() causes the view to be re-drawn
    }

    public int getUnderLineColor() {
        return underLineColor;
    }

    public void setUnderLineColor(int underLineColor) {
        this.underLineColor = underLineColor;
        editText.getBackground().mutate().setTint(underLineColor);
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        editText.setTextColor(textColor);
        invalidate();
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        editText.setInputType(inputType);
        invalidate();
    }

    public int getFocusHintSize() {
        return focusHintSize;
    }

    public void setFocusHintSize(int focusHintSize) {
        this.focusHintSize = focusHintSize;
        invalidate();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        // The new size is used by the next fontSizeAnimation. The hint's current size is not
        // changed here.
        this.textSize = textSize;
        invalidate();
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        tvHint.setText(hint);
        invalidate();
    }

    public void setError() {
        // Text and underline switch to the bluePrimary colour resource, while the textColor and
        // underLineColor fields stay unchanged, so setTextColor and setUnderLineColor can restore
        // them.
        editText.setTextColor(ContextCompat.getColor(getContext(), R.color.bluePrimary));
        editText.getBackground().setTint(ContextCompat.getColor(getContext(), R.color.bluePrimary));
    }
}
