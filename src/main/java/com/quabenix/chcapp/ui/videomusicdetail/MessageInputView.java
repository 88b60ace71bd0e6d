package com.quabenix.chcapp.ui.videomusicdetail;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.quabenix.chcapp.R;
import com.getstream.sdk.chat.rest.Message;
import com.getstream.sdk.chat.rest.interfaces.MessageCallback;

/**
 * Message composer of the live chat (layout stream_view_message_input). The send button shows
 * only while there is text and the user is not banned; a banned user gets a disabled field with a
 * banned hint. Attachments are not offered.
 */
public class MessageInputView extends FrameLayout {

    private EditText etMessage;
    private ImageView ivSend;
    private CustomChannelViewModel viewModel;
    private boolean banned;

    public MessageInputView(@NonNull Context context) {
        this(context, null);
    }

    public MessageInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.stream_view_message_input, this, true);
        etMessage = view.findViewById(R.id.et_message);
        ivSend = view.findViewById(R.id.iv_send);

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSend();
            }
        });
        ivSend.setOnClickListener(v -> sendMessage());
        updateSend();
    }

    /**
     * Messages typed here go into the model's channel. The owner is the screen that shows the
     * input.
     */
    public void setViewModel(CustomChannelViewModel viewModel, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
    }

    public void setBanned() {
        banned = true;
        etMessage.setText("");
        etMessage.setEnabled(false);
        etMessage.setHint(R.string.chat_banned);
        updateSend();
    }

    public void setUnbanned() {
        banned = false;
        etMessage.setEnabled(true);
        etMessage.setHint(R.string.chat_write_message);
        updateSend();
    }

    private void updateSend() {
        boolean active = !banned && etMessage.getText().toString().trim().length() > 0;
        ivSend.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    /**
     * The field is cleared once the channel has taken the message; a refused message stays in
     * the field.
     */
    private void sendMessage() {
        String text = etMessage.getText().toString().trim();
        if (viewModel == null || text.isEmpty()) return;
        Message message = new Message();
        message.setText(text);
        viewModel.sendMessage(message, new MessageCallback() {
            @Override
            public void onSuccess(Message message) {
                etMessage.setText("");
            }

            @Override
            public void onError(String errMsg, int errCode) {
                Toast.makeText(getContext(), R.string.chat_message_not_sent, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
