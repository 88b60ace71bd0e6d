// Stand-in for Google Play services' PendingResult (play-services-base is not on the class path):
// the result of a cast call, reported to status listeners on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void addStatusListener(StatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(result.getStatus()));
    }

    public interface StatusListener {
        void onComplete(Status status);
    }
}
