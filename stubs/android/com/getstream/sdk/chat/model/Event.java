// Stand-in for the Stream chat SDK's Event (old v3/v4 Java SDK): something that happened in a
// channel or to the connected user.
package com.getstream.sdk.chat.model;

import com.getstream.sdk.chat.enums.EventType;
import com.getstream.sdk.chat.rest.Message;

public class Event {

    private final EventType type;
    private final Message message;

    public Event(EventType type, Message message) {
        this.type = type;
        this.message = message;
    }

    public EventType getType() {
        return type;
    }

    /**
     * The message concerned, or null.
     */
    public Message getMessage() {
        return message;
    }
}
