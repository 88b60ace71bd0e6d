// Stand-in for the Stream chat SDK's QueryWatchCallback (old v3/v4 Java SDK): the answer to
// watching a channel.
package com.getstream.sdk.chat.rest.interfaces;

import com.getstream.sdk.chat.rest.response.ChannelState;

public interface QueryWatchCallback {

    void onSuccess(ChannelState response);

    void onError(String errMsg, int errCode);
}
