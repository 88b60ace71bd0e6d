// Stand-in for the Stream chat SDK's ApiClientOptions (old v3/v4 Java SDK): the chat server's
// address and timeout. The stand-in keeps its chat in memory and calls no server.
package com.getstream.sdk.chat.rest.core;

public class ApiClientOptions {

    private final String baseURL;
    private final int timeout;

    private ApiClientOptions(String baseURL, int timeout) {
        this.baseURL = baseURL;
        this.timeout = timeout;
    }

    public static class Builder {
        private String baseURL;
        private int timeout;

        public Builder BaseURL(String baseURL) {
            this.baseURL = baseURL;
            return this;
        }

        public Builder Timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public ApiClientOptions build() {
            return new ApiClientOptions(baseURL, timeout);
        }
    }
}
