package com.quabenix.chcapp.di.connect;

/**
 * Which backend the app talks to; ApiConfig maps each to its base URL.
 */
public enum ApiConfigType {
    DEVELOP,
    STAGING
}
