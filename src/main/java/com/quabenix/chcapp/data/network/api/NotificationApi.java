/*
 * Queries the OneSignal REST API for the notification feed and for one device record. The absolute
 * URLs override the Retrofit base URL, so these calls go there whatever base the client was built
 * with.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.model.ResNotificationOneSignalModel;
import com.quabenix.chcapp.data.network.model.ResOnesignalDeviceModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * limit and offset page through the notification list. header is sent verbatim as Authorization,
 * and app_id and kind are passed through unchanged.
 */
public interface NotificationApi {
    /*
     * get notification list
     * */
    @GET("https://onesignal.com/api/v1/notifications")
    Observable<ResNotificationOneSignalModel> getNotifications(@Header("Authorization") String header, @Query("app_id") String appId, @Query("limit") int limit, @Query("offset") int offset, @Query("kind") int kind);

    /*
     * get device info
     * */
    @GET("https://onesignal.com/api/v1/players/{id}")
    Observable<ResOnesignalDeviceModel> getDeviceInfo(@Header("Authorization") String header, @Path("id") String id);
}
