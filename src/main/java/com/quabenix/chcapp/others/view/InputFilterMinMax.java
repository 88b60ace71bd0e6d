/*
 * Filters edits so that the resulting text must parse as a number within the bounds and be at most
 * two characters long, not "00". Returning null keeps the edit and returning "" drops the inserted
 * characters.
 */
package com.quabenix.chcapp.others.view;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private double min, max;

    public InputFilterMinMax(String min, String max) {
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Remove the string out of destination that is to be replaced
            String newVal = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
            // Add the new string in
            newVal = newVal.substring(0, dstart) + source.toString() + newVal.substring(dstart, newVal.length());
            // With min "1" and max "12" and "1" already in the field, typing "5" gives 15, which
            // is rejected, while typing "0" gives 10, which is kept. A deletion has an empty
            // source, so returning "" still lets it through, even when the result is empty and
            // throws here.
            double input = Double.parseDouble(newVal);
            if (isInRange(min, max, input) && newVal.length() <= 2 && !newVal.equalsIgnoreCase("00")) {
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        return "";
    }

    private boolean isInRange(double a, double b, double c) {
        // The bounds are inclusive and may be given in either order.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }
}
