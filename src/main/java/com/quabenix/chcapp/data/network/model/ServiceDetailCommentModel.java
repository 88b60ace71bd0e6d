/*
 * Pairs one service with its comment response so both can be passed around as a single value. The
 * pair is set once through the constructor and cannot be changed afterwards.
 */
package com.quabenix.chcapp.data.network.model;

public class ServiceDetailCommentModel {
    private ServiceModel serviceModel;
    private ResCommentsModel resCommentsModel;

    /**
     * Either argument may be null, and the getters return them exactly as given.
     */
    public ServiceDetailCommentModel(ServiceModel serviceModel, ResCommentsModel resCommentsModel) {
        this.serviceModel = serviceModel;
        this.resCommentsModel = resCommentsModel;
    }

    public ServiceModel getServiceModel() {
        return serviceModel;
    }

    public ResCommentsModel getResCommentsModel() {
        return resCommentsModel;
    }
}
