package com.quabenix.chcapp.others.chromecast;

import android.content.Context;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one copy of the cast queue. The cast screens clear it before they load a new single
 * item on the receiver.
 */
public class QueueDataProvider {

    private static QueueDataProvider mInstance;

    private final List<MediaQueueItem> mQueue = new ArrayList<>();

    private QueueDataProvider() {
    }

    public static synchronized QueueDataProvider getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new QueueDataProvider();
        }
        return mInstance;
    }

    public void clearQueue() {
        mQueue.clear();
    }
}
