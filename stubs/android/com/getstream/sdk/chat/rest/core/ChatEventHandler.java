// Stand-in for the Stream chat SDK's ChatEventHandler (old v3/v4 Java SDK): told of every event
// the connected client receives.
package com.getstream.sdk.chat.rest.core;

import com.getstream.sdk.chat.model.Event;

public abstract class ChatEventHandler {

    public void onAnyEvent(Event event) {
    }
}
