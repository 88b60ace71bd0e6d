package com.quabenix.chcapp.data.local;

import com.google.gson.annotations.SerializedName;
import com.quabenix.chcapp.data.network.model.BaseModel;

/**
 * One entry of the countries list in assets: its name and the code stored in the profile.
 */
public class CountryModel extends BaseModel {
    @SerializedName("name")
    private String name;
    @SerializedName("symbol")
    private String symbol;

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSymbol() {
        return symbol == null ? "" : symbol;
    }
}
