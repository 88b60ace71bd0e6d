/*
 * Retrofit declarations for account, profile and onboarding calls: registration, password reset
 * requests, reading and writing the initial setup, uploading a profile photo, and read-only
 * app-config lookups for the version, update notice, screen backgrounds and the PDPA and terms
 * links. Each method returns an RxJava Observable, so the HTTP request is sent only when a caller
 * subscribes. Profile and setup calls take the caller's Authorization header value as a parameter.
 * Registration, password reset and the config lookups send no Authorization header. Relative paths
 * resolve against the base URL set where the Retrofit instance is built.
 */
package com.quabenix.chcapp.data.network.api;

import com.quabenix.chcapp.data.network.InternalWebModel;
import com.quabenix.chcapp.data.network.model.AuthenticationModel;
import com.quabenix.chcapp.data.network.model.ResAppVersionModel;
import com.quabenix.chcapp.data.network.model.UpdateAppModel;
import com.quabenix.chcapp.data.network.model.UserModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public interface AuthenticationApi {
    @GET("profile/")
    Observable<UserModel> getProfile(@Header("Authorization") String authorization);

    /**
     * Same endpoint as getProfile, but every request made through this method also carries the
     * fixed X-Generate-CustomToken header.
     */
    @GET("profile/")
    @Headers("X-Generate-CustomToken: 1")
    Observable<UserModel> getProfileWithCustomToken(@Header("Authorization") String authorization);

    /**
     * The params map is serialized as the JSON request body by the configured converter, and no
     * Authorization header is declared.
     */
    @POST("account/registration")
    Observable<AuthenticationModel> createAccount(@Body Map<String, String> params);

    @POST("account/requestPasswordReset")
    Observable<AuthenticationModel> forgotPassword(@Body Map<String, String> params);

    @GET("profile/data/initialsetup")
    Observable<UserModel> getInitialSetup(@Header("Authorization") String authorization);

    @PUT("profile/data/initialsetup")
    Observable<UserModel> putInitialSetup(@Header("Authorization") String authorization, @Body Map<String, String> params);

    @GET("content/chc/appConfigs/android.version")
    Observable<ResAppVersionModel> getAppVersion();

    @GET("content/chc/appConfigs/update.app.notice")
    Observable<UpdateAppModel> getUpdateAppMessage();

    /**
     * Requests the same config key as getLoginScreenBackground, so both methods receive the same
     * image entry.
     */
    @GET("content/chc/appConfigs/general.android.background.image")
    Observable<UserModel> getCreateAccountScreenBackground();

    @GET("content/chc/appConfigs/general.android.background.image")
    Observable<UserModel> getLoginScreenBackground();

    @GET("content/chc/appConfigs/login.android.background.image")
    Observable<UserModel> getRegisterScreenBackground();

    @GET("content/chc/appConfigs/splash.android.background.image")
    Observable<UserModel> getSplashScreenBackground();

    @GET("content/chc/appConfigs/registration.pdpa.link")
    Observable<InternalWebModel> getPDPA();

    @GET("content/chc/appConfigs/registration.terms.link")
    Observable<InternalWebModel> getTerms();

    /**
     * Sent as multipart/form-data; the caller must build the file part, including its form name
     * and media type, before calling.
     */
    @Multipart
    @POST("profile/photo")
    Observable<AuthenticationModel> upLoadPhoto(@Header("Authorization") String authorization,
                                                @Part MultipartBody.Part file);

}
