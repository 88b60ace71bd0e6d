/*
 * Builds the home screen's six-page ViewPager and its linked TabLayout, and keeps the host
 * activity's toolbar icons and flags in step with the selected tab. onCreateView binds the views
 * and registers on the default EventBus. The pager is filled in onViewCreatedFirstSight, and
 * onDestroyView unbinds and unregisters. A tab change comes either from the user or from a
 * HomeTabSelectedEventBus event that selects a tab by index. Selection changes reach
 * onTabSelected, which records the position, logs the section, updates MainActivity's icons and
 * flags, and restyles every tab's custom view.
 */
package com.quabenix.chcapp.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.HomeTabSelectedEventBus;
import com.quabenix.chcapp.others.adapter.ViewPagerCustomAdapter;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.home.feed.FeedFragment;
import com.quabenix.chcapp.ui.home.highlight.HighLightFragment;
import com.quabenix.chcapp.ui.home.homegallery.GalleryFragment;
import com.quabenix.chcapp.ui.home.news.NewsFragment;
import com.quabenix.chcapp.ui.home.service.ServiceFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.music.MusicFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseSightFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are valid only between those two calls.
     */
    private Unbinder unbinder;
    /**
     * Null until setUpTabHome runs; getFeedFragment checks for this before reading page 0.
     */
    private ViewPagerCustomAdapter viewPageAdapter;
    @BindView(R.id.fragHome_vpHome)
    ViewPager vpHome;
    @BindView(R.id.fragHome_tlService)
    TabLayout tlCategories;

    /**
     * Runs on the main thread, so a post from any thread can touch the TabLayout. The null checks
     * ignore events that arrive while the views are unbound, or whose index has no tab; with six
     * tabs, index 6 gives a null tab and nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabSelected(HomeTabSelectedEventBus event) {
        if (tlCategories != null) {
            TabLayout.Tab tab = tlCategories.getTabAt(event.getTab());
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * Page 0 is the FeedFragment added first in setUpTabHome, so the cast holds as long as that
     * order is kept. Returns null before the adapter exists.
     */
    public FeedFragment getFeedFragment() {
        if (viewPageAdapter != null && viewPageAdapter.getItem(0) != null) {
            return (FeedFragment) viewPageAdapter.getItem(0);
        } else {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView. Without that pairing,
        // events would keep reaching a fragment whose views are gone.
        EventBus.getDefault().register(this);
        return view;
    }

    private void init() {
    }

    /**
     * The order of the addFragment calls sets the tab positions 0 to 5 that onTabSelected switches
     * on. Reordering pages means updating those cases and getFeedFragment.
     */
    private void setUpTabHome() {
        viewPageAdapter = new ViewPagerCustomAdapter(getActivity(), getChildFragmentManager());
        viewPageAdapter.addFragment(new FeedFragment(), getString(R.string.feed));
        viewPageAdapter.addFragment(new ServiceFragment(), getString(R.string.word));
        viewPageAdapter.addFragment(new MusicFragment(), getString(R.string.worship));
        viewPageAdapter.addFragment(new NewsFragment(), getString(R.string.news));
        viewPageAdapter.addFragment(new HighLightFragment(), getString(R.string.high_lights));

        viewPageAdapter.addFragment(new GalleryFragment(), getString(R.string.gallery));
        // Linking the tabs before setting the adapter still produces one tab per page, because
        // setupWithViewPager follows the pager's adapter changes and rebuilds its tabs from the
        // page titles.
        tlCategories.setupWithViewPager(vpHome);
        vpHome.setAdapter(viewPageAdapter);
        // The limit equals the page count, six, so all pages stay alive and switching tabs never
        // recreates them.
        vpHome.setOffscreenPageLimit(viewPageAdapter.getCount());
        tlCategories.addOnTabSelectedListener(this);
        // Replaces each default tab view with the adapter's custom view. This must run after the
        // tabs exist, and requireNonNull throws if an index has no tab.
        for (int i = 0; i < tlCategories.getTabCount(); i++) {
            TabLayout.Tab tab = tlCategories.getTabAt(i);
            Objects.requireNonNull(tab);
            tab.setCustomView(viewPageAdapter.getTabView(i));
        }
        // Applies the selected or unselected look once to the initial tab, before any
        // onTabSelected call.
        setSelectTabView();
    }

    /**
     * Passes every tab's custom view, with its current selection state, to the adapter so it can
     * style selected and unselected tabs.
     */
    private void setSelectTabView() {
        for (int i = 0; i < tlCategories.getTabCount(); i++) {
            TabLayout.Tab tab = tlCategories.getTabAt(i);
            Objects.requireNonNull(tab);
            View tabView = tab.getCustomView();
            viewPageAdapter.setSelectTabView(tabView, tab.isSelected());
        }
    }

    /**
     * Tab setup runs in this base-class hook rather than in onCreateView, so the pager and adapter
     * are created only when this hook is called.
     */
    @Override
    protected void onViewCreatedFirstSight(View view) {
        super.onViewCreatedFirstSight(view);
        init();
        setUpTabHome();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens first so that no bound view field is used after the view is destroyed;
        // the bus is released next.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Assumes the host is MainActivity. The search icon shows on Service, Worship and HighLight;
     * the filter icon and isHomeTabService apply only to Service, the City Worship filter icon only
     * to Worship while its All page shows.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((MainActivity) getActivity()).positionTabHome = tab.getPosition();
        // Each case also sends a section name to tracking. For example, position 3 logs "News",
        // clears both flags and hides both icons. Any position above 5 changes nothing here except
        // the stored position.
        switch (tab.getPosition()) {
            case 0:
                getTrackingMixpanel().viewFeedSection("Feed");
                ((MainActivity) getActivity()).isHomeTabService = false;
                ((MainActivity) getActivity()).isSearch = false;
                ((MainActivity) getActivity()).imvFilterService.setVisibility(View.GONE);
                ((MainActivity) getActivity()).imvSearch.setVisibility(View.GONE);
                break;
            case 1:
                getTrackingMixpanel().viewFeedSection("Service");
                ((MainActivity) getActivity()).imvFilterService.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).imvFilterService.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).imvSearch.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).isHomeTabService = true;
                ((MainActivity) getActivity()).isSearch = true;
                break;

            case 2:
                getTrackingMixpanel().viewFeedSection("Worship");
                ((MainActivity) getActivity()).isHomeTabService = false;
                ((MainActivity) getActivity()).imvFilterService.setVisibility(View.GONE);
                ((MainActivity) getActivity()).imvSearch.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).isSearch = true;
                break;
            case 3:
                getTrackingMixpanel().viewFeedSection("News");
                ((MainActivity) getActivity()).isSearch = false;
                ((MainActivity) getActivity()).isHomeTabService = false;
                ((MainActivity) getActivity()).imvFilterService.setVisibility(View.GONE);
                ((MainActivity) getActivity()).imvSearch.setVisibility(View.GONE);
                break;
            case 4:
                getTrackingMixpanel().viewFeedSection("HighLight");
                ((MainActivity) getActivity()).isHomeTabService = false;
                ((MainActivity) getActivity()).imvFilterService.setVisibility(View.GONE);
                ((MainActivity) getActivity()).imvSearch.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).isSearch = true;
                break;
            case 5:
                getTrackingMixpanel().viewFeedSection("Gallery");
                ((MainActivity) getActivity()).isHomeTabService = false;
                ((MainActivity) getActivity()).isSearch = false;
                ((MainActivity) getActivity()).imvFilterService.setVisibility(View.GONE);
                ((MainActivity) getActivity()).imvSearch.setVisibility(View.GONE);
                break;
        }
        ((MainActivity) getActivity()).imvFilterCityWorship.setVisibility((tab.getPosition() == 2 && ((MainActivity) getActivity()).isTabCityWorship) ? View.VISIBLE : View.GONE);
        // onTabUnselected is empty, so this full restyle is the only place the previous tab loses
        // its selected look.
        setSelectTabView();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Shows the shared network-error alert using this fragment's context.
     */
    @Override
    public void errorNetWork() {
        AppUtils.alertErrorNetWork(getContext());
    }
}
