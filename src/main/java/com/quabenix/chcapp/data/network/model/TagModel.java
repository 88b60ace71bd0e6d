/*
 * Holds one tag with its id and text, filled by Gson or built directly.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class TagModel extends BaseModel {
    @SerializedName("id")
    private String id;
    @SerializedName("tag")
    private String tag;
    /**
     * The tag text comes first and the id second, which is the reverse of the field order.
     */
    public TagModel(String tag,String id) {
        this.tag = tag;
        this.id=id;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public String getId() {
        return id == null ? "" : id;
    }
}
