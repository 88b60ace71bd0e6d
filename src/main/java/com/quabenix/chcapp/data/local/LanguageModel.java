/*
 * Describes an option row with two display flags, a language and, depending on the constructor
 * used, either a music entry (url, title, artist), a video id with artist, or a video url. Fields
 * the chosen constructor does not set stay null, so callers should only read the getters that
 * match how the object was built. Only isCheck, isTextColor and language can change after
 * construction.
 */
package com.quabenix.chcapp.data.local;

import com.quabenix.chcapp.data.network.model.BaseModel;

public class LanguageModel extends BaseModel {
    private boolean isCheck;
    private boolean isTextColor;
    private String language;
    private String urlMusic;
    private String idVideo;
    private String artist;
    private String title;
    private String urlVideo;
    
    /**
     * Music form: fills urlMusic, title and artist; idVideo and urlVideo stay null.
     */
    public LanguageModel(boolean ishecke, boolean isTextColor, String language, String ulrMusic, String title, String artist) {
        this.isCheck = ishecke;
        this.isTextColor = isTextColor;
        this.language = language;
        this.urlMusic = ulrMusic;
        this.title = title;
        this.artist = artist;
    }
    /**
     * Id form: fills idVideo and artist; urlMusic, title and urlVideo stay null.
     */
    public LanguageModel(boolean isCheck, boolean isTextColor, String language, String idVideo, String artist) {
        this.isCheck = isCheck;
        this.isTextColor = isTextColor;
        this.language = language;
        this.idVideo = idVideo;
        this.artist = artist;
    }
    /**
     * Url form: fills urlVideo only; urlMusic, idVideo, title and artist stay null.
     */
    public LanguageModel(boolean isCheck, boolean isTextColor, String language, String urlVideo) {
        this.isCheck = isCheck;
        this.isTextColor = isTextColor;
        this.language = language;
        this.urlVideo = urlVideo;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isTextColor() {
        return isTextColor;
    }
    
    public void setTextColor(boolean textColor) {
        isTextColor = textColor;
    }
    
    public String getLanguage() {
        return language;
    }
    
    public void setLanguage(String language) {
        this.language = language;
    }
    
    public String getUrlMusic() {
        return urlMusic;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getIdVideo() {
        return idVideo;
    }
    
    public String getArtist() {
        return artist;
    }
    
    
    public String getUrlVideo() {
        return urlVideo;
    }
}
