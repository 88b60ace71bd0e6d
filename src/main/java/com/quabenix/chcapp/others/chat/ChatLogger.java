/*
 * Routes Stream chat SDK log calls to Android's Log class at the matching level, with throwables
 * logged through Log.wtf.
 */
package com.quabenix.chcapp.others.chat;

import android.util.Log;

import com.getstream.sdk.chat.logger.StreamLoggerHandler;

public class ChatLogger implements StreamLoggerHandler {
    @Override
    public void logT(Throwable throwable) {
        // Delegates to the two-argument form, so throwables without a tag are logged the same way.
        logT("", throwable);
    }

    @Override
    public void logT(String tag, Throwable throwable) {
        // Log.wtf marks the throwable as a condition that should never occur.
        Log.wtf(tag, throwable);
    }

    @Override
    public void logI(String tag, String text) {
        Log.i(tag, text);
    }

    @Override
    public void logD(String tag, String text) {
        Log.d(tag, text);
    }

    @Override
    public void logW(String tag, String text) {
        Log.w(tag, text);
    }

    @Override
    public void logE(String tag, String text) {
        Log.e(tag, text);
    }
}
