// Stand-in for the Stream chat SDK's MessageListView (old v3/v4 Java SDK): a RecyclerView that
// lists a channel view model's messages, oldest at the top, keeping the newest in sight. A long
// press on a row reports its message; a tap on a row with attachments reports the first one.
package com.getstream.sdk.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getstream.sdk.chat.adapter.BaseMessageListItemViewHolder;
import com.getstream.sdk.chat.adapter.MessageViewHolderFactory;
import com.getstream.sdk.chat.model.Attachment;
import com.getstream.sdk.chat.rest.Message;
import com.getstream.sdk.chat.viewmodel.ChannelViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageListView extends RecyclerView {

    private final MessageListViewStyle style;
    private final MessageAdapter adapter = new MessageAdapter();
    private MessageViewHolderFactory viewHolderFactory = new MessageViewHolderFactory();
    private ChannelViewModel viewModel;
    private MessageLongClickListener messageLongClickListener;
    private AttachmentClickListener attachmentClickListener;

    public MessageListView(@NonNull Context context) {
        this(context, null);
    }

    public MessageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Styling attributes set in layout XML are ignored in this stub, unlike the SDK, whose
        // list builds its style from those attributes.
        style = new MessageListViewStyle(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        setAdapter(adapter);
    }

    /**
     * Lists the model's messages while the owner lives, in place of any model set before.
     */
    public void setViewModel(ChannelViewModel viewModel, LifecycleOwner lifecycleOwner) {
        if (this.viewModel != null) this.viewModel.getMessages().removeObservers(lifecycleOwner);
        this.viewModel = viewModel;
        viewModel.getMessages().observe(lifecycleOwner, messages -> {
            adapter.messages = new ArrayList<>(messages);
            adapter.notifyDataSetChanged();
            if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
        });
    }

    public void setViewHolderFactory(MessageViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
        // Rows made by the old factory are dropped.
        setAdapter(adapter);
    }

    public void setMessageLongClickListener(MessageLongClickListener messageLongClickListener) {
        this.messageLongClickListener = messageLongClickListener;
    }

    public void setAttachmentClickListener(AttachmentClickListener attachmentClickListener) {
        this.attachmentClickListener = attachmentClickListener;
    }

    public MessageListViewStyle getStyle() {
        return style;
    }

    public interface MessageLongClickListener {
        void onMessageLongClick(Message message);
    }

    public interface AttachmentClickListener {
        void onAttachmentClick(Message message, Attachment attachment);
    }

    /**
     * The adapter shows one row per message and nothing else, unlike the SDK's adapter, which also
     * adds items such as date separators.
     */
    private class MessageAdapter extends RecyclerView.Adapter<BaseMessageListItemViewHolder> {
        private List<Message> messages = new ArrayList<>();

        @NonNull
        @Override
        public BaseMessageListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewHolderFactory.createMessageViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseMessageListItemViewHolder holder, int position) {
            Message message = messages.get(position);
            holder.bind(viewModel.getChannel(), message, style);
            holder.itemView.setOnLongClickListener(v -> {
                if (messageLongClickListener == null) return false;
                messageLongClickListener.onMessageLongClick(message);
                return true;
            });
            holder.itemView.setOnClickListener(v -> {
                if (attachmentClickListener != null && !message.getAttachments().isEmpty()) {
                    attachmentClickListener.onAttachmentClick(message, message.getAttachments().get(0));
                }
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
