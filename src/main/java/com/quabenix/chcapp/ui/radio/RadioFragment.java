/*
 * Shows radio stations as a featured image above a two-column grid that refreshes on swipe, and
 * opens RadioDetailFragment for the chosen station. The first time the fragment is shown, it sets
 * up the grid and asks RadioPresenterImp for the list. loadListRadio splits that list into the
 * featured radio and the grid items, and keeps the full list and the id list to pass on. A tap on
 * the image or on a grid item opens the detail screen with that radio's index in the full list.
 */
package com.quabenix.chcapp.ui.radio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.ChangePositionEventBus;
import com.quabenix.chcapp.data.network.model.RadioModel;
import com.quabenix.chcapp.others.view.GridSpacingItemDecoration;
import com.quabenix.chcapp.others.viewholder.RadioHolder;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.radiodetail.RadioDetailFragment;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RadioFragment extends BaseSightFragment implements RadioContract.RadioView,
    ACRecyclerView.OnItemListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    RadioPresenterImp mPresenter;

    @BindView(R.id.fragRadio_rvListRadio)
    ACRecyclerView rvListRadio;
    @BindView(R.id.fragRadio_srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.fragRadio_imvRadio)
    ImageView imvRadio;

    /**
     * The first item of the last loaded list. It stays null until a non-empty list arrives, so the
     * image tap does nothing before then.
     */
    private RadioModel radioModel;
    private Unbinder unbinder;
    /**
     * Set by the first swipe refresh; after that, errors also stop the refresh spinner.
     */
    private boolean isRefresh;
    private ArrayList<Integer> idList;
    /**
     * Backs the grid adapter, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<RadioModel> mRadioList = new ArrayList<>();
    /**
     * The full list, featured radio included, passed to every detail screen.
     */
    private List<RadioModel> trackLists;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_radio, container, false);
        // Views are bound before the presenter is attached; the first request is sent later, from
        // onViewCreatedFirstSight.
        unbinder = ButterKnife.bind(this, v);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return v;
    }

    private void init() {
        int spanCount = 2;
        int spacing = getResources().getDimensionPixelSize(R.dimen._12dp);

        rvListRadio.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

        // Passes 2 columns, the same as spanCount, with the pixel spacing read above.
        rvListRadio.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
        rvListRadio.getRecyclerView().setNestedScrollingEnabled(false);
        rvListRadio.setAdapter(RadioHolder.class, mRadioList);

        srlRefresh.setOnRefreshListener(this);
    }

    @OnClick(R.id.fragRadio_imvRadio)
    public void onViewClicked() {
        // Does nothing until a list has loaded; the featured radio opens at index 0 of trackLists.
        if (radioModel != null && idList != null) {
            addFragment(RadioDetailFragment.newInstance(radioModel, idList, 0, trackLists), true, true);
            ((MainActivity) getActivity()).handleDuration = 22;
            EventBus.getDefault().post(new ChangePositionEventBus(true));
        }
        AppUtils.preventTwoClick(imvRadio);
    }

    /**
     * An empty list only stops the loaders. trackLists is copied before the first item is removed, so it
     * keeps the full list with the featured radio at index 0.
     */
    @Override
    public void loadListRadio(ArrayList<RadioModel> mRadioList, ArrayList<Integer> idList) {
        if (mRadioList.isEmpty()) {
            srlRefresh.setRefreshing(false);
            hideLoading();
            return;
        }
        // The first radio is the featured one; the rest fill the grid
        radioModel = mRadioList.get(0);
        trackLists = new ArrayList<>();
        this.idList = new ArrayList<>();
        trackLists.addAll(mRadioList);
        this.mRadioList.clear();
        this.idList.addAll(idList);
        // The parameter hides the field of the same name, so this removes the featured radio from
        // the list passed in; the field is then refilled from that shortened list.
        mRadioList.remove(0);
        this.mRadioList.addAll(mRadioList);
        rvListRadio.notifyDataSetChanged();
        // Registered here rather than in init, so grid taps are handled only once a list has
        // loaded.
        rvListRadio.setOnItemListener(this);

        RequestOptions requestOptions = new RequestOptions()
            .override(imvRadio.getWidth(), imvRadio.getHeight());

        Glide.with(getContext()).load(radioModel.getThumbnail()).apply(requestOptions).into(imvRadio);
        srlRefresh.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void onItemClicked(View view, int position) {
        addFragment(
            RadioDetailFragment.newInstance(mRadioList.get(position),
                idList, position + 1, trackLists), true, true);
        ((MainActivity) getActivity()).handleDuration = 22;
        EventBus.getDefault().post(new ChangePositionEventBus(true));
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        mPresenter.getListRadio();
    }

    @Override
    public void loadError(String messError) {
        super.loadError(messError);
        // Before any swipe refresh the spinner is not running, so only the base handling applies.
        if (isRefresh) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        if (isRefresh) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onViewCreatedFirstSight(View view) {
        // Runs once, when the fragment is first shown, so the grid is set up before the first
        // request is sent.
        super.onViewCreatedFirstSight(view);
        init();
        showLoading();
        mPresenter.getListRadio();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind throws if called twice, so this relies on onDestroyView running once for each
        // onCreateView.
        unbinder.unbind();
        mPresenter.onDetach();
    }


}
