/*
 * Overrides both Stream notification hooks with empty bodies, so events passed to this manager
 * trigger no handling here.
 */
package com.quabenix.chcapp.others.chat;

import android.content.Context;

import com.getstream.sdk.chat.model.Event;
import com.getstream.sdk.chat.notifications.StreamNotificationsManager;

public class CustomNotificationsManager extends StreamNotificationsManager {
    public CustomNotificationsManager() {
        // Uses the parent's default construction; this class keeps no state of its own.
        super();
    }

    @Override
    public void handleEvent(Context context, Event event) {
    }

    @Override
    public void onReceiveWebSocketEvent(Event event, Context context) {
    }
}
