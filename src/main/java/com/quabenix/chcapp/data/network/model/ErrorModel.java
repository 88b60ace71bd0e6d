package com.quabenix.chcapp.data.network.model;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Response;

/**
 * HTTP error raised by the network interceptor. Keeps the status code; the message names the
 * code followed by the server's error text, so it is never null.
 */
public class ErrorModel extends IOException {
    private final int code;

    public ErrorModel(Response response) {
        super(response.code() + " " + getErrorString(response));
        this.code = response.code();
    }

    public int getCode() {
        return code;
    }

    /**
     * The body's "error" or "message" field when the body is a JSON object carrying one, else the
     * HTTP status text, else "HTTP " and the code. Reads a copy of the body, so the response
     * stays readable.
     */
    public static String getErrorString(Response response) {
        try {
            JSONObject json = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
            if (json.has("error") && !json.optString("error").isEmpty()) {
                return json.optString("error");
            }
            if (json.has("message") && !json.optString("message").isEmpty()) {
                return json.optString("message");
            }
        } catch (Exception ignored) {
            // Not a JSON object: fall back to the status line.
        }
        String message = response.message();
        return message == null || message.isEmpty() ? "HTTP " + response.code() : message;
    }
}
