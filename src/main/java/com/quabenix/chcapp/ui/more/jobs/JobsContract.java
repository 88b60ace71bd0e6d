/*
 * Pairs the job list presenter, which asks for one page of jobs, with the view that receives the
 * jobs of each page as a list.
 */
package com.quabenix.chcapp.ui.more.jobs;

import com.quabenix.chcapp.data.network.model.JobModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface JobsContract {

    interface JobsPresenter {
        void getJobs(int page);
    }

    interface JobsView extends MvpView {
        void loadJobs(List<JobModel> lsJob);
    }

}
