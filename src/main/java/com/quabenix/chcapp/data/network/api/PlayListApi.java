/*
 * Reads and creates playlists on the same profile playlist path that MusicApi uses. Here the list
 * response maps to MusicModel, and the create reply maps to AddPlayList, whose success flag
 * reports the outcome.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.model.AddPlayList;
import com.quabenix.chcapp.data.network.model.MusicModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * nameList is sent as the request body through the configured converter, and idToken goes out
 * unchanged as the Authorization header.
 */
public interface PlayListApi {
     /*
     * get play lists
     * */
    @GET("profile/playlist")
    Observable<MusicModel> getPlayLists(@Header("Authorization") String idToken);
    /*
    * add play list
    * */
    @POST("profile/playlist")
    Observable<AddPlayList> addPlayList (@Header("Authorization") String idToken,@Body Map<String,String> nameList);
}
