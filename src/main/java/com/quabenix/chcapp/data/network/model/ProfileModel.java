/*
 * User profile read from JSON with name, phone, photo, country, verification dates, birth date,
 * nric, gender, locale and a CMS flag. Each string getter returns an empty string for a missing
 * value. Most fields have setters so the profile can be edited in place, while cms and locale have
 * only getters.
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

public class ProfileModel extends BaseModel {
    @SerializedName("displayName")
    private String displayName;
    @SerializedName("phone")
    private String phone;
    /**
     * Verification dates stay raw strings; a missing one reads as an empty string rather than
     * null, so callers test it with isEmpty.
     */
    @SerializedName("emailVerifiedDate")
    private String emailVerifiedDate;
    @SerializedName("photoUrl")
    private
    String photoUrl;
    @SerializedName("country")
    private
    String country;
    /**
     * Keyed in upper case in JSON; as a primitive boolean it reads as false when the key is
     * absent.
     */
    @SerializedName("CMS")
    private
    boolean cms;
    @SerializedName("nricVerifiedDate")
    private
    String nricVerifiedDate;
    @SerializedName("dob")
    private
    String dob;
    @SerializedName("nric")
    private
    String nric;
    @SerializedName("gender")
    private
    String gender;
    @SerializedName("locale")
    private String locale;

    /**
     * A setter given null still leaves the getter returning an empty string.
     */
    public String getNric() {
        return nric == null ? "" : nric;
    }

    public void setNric(String nric) {
        this.nric = nric;
    }

    public String getPhotoUrl() {
        return photoUrl == null ? "" : photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getDob() {
        return dob == null ? "" : dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender == null ? "" : gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNricVerifiedDate() {
        return nricVerifiedDate == null ? "" : nricVerifiedDate;
    }

    public void setNricVerifiedDate(String nricVerifiedDate) {
        this.nricVerifiedDate = nricVerifiedDate;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmailVerifiedDate() {
        return emailVerifiedDate == null ? "" : emailVerifiedDate;
    }

    public void setEmailVerifiedDate(String emailVerifiedDate) {
        this.emailVerifiedDate = emailVerifiedDate;
    }

    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean getCMS() {
        return cms;
    }

    public String getLocale() {
        return locale == null ? "" : locale;
    }
}
