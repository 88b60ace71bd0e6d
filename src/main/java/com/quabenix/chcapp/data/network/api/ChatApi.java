/*
 * Retrofit declarations for chat setup: a chat token request, a channel lookup keyed by a live id,
 * and a per-channel ban list, each sent with a caller-supplied Authorization header value.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.model.ResChannelBanModel;
import com.quabenix.chcapp.data.network.model.ResChannelModel;
import com.quabenix.chcapp.data.network.model.ResChatTokenModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ChatApi {
    @GET("chat/channel/banned/{channelId}")
    Observable<ResChannelBanModel> getBanned(@Path("channelId") String channelId, @Header("Authorization") String authorization);

    /**
     * Despite the get prefix, this is sent as a PUT with no body, and the live id fills the path
     * segment.
     */
    @PUT("chat/channel/{liveId}")
    Observable<ResChannelModel> getChannelId(@Path("liveId") String liveId, @Header("Authorization") String authorization);

    @POST("chat/token/")
    Observable<ResChatTokenModel> getToken(@Header("Authorization") String authorization);
}
