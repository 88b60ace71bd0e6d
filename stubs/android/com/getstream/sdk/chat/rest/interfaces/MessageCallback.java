// Stand-in for the Stream chat SDK's MessageCallback (old v3/v4 Java SDK): the answer to sending
// a message or a reaction.
package com.getstream.sdk.chat.rest.interfaces;

import com.getstream.sdk.chat.rest.Message;

public interface MessageCallback {

    void onSuccess(Message message);

    void onError(String errMsg, int errCode);
}
