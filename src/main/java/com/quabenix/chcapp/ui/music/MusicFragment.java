/*
 * Hosts the music screen as two pager tabs, all music and playlist, whose custom tab views are
 * restyled on each selection. From view creation to view destruction it listens on the default
 * EventBus for events that clear the playlist or switch tabs. Selecting the playlist tab without a
 * token logs the user out. With a token, a pending refresh flag makes the playlist reload. Each
 * tab change also sets the filter image visibility and a flag on the hosting MainActivity.
 */
package com.quabenix.chcapp.ui.music;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MusicAllSelectedEventBus;
import com.quabenix.chcapp.data.local.MusicPlaylistClearEventBus;
import com.quabenix.chcapp.data.local.MusicPlaylistSelectedEventBus;
import com.quabenix.chcapp.data.local.UpdateProfileEventBus;
import com.quabenix.chcapp.others.adapter.ViewPagerCustomAdapter;
import com.quabenix.chcapp.ui.allmusic.AllMusicFragment;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.playlist.PlaylistFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicFragment extends BaseSightFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.fragMusic_tlMusic)
    public TabLayout tlMusic;

    @BindView(R.id.fragMusic_vpMusic)
    ViewPager vpMusic;

    public ViewPagerCustomAdapter mViewPageAdapter;

    /**
     * Set when the playlist should reload the next time its tab is selected. onTabSelected
     * consumes this flag and clears it.
     */
    public boolean isRefreshMyPlayLists;
    /**
     * Index of the tab last reported to onTabSelected. It starts at 0.
     */
    public int tabPosititon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mview = inflater.inflate(R.layout.fragment_music, container,false);
        setUnBinder(ButterKnife.bind(this, mview));
        createTab();
        // Paired with unregister in onDestroyView, so events stop reaching this fragment once its
        // views are gone.
        EventBus.getDefault().register(this);
        return mview;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicPlaylistClearEvent(MusicPlaylistClearEventBus musicPlaylistClearEventBus){
        clearPlayList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicPlaylistSelectedEvent(MusicPlaylistSelectedEventBus musicPlaylistSelectedEventBus){
        setTabPlaylistSelected();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicAllSelectedEvent(MusicAllSelectedEventBus musicAllSelectedEventBus){
        setTabPAllMusicSelected();
    }



    private void createTab(){
        mViewPageAdapter = new ViewPagerCustomAdapter(getActivity(), getChildFragmentManager());

        Fragment fragment1 = new AllMusicFragment();
        mViewPageAdapter.addFragment(fragment1,getString(R.string.all));

        Fragment fragment2 = new PlaylistFragment();
        mViewPageAdapter.addFragment(fragment2, getString(R.string.playlist));

        mViewPageAdapter.setSelectedTextColor(R.color.black);
        vpMusic.setAdapter(mViewPageAdapter);
        // Creates one tab per adapter page, so the loop below covers both pages. Custom views must
        // be set after this call.
        tlMusic.setupWithViewPager(vpMusic);
        // With two pages and a limit of 2, both pages stay alive when the user switches tabs.
        vpMusic.setOffscreenPageLimit(2);

        tlMusic.addOnTabSelectedListener(this);
        for (int i = 0; i < tlMusic.getTabCount(); i++) {
            TabLayout.Tab tab = tlMusic.getTabAt(i);
            Objects.requireNonNull(tab);
            tab.setCustomView(mViewPageAdapter.getTabView(i));
        }
        // Applies selected or unselected styling to each custom tab view once all of them exist.
        setSelectTabView();
    }

    private void setSelectTabView(){
        for (int i = 0; i < tlMusic.getTabCount(); i++) {
            TabLayout.Tab tab = tlMusic.getTabAt(i);
            View view = Objects.requireNonNull(tab).getCustomView();
            mViewPageAdapter.setSelectTabView(view, tab.isSelected());
        }
    }

    public void setTabPlaylistSelected(){
        // If the playlist tab is already showing, no selection event will fire, so the playlist
        // reloads directly. Otherwise the method sets the flag and selects tab 1, and
        // onTabSelected does the reload.
        if(tabPosititon == 1){
            PlaylistFragment fragment = (PlaylistFragment)mViewPageAdapter.getItem(1);
            showLoading();
            fragment.reFreshPlayList();
        }else {
            isRefreshMyPlayLists = true;
            tlMusic.getTabAt(1).select();
        }
    }

    public void setTabPAllMusicSelected(){
        // Any exception from selecting the first tab is ignored.
        try{
            tlMusic.getTabAt(0).select();
        }catch (Exception ignored){

        }
    }

    public void clearPlayList(){
        // Skips the call when it arrives before createTab has built the adapter.
        if(mViewPageAdapter != null) {
            PlaylistFragment fragment = (PlaylistFragment) mViewPageAdapter.getItem(1);
            fragment.mMusics.clear();
            fragment.mPlaylistAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabPosititon = tab.getPosition();
        // Without a token, choosing the playlist tab leads to logout. The refresh flag stays set
        // in that case.
        if(TextUtils.isEmpty(getToken())){
            if (tab.getPosition() == 1) {
                logOut(getActivity());
            }
        }else {
            if (isRefreshMyPlayLists) {
                isRefreshMyPlayLists = false;
                PlaylistFragment fragment = (PlaylistFragment) mViewPageAdapter.getItem(1);
                showLoading();
                fragment.reFreshPlayList();
            }
        }
        // Records a playlist view with the tracking helper each time tab 1 is selected.
        if(tabPosititon == 1) getTrackingMixpanel().viewPlayList();
        // After restyling, the filter image is shown only when this is tab 0 and the activity's
        // tabIndex is also 0.
        setSelectTabView();
        //FOR CONTROL IMAGEVIEW FILTER
        ((MainActivity) getActivity()).imvFilterCityWorship.setVisibility((tab.getPosition() == 0 && ((MainActivity) getActivity()).tabIndex == 0) ? View.VISIBLE : View.GONE);
        ((MainActivity) getActivity()).isTabCityWorship = tab.getPosition() == 0;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After any activity result, a playlist refresh is queued and the all-music tab is
        // selected. A profile update event is posted only when a token exists.
        isRefreshMyPlayLists = true;
        setTabPAllMusicSelected();
        if (!TextUtils.isEmpty(getToken())) {
            EventBus.getDefault().post(new UpdateProfileEventBus(true));
        }
    }

}
