/*
 * Hosts a two-tab favourites screen: photos first, then videos, in a view pager. onCreateView
 * binds the views, injects and attaches the presenter, then initialize builds the tabs and asks
 * the presenter to match the headphone area to the activity's own headphone icon. EventBus
 * subscribers, registered in onStart and unregistered in onDestroyView, keep the headphone icon,
 * back button and title in step with the mini player. The photo tab reports back through
 * onFragmentForResult to show or hide the remove button. The fragment reads and writes several
 * MainActivity fields directly, so it only works inside that activity.
 */
package com.quabenix.chcapp.ui.more.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.PopUpMiniPlayerEventBus;
import com.quabenix.chcapp.data.local.SetActionBarEventBus;
import com.quabenix.chcapp.data.local.SetStateHeadPhoneEvenBus;
import com.quabenix.chcapp.data.local.SetStatusNotificationEvenbus;
import com.quabenix.chcapp.others.adapter.ViewPagerCustomAdapter;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.view.NotScrollViewPager;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicFavoriteDetailView;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.favorite.photos.PhotoFavoriteFragment;
import com.quabenix.chcapp.ui.more.favorite.videos.FavouriteVideosFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, FavoriteContract.FavouriteView, FragmentResultListener {


    @BindView(R.id.fragFavourite_tlFavourite)
    TabLayout tlFavourite;
    @BindView(R.id.fragFavourite_vpFavourite)
    NotScrollViewPager vpFavourite;
    @BindView(R.id.fragFavourite_ivHeadPhone)
    ImageView ivHeadPhone;
    @BindView(R.id.fragFavourite_avSound)
    AVLoadingMusicFavoriteDetailView avSound;
    @BindView(R.id.fragFavourite_frmHeadPhone)
    FrameLayout frmHeadPhone;
    @BindView(R.id.fragFavourite_ivBack)
    ImageView ivBack;
    @BindView(R.id.fragFavourite_tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragFavourite_ivRemove)
    ImageView ivRemove;
    private Unbinder unbinder;
    private ViewPagerCustomAdapter viewPageAdapter;

    /**
     * The "pos" argument picks the initial tab and must be 0 (photos) or 1 (videos), because
     * getTabAt returns null for any other index and the select call would then throw.
     */
    public static FavoriteFragment newInstance(int pos){
        Bundle args = new Bundle();
        args.putInt("pos",pos);
        FavoriteFragment fragment = new FavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injection must come before onAttach, and onAttach before initialize, because initialize
     * calls the presenter, which calls back into this view through getView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite,container,false);
        unbinder = ButterKnife.bind(this,view);
        ((MainActivity)getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        ((MainActivity)getActivity()).isMusicDetail = true;
        initialize();
        return view;
    }

    @Inject
    public FavoritePresenterImp mPresenter;


    /**
     * Tabs are wired to the pager before the adapter is set, so setting the adapter fills in the
     * tabs. Custom tab views are then applied to those tabs, and setSelectTabView styles them. An
     * offscreen limit of 2 keeps both pages alive, so switching tabs does not rebuild either list.
     * Request code 0 links the photo fragment's results to onFragmentForResult.
     */
    private void initialize() {
        viewPageAdapter = new ViewPagerCustomAdapter(getActivity(),getFragmentManager());
        PhotoFavoriteFragment photoFavoriteFragment = new PhotoFavoriteFragment();
        photoFavoriteFragment.setFragmentForResult(0,this);
        viewPageAdapter.addFragment(photoFavoriteFragment,getString(R.string.photos));
        viewPageAdapter.addFragment(new FavouriteVideosFragment(),getString(R.string.videos));

        tlFavourite.setupWithViewPager(vpFavourite);
        vpFavourite.setAdapter(viewPageAdapter);
        vpFavourite.setOffscreenPageLimit(2);
        tlFavourite.addOnTabSelectedListener(this);
        for (int i = 0; i < tlFavourite.getTabCount(); i++) {
            Objects.requireNonNull(tlFavourite.getTabAt(i)).setCustomView(viewPageAdapter.getTabView(i));
        }

        setSelectTabView();
        mPresenter.setStateHeadPhone(((MainActivity)getActivity()).imvHeadPhone.getVisibility());
        // Uses the white mini-player icon when a player exists and the activity's play button is
        // not selected. In every other case it uses the gray icon.
        if (!((MainActivity)getActivity()).imvPlay.isSelected()&&((MainActivity)getActivity()).isPLayer){
            ivHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
        }else{
            ivHeadPhone.setImageResource(R.drawable.ic_mini_player_gray);
        }
        if (getArguments()!=null) {
            tlFavourite.getTabAt(getArguments().getInt("pos")).select();
        }
    }


    public void setVisibleRemove(boolean isVisible){
        ivRemove.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }


    /**
     * Reads each tab's custom view, so it must run after initialize has set those views. It runs
     * again on every tab change to restyle both tabs.
     */
    private void setSelectTabView() {
        for (int i = 0; i < tlFavourite.getTabCount(); i++) {
            TabLayout.Tab tab = tlFavourite.getTabAt(i);
            View view = Objects.requireNonNull(tab).getCustomView();
            viewPageAdapter.setSelectTabView(view, tab.isSelected());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the code given to the photo tab in initialize, so any such result
        // shows the remove button.
        if (requestCode==0){
            setVisibleRemove(true);
        }
    }

    /**
     * Reports a view event to tracking for tab 0 or tab 1, then restyles the tabs. Positions other
     * than 0 and 1 skip tracking.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition()==0){
            getTrackingMixpanel().viewFavoriteVideoPhoto();
        } else if (tab.getPosition()==1){
            getTrackingMixpanel().viewFavoriteVideoList();
        }
        setSelectTabView();

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * After unbind, every bound view field is null. EventBus is unregistered here, although
     * registration happens in onStart. The notification-status event is posted only when more than
     * one entry remains on the activity's back stack.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
            EventBus.getDefault().post(new SetStatusNotificationEvenbus(true));
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresenter.onDetach();
        ((MainActivity)getActivity()).isMusicDetail = false;
    }

    /**
     * The headphone icon and the sound animation are always shown one at a time. Gone here means
     * the animation takes the icon's place.
     */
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


    /**
     * ivHeadPhone is null once unbind has cleared the bindings, so a late event after the view is
     * destroyed does nothing. A true state shows the animation. A false state shows the white
     * icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStateHeadPhone(SetStateHeadPhoneEvenBus evenBus) {
        if (ivHeadPhone!=null) {
            if (evenBus.isState()) {
                ivHeadPhone.setVisibility(View.GONE);
                avSound.setVisibility(View.VISIBLE);
            } else {
                avSound.setVisibility(View.GONE);
                ivHeadPhone.setVisibility(View.VISIBLE);
                ivHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
            }
        }
    }

    /**
     * Undoes the hiding that clickHeadPhone applies to the back button and the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisibilityActionBar(SetActionBarEventBus setActionBarEventBus) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickHeadPhone(PopUpMiniPlayerEventBus popUpMiniPlayerEventBus) {
       clickHeadPhone();
    }


    /**
     * A missing "isRemove" key reads as false, which hides the remove button.
     */
    @Override
    public void onFragmentForResult(int requestCode, Bundle bundle) {
        setVisibleRemove(bundle.getBoolean("isRemove"));
    }

    /**
     * The isRegistered check avoids registering twice when onStart runs again while the fragment
     * is still registered.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R.id.fragFavourite_frmHeadPhone, R.id.fragFavourite_ivBack,R.id.fragFavourite_ivRemove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragFavourite_frmHeadPhone:
                clickHeadPhone();
                break;
            case R.id.fragFavourite_ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.fragFavourite_ivRemove:
                // Adapter item 0 is the photo fragment added first in initialize. The type check
                // guards against a different fragment at that index.
                Fragment fragment = viewPageAdapter.getItem(0);
                if (fragment instanceof PhotoFavoriteFragment){
                    ((PhotoFavoriteFragment) fragment).removePhotos();
                }
                break;
        }
    }
    /**
     * Acts only while a player exists. It flips the mini player's visibility and flips back and
     * title on their own, so mini player GONE→VISIBLE with back VISIBLE→GONE keeps them opposite.
     */
    public void clickHeadPhone() {
        if (((MainActivity)getActivity()).isPLayer) {
            ((MainActivity)getActivity()).viewMusicMini.setVisibility(((MainActivity)getActivity()).viewMusicMini.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            ivBack.setVisibility(ivBack.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            tvTitle.setVisibility(tvTitle.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
