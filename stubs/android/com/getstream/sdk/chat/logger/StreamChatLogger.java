// Stand-in for the Stream chat SDK's StreamChatLogger (old v3/v4 Java SDK): passes the chat
// client's log lines to the handler when the level lets them through.
package com.getstream.sdk.chat.logger;

public class StreamChatLogger {

    private final StreamLoggerHandler handler;
    private final StreamLoggerLevel level;

    private StreamChatLogger(StreamLoggerHandler handler, StreamLoggerLevel level) {
        this.handler = handler;
        this.level = level;
    }

    public void logI(String tag, String message) {
        if (handler != null && level == StreamLoggerLevel.ALL) handler.logI(tag, message);
    }

    public static class Builder {
        private StreamLoggerHandler handler;
        private StreamLoggerLevel level = StreamLoggerLevel.NOTHING;

        public Builder setLoggingHandler(StreamLoggerHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder loggingLevel(StreamLoggerLevel level) {
            this.level = level;
            return this;
        }

        public StreamChatLogger build() {
            return new StreamChatLogger(handler, level);
        }
    }
}
