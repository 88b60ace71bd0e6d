/*
 * Describes one live item read from JSON: text fields, yes/no icon strings, a speaker and a list
 * of streams, plus tint and track position kept as client-side state. String and object getters
 * substitute empty values for nulls, and the icon getters turn the yes/no strings into booleans.
 * getTags and geListMusics project the stream list, in order, into stream codes and playable music
 * entries.
 */
package com.quabenix.chcapp.data.network.model;

import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LiveModel extends BaseModel {
    @SerializedName("id") private String id;
    @SerializedName("contentType") private String contentType;
    @SerializedName("title") private String title;
    @SerializedName("description") private String description;
    @SerializedName("share") private String share;
    @SerializedName("giveIcon") private String giveIcon;
    @SerializedName("prayerIcon") private String prayerIcon;
    @SerializedName("sermonIcon") private String sermonIcon;
    @SerializedName("chatIcon") private String chatIcon;
    @SerializedName("audioIcon") private String audioIcon;
    @SerializedName("speaker") private SpeakerModel speaker;
    @SerializedName("streams") private List<StreamModel> streams;
    @SerializedName("dateTime") private String dateTime;
    /**
     * A primitive int, so an absent key leaves it at 0.
     */
    @SerializedName("order") private int order;
    @SerializedName("createdAt") private String createdAt;
    @SerializedName("updatedAt") private String updatedAt;
    @SerializedName("redirectUrl") private String redirectUrl;

    /**
     * Client-side state with no SerializedName; changed through setTint and
     * setTrackCurrentPosition.
     */
    private boolean isTint;
    private int trackCurrentPosition;
    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getShare() {
        return share == null ? "" : share;
    }

    /**
     * Defaults to true: only "no" in any letter case hides the give icon, so null, "YES" or
     * "maybe" all give true.
     */
    public boolean getGive() {
        return giveIcon == null || !giveIcon.equalsIgnoreCase("no");
    }

    /**
     * Unlike getGive, this defaults to false: only "yes" in any letter case gives true, so null or
     * "no" give false; the sermon, chat and audio getters below follow the same rule.
     */
    public boolean getPrayer() {
        return prayerIcon != null && prayerIcon.equalsIgnoreCase("yes");
    }

    public boolean getSermon() {
        return sermonIcon != null && sermonIcon.equalsIgnoreCase("yes");
    }

    public boolean getChat() {
        return chatIcon != null && chatIcon.equalsIgnoreCase("yes");
    }

    public boolean getShowAudio() {
        return audioIcon != null && audioIcon.equalsIgnoreCase("yes");
    }

    public String getDateTime() {
        return dateTime == null ? "" : dateTime;
    }

    /**
     * A null list yields a new empty list on each call, so items added to it are not stored.
     */
    public List<StreamModel> getStreams() {
        return streams == null ? new ArrayList<>() : streams;
    }
    public String getUpdatedAt() { return updatedAt == null ? "" : updatedAt; }
    public String getId() { return id == null ? "" : id; }
    /**
     * A missing speaker yields a fresh SpeakerModel on each call, so edits made to it are lost.
     */
    public SpeakerModel getSpeaker() {
        return speaker == null ? new SpeakerModel() : speaker;
    }

    public int getOrder() {
        return order;
    }
    public String getCreatedAt() { return createdAt == null ? "" : createdAt; }

    /**
     * Collects each stream's code in stream order; when streams is null, getStreams returns an
     * empty list and the loop does not run, giving an empty result.
     */
    public List<String> getTags(){
        List<String> strings = new ArrayList<>();
        for(int i = 0; i < getStreams().size(); i++){
            strings.add(getStreams().get(i).getCode());
        }

        return strings;
    }

    public boolean isTint() {
        return isTint;
    }
    public void setTint(boolean tint) {
        isTint = tint;
    }

    public int getTrackCurrentPosition() {
        return trackCurrentPosition;
    }

    public void setTrackCurrentPosition(int trackCurrentPosition) {
        this.trackCurrentPosition = trackCurrentPosition;
    }

    /**
     * Builds one MusicPlayModel per stream from its audio and name, with an empty string as the
     * third argument; the result is empty when there are no streams.
     */
    public List<MusicPlayModel> geListMusics(){
        List<MusicPlayModel> strings = new ArrayList<>();
        for(int i = 0; i < getStreams().size(); i++){
            strings.add(new MusicPlayModel(getStreams().get(i).getAudio(), getStreams().get(i).getName(), ""));
        }

        return strings;
    }

    public String getRedirectUrl() { return redirectUrl == null ? "" : redirectUrl; }
}
