/*
 * Pairs the presenter that loads one job by id with the view that receives that job. Both nested
 * interfaces are package-private.
 */
package com.quabenix.chcapp.ui.more.jobs.jobdetail;

import com.quabenix.chcapp.data.network.model.JobModel;
import com.quabenix.chcapp.ui.base.MvpView;

public class JobDetailContract {

    interface JobDetailPresenter {
        void getJobDetail(String id);
    }

    interface JobDetailView extends MvpView {
        void loadJobDetail(JobModel mJob);
    }
}
