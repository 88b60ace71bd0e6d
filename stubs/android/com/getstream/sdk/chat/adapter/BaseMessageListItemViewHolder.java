// Stand-in for the Stream chat SDK's BaseMessageListItemViewHolder (old v3/v4 Java SDK): a row of
// the message list.
package com.getstream.sdk.chat.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.getstream.sdk.chat.model.Channel;
import com.getstream.sdk.chat.rest.Message;
import com.getstream.sdk.chat.view.MessageListViewStyle;

public abstract class BaseMessageListItemViewHolder extends RecyclerView.ViewHolder {

    public BaseMessageListItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(Channel channel, Message message, MessageListViewStyle style);
}
