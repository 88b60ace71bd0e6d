/*
 * Wraps a list of strings. The no-argument constructor leaves the list null, so getStrings may
 * return null.
 */
package com.quabenix.chcapp.data.network.model;

import java.util.List;

public class HighLightModel {

    private List<String> strings;

    public List<String> getStrings() {
        return strings;
    }

    public HighLightModel(List<String> strings) {
        this.strings = strings;
    }
    public HighLightModel( ) {

    }

}
