/*
 * Maps an event with venue, dates, description, event types, slide and thumbnail images, and share
 * and link text. Getters replace null strings with "" and null nested objects with fresh empty
 * instances; getEventTypes is the exception and can return null. formatDate turns the start date
 * into a display line with a lowercase am/pm and with whole hours shortened.
 */
package com.quabenix.chcapp.data.network.model;

import com.quabenix.chcapp.utils.AppUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventModel extends BaseModel {
    @SerializedName("venue")
    private VenueModel venue;
    @SerializedName("contentType")
    private String contentType;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("register")
    private String register;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("description")
    private String description;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("eventType")
    private List<EventTypeModel> eventTypes;
    @SerializedName("title")
    private String title;
    @SerializedName("slide")
    private SlideImageModel slide;
    @SerializedName("id")
    private String id;
    @SerializedName("squareThumb")
    private SquareThumb squareThumb;
    @SerializedName("linkText")
    private String linkText;
    @SerializedName("share")
    private String share;

    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }

    /**
     * The empty SlideImageModel returned here is new on each call and is not stored on this event.
     */
    public SlideImageModel getSlide() {
        return slide == null ? new SlideImageModel() : slide;
    }

    public String getRegister() {
        return register == null ? "" : register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getStartDate() {
        return startDate == null ? "" : startDate;
    }

    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public List<EventTypeModel> getEventTypes() {
        return eventTypes;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public SquareThumb getSquareThumb() {
        return squareThumb == null ? new SquareThumb() : squareThumb;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public VenueModel getVenue() {
        return venue == null ? new VenueModel() : venue;
    }

    /**
     * Formats through AppUtils.convertTime with the pattern d MMM yyyy • EEE • h:mma, then
     * rewrites the trailing marker. For example, an ending of 7:00PM becomes 7:00pm and then 7pm,
     * while 9:30AM becomes 9:30am.
     */
    public String formatDate() {
        String time = "";
        String date = AppUtils.convertTime(getStartDate(), "d MMM yyyy '•' EEE '•' h:mma");
        // If the converted string is null or shorter than two characters, the call inside throws.
        // The catch swallows the exception and "" is returned.
        try {
            // Only a string containing uppercase AM gets "am". Any other string drops its last two
            // characters and gets "pm".
            time = date.contains("AM") ? String.format("%sam", date.substring(0, date.length() - 2))
                    : String.format("%spm", date.substring(0, date.length() - 2));
            // replace removes every ":00", so whole-hour times lose their minutes.
            time = time.replace(":00", "");
        } catch (Exception e) {

        }
        return time;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    /**
     * Inner class for the "squareThumb" object; getUrl returns "" when url is missing.
     */
    public class SquareThumb extends BaseModel {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url == null ? "" : url;
        }
    }

    public String getLinkText() {
        return linkText == null ? "" : linkText;
    }
}
