/*
 * Wraps a list of recent search strings that Gson maps from the JSON key "recent".
 */
package com.quabenix.chcapp.data.local;

import com.quabenix.chcapp.data.network.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecentSearchModel extends BaseModel {
    @SerializedName("recent") private ArrayList<String> recentSearchs;
    
    public ArrayList<String> getRecentSearchs() {
        // A null list returns a new empty list that is not stored, so additions to it are not
        // kept.
        return recentSearchs == null ? new ArrayList<>() : recentSearchs;
    }
    
    public void setRecentSearchs(ArrayList<String> recentSearchs) {
        this.recentSearchs = recentSearchs;
    }
}
