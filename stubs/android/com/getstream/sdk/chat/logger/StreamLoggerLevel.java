// Stand-in for the Stream chat SDK's StreamLoggerLevel (old v3/v4 Java SDK): how much the chat
// client logs.
package com.getstream.sdk.chat.logger;

public enum StreamLoggerLevel {
    NOTHING, ALL
}
