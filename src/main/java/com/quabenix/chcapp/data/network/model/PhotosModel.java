/*
 * Wraps a list of strings given at construction and returns that same reference, which may be
 * null.
 */
package com.quabenix.chcapp.data.network.model;

import java.util.List;

public class PhotosModel {
    private List<String> strings;

    public List<String> getStrings() {
        return strings;
    }

    public PhotosModel(List<String> strings) {
        this.strings = strings;
    }
}
