/*
 * Connects the Stream chat client to the signed-in app user, and switches it between user,
 * anonymous and disconnected states. setChatUser drops any current user, fetches a chat token from
 * ChatApi off the main thread, and sets the user on the main thread. On an unauthorised reply it
 * refreshes the Firebase ID token and tries again. The first successful connection registers an
 * event handler whose id is kept in clientSubId; disconnect removes it so the next connection
 * registers a new one. initChatInstance sets up the StreamChat singleton that the other methods
 * fetch with getInstance.
 */
package com.quabenix.chcapp.others.chat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.quabenix.chcapp.data.network.api.ChatApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.ui.base.BaseApplication;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.getstream.sdk.chat.StreamChat;
import com.getstream.sdk.chat.logger.StreamChatLogger;
import com.getstream.sdk.chat.logger.StreamLoggerLevel;
import com.getstream.sdk.chat.model.Event;
import com.getstream.sdk.chat.rest.User;
import com.getstream.sdk.chat.rest.core.ApiClientOptions;
import com.getstream.sdk.chat.rest.core.ChatEventHandler;
import com.getstream.sdk.chat.rest.core.Client;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

import javax.inject.Inject;

public class Chat {

    /**
     * Holds every token request subscription made by setChatUser.
     */
    private CompositeDisposable compositeDisposable;
    private ChatApi chatApi;
    /**
     * Id of the registered event handler, or null when none is registered. It stops handlers being
     * added more than once.
     */
    private Integer clientSubId;

    @Inject
    public Chat(ChatApi chatApi) {
        this.chatApi = chatApi;
        this.compositeDisposable = new CompositeDisposable();
    }


    public void setChatUser(Context context, String token, UserModel userModel) {
        // Starts with no callback and a retry count of zero.
        setChatUser(context, token, userModel, null, 0);
    }

    public void setChatUser(Context context, String token, UserModel userModel, UserCallback listener) {
        setChatUser(context, token, userModel, listener, 0);
    }

    /**
     * retryCount counts token refresh retries. Calls with counts 0 to 3 may retry, so one public
     * call makes at most five token requests.
     */
    private void setChatUser(Context context, String token, UserModel userModel, UserCallback listener, int retryCount) {
        Client client = StreamChat.getInstance(context);
        if (client.getUser() != null) {
            // Drops the existing user before a new one is set.
            client.disconnect();
        }
        User user = new User();
        user.setId(userModel.getUid());
        // The request runs on the single-thread scheduler, and its result is handled on the main
        // thread, where the client calls and the callback happen.
        compositeDisposable.add(chatApi.getToken(token)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    client.setUser(user, s.getToken());
                    // Only the first success after construction or after disconnect adds a
                    // handler. Later successes reuse it.
                    if (clientSubId == null) {
                        clientSubId = client.addEventHandler(new ChatEventHandler() {
                            @Override
                            public void onAnyEvent(Event event) {
                                // Keeps the local user's banned flag in step with ban and unban
                                // events.
                                switch (event.getType().toString()) {
                                    case "USER_BANNED":
                                        client.getUser().setBanned(true);
                                        break;
                                    case "USER_UNBANNED":
                                        client.getUser().setBanned(false);
                                        break;
                                }
                            }


                        });
                    }
                    if (listener != null) {
                        listener.success(user);
                    }
                }, throwable -> {
                    // Falls back to an anonymous user on any error, before deciding whether to
                    // retry.
                    client.setAnonymousUser();
                    // On an unauthorized error, refresh the Firebase token and retry a limited number of times
                    if (retryCount < 4) {
                        int errorCode = -1;
                        // Only an ErrorModel carries a status code. Any other error keeps -1 and
                        // is not retried.
                        if (throwable instanceof ErrorModel) {
                            errorCode = ((ErrorModel) throwable).getCode();
                        }
                        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                            if (firebaseUser != null) {
                                firebaseUser.getIdToken(true).addOnCompleteListener(task -> {
                                    if (task.isSuccessful() && task.getResult() != null) {
                                        // The new token is stored with a Bearer prefix, and the
                                        // same string is passed to the retry.
                                        String tokenFire = String.format("Bearer %s", task.getResult().getToken());
                                        SharedPrefUtils.saveToken(BaseApplication.getmContext(), tokenFire);
                                        setChatUser(context, tokenFire, userModel, listener, retryCount + 1);
                                    } else if (listener != null) {
                                        listener.success(null);
                                    }
                                });
                                // Returns so the listener is not called with null now. If the
                                // refresh task fails, the listener gets null from the task callback.
                                return;
                            }
                        }
                    }
                    // Reached when no retry was started, for example on a 401 with retryCount
                    // already 4, or on any other error. The callback then receives null.
                    if (listener != null) {
                        listener.success(null);
                    }
                }));
    }

    public void setAnonymous(Context context) {
        Client client = StreamChat.getInstance(context);
        // Disconnecting first also removes the ban event handler.
        disconnect(context);
        client.setAnonymousUser();
    }

    public void disconnect(Context context) {
        Client client = StreamChat.getInstance(context);
        client.disconnect();

        if (clientSubId != null) {
            client.removeEventHandler(clientSubId);
            // Reset so the next successful setChatUser registers a fresh handler.
            clientSubId = null;
        }

    }


    public void initChatInstance(Context context) {
        // If the package lookup fails, the exception is swallowed and StreamChat.init is never
        // reached.
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            // The API key is read from the application's manifest meta-data under stream_api_key.
            String apiKey = bundle.getString("stream_api_key");

            ApiClientOptions.Builder builder = new ApiClientOptions.Builder();
            // All chat requests go to this fixed base URL, with a timeout of 25000.
            builder.BaseURL("https://chat-proxy-singapore.stream-io-api.com");
            builder.Timeout(25000);
            // Logging at every level goes to ChatLogger, and notification events go to
            // CustomNotificationsManager.
            StreamChat.init(apiKey,
                    builder.build(),
                    context,
                    new StreamChatLogger.Builder()
                            .setLoggingHandler(new ChatLogger())
                            .loggingLevel(StreamLoggerLevel.ALL)
                            .build(),
                    new CustomNotificationsManager());
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public interface UserCallback {
        /**
         * Called with the connected user, or with null when connecting failed.
         */
        void success(User user);
    }
}
