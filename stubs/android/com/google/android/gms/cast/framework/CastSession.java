// Stand-in for the Google Cast SDK's CastSession (the served cast library needs Play services at
// run time): a session with one receiver device. No receiver app runs, so the messages sent on a
// custom namespace are only kept, in order, for whoever inspects the session.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CastSession extends Session {

    private final CastDevice castDevice;
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    private final List<String> sentMessages = new ArrayList<>();

    CastSession(CastDevice castDevice) {
        super(UUID.randomUUID().toString());
        this.castDevice = castDevice;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    /**
     * Null unless connected.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        return isConnected() ? remoteMediaClient : null;
    }

    public PendingResult<Status> sendMessage(String namespace, String message) {
        if (!isConnected()) return new PendingResult<>(new Status(2100));
        sentMessages.add(message);
        return new PendingResult<>(Status.RESULT_SUCCESS);
    }

    public void removeMessageReceivedCallbacks(String namespace) throws IOException {
        // No callbacks are ever set: there is no receiver to answer.
    }

    /**
     * The messages sent while connected, oldest first.
     */
    public List<String> getSentMessages() {
        return sentMessages;
    }
}
