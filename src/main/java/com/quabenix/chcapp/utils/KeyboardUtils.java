/*
 * Hides the soft keyboard when the user touches anywhere outside a text field. setupUI walks a
 * view tree recursively and gives every view that is not an EditText a touch listener that calls
 * hideSoftKeyboard. That method closes the input method for the activity's focused view, and
 * clears the view's focus if it is an EditText.
 */
package com.quabenix.chcapp.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void setupUI(View view, final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(
                    (v, event) -> {
                        KeyboardUtils.hideSoftKeyboard(activity);
                        // Returning false leaves the touch unconsumed, so the view's own click and
                        // scroll handling still runs after the keyboard is hidden.
                        return false;
                    });
        }
        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                // Recursing covers nested containers at any depth, so setupUI only needs to be
                // called once on the root view.
                setupUI(innerView, activity);
            }
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        try {
            InputMethodManager imm =
                    (InputMethodManager) activity.getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view != null && imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (view instanceof EditText)
                    clearFocusEditText(((EditText) view));
            }
        } catch (Exception e){
        }
    }

    private static void clearFocusEditText(EditText editText){
        EditText[] editTexts = {editText};
        for (EditText editText_ : editTexts) {
            editText_.clearFocus();
        }
    }
}
