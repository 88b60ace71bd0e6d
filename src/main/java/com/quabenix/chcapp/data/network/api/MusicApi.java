/*
 * Declares the Retrofit endpoints for worship songs, content detail and the signed-in user's
 * playlist and favorites. Each endpoint returns an RxJava Observable that issues its HTTP request
 * when subscribed. Relative paths resolve against the base URL that the caller configures on
 * Retrofit. Profile endpoints send idToken verbatim as the Authorization header, so the caller
 * must supply it in the form the server expects.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.model.IDPlaylistModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.ResAllMusicModel;
import com.quabenix.chcapp.data.network.model.ResPlaylistModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each entry of an options map becomes a query parameter. The song-list, tag and search calls all
 * target the cityWorship content path and differ only in the parameters they send. contentType and
 * id are substituted into the detail path, so one call serves several content types, and Retrofit
 * rejects a null path value.
 */
public interface MusicApi {
    /*
     * get all data songs
     * */
    @GET("content/chc/cityWorship/")
    Observable<ResAllMusicModel> getAllMusicLists(@QueryMap Map<String, Object> options);

    /*
     * getTag
     * */
    @GET("content/chc/cityWorship")
    Observable<ResAllMusicModel> getSearchTag(@QueryMap Map<String, Object> options);

    /*
     * get detail sermon or song
     * */
    @GET("content/chc/{contentType}/{id}")
    Observable<MusicModel> getDetailVideo(@Path("contentType") String contentType, @Path("id") String id);


    /*
     * get all song search
     * */
    @GET("content/chc/cityWorship/")
    Observable<ResAllMusicModel> getMusicsSearch(@Query("query") String tagName);

    /*
     * get all data playlist
     * */
    @GET("profile/playlist/")
    Observable<ResPlaylistModel> getPlaylist(@Header("Authorization") String idToken);

    /*
     * add favorite
     * */
    @POST("profile/favorites/{contentType}/")
    Observable<ResPlaylistModel> addAFavorite(@Header("Authorization") String idToken, @Body Map<String, String> map, @Path("contentType") String contentType);


    /*
     * add playlist
     * */
    @POST("profile/playlist/")
    Observable<ResPlaylistModel> addPlaylist(@Header("Authorization") String idToken, @Body Map<String, String> map);

    /*
     * remove item playlist
     * */
    @DELETE("profile/playlist/{itemID}")
    Observable<ResPlaylistModel> removeFormList(@Header("Authorization") String idToken, @Path("itemID") String itemID);

    /**
     * Sends the new playlist order as an IDPlaylistModel request body, serialized by the Retrofit
     * converter.
     */
    @PUT("profile/playlist/order")
    Observable<ResPlaylistModel> sortPlaylist(@Header("Authorization") String idToken, @Body IDPlaylistModel body);


}
