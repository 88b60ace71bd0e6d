// Stand-in for the Stream chat SDK's ChannelViewModel (old v3/v4 Java SDK): one channel's
// messages as LiveData, kept up to date from the channel's events until the model is cleared.
package com.getstream.sdk.chat.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.getstream.sdk.chat.model.Channel;
import com.getstream.sdk.chat.model.Event;
import com.getstream.sdk.chat.rest.Message;
import com.getstream.sdk.chat.rest.core.ChatChannelEventHandler;
import com.getstream.sdk.chat.rest.interfaces.MessageCallback;

import java.util.ArrayList;
import java.util.List;

public class ChannelViewModel extends AndroidViewModel {

    protected final Channel channel;
    protected final MutableLiveData<List<Message>> messages = new MutableLiveData<>(new ArrayList<>());
    private final Integer eventHandlerId;

    public ChannelViewModel(@NonNull Application application, Channel channel) {
        super(application);
        this.channel = channel;
        eventHandlerId = channel.addEventHandler(new ChatChannelEventHandler() {
            @Override
            public void onAnyEvent(Event event) {
                List<Message> current = new ArrayList<>(messages.getValue());
                switch (event.getType()) {
                    case MESSAGE_NEW:
                        current.add(event.getMessage());
                        messages.setValue(current);
                        break;
                    case REACTION_NEW:
                        // The message's reactions changed in place, so the same list is shown
                        // again.
                        messages.setValue(current);
                        break;
                }
            }
        });
    }

    public Channel getChannel() {
        return channel;
    }

    public LiveData<List<Message>> getMessages() {
        return messages;
    }

    public void sendMessage(Message message, MessageCallback callback) {
        channel.sendMessage(message, callback);
    }

    @Override
    protected void onCleared() {
        channel.removeEventHandler(eventHandlerId);
    }
}
