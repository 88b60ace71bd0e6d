// Stand-in for the Stream chat SDK's StreamChat entry point (old v3/v4 Java SDK): holds the
// app's one chat Client (see Client: in memory, no server).
package com.getstream.sdk.chat;

import android.content.Context;

import com.getstream.sdk.chat.logger.StreamChatLogger;
import com.getstream.sdk.chat.notifications.StreamNotificationsManager;
import com.getstream.sdk.chat.rest.core.ApiClientOptions;
import com.getstream.sdk.chat.rest.core.Client;

public class StreamChat {

    private static Client client;

    public static synchronized void init(String apiKey, ApiClientOptions options, Context context,
                                         StreamChatLogger logger, StreamNotificationsManager notificationsManager) {
        client = new Client(apiKey, options, context.getApplicationContext(), logger, notificationsManager);
    }

    /**
     * The client made by init, or one with no logger or notifications manager if init has not
     * run.
     */
    public static synchronized Client getInstance(Context context) {
        if (client == null) {
            client = new Client(null, new ApiClientOptions.Builder().build(), context.getApplicationContext(), null, null);
        }
        return client;
    }
}
