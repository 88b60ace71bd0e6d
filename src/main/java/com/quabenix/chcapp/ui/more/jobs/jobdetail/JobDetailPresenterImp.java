/*
 * Requests a single job by id from MoreApi on an IO thread and delivers it to the attached view on
 * the main thread. A NoConnectivityException leads to errorNetWork, and any other failure leads to
 * loadError with its message.
 */
package com.quabenix.chcapp.ui.more.jobs.jobdetail;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class JobDetailPresenterImp extends BasePresenter<JobDetailContract.JobDetailView>
        implements JobDetailContract.JobDetailPresenter {

    private MoreApi moreApi;

    /**
     * The constructor is package-private: Dagger builds the presenter, while code outside this
     * package cannot.
     */
    @Inject
    JobDetailPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void getJobDetail(String id) {
        this.addSubscribe(this.moreApi.getJobsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mJob -> getView().loadJobDetail(mJob), throwable -> {
                    // The same branching as in JobsPresenterImp, so both screens report a lost
                    // connection through the same view callback.
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }
}
