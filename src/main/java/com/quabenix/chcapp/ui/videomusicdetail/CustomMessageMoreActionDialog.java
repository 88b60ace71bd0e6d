/*
 * Builds a reaction picker for one chat message. The setters only store values, so all three must
 * be called before the dialog is first shown: onCreate reads the message text, the style's text
 * size and the view model's channel. The reaction buttons are made in code from the channel's
 * reaction types, and each tap sends one reaction for the stored message's id.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quabenix.chcapp.R;
import com.getstream.sdk.chat.model.Channel;
import com.getstream.sdk.chat.rest.Message;
import com.getstream.sdk.chat.rest.interfaces.MessageCallback;
import com.getstream.sdk.chat.view.MessageListViewStyle;

import java.util.Map;

/**
 * Opened by a long press on a chat message: shows the message and one button per reaction type of
 * the channel. A tap reacts with that type and closes the dialog. The setters return the dialog,
 * so it is built in one chain and then shown.
 */
public class CustomMessageMoreActionDialog extends Dialog {

    /**
     * Only used to reach the channel whose reaction types and sendReaction are used.
     */
    private CustomChannelViewModel viewModel;
    private Message message;
    private MessageListViewStyle style;

    public CustomMessageMoreActionDialog(Context context) {
        super(context);
    }

    public CustomMessageMoreActionDialog setChannelViewModel(CustomChannelViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    public CustomMessageMoreActionDialog setMessage(Message message) {
        this.message = message;
        return this;
    }

    public CustomMessageMoreActionDialog setStyle(MessageListViewStyle style) {
        this.style = style;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setDimAmount(0.4f);
            // A transparent window background lets the layout draw its own; the window then spans
            // the full width and wraps its height.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setContentView(R.layout.dialog_message_more_action);

        TextView tvMessage = findViewById(R.id.dialogMessageMoreAction_tvMessage);
        tvMessage.setText(message.getText());
        // The style's message size is applied as pixels, as the chat rows of the list do.
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getMessageTextSize());

        LinearLayout llReactions = findViewById(R.id.dialogMessageMoreAction_llReactions);
        Channel channel = viewModel.getChannel();
        for (Map.Entry<String, String> reactionType : channel.getReactionTypes().entrySet()) {
            TextView tvReaction = new TextView(getContext());
            tvReaction.setText(reactionType.getValue());
            tvReaction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            tvReaction.setGravity(Gravity.CENTER);
            tvReaction.setOnClickListener(v -> react(channel, reactionType.getKey()));
            // Width 0 with weight 1 shares the row equally: with four reaction types each button
            // gets a quarter of the width.
            llReactions.addView(tvReaction, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private void react(Channel channel, String type) {
        // The context is taken before dismiss so the error toast can still be shown after the
        // dialog has closed.
        Context context = getContext();
        channel.sendReaction(message.getId(), type, new MessageCallback() {
            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(String errMsg, int errCode) {
                Toast.makeText(context, R.string.chat_reaction_not_sent, Toast.LENGTH_SHORT).show();
            }
        });
        // The dialog closes right after the request is sent, without waiting for its result; a
        // failure is shown only as a toast.
        dismiss();
    }
}
