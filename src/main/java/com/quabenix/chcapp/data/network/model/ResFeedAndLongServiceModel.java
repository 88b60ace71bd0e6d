/*
 * Bundles a feed response with a UserModel so both results can be passed as one value. Neither
 * argument is null-checked, so each getter returns exactly what the constructor received.
 */
package com.quabenix.chcapp.data.network.model;

public class ResFeedAndLongServiceModel {
    private ResFeedModel resFeedModel;
    private UserModel longService;

    public ResFeedAndLongServiceModel(ResFeedModel resFeedModel, UserModel longService) {
        this.resFeedModel = resFeedModel;
        this.longService = longService;
    }

    public ResFeedModel getResFeedModel() {
        return resFeedModel;
    }

    public UserModel getLongService() {
        return longService;
    }
}
