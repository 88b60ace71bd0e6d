/*
 * Deserializes an "items" array of the nested Items type. Each entry holds an id, a SlideModel and
 * a list of EventTypeModel read from "eventType".
 */
package com.quabenix.chcapp.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResSlideEventModel extends BaseModel {

    @SerializedName("items")
    private ArrayList<Items> itemsList;

    /**
     * Items is an inner class rather than a static one, so Java code can create one only through
     * an existing ResSlideEventModel instance.
     */
    public class Items extends BaseModel {
        @SerializedName("id")
        private String id;

        @SerializedName("slide")
        private SlideModel slide;

        @SerializedName("eventType")
        private ArrayList<EventTypeModel> eventTypeModels;

        public ArrayList<EventTypeModel> getEventTypeModels() {
            return eventTypeModels == null ? new ArrayList<>() : eventTypeModels;
        }

        public SlideModel getSlide() {
            // Unlike the other getters in Items, this one returns null when "slide" is absent.
            return slide;
        }

        public String getId() {
            return id == null ? "" : id;
        }
    }

    public ArrayList<Items> getItemsList() {
        return itemsList == null ? new ArrayList<>() : itemsList;
    }
}
