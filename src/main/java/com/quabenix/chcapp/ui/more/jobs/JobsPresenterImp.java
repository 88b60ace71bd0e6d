/*
 * Fetches one page of jobs, ten per page, from MoreApi on an IO thread and hands the result to the
 * attached view on the main thread. A failure because the network is unavailable goes to
 * errorNetWork, and every other failure goes to loadError with the exception message.
 */
package com.quabenix.chcapp.ui.more.jobs;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class JobsPresenterImp extends BasePresenter<JobsContract.JobsView>
        implements JobsContract.JobsPresenter {

    private MoreApi moreApi;

    @Inject
    public JobsPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void getJobs(int page) {
        Map<String, Object> params = new HashMap<>();
        // The page size is fixed at 10. The page number comes from the caller, which reads it from
        // rvJob.
        params.put("per_page", 10);
        params.put("page", page);

        this.addSubscribe(this.moreApi.getJobs(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resJobsModel -> getView().loadJobs(resJobsModel.getJobs()),
                        throwable -> {
                            // NoConnectivityException has its own view callback. Other errors pass
                            // only their message, which may be null.
                            if (throwable instanceof NetworkModule.NoConnectivityException) {
                                getView().errorNetWork();
                            } else {
                                getView().loadError(throwable.getMessage());
                            }
                        }));
    }
}
