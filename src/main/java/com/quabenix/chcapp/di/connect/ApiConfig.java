/*
 * Chooses the API base URL for a connection type: null falls back to DEVELOP, the switch sets the
 * URL for DEVELOP or STAGING, and a set chc.baseUrl system property then overrides that choice.
 */
package com.quabenix.chcapp.di.connect;

public class ApiConfig {
    public static ApiConfigDetail createConnectionDetail(ApiConfigType type) {
        ApiConfigDetail configDetail = new ApiConfigDetail();
        if (type == null) type = ApiConfigType.DEVELOP;
        switch (type) {
            case DEVELOP: {
                configDetail.setBaseURL("https://test.api.example/v1/");
                break;
            }
            case STAGING: {
                configDetail.setBaseURL("https://api.example/v1/");
                break;
            }
        }
        if (System.getProperty("chc.baseUrl") != null) configDetail.setBaseURL(System.getProperty("chc.baseUrl"));

        return configDetail;
    }
}
