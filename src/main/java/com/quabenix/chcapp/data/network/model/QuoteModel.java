/*
 * Holds a list of strings that the constructor sets once and the getter returns unchanged.
 */
package com.quabenix.chcapp.data.network.model;

import java.util.List;

public class QuoteModel {
    private List<String> strings;

    public List<String> getStrings() {
        return strings;
    }

    public QuoteModel(List<String> strings) {
        this.strings = strings;
    }
}
