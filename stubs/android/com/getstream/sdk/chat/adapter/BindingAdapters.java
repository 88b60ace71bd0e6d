// Stand-in for the Stream chat SDK's data-binding adapters (old v3/v4 Java SDK): the isGone
// binding the message input's generated binding applies.
package com.getstream.sdk.chat.adapter;

import android.view.View;

public class BindingAdapters {

    public static void bindIsGone(View view, boolean isGone) {
        view.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }
}
