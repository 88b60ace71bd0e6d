/*
 * Holds a single mutable static API configuration choice, which starts as STAGING.
 */
package com.quabenix.chcapp.config;

import com.quabenix.chcapp.di.connect.ApiConfigType;

/*
 * app config
 * */
public class AppConfig {
    public static ApiConfigType mConnectType = ApiConfigType.STAGING;
}
