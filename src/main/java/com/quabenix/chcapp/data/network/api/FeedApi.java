/*
 * Retrofit declarations for the home feed: paged feed items, live webcast status, and
 * unauthenticated config lookups for the banner image, the live and offline titles, the counter
 * display toggle and a long-service overlay image.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.model.AppConfigJoinUsDisplayModel;
import com.quabenix.chcapp.data.network.model.AppConfigJoinUsTitleModel;
import com.quabenix.chcapp.data.network.model.NoticeModel;
import com.quabenix.chcapp.data.network.model.ResFeedModel;
import com.quabenix.chcapp.data.network.model.ResLiveSession;
import com.quabenix.chcapp.data.network.model.UserModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface FeedApi {
    /**
     * Image config entries in these interfaces, this one included, are all parsed as UserModel.
     */
    @GET("content/chc/appConfigs/home.theme.image")
    Observable<UserModel> getBannerHome();

    /**
     * Each entry in options becomes a query parameter, so paging and filtering keys are chosen by
     * the caller.
     */
    @GET("content/chc/home/feed")
    Observable<ResFeedModel> getFeed(@QueryMap Map<String, Object> options);

    @GET("content/chc/webcastServices/status")
    Observable<ResLiveSession> getLiveSession();

    @GET("content/chc/appConfigs/livewebcast.title")
    Observable<NoticeModel> getLiveNowTitle();

    @GET("content/chc/appConfigs/offlinewebcast.title")
    Observable<AppConfigJoinUsTitleModel> getJoinUsLiveTitle();

    @GET("content/chc/appConfigs/webcastcounter.display")
    Observable<AppConfigJoinUsDisplayModel> getJoinUsLiveToggle();

    /**
     * Same path and response type as HomeApi.getLongService.
     */
    @GET("content/chc/appConfigs/overlay.longservicepackage.image")
    Observable<UserModel> getLongService();

}
