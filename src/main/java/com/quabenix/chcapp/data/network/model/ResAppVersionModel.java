/*
 * Parses the "value" version string into integer parts and compares it part by part with another
 * version string. Both comparison directions run through private loops built on toSemVer. Each
 * comparison returns false when either side is null or when the two part counts differ.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class ResAppVersionModel extends BaseModel {
    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public int[] getSemVer() {
        return toSemVer(getValue());
    }

    public boolean greaterThan(String comparisonVersion) {
        return greaterThan(comparisonVersion, false);
    }

    public boolean greaterThanOrEquals(String comparisonVersion) {
        return greaterThan(comparisonVersion, true);
    }

    private boolean greaterThan(String comparisonVersion, boolean orEquals) {
        int[] checked = toSemVer(comparisonVersion);
        int[] current = toSemVer(value);
        if (checked == null || current == null) return false;
        // Versions with different part counts are never compared, so "1.2" against "1.2.0" gives
        // false for every method, including the or-equals forms.
        if (current.length != checked.length) return false;
        for (int i = 0; i < current.length; i++) {
            // The first part that differs decides the result. For example, value "1.10.0" against
            // "1.9.5" returns true at index 1 because 10 > 9, which is numeric order rather than
            // text order.
            if (current[i] > checked[i])
                return true;
            else if (current[i] < checked[i]) return false;
        }
        // All parts are equal here, as with "2.1.0" against "2.1.0", so only the or-equals variant
        // returns true.
        return orEquals;
    }

    public boolean lessThan(String comparisonVersion) {
        return lessThan(comparisonVersion, false);
    }

    public boolean lessThanOrEquals(String comparisonVersion) {
        return lessThan(comparisonVersion, true);
    }

    private boolean lessThan(String comparisonVersion, boolean orEquals) {
        int[] checked = toSemVer(comparisonVersion);
        int[] current = toSemVer(value);
        if (checked == null || current == null) return false;
        if (current.length != checked.length) return false;
        for (int i = 0; i < current.length; i++) {
            if (current[i] < checked[i])
                return true;
            else if (current[i] > checked[i]) return false;
        }
        return orEquals;
    }

    public static int[] toSemVer(String version) {
        if (version == null) return null;
        // Splits on dots with optional spaces around them, so " 1 . 4.2 " becomes [1, 4, 2]. A
        // non-numeric part such as "1.4b" makes Integer.parseInt throw NumberFormatException out
        // of every caller.
        String[] delarations = version.trim().split("\\s*\\.\\s*");
        int[] semVer = new int[delarations.length];
        for (int i = 0; i < delarations.length; i++) {
            semVer[i] = Integer.parseInt(delarations[i]);
        }
        return semVer;
    }
}
