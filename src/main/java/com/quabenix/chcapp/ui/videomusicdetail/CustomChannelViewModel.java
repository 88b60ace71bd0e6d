package com.quabenix.chcapp.ui.videomusicdetail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.getstream.sdk.chat.model.Channel;
import com.getstream.sdk.chat.rest.interfaces.QueryWatchCallback;
import com.getstream.sdk.chat.rest.response.ChannelState;
import com.getstream.sdk.chat.viewmodel.ChannelViewModel;

/**
 * View model of the live chat channel. Nothing is loaded until listen is called, so the screen
 * decides when the channel is watched and hears when it is ready.
 */
public class CustomChannelViewModel extends ChannelViewModel {

    public CustomChannelViewModel(@NonNull Application application, Channel channel) {
        super(application, channel);
    }

    /**
     * Watches the channel. On success the message list shows what the channel already holds
     * before the callback runs; new messages then arrive through the channel's events.
     */
    public void listen(QueryWatchCallback callback) {
        channel.watch(new QueryWatchCallback() {
            @Override
            public void onSuccess(ChannelState response) {
                messages.setValue(response.getMessages());
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                callback.onError(errMsg, errCode);
            }
        });
    }

    /**
     * Builds the model for one channel. ViewModelProvider only calls it when its store holds no
     * model yet.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Application application;
        private final Channel channel;

        public Factory(Application application, Channel channel) {
            this.application = application;
            this.channel = channel;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new CustomChannelViewModel(application, channel);
        }
    }
}
