/*
 * Gives every message row of the live chat one holder, whatever the view type, inflated from
 * item_chat_message. bind fills in the sender and the text, styled from MessageListViewStyle. It
 * also builds one reactions line by looking each reaction count up in the channel's reaction
 * types.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quabenix.chcapp.R;
import com.getstream.sdk.chat.adapter.BaseMessageListItemViewHolder;
import com.getstream.sdk.chat.adapter.MessageViewHolderFactory;
import com.getstream.sdk.chat.model.Channel;
import com.getstream.sdk.chat.rest.Message;
import com.getstream.sdk.chat.view.MessageListViewStyle;

import java.util.Map;

/**
 * Live chat rows: the sender on its own line above the text, and the reactions below, each as its
 * emoji and count. The reactions line is hidden while a message has none.
 */
public class CustomMessageViewHolderFactory extends MessageViewHolderFactory {

    @Override
    public BaseMessageListItemViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since the list adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false);
        return new MessageViewHolder(view);
    }

    static class MessageViewHolder extends BaseMessageListItemViewHolder {
        private TextView tvUser;
        private TextView tvText;
        private TextView tvReactions;

        MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder, not on every bind.
            tvUser = itemView.findViewById(R.id.itemChatMessage_tvUser);
            tvText = itemView.findViewById(R.id.itemChatMessage_tvText);
            tvReactions = itemView.findViewById(R.id.itemChatMessage_tvReactions);
        }

        @Override
        public void bind(Channel channel, Message message, MessageListViewStyle style) {
            // Shows the sender's user id, not a display name.
            tvUser.setText(message.getUser().getId());
            tvUser.setTextColor(style.getUserNameTextColor());
            tvText.setText(message.getText());
            tvText.setTextColor(style.getMessageTextColor());
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getMessageTextSize());

            // Unknown reaction types are shown by name, e.g. "like 2" instead of the emoji.
            StringBuilder reactions = new StringBuilder();
            for (Map.Entry<String, Integer> reaction : message.getReactionCounts().entrySet()) {
                String emoji = channel.getReactionTypes().get(reaction.getKey());
                // Entries are separated by two spaces, so counts {like: 2, love: 1} give "like 2
                // love 1" when the channel knows neither type; the order follows the map's
                // iteration.
                if (reactions.length() > 0) reactions.append("  ");
                reactions.append(emoji != null ? emoji : reaction.getKey()).append(' ').append(reaction.getValue());
            }
            tvReactions.setText(reactions);
            // Holders are reused across messages, so visibility is set both ways on every bind.
            tvReactions.setVisibility(reactions.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
