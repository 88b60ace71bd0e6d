// Stand-in for the Stream chat SDK's MessageListViewStyle (old v3/v4 Java SDK): text size and
// colours of the message list, taken from the theme of the list's context.
package com.getstream.sdk.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public class MessageListViewStyle {

    private final float messageTextSize;
    private final int messageTextColor;
    private final int userNameTextColor;

    public MessageListViewStyle(Context context) {
        messageTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        TypedArray colors = context.obtainStyledAttributes(
                new int[]{android.R.attr.textColorPrimary, android.R.attr.textColorSecondary});
        messageTextColor = colors.getColor(0, 0xDE000000);
        userNameTextColor = colors.getColor(1, 0x8A000000);
        colors.recycle();
    }

    /**
     * In pixels.
     */
    public float getMessageTextSize() {
        return messageTextSize;
    }

    public int getMessageTextColor() {
        return messageTextColor;
    }

    public int getUserNameTextColor() {
        return userNameTextColor;
    }
}
