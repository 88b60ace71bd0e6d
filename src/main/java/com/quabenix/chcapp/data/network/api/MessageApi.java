/*
 * Retrofit declarations for a user's inbox: paged listing, unread count, fetching and deleting a
 * single message, and subscribing and unsubscribing. Every call carries the caller's Authorization
 * header value.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.model.BaseModel;
import com.quabenix.chcapp.data.network.model.MessageModel;
import com.quabenix.chcapp.data.network.model.ResMessageModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MessageApi {

    @GET("messages/")
    Observable<ResMessageModel> list(@Header("Authorization") String authorization,
                                     @QueryMap Map<String, Object> params);

    /**
     * Returns the same ResMessageModel type as list, so callers read the count from that response
     * type.
     */
    @GET("messages/unread_count")
    Observable<ResMessageModel> getUnreadCount(@Header("Authorization") String authorization);

    @GET("messages/{id}")
    Observable<MessageModel> getMessage(@Header("Authorization") String authorization, @Path("id") String id);

    /**
     * params becomes the JSON body; subscribe and unsubscribe take the same kind of map and both
     * reply with a bare BaseModel.
     */
    @POST("messages/subscribe")
    Observable<BaseModel> subscribe(@Header("Authorization") String authorization,
                                    @Body Map<String, String> params);

    @POST("messages/unsubscribe")
    Observable<BaseModel> unsubscribe(@Header("Authorization") String authorization,
                                      @Body Map<String, String> params);

    /**
     * Uses the same path as getMessage; only the HTTP method differs.
     */
    @DELETE("messages/{id}")
    Observable<BaseModel> deleteMessage(@Header("Authorization") String authorization, @Path("id") String id);
}
