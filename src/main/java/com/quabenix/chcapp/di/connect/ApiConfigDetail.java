package com.quabenix.chcapp.di.connect;

/**
 * Connection settings chosen by ApiConfig: the base URL Retrofit prefixes to every path.
 */
public class ApiConfigDetail {
    private String baseURL;

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }
}
