/*
 * Assembles the network layer for Dagger: createRetrofit builds one Retrofit over a client that
 * rewrites hosts when chc.baseUrl is set, fails fast offline, logs bodies, strips the JSON
 * envelope or throws on errors, and retries 401s with a stored token. Each API provider turns that
 * Retrofit into its interface proxy. TokenAuthenticator refreshes the Firebase ID token into
 * SharedPrefUtils and reads the stored token back from there.
 */
package com.quabenix.chcapp.di.module;

import android.app.Application;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.data.network.api.ChatApi;
import com.quabenix.chcapp.data.network.api.EventApi;
import com.quabenix.chcapp.data.network.api.FeedApi;
import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.data.network.api.MessageApi;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.api.MusicApi;
import com.quabenix.chcapp.data.network.api.RadioApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.di.AppScope;
import com.quabenix.chcapp.di.connect.ApiConfig;
import com.quabenix.chcapp.di.connect.ApiConfigType;
import com.quabenix.chcapp.ui.base.BaseApplication;
import com.quabenix.chcapp.utils.NetworkUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkModule {
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, the size limit of the disk cache built in
     * provideOkHttpClient.
     */
    private static final long DISK_CACHE_SIZE = 50 * 1024 * 1024;
    
    /**
     * May be null, in which case ApiConfig falls back to DEVELOP.
     */
    private ApiConfigType connectType;
    
    public NetworkModule(ApiConfigType connectType) {
        this.connectType = connectType;
    }
    
    /**
     * Being an IOException, it can be thrown from an interceptor and reaches the caller as an
     * ordinary request failure, always with this fixed message.
     */
    public class NoConnectivityException extends IOException {
        @Override
        public String getMessage() {
            return "Please check you internet connection";
        }
    }
    
    @AppScope
    @Provides
    public OkHttpClient provideOkHttpClient(Application app) {
        File cacheDir = new File(app.getCacheDir(), "http");
        return new OkHttpClient.Builder().readTimeout(1L, TimeUnit.MINUTES)
                .connectTimeout(1L, TimeUnit.MINUTES)
                .writeTimeout(1L, TimeUnit.MINUTES)
                .cache(new Cache(cacheDir, DISK_CACHE_SIZE))
                .build();
    }
    
    @AppScope
    @Provides
    public Retrofit createRetrofit() {
        // A fresh builder, so the cache and one-minute timeouts of provideOkHttpClient don't apply
        // to Retrofit calls.
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // With chc.baseUrl set, requests for absolute URLs on other hosts go to the base URL's host.
        if (System.getProperty("chc.baseUrl") != null) {
            // Only scheme, host and port come from the property; each request keeps its own path
            // and query.
            HttpUrl base = HttpUrl.parse(System.getProperty("chc.baseUrl"));
            okBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()).build()));
        }
        // Interceptors run in the order added, so the logger sees the request after any host
        // rewrite and the response after ApiCustomInterceptor has replaced its body.
        okBuilder.connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(4, TimeUnit.MINUTES)
                .writeTimeout(4, TimeUnit.MINUTES)
                .addInterceptor(chain -> {
                    // An offline request fails here with NoConnectivityException before it is
                    // logged or sent.
                    if (!NetworkUtils.isNetworkConnected(BaseApplication.getmContext())) {
                        throw new NoConnectivityException();
                    } else {
                        return chain.proceed(chain.request());
                    }
                })
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new ApiCustomInterceptor())
                .authenticator(new TokenAuthenticator());
        // The base URL is read once when this Retrofit is built; changing chc.baseUrl later has no
        // effect on it.
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.createConnectionDetail(connectType).getBaseURL())
                .client(okBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    
    /**
     * Every API provider below calls retrofit.create on the one Retrofit, so all share its client,
     * interceptors and base URL.
     */
    @AppScope
    @Provides
    public RadioApi provideRadioApi(Retrofit retrofit) {
        return retrofit.create(RadioApi.class);
    }
    
    @AppScope
    @Provides
    public HomeApi provideHomeApi(Retrofit retrofit) {
        return retrofit.create(HomeApi.class);
    }
    
    @AppScope
    @Provides
    public EventApi provideEventApi(Retrofit retrofit) {
        return retrofit.create(EventApi.class);
    }
    
    @AppScope
    @Provides
    public AuthenticationApi provideRegisterApi(Retrofit retrofit) {
        return retrofit.create(AuthenticationApi.class);
    }
    
    @AppScope
    @Provides
    public MusicApi provideMusicApi(Retrofit retrofit) {
        return retrofit.create(MusicApi.class);
    }
    
    @AppScope
    @Provides
    public FeedApi provideFeedApi(Retrofit retrofit) {
        return retrofit.create(FeedApi.class);
    }
    
    @AppScope
    @Provides
    public MoreApi provideMoreApi(Retrofit retrofit) {
        return retrofit.create(MoreApi.class);
    }
    
    @AppScope
    @Provides
    public ChatApi provideChatApi(Retrofit retrofit) {
        return retrofit.create(ChatApi.class);
    }
    
    @AppScope
    @Provides
    public MessageApi provideMessageApi(Retrofit retrofit) {
        return retrofit.create(MessageApi.class);
    }
    
    /**
     * Since OkHttp runs the authenticator inside chain.proceed, a 401 gets here only after
     * TokenAuthenticator returned null.
     */
    public static class ApiCustomInterceptor implements Interceptor {
        @Override public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            if (response.code() == 401 || response.code() == 404) {
                // 401 Unauthorized and 404 Not Found are raised as ErrorModel
                throw new ErrorModel(response);
            }
            
            // 401 and 404 were handled above, so this catches every other 4xx and 5xx.
            if (response.code() >= 400) {
                throw new IOException(ErrorModel.getErrorString(response));
            }
            
            // string() consumes the body, which is why a new body is built for the response
            // returned below.
            String body = response.body().string();
            try {
                JSONObject json = new JSONObject(body);
                if (json.has("error")) {
                    throw new IOException(json.getString("error"));
                } else {
                    String data = body;
                    // For example {"data":{"id":1}} passes on {"id":1} and {"data":"ok"} passes on
                    // ok; with no "data" key the whole body passes on.
                    if (json.has("data")) {
                        data = json.opt("data").toString();
                    }
                    
                    // unwrap the "data" field unless it is an array, in which case the full body is kept
                    return response.newBuilder()
                            .message("Successful")
                            .body(ResponseBody.create(response.body().contentType(),
                                    data.startsWith("[") ? body : data))
                            .build();
                }
            } catch (Exception e) {
                // Rewraps both the "error" IOException above and JSON parse failures, such as an
                // empty body or a top-level array, keeping only the message.
                throw new IOException(e.getMessage());
            }
        }
    }
    
    /**
     * OkHttp calls this on a 401: a returned request is sent as the retry, null hands the 401
     * back; synchronized makes concurrent 401s on this instance take turns.
     */
    public class TokenAuthenticator implements Authenticator {
        @Override
        public synchronized Request authenticate(Route route, Response response) throws IOException {
            FirebaseUser mAuth = FirebaseAuth.getInstance().getCurrentUser();
            // No signed-in Firebase user means no token to refresh, so the 401 stands.
            if (mAuth == null) {
                return null;
            }
            
            // The forced refresh finishes asynchronously, so the token read below need not be the
            // refreshed one; the new value serves later requests.
            mAuth.getIdToken(true)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            String token = String.format("Bearer %s", task.getResult().getToken());
                            SharedPrefUtils.saveToken(BaseApplication.getmContext(), token);
                        }
                    });
            
            String token = SharedPrefUtils.getToken(BaseApplication.getmContext());
            
            // A request that already carried Authorization gets null, so a retry answered with 401
            // ends instead of looping; stored "abc" is sent as "Bearer abc", while "Bearer abc" is
            // sent unchanged.
            if (response.request().header("Authorization") == null && token != null && !token.isEmpty()) {
                return response.request().newBuilder()
                        .header("Authorization", token.startsWith("Bearer ") ? token : String.format("Bearer %s", token))
                        .build();
            }
            return null;
        }
    }
    
    /**
     * Same offline check as the lambda in createRetrofit, then proceeds with an unchanged rebuild
     * of the request.
     */
    public class ConnectivityInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            if (!NetworkUtils.isNetworkConnected(BaseApplication.getmContext())) {
                throw new NoConnectivityException();
            } else {
                Request newRequest = chain
                        .request()
                        .newBuilder()
                        .build();
                return chain.proceed(newRequest);
            }
        }
    }
}
