/*
 * Plain holder with no Gson annotations or Serializable base. It pairs an int type with four
 * content lists that are filled through setters.
 */
package com.quabenix.chcapp.data.network.model;

import java.util.ArrayList;
import java.util.List;

public class DetailHomeServiceModel {

    private int type;
    private List<MusicModel> highLights;
    private List<NewModel> news;
    private List<GalleryModel> photos;
    private List<GalleryModel> quotes;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * When a list is unset, each getter returns a new empty ArrayList that is not stored. Items
     * added to that result are lost, so call the setter to keep a list. Setters store the given
     * reference as is.
     */
    public List<MusicModel> getHighLights() {
        return highLights == null ? new ArrayList<>() : highLights;
    }

    public void setHighLights(List<MusicModel> highLights) {
        this.highLights = highLights;
    }

    public List<NewModel> getNews() {
        return news == null ? new ArrayList<>() : news;
    }

    public void setNews(List<NewModel> news) {
        this.news = news;
    }

    public List<GalleryModel> getPhotos() {
        return photos == null ? new ArrayList<>() : photos;
    }

    public void setPhotos(List<GalleryModel> photos) {
        this.photos = photos;
    }

    public List<GalleryModel> getQuotes() {
        return quotes == null ? new ArrayList<>() : quotes;
    }

    public void setQuotes(List<GalleryModel> quotes) {
        this.quotes = quotes;
    }
}
