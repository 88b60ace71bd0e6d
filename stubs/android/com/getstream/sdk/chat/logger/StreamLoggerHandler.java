// Stand-in for the Stream chat SDK's StreamLoggerHandler (old v3/v4 Java SDK): where the chat
// client's log lines go.
package com.getstream.sdk.chat.logger;

public interface StreamLoggerHandler {

    void logT(Throwable throwable);

    void logT(String tag, Throwable throwable);

    void logI(String tag, String message);

    void logD(String tag, String message);

    void logW(String tag, String message);

    void logE(String tag, String message);
}
