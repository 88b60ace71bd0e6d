// Stand-in for the Stream chat SDK's StreamNotificationsManager (old v3/v4 Java SDK): hears every
// event the client receives. The stand-in raises no push notifications of its own.
package com.getstream.sdk.chat.notifications;

import android.content.Context;

import com.getstream.sdk.chat.model.Event;

public class StreamNotificationsManager {

    public StreamNotificationsManager() {
    }

    public void onReceiveWebSocketEvent(Event event, Context context) {
        handleEvent(context, event);
    }

    public void handleEvent(Context context, Event event) {
    }
}
