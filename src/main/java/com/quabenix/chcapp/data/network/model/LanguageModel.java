/*
 * Holds a list of code and label pairs read from the JSON key value, and its getters turn missing
 * data into an empty list or empty strings.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LanguageModel extends BaseModel {
    @SerializedName("value")
    private List<Value> value;

    /**
     * A null list yields a new empty list on each call, so items added to it are not kept in this
     * model.
     */
    public List<Value> getValue() {
        return value == null ? new ArrayList<>() : value;
    }

    /**
     * Value is a non-static inner class, so each instance belongs to an enclosing LanguageModel.
     */
    public class Value extends BaseModel {
        @SerializedName("code")
        private String code;
        @SerializedName("label")
        private String label;

        public String getCode() { return code == null? "" : code; }
        public String getLabel() { return label == null? "" : label; }
    }
}
