// Stand-in for the Stream chat SDK's ChatChannelEventHandler (old v3/v4 Java SDK): told of every
// event of one channel.
package com.getstream.sdk.chat.rest.core;

import com.getstream.sdk.chat.model.Event;

public abstract class ChatChannelEventHandler {

    public void onAnyEvent(Event event) {
    }
}
