/*
 * Shows a paged, pull-to-refresh list of promotions with a header holding back, search and a
 * headphone toggle for the mini player. onCreateView binds the views, injects the presenter
 * through MainActivity's component, attaches it, and initialize asks for the recycler's current
 * page. The presenter calls back into loadPromotions, which appends to mPromotions, the same list
 * the adapter was given. EventBus events switch the headphone icon and restore the header; the
 * fragment registers for them in onStart and unregisters in onDestroyView.
 * MainActivity.isMusicDetail is set true while this view exists and false when it is destroyed.
 */
package com.quabenix.chcapp.ui.more.promotions;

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
import com.quabenix.chcapp.data.local.SetStateHeadPhoneEvenBus;
import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicPromotionView;
import com.quabenix.chcapp.others.viewholder.PromotionHolder;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.promotions.promotiondetail.PromotionDetailFragment;
import com.quabenix.chcapp.ui.search.SearchFragment;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionsFragment extends BaseFragment implements PromotionsContract.PromotionsView,
        SwipeRefreshLayout.OnRefreshListener, ACRecyclerView.OnItemListener, ACRecyclerView.OnLoadMoreListener {
    private Unbinder unbinder;

    @BindView(R.id.fragPromotions_rvPromotion)
    ACRecyclerView rvPromotion;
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
    PromotionsPresenterImp mPresenter;

    /**
     * The adapter gets this list by reference in initialize, so loadPromotions only appends here
     * and notifies the inserted range. Nothing in this class clears it, so refreshed pages are
     * appended too.
     */
    private List<PromotionModel> mPromotions = new ArrayList<>();
    private String title;

    public PromotionsFragment() {
    }

    /**
     * A non-empty title replaces the header text in initialize; the no-argument constructor leaves
     * the layout's own title.
     */
    public PromotionsFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotions, container, false);
        unbinder = ButterKnife.bind(this,view);
        setActionBarClose(view, getString(R.string.history));
        MainActivity mainActivity = (MainActivity)getActivity();
        if(mainActivity !=null){
            // mPresenter is only filled by this injection, so it has to run before onAttach on the
            // next line.
            mainActivity.getActivityComponent().inject(this);
        }
        mPresenter.onAttach(this);
        initialize();

        return view;
    }

    private void initialize(){
        // The loading indicator shown here is hidden in loadPromotions once a page arrives.
        showLoading();

        if(title!=null&&!title.isEmpty()){
            tvTitle.setText(title);
        }

        rvPromotion.setAdapter(PromotionHolder.class,mPromotions);
        rvPromotion.setRefresh(this);
        rvPromotion.setOnItemListener(this);
        rvPromotion.setLoadMore(this);
        // The first request uses the recycler's own page counter, so paging state lives in
        // ACRecyclerView and not in this class.
        mPresenter.getPromotions(rvPromotion.getPage());

        MainActivity mainActivity = (MainActivity)getActivity();
        if(mainActivity!=null) {
            mainActivity.isMusicDetail = true;

            // Mirrors the activity's headphone button. GONE makes the presenter call
            // setGoneHeadPhone, which shows the sound animation instead of the icon; any other
            // value shows the icon.
            mPresenter.setStateHeadPhone(mainActivity.imvHeadPhone.getVisibility());

            // The icon is white only when a player exists and the activity's play button is not
            // selected; otherwise it is gray.
            if (!mainActivity.imvPlay.isSelected() && ((MainActivity) getActivity()).isPLayer) {
                ivHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
            } else {
                ivHeadPhone.setImageResource(R.drawable.ic_mini_player_gray);
            }
        }

    }

    @OnClick({R.id.fragPromotions_frmHeadPhone, R.id.fragPromotions_ivBack, R.id.fragPromotions_ivSearch})
    public void onViewClicked(View view) {
        MainActivity mainActivity = (MainActivity) getActivity();
        switch (view.getId()) {
            case R.id.fragPromotions_frmHeadPhone:
                // Works only when a player exists. It flips the mini player and each header item
                // independently, so they alternate in step only while they start in matching
                // states; setVisibilityActionBar forces the header items back to VISIBLE.
                if(mainActivity!=null&&mainActivity.isPLayer) {
                    mainActivity.viewMusicMini.setVisibility(mainActivity.viewMusicMini.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
                    tvTitle.setVisibility(tvTitle.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                    ivBack.setVisibility(ivBack.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                    ivSearch.setVisibility(ivSearch.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                }
                break;
            case R.id.fragPromotions_ivBack:
                if(mainActivity!=null){
                    mainActivity.onBackPressed();
                }
                break;
            case R.id.fragPromotions_ivSearch:
                addFragment(SearchFragment.newInstance("promotion_search"),true,true);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStateHeadPhone(SetStateHeadPhoneEvenBus event){
        // The null check covers events delivered after unbind has set the view fields to null. A
        // true state swaps the icon for the sound animation; false restores the white icon.
        if(ivHeadPhone!=null) {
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
    public void setVisibilityActionBar(SetActionBarEventBus event){
        ivBack.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadPromotions(List<PromotionModel> mPromotions) {
        // An empty response hands the current page number to handleDataResponse and a non-empty
        // one hands Integer.MAX_VALUE. How either value is used is decided inside ACRecyclerView.
        rvPromotion.handleDataResponse(mPromotions.size() == 0 ? rvPromotion.getPage() : Integer.MAX_VALUE);
        this.mPromotions.addAll(mPromotions);
        // Runs after addAll so the start index accounts for the new items. For example, with 10
        // items already held and 10 received, the list grows to 20 and the insert covers start 10,
        // count 10.
        rvPromotion.notifyItemRangeInserted(this.mPromotions.size() - mPromotions.size(), mPromotions.size());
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
        // Re-requests whatever page the recycler currently reports, and the result is appended
        // through loadPromotions.
        mPresenter.getPromotions(rvPromotion.getPage());
    }

    @Override
    public void onItemClicked(View view, int i) {
        // Position i indexes mPromotions directly, which relies on the adapter showing this list
        // in the same order. The publish date is formatted as month/day/year, with literal
        // slashes, for the tracking call.
        getTrackingMixpanel().viewPromotion(mPromotions.get(i).getTitle(), AppUtils.convertTime(mPromotions.get(i).getPublishDate(),"MM'/'dd'/'yyyy"));
        PromotionDetailFragment promotionDetailFragment = PromotionDetailFragment.newInstance(mPromotions.get(i).getId());
        // Makes this fragment the target of the detail screen with request code 0, so a result can
        // come back through onActivityResult.
        promotionDetailFragment.setTargetFragment(this,0);
        addFragment(promotionDetailFragment,true,true);
    }

    @Override
    public void onLoadMore() {
        // Only exceptions thrown while building the request are swallowed here; request failures
        // reach the presenter's error handler instead.
        try{
            mPresenter.getPromotions(rvPromotion.getPage());
        }catch (Exception ignored){

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainActivity mainActivity = (MainActivity)getActivity();
        if(mainActivity!=null) {
            // Puts isMusicDetail back to true whenever a result comes back to this fragment.
            mainActivity.isMusicDetail = true;
        }
    }

    @Override
    public void loadError(String message) {
        super.loadError(message);
        // Stops the pull-to-refresh spinner on failure, after the base class handles the message.
        rvPromotion.setRefreshing(false);
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        rvPromotion.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and the check prevents a second registration. Unregistering
        // happens only in onDestroyView, so events keep arriving while the fragment is stopped.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is what the null check in
        // setStateHeadPhone guards against.
        unbinder.unbind();
        MainActivity mainActivity = (MainActivity)getActivity();
        if(mainActivity!=null){
            mainActivity.isMusicDetail = false;
        }

        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Detaching comes last, after the flag reset and the EventBus cleanup.
        mPresenter.onDetach();
    }
}
