/*
 * Describes one donation entry as parsed by Gson: labels and codes for the item and its category,
 * order and open flags, a gst value, a quantity flag, a unit price and a list of
 * DonationOptionModel choices. Apart from getLabel, the getters return stored values unchanged, so
 * wrapper fields and options can come back null.
 */
package com.quabenix.chcapp.data.network.model;

import com.quabenix.chcapp.data.network.model.DonationOptionModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DonationModel extends BaseModel {

    @SerializedName("categoryLabel")
    private String categoryLabel;

    @SerializedName("shortLabel")
    private String shortLabel;

    @SerializedName("label")
    private String label;

    @SerializedName("categoryShortLabel")
    private String categoryShortLabel;

    @SerializedName("categoryCode")
    private String categoryCode;

    /**
     * Wrapper types here and in open, gst and hasQty stay null when the key is missing, unlike the
     * primitive unitPrice.
     */
    @SerializedName("order")
    private Integer order;

    @SerializedName("open")
    private Boolean open;

    @SerializedName("id")
    private String id;

    @SerializedName("gst")
    private Double gst;

    @SerializedName("hasQty")
    private Boolean hasQty;

    @SerializedName("code")
    private String code;

    /**
     * Primitive, so an absent key leaves 0.0, and getUnitPrice never returns null despite its
     * Double return type.
     */
    @SerializedName("unitPrice")
    private double unitPrice;

    /**
     * Explicitly null until Gson or setOptions supplies a list; getOptions does not substitute an
     * empty one.
     */
    @SerializedName("options")
    private ArrayList<DonationOptionModel> options = null;

    public Boolean getHasQty() {
        return hasQty;
    }

    public void setHasQty(Boolean hasQty) {
        this.hasQty = hasQty;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getGst() {
        return gst;
    }

    public void setGst(Double gst) {
        this.gst = gst;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    /**
     * This Double overload unboxes its argument, so passing null throws NullPointerException. A
     * primitive argument selects the double overload at the end of the class instead.
     */
    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public ArrayList<DonationOptionModel> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<DonationOptionModel> options) {
        this.options = options;
    }

    public String getCategoryLabel() {
        return categoryLabel;
    }

    public void setCategoryLabel(String categoryLabel) {
        this.categoryLabel = categoryLabel;
    }

    public String getShortLabel() {
        return shortLabel;
    }

    public void setShortLabel(String shortLabel) {
        this.shortLabel = shortLabel;
    }

    /**
     * The only getter in this class that turns null into "".
     */
    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCategoryShortLabel() {
        return categoryShortLabel;
    }

    public void setCategoryShortLabel(String categoryShortLabel) {
        this.categoryShortLabel = categoryShortLabel;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
