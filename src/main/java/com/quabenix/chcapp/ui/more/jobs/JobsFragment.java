/*
 * Shows a paged, refreshable list of jobs and opens a detail screen for a tapped job. onCreateView
 * binds the views, injects the presenter and attaches this fragment to it before initialize
 * requests the current page. The presenter answers through loadJobs, which appends the results to
 * mJobs, the same list the recycler adapter reads. Refresh and load-more both request rvJob's
 * current page again. Tapping a row opens JobDetailFragment with this fragment as its target, and
 * a SetActionBarEventBus message shows the header views again.
 */
package com.quabenix.chcapp.ui.more.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.SetActionBarEventBus;
import com.quabenix.chcapp.data.network.model.JobModel;
import com.quabenix.chcapp.others.viewholder.JobHolder;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.jobs.jobdetail.JobDetailFragment;
import com.quabenix.chcapp.ui.search.SearchFragment;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class JobsFragment extends BaseFragment implements JobsContract.JobsView,
        SwipeRefreshLayout.OnRefreshListener, ACRecyclerView.OnItemListener,
        ACRecyclerView.OnLoadMoreListener {

    @BindView(R.id.fragJobs_rvJobs)
    ACRecyclerView rvJob;
    @BindView(R.id.fragJobs_ivBack)
    ImageView ivBack;
    @BindView(R.id.fragJobs_ivSearch)
    ImageView ivSearch;
    @BindView(R.id.fragJobs_tvTitle)
    TextView tvTitle;
    @Inject
    JobsPresenterImp mPresenter;
    private Unbinder unbinder;
    /**
     * Backing list given to the adapter in initialize. loadJobs only appends to it, so the adapter
     * and this field must keep referring to the same instance.
     */
    private List<JobModel> mJobs = new ArrayList<>();
    private String title;

    public JobsFragment() {
        // Required empty public constructor
    }

    /**
     * Header text used in place of the layout's default. A null or empty value leaves the layout's
     * text as it is.
     */
    public JobsFragment(String strTitle) {
        this.title = strTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_jobs, container, false);
        // Binding has to come before initialize, because initialize uses tvTitle and rvJob.
        unbinder = ButterKnife.bind(this, view);
        setActionBarClose(view, getString(R.string.history));
        MainActivity mainActivity = ((MainActivity) getActivity());
        // Injection fills mPresenter, so it must run before the onAttach call below it.
        if (mainActivity != null)
            mainActivity.getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        initialize();
        return view;
    }

    private void initialize() {
        showLoading();
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        }
        // The adapter and the refresh, item and load-more listeners are set before the first
        // request, so the first response arrives in a fully wired list.
        rvJob.setAdapter(JobHolder.class, mJobs);
        rvJob.setRefresh(this);
        rvJob.setOnItemListener(this);
        rvJob.setLoadMore(this);
        mPresenter.getJobs(rvJob.getPage());
    }

    @OnClick({R.id.fragJobs_ivBack, R.id.fragJobs_ivSearch})
    public void onViewClicked(View view) {
        MainActivity mainActivity = ((MainActivity) getActivity());
        switch (view.getId()) {
            case R.id.fragJobs_ivBack:
                if (mainActivity != null)
                    ((MainActivity) getActivity()).onBackPressed();
                break;
            case R.id.fragJobs_ivSearch:
                addFragment(SearchFragment.newInstance("job_search"), true, true);
                break;
        }
    }

    /**
     * Shows the back, search and title views whenever a SetActionBarEventBus is posted. MAIN
     * thread mode keeps these view changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisibilityActionBar(SetActionBarEventBus action) {
        ivBack.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadJobs(List<JobModel> lsJob) {
        // An empty page passes the current page number and a non-empty page passes
        // Integer.MAX_VALUE. For example, an empty list while on page 3 passes 3.
        rvJob.handleDataResponse(lsJob.size() == 0 ? rvJob.getPage() : Integer.MAX_VALUE);
        // The item count taken before appending is where the insert starts. With 10 rows shown and
        // 10 new jobs, rows 10 to 19 are announced as inserted.
        int positionStart = rvJob.getAdapter().getItemCount();
        mJobs.addAll(lsJob);
        rvJob.notifyItemRangeInserted(positionStart, lsJob.size());
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Requests rvJob's current page again, and the results go through loadJobs like any other
        // page.
        mPresenter.getJobs(rvJob.getPage());
    }

    @Override
    public void onItemClicked(View view, int position) {
        JobModel mJob;
        // A position past the end of the list, or a null entry, ends the click with no action.
        try {
            mJob = mJobs.get(position);
            if (mJob == null) {
                return;
            }
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        // Tracks the view with the job title and a publish date formatted month/day/year, where
        // the quoted slashes are literal.
        getTrackingMixpanel().viewJob(mJob.getTitle(),
                AppUtils.convertTime(mJob.getPublishDate(), "MM'/'dd'/'yyyy"));
        JobDetailFragment jobDetailFragment = JobDetailFragment.newInstance(mJob.getId());
        // Setting this fragment as target with request code 0 lets JobDetailFragment call
        // onActivityResult on it when its view is destroyed.
        jobDetailFragment.setTargetFragment(this, 0);
        addFragment(jobDetailFragment, true, true);
    }

    @Override
    public void onLoadMore() {
        // Any exception thrown while starting the request is dropped. Failures reported later
        // still arrive through loadError or errorNetWork.
        try {
            mPresenter.getJobs(rvJob.getPage());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadError(String errorMsg) {
        super.loadError(errorMsg);
        // Stops the refresh indicator once the base class has handled the error.
        rvJob.setRefreshing(false);
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        rvJob.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids a second registration when onStart runs again, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here pairs with onStart, so the subscription lasts until the view is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresenter.onDetach();
    }
}
