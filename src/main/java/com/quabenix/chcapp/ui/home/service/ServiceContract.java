/*
 * Declares the service list view, which is fed paged or tag-filtered results, and its presenter;
 * the nested interfaces have package access, so only this package can use them.
 */
package com.quabenix.chcapp.ui.home.service;

import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public class ServiceContract {
    interface ServiceView extends MvpView {
        void loadListService(List<ServiceModel> models,int total);

        void loadListServicesFilter(List<ServiceModel> models);
    }

    interface ServicePresenter {
        void getListService(int page);

        void filterIDTags(String IdTags);
    }
}
