/*
 * Shows a paged, pull-to-refresh list of announcements and opens a detail screen when a row is
 * tapped. onCreateView binds the views, injects the presenter and attaches it, and then initialize
 * requests the list's current page. The presenter answers through loadAnnouncements or the error
 * callbacks, and onLoadMore and onRefresh request further pages. The header's headphone area
 * follows the hosting MainActivity's player state, both when the view is created and through
 * EventBus events received from onStart until onDestroyView. The activity's isMusicDetail flag is
 * set while this view exists and cleared when it is torn down.
 */
package com.quabenix.chcapp.ui.more.announcements;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.quabenix.chcapp.data.local.SetStateHeadPhoneEvenBus;
import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicPromotionView;
import com.quabenix.chcapp.others.viewholder.PromotionHolder;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.announcements.announcementdetail.AnnouncementDetailFragment;
import com.quabenix.chcapp.ui.search.SearchFragment;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnnouncementsFragment extends BaseFragment
        implements AnnouncementsContract.AnnouncementsView, SwipeRefreshLayout.OnRefreshListener,
        ACRecyclerView.OnItemListener, ACRecyclerView.OnLoadMoreListener {
    @BindView(R.id.fragPromotions_flHeader)
    FrameLayout flHeader;
    @BindView(R.id.fragPromotions_rvPromotion)
    ACRecyclerView rvAnnouncement;
    @BindView(R.id.fragPromotions_ivHeadPhone)
    ImageView ivHeadPhone;
    @BindView(R.id.fragPromotions_avSound)
    AVLoadingMusicPromotionView avSound;
    @BindView(R.id.fragPromotions_ivBack)
    ImageView ivBack;
    @BindView(R.id.fragPromotions_ivSearch)
    ImageView ivSearch;
    @BindView(R.id.fragPromotions_tvTitle)
    TextView tvTitle;
    @Inject
    AnnouncementsPresenterImp mPresenter;
    /**
     * Set only by the boolean constructor; when true, onCreateView hides the whole header frame.
     */
    private boolean hideHeader;

    private Unbinder unbinder;
    /**
     * Backing list shared with the recycler adapter; rows are appended to it in place so the
     * adapter sees them, and a clicked position indexes straight into it.
     */
    private List<PromotionModel> mAnnouncements = new ArrayList<>();
    /**
     * Optional header text from the String constructor; a null or empty value keeps the layout's
     * own title.
     */
    private String title;

    public AnnouncementsFragment() {
    }

    public AnnouncementsFragment(String title) {
        this.title = title;
    }

    public AnnouncementsFragment(boolean hideHeader) {
        this.hideHeader = hideHeader;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcements, container, false);
        unbinder = ButterKnife.bind(this, view);
        setActionBarClose(view, getString(R.string.history));
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            // Injection fills mPresenter, so it has to come before the onAttach call below.
            mainActivity.getActivityComponent().inject(this);
        }
        mPresenter.onAttach(this);
        flHeader.setVisibility(hideHeader ? View.GONE : View.VISIBLE);
        initialize();
        return view;
    }

    private void initialize() {
        // The loading state stays up until loadAnnouncements hides it after a response arrives.
        showLoading();
        if (title != null && !title.isEmpty()) {
            tvTitle.setText(title);
        }
        // The adapter is built over mAnnouncements itself, so later additions to that list become
        // rows once a range insert is notified.
        rvAnnouncement.setAdapter(PromotionHolder.class, mAnnouncements);
        rvAnnouncement.setRefresh(this);
        rvAnnouncement.setOnItemListener(this);
        rvAnnouncement.setLoadMore(this);

        // The first request uses whatever page the list reports before any data has arrived.
        mPresenter.getAnnouncements(rvAnnouncement.getPage());

        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.isMusicDetail = true;
            // Mirrors the activity's headphone icon: if it is GONE, the presenter calls
            // setGoneHeadPhone and the sound animation shows here instead; any other visibility
            // shows the icon.
            mPresenter.setStateHeadPhone(mainActivity.imvHeadPhone.getVisibility());
            // The icon is gray when the activity's play control is selected or no player is
            // active, and white only when a player exists and play is not selected.
            if (mainActivity.imvPlay.isSelected() || !((MainActivity) getActivity()).isPLayer) {
                ivHeadPhone.setImageResource(R.drawable.ic_mini_player_gray);
            } else {
                ivHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
            }
        }
    }

    @OnClick({R.id.fragPromotions_ivBack, R.id.fragPromotions_ivSearch, R.id.fragPromotions_frmHeadPhone})
    public void onViewClicked(View view) {
        MainActivity mainActivity = (MainActivity) getActivity();
        switch (view.getId()) {
            case R.id.fragPromotions_ivBack:
                if (mainActivity != null) mainActivity.onBackPressed();
                break;
            case R.id.fragPromotions_ivSearch:
                addFragment(SearchFragment.newInstance("announcement_search"), true, true);
                break;
            // Only acts when a player is active. Each of the four views toggles its own current
            // visibility, so starting from a visible action bar and a hidden mini player, one tap
            // shows the mini player and hides the title, back and search views, and the next tap
            // reverses that.
            case R.id.fragPromotions_frmHeadPhone:
                if (mainActivity != null && mainActivity.isPLayer) {
                    mainActivity.viewMusicMini.setVisibility(mainActivity.viewMusicMini.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    tvTitle.setVisibility(tvTitle.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    ivBack.setVisibility(ivBack.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    ivSearch.setVisibility(ivSearch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStateHeadPhone(SetStateHeadPhoneEvenBus event) {
        if (ivHeadPhone != null) {
            if (event.isState()) {
                ivHeadPhone.setVisibility(View.GONE);
                avSound.setVisibility(View.VISIBLE);
            } else {
                avSound.setVisibility(View.GONE);
                ivHeadPhone.setVisibility(View.VISIBLE);
                ivHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisibilityActionBar(SetActionBarEventBus event) {
        ivBack.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadAnnouncements(List<PromotionModel> list) {
        // An empty page passes the current page number to the list's paging handler, and a
        // non-empty page passes Integer.MAX_VALUE.
        rvAnnouncement.handleDataResponse(list.size() == 0 ? rvAnnouncement.getPage() : Integer.MAX_VALUE);
        // The count is taken before addAll so new rows are announced after the existing ones: with
        // 10 rows shown and 10 received, the inserted range starts at 10 and has size 10.
        int start = rvAnnouncement.getAdapter().getItemCount();
        mAnnouncements.addAll(list);
        rvAnnouncement.notifyItemRangeInserted(start, list.size());
        hideLoading();
    }

    @Override
    public void setGoneHeadPhone() {
        ivHeadPhone.setVisibility(View.GONE);
        avSound.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisibleHeadPhone() {
        ivHeadPhone.setVisibility(View.VISIBLE);
        avSound.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // The existing rows are not cleared here; the list view replaces them when the refreshed
        // page arrives.
        mPresenter.getAnnouncements(rvAnnouncement.getPage());
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Logs the tapped announcement's title together with its publish date, formatted with the
        // literal-slash pattern month/day/year.
        getTrackingMixpanel().viewAnnouncement(mAnnouncements.get(position).getTitle(),
                AppUtils.convertTime(mAnnouncements.get(position).getPublishDate(), "MM'/'dd'/'yyyy"));
        AnnouncementDetailFragment announcementDetailFragment = AnnouncementDetailFragment.newInstance(mAnnouncements.get(position).getId());
        // Registers this fragment as the detail screen's target with request code 0, so a result
        // sent back lands in onActivityResult.
        announcementDetailFragment.setTargetFragment(this, 0);
        addFragment(announcementDetailFragment, true, true);
    }

    @Override
    public void onLoadMore() {
        // Any exception thrown while starting the request is dropped, and the list keeps the rows
        // it already has.
        try {
            mPresenter.getAnnouncements(rvAnnouncement.getPage());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sets isMusicDetail again whenever a result arrives, matching the flag set in initialize.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.isMusicDetail = true;
        }
    }

    @Override
    public void loadError(String message) {
        super.loadError(message);
        // The base handling runs first, then the refresh spinner is stopped so the pull-to-refresh
        // gesture can be used again.
        rvAnnouncement.setRefreshing(false);
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        rvAnnouncement.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids EventBus's error on registering the same subscriber twice when onStart
        // runs again while the view still exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the headphone event handler checks
        // ivHeadPhone first.
        unbinder.unbind();
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.isMusicDetail = false;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The presenter is detached last, after the bindings and the event subscription are gone.
        mPresenter.onDetach();

    }
}
