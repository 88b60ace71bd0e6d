/*
 * Wraps a list of strings passed to the constructor. The no-argument constructor leaves the list
 * null, and getStrings returns the field unchanged.
 */
package com.quabenix.chcapp.data.network.model;

import java.util.List;

public class WorshipModel {
    private List<String> strings;

    public WorshipModel(List<String> strings) {
        this.strings = strings;
    }

    public WorshipModel() {
    }

    public List<String> getStrings() {
        return strings;
    }
}
