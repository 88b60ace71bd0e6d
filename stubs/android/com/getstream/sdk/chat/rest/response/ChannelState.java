// Stand-in for the Stream chat SDK's ChannelState (old v3/v4 Java SDK): a channel as it stood
// when it was watched: its messages, oldest first.
package com.getstream.sdk.chat.rest.response;

import com.getstream.sdk.chat.rest.Message;

import java.util.List;

public class ChannelState {

    private final List<Message> messages;

    public ChannelState(List<Message> messages) {
        this.messages = messages;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
