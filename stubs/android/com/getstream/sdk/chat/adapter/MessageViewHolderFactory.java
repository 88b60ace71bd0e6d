// Stand-in for the Stream chat SDK's MessageViewHolderFactory (old v3/v4 Java SDK): makes the
// rows of the message list. The default row is one line, "user: text", with the reactions after
// it.
package com.getstream.sdk.chat.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.getstream.sdk.chat.model.Channel;
import com.getstream.sdk.chat.rest.Message;
import com.getstream.sdk.chat.view.MessageListViewStyle;

import java.util.Map;

/**
 * Every view type gets the same plain text row in this stub, unlike the SDK, whose factory picks a
 * different layout for each view type.
 */
public class MessageViewHolderFactory {

    public BaseMessageListItemViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseMessageListItemViewHolder(row) {
            @Override
            public void bind(Channel channel, Message message, MessageListViewStyle style) {
                StringBuilder line = new StringBuilder()
                        .append(message.getUser().getId()).append(": ").append(message.getText());
                for (Map.Entry<String, Integer> reaction : message.getReactionCounts().entrySet()) {
                    String emoji = channel.getReactionTypes().get(reaction.getKey());
                    line.append("  ").append(emoji != null ? emoji : reaction.getKey()).append(' ').append(reaction.getValue());
                }
                row.setText(line);
                row.setTextColor(style.getMessageTextColor());
                row.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getMessageTextSize());
            }
        };
    }
}
