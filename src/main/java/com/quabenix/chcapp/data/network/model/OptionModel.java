/*
 * Menu option built in code from an int icon and a title, with an optional URL or tint flag
 * depending on which constructor is used.
 */
package com.quabenix.chcapp.data.network.model;

public class OptionModel extends BaseModel {
    private int icon;
    private String title;
    private String url;
    private boolean isTint;

    /**
     * With this constructor, url stays null and isTint stays false.
     */
    public OptionModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public OptionModel(int icon, String title, boolean isTint) {
        this.icon = icon;
        this.title = title;
        this.isTint = isTint;
    }

    /**
     * isTint stays false here; getUrl returns the raw value, so objects from the other
     * constructors give null.
     */
    public OptionModel(int icon, String title, String url) {
        this.icon = icon;
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTint() {
        return isTint;
    }
}
