/*
 * Holds a playable track's url, title and artist, an optional orderID, and an attached
 * ServiceModel. The three-argument constructor leaves orderID null, and the service is set only
 * through setService.
 */
package com.quabenix.chcapp.data.local;

import com.quabenix.chcapp.data.network.model.BaseModel;
import com.quabenix.chcapp.data.network.model.ServiceModel;

public class MusicPlayModel extends BaseModel {
    private ServiceModel mService;
    private String urlMusic;
    private String title;
    private String orderID;
    private String artist;
    
    public MusicPlayModel(String urlMusic, String title, String artist) {
        this.urlMusic = urlMusic;
        this.title = title;
        this.artist = artist;
    }
    public MusicPlayModel(String urlMusic, String title, String orderID, String artist) {
        this.urlMusic = urlMusic;
        this.title = title;
        this.orderID = orderID;
        this.artist = artist;
    }
    
    public ServiceModel getService() {
      // A null service yields a new ServiceModel on each call, and it is not stored, so changes
      // made to it are not kept and two calls return different objects.
      return mService == null ? new ServiceModel() : mService;
    }

    public void setService(ServiceModel service) {
      mService = service;
    }


    public String getUrlMusic() {
        return urlMusic;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getOrderID() {
        return orderID;
    }
    
    public String getArtist() {
        return artist;
    }
}
