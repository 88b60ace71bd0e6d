// Stand-in for the Stream chat SDK's Client (old v3/v4 Java SDK). It connects a user, or an
// anonymous one, without a server: the channels it opens keep their messages in memory for as
// long as the app runs, and events reach the handlers on the main thread.
package com.getstream.sdk.chat.rest.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.getstream.sdk.chat.logger.StreamChatLogger;
import com.getstream.sdk.chat.model.Channel;
import com.getstream.sdk.chat.model.Event;
import com.getstream.sdk.chat.notifications.StreamNotificationsManager;
import com.getstream.sdk.chat.rest.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Client {

    private static final String TAG = "Client";

    private final Context context;
    private final StreamChatLogger logger;
    private final StreamNotificationsManager notificationsManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, ChatEventHandler> eventHandlers = new LinkedHashMap<>();
    private final Map<String, Channel> channels = new HashMap<>();
    private int nextHandlerId = 1;
    private User user;
    private boolean anonymousConnection;

    public Client(String apiKey, ApiClientOptions options, Context context, StreamChatLogger logger,
                  StreamNotificationsManager notificationsManager) {
        this.context = context;
        this.logger = logger;
        this.notificationsManager = notificationsManager;
    }

    /**
     * The connected user, or null when disconnected.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user, String token) {
        this.user = user;
        anonymousConnection = false;
        logI("connected as " + user.getId());
    }

    public void setAnonymousUser() {
        User anonymous = new User();
        anonymous.setId("anon-" + UUID.randomUUID());
        user = anonymous;
        anonymousConnection = true;
        logI("connected anonymously");
    }

    public boolean isAnonymousConnection() {
        return anonymousConnection;
    }

    public void disconnect() {
        user = null;
        anonymousConnection = false;
        logI("disconnected");
    }

    public Integer addEventHandler(ChatEventHandler eventHandler) {
        int id = nextHandlerId++;
        eventHandlers.put(id, eventHandler);
        return id;
    }

    public void removeEventHandler(Integer handlerId) {
        eventHandlers.remove(handlerId);
    }

    /**
     * The same Channel object for the same type and id, with the messages sent into it so far.
     */
    public Channel channel(String type, String id) {
        String cid = type + ":" + id;
        Channel channel = channels.get(cid);
        if (channel == null) {
            channel = new Channel(this, type, id);
            channels.put(cid, channel);
        }
        return channel;
    }

    /**
     * Posts the event to this client's handlers and notifications manager.
     */
    public void dispatch(Event event) {
        handler.post(() -> {
            for (ChatEventHandler eventHandler : new ArrayList<>(eventHandlers.values())) {
                eventHandler.onAnyEvent(event);
            }
            if (notificationsManager != null) notificationsManager.onReceiveWebSocketEvent(event, context);
        });
    }

    private void logI(String message) {
        if (logger != null) logger.logI(TAG, message);
    }
}
