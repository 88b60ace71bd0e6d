// Stand-in for the Stream chat SDK's Channel (old v3/v4 Java SDK): one chat channel kept in
// memory. A message sent into it is stored and delivered to its watchers' handlers; banUser and
// unbanUser (a moderator's act, done by hand or by a test) refuse or allow the user's messages
// and tell that user's client. Answers and events come on the main thread.
package com.getstream.sdk.chat.model;

import android.os.Handler;
import android.os.Looper;

import com.getstream.sdk.chat.enums.EventType;
import com.getstream.sdk.chat.rest.Message;
import com.getstream.sdk.chat.rest.User;
import com.getstream.sdk.chat.rest.core.ChatChannelEventHandler;
import com.getstream.sdk.chat.rest.core.Client;
import com.getstream.sdk.chat.rest.interfaces.MessageCallback;
import com.getstream.sdk.chat.rest.interfaces.QueryWatchCallback;
import com.getstream.sdk.chat.rest.response.ChannelState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Channel {

    public static final int ERROR_NOT_ALLOWED = 17;
    public static final int ERROR_NOT_FOUND = 16;

    private final Client client;
    private final String type;
    private final String id;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, ChatChannelEventHandler> eventHandlers = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    private final Set<String> bannedUserIds = new HashSet<>();
    private Map<String, String> reactionTypes = new HashMap<>();
    private int nextHandlerId = 1;

    public Channel(Client client, String type, String id) {
        this.client = client;
        this.type = type;
        this.id = id;
    }

    /**
     * Reaction type to the emoji shown for it.
     */
    public Map<String, String> getReactionTypes() {
        return reactionTypes;
    }

    public void setReactionTypes(Map<String, String> reactionTypes) {
        this.reactionTypes = reactionTypes;
    }

    public Integer addEventHandler(ChatChannelEventHandler eventHandler) {
        int handlerId = nextHandlerId++;
        eventHandlers.put(handlerId, eventHandler);
        return handlerId;
    }

    public void removeEventHandler(Integer handlerId) {
        eventHandlers.remove(handlerId);
    }

    /**
     * Answers with the messages so far, oldest first, once the client is connected.
     */
    public void watch(QueryWatchCallback callback) {
        if (client.getUser() == null) {
            handler.post(() -> callback.onError("client is not connected", ERROR_NOT_ALLOWED));
            return;
        }
        ChannelState state = new ChannelState(new ArrayList<>(messages));
        handler.post(() -> callback.onSuccess(state));
    }

    /**
     * Sends as the connected user. Refused for anonymous and banned users.
     */
    public void sendMessage(Message message, MessageCallback callback) {
        User sender = client.getUser();
        String refusal = refusal(sender);
        if (refusal != null) {
            handler.post(() -> callback.onError(refusal, ERROR_NOT_ALLOWED));
            return;
        }
        message.setId(UUID.randomUUID().toString());
        message.setUser(sender);
        messages.add(message);
        handler.post(() -> callback.onSuccess(message));
        dispatch(new Event(EventType.MESSAGE_NEW, message));
    }

    /**
     * Adds the connected user's reaction of the given type to the message.
     */
    public void sendReaction(String messageId, String reactionType, MessageCallback callback) {
        User sender = client.getUser();
        String refusal = refusal(sender);
        Message message = find(messageId);
        if (refusal != null || message == null) {
            String error = refusal != null ? refusal : "message not found";
            int code = refusal != null ? ERROR_NOT_ALLOWED : ERROR_NOT_FOUND;
            handler.post(() -> callback.onError(error, code));
            return;
        }
        message.addReaction(reactionType, sender.getId());
        handler.post(() -> callback.onSuccess(message));
        dispatch(new Event(EventType.REACTION_NEW, message));
    }

    public void banUser(String userId) {
        bannedUserIds.add(userId);
        tellUser(EventType.USER_BANNED, userId);
    }

    public void unbanUser(String userId) {
        bannedUserIds.remove(userId);
        tellUser(EventType.USER_UNBANNED, userId);
    }

    private String refusal(User sender) {
        if (sender == null || client.isAnonymousConnection()) return "anonymous users can't send";
        if (sender.getBanned() || bannedUserIds.contains(sender.getId())) return "user is banned";
        return null;
    }

    private Message find(String messageId) {
        for (Message message : messages) {
            if (message.getId().equals(messageId)) return message;
        }
        return null;
    }

    /**
     * A ban concerns only the banned user, so only a client connected as that user hears it.
     */
    private void tellUser(EventType type, String userId) {
        User connected = client.getUser();
        if (connected == null || !userId.equals(connected.getId())) return;
        dispatch(new Event(type, null));
    }

    private void dispatch(Event event) {
        handler.post(() -> {
            for (ChatChannelEventHandler eventHandler : new ArrayList<>(eventHandlers.values())) {
                eventHandler.onAnyEvent(event);
            }
        });
        client.dispatch(event);
    }
}
