/*
 * Shows the service list in one of two modes, chosen by idTags. With no tags it pages from the
 * server, appends each page, and load-more fetches the next page. With tags it swaps the whole
 * list for one filtered result and turns load-more off. Refresh, load-more and the EventBus
 * handler all go through the presenter, whose replies land in loadListService,
 * loadListServicesFilter or the error callbacks.
 */
package com.quabenix.chcapp.ui.home.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.IdTagsServiceEventBus;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.others.adapter.ServiceAdapter;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Service list that pages from the server, or shows one tag-filtered list while its own tags are
 * set. Tag choices arrive over EventBus.
 */
public class ServiceFragment extends BaseSightFragment implements ServiceContract.ServiceView, SwipeRefreshLayout.OnRefreshListener, ACRecyclerView.OnLoadMoreListener, ACRecyclerView.OnItemListener, FragmentResultListener {

    @BindView(R.id.fragService_rvServices)
    ACRecyclerView rvServices;
    Unbinder unbinder;

    @Inject
    ServicePresenterImp mPresenter;

    private ServiceAdapter mAdapter;
    private List<ServiceModel> mServices = new ArrayList<>();
    /**
     * Last tag string received over EventBus; an empty or null value means the unfiltered paging
     * mode.
     */
    private String idTags;
    /**
     * Set true by onRefresh; the error callbacks stop the refresh spinner only when it is true.
     */
    private boolean isRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        KeyboardUtils.setupUI(view, getActivity());
        return view;
    }

    private void init() {

        mAdapter = new ServiceAdapter(mServices);
        // The image value is read from the host activity, so this cast fails unless the fragment
        // sits inside MainActivity.
        String mLongServiceImg = ((MainActivity) getActivity()).mLongServiceImage;
        mAdapter.setmLongServiceImage(mLongServiceImg);
        rvServices.setLayoutManager(new LinearLayoutManager(getContext()));
        rvServices.setAdapter(mAdapter);
        rvServices.setRefresh(this);
        rvServices.setLoadMore(this);
        rvServices.setOnItemListener(this);
        //Load Items
        showLoading();
        mPresenter.getListService(rvServices.getPage());
    }

    @Override
    protected void onViewCreatedFirstSight(View view) {
        super.onViewCreatedFirstSight(view);
        init();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Refresh repeats the current mode: with tags it reruns the filter; otherwise it restores
        // load-more if the filter removed it and reloads the current page.
        if (!TextUtils.isEmpty(idTags)) {
            mPresenter.filterIDTags(idTags);
        } else {
            if (!rvServices.isLoadMore()) {
                rvServices.setLoadMore(this);
            }
            mPresenter.getListService(rvServices.getPage());
        }
    }

    @Override
    public void onLoadMore() {
        mPresenter.getListService(rvServices.getPage());
    }

    @Override
    public void loadListService(List<ServiceModel> models,int total) {
        // With a total of 0 on page 3 this passes 3; any nonzero total, such as 25, passes
        // Integer.MAX_VALUE.
        rvServices.handleDataResponse(total == 0 ? rvServices.getPage() : Integer.MAX_VALUE);
        // Read before the append, so it is the position of the first new row.
        int start = rvServices.getAdapter().getItemCount();
        mServices.addAll(models);
        mAdapter.notifyItemRangeInserted(start, models.size());
        hideLoading();
    }

    @Override
    public void loadListServicesFilter(List<ServiceModel> models) {
        // Filter results replace the whole list instead of being appended, and the page counter
        // goes back to 1.
        mServices.clear();
        mServices.addAll(models);
        rvServices.setPage(1);
        mAdapter.notifyDataSetChanged();
        rvServices.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Opens the detail screen with request code 60 and this fragment as its result listener;
        // rows are read by position from mServices, so that list must match what the adapter
        // shows.
        ServiceDetailFragment serviceDetailFragment = ServiceDetailFragment.newInstance(mServices.get(position).getId());
        serviceDetailFragment.setFragmentForResult(60, this);
        addFragment(serviceDetailFragment, true, true);
        getTrackingMixpanel().viewServicePackage(mServices.get(position).getTitle(), mServices.get(position).getDisplayType(), AppUtils.convertTime(mServices.get(position).getPublishDate(), "MM'/'dd'/'yyyy"));
    }

    @Override
    public void onFragmentForResult(int requestCode, Bundle result) {

    }

    /**
     * Runs on the main thread, so it may touch views directly; it shows the loader, stores the
     * tags and then picks the mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIdTags(IdTagsServiceEventBus idTagsEventBus) {
        showLoading();
        idTags = idTagsEventBus.getIdTags();
        if (!TextUtils.isEmpty(idTagsEventBus.getIdTags())) {
            mPresenter.filterIDTags(idTagsEventBus.getIdTags());
            // Load-more is removed so that scrolling the filtered list does not append unfiltered
            // pages to it.
            rvServices.setLoadMore(null);
        } else {
            // Clearing the tags empties the list and resets to page 1 before fetching, so the
            // unfiltered list starts again from its first page.
            mServices.clear();
            rvServices.notifyDataSetChanged();
            if (!rvServices.isLoadMore()) {
                rvServices.setLoadMore(this);
            }
            rvServices.setPage(1);
            mPresenter.getListService(rvServices.getPage());
        }
    }

    @Override
    public void loadError(String message) {
        // The base handling runs first; then the refresh spinner is stopped if onRefresh has run,
        // and the adapter's loading flag is cleared.
        super.loadError(message);
        if (isRefresh) {
            rvServices.setRefreshing(false);
        }
        rvServices.getAdapter().setLoading(false);
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        if (isRefresh) {
            rvServices.setRefreshing(false);
        }
        rvServices.getAdapter().setLoading(false);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because onStart can run several times while the view lives, and
        // EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering along with the view keeps tag events from reaching the handler after
        // rvServices is unbound.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        mPresenter.onDetach();
    }
}
