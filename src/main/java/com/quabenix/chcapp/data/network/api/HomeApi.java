/*
 * Retrofit declarations for home-tab content: highlight and worship videos, galleries, service
 * packages with detail and tag search, city news, tag lists, photo favourites and sermon-package
 * comments. Listing calls take an options map whose entries are sent as query parameters, so
 * paging and filter keys are chosen by the caller. Only the favourite and comment calls send an
 * Authorization header; the rest are anonymous reads.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.model.ResAllMusicModel;
import com.quabenix.chcapp.data.network.model.ResCommentsModel;
import com.quabenix.chcapp.data.network.model.ResFavouriteModel;
import com.quabenix.chcapp.data.network.model.ResGalleryModel;
import com.quabenix.chcapp.data.network.model.ResNewModel;
import com.quabenix.chcapp.data.network.model.ResPlaylistModel;
import com.quabenix.chcapp.data.network.model.ResServiceModel;
import com.quabenix.chcapp.data.network.model.ResTagsModel;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.data.network.model.UserModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeApi {
    @GET("content/chc/highlightVideos/")
    Observable<ResAllMusicModel> getHighLightVideos(@QueryMap Map<String, Object> options);

    @GET("content/chc/worshipVideos")
    Observable<ResAllMusicModel> getWorshipVideo(@QueryMap Map<String, Object> options);

    @GET("content/chc/cityWorshipTags")
    Observable<ResTagsModel> getTagCityWorship();

    @GET("content/chc/galleries/")
    Observable<ResGalleryModel> getGalleries(@QueryMap Map<String, Object> options);

    /**
     * The package id fills the path, and the detail is returned as a single ServiceModel.
     */
    @GET("content/chc/servicePackages/{id}")
    Observable<ServiceModel> getServicesDetail(@Path("id") String packageId);

    @GET("content/chc/appConfigs/overlay.longservicepackage.image")
    Observable<UserModel> getLongService();

    @GET("feeds/citynewsFeed/")
    Observable<ResNewModel> getNews(@QueryMap Map<String, Object> options);

    /**
     * getServices and getTagSearch call the same endpoint and differ only in which options callers
     * put in the map.
     */
    @GET("content/chc/servicePackages")
    Observable<ResServiceModel> getServices(@QueryMap Map<String, Object> options);

    @GET("content/chc/servicePackages")
    Observable<ResServiceModel> getTagSearch(@QueryMap Map<String, Object> options);

    @GET("content/chc/tags")
    Observable<ResTagsModel> getTags();

    @GET("profile/favorites/image")
    Observable<ResGalleryModel> getPhotoFavourite(@Header("Authorization") String authorization, @QueryMap Map<String, Object> options);

    /**
     * ids fills a single path segment, which Retrofit URL-encodes by default.
     */
    @DELETE("profile/favorites/image/{ids}")
    Observable<ResFavouriteModel> removePhotos(@Header("Authorization") String authorization, @Path("ids") String ids);

    /**
     * Comments for one sermon package, paged through options, with the package id placed in the
     * path.
     */
    @GET("comments/sermonPackages/{ContentTypeID}")
    Observable<ResCommentsModel> getComments(@Header("Authorization") String authorization, @Path("ContentTypeID") String contentTypeId, @QueryMap Map<String, Object> options);

    /**
     * Posts to the image favourites collection with the map as the JSON body; the reply is parsed
     * as ResPlaylistModel.
     */
    @POST("profile/favorites/image/")
    Observable<ResPlaylistModel> addAFavorite(@Header("Authorization") String token, @Body Map<String, String> options);

    /**
     * The comment body is a map of Object values, so non-string fields are serialized with their
     * own JSON types.
     */
    @POST("comments/sermonPackages")
    Observable<ResCommentsModel> postComment(@Header("Authorization") String token, @Body Map<String, Object> options);

    /**
     * contentType is substituted as a path segment, so this one method can search any collection
     * under the chc content prefix.
     */
    @GET("content/chc/{contentType}")
    Observable<ResServiceModel> getHomeSearch(@Path("contentType") String contentType, @Query("query") String query);
}
