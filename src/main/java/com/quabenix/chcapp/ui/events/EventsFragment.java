/*
 * Runs the events screen: a collapsing header with an auto-scrolling image slider above a tabbed
 * pager holding one EventsListFragment per event category. On first sight it asks the presenter
 * for categories. loadListCategory then rebuilds the tabs and requests slides for the remembered
 * tab, and loadEventSlide fills the slider. Selecting a tab records its position, reloads the
 * slider for that category and reports the title to tracking. Swipe-to-refresh repeats the
 * category load while isRefresh freezes positionTab, and both error callbacks end the refresh
 * state.
 */
package com.quabenix.chcapp.ui.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.EventTypeModel;
import com.quabenix.chcapp.data.network.model.ResSlideEventModel;
import com.quabenix.chcapp.others.adapter.HeaderImagesAdapter;
import com.quabenix.chcapp.others.adapter.ViewPagerCustomAdapter;
import com.quabenix.chcapp.others.view.AutoScrollViewPager;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.eventlist.EventsListFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class EventsFragment extends BaseSightFragment implements EventContract.EventView,
                                                            SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, TabLayout.OnTabSelectedListener {
    Unbinder unbinder;
    @Inject
    EventPresenterImp mPresenter;
    @BindView(R.id.fragEvents_ablTop)
    AppBarLayout ablTop;
    @BindView(R.id.fragEvents_srlRefresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Index of the tab the user last picked; it survives refreshes and falls back to 0 when a
     * reloaded list has too few entries.
     */
    public int positionTab;
    ArrayList<EventTypeModel> mEventType = new ArrayList<>();
    @BindView(R.id.fragEvents_vpTop)
    AutoScrollViewPager vpTop;
    @BindView(R.id.fragEvents_tlDots)
    TabLayout tlDots;
    @BindView(R.id.fragEvents_tlCategories)
    TabLayout tlCategories;
    @BindView(R.id.fragEvents_vpCategories)
    ViewPager vpCategories;
    /**
     * Backs headerImagesAdapter directly; loadEventSlide refills this same list in place, so the
     * adapter picks up new URLs without being recreated.
     */
    private ArrayList<String> mImages = new ArrayList<>();
    private HeaderImagesAdapter headerImagesAdapter;
    private boolean isRefresh;
    private ViewPagerCustomAdapter viewPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_events, container, false);
        // Binding and injection come before onAttach, because mPresenter stays null until inject
        // runs.
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        srlRefresh.setOnRefreshListener(this);
        return view;
    }

    private void init() {
        headerImagesAdapter = new HeaderImagesAdapter(getContext(), mImages);
        vpTop.setAdapter(headerImagesAdapter);
        ablTop.addOnOffsetChangedListener(this);

    }

    /**
     * Creates a new adapter on each call, with one page per category in list order and titled by
     * the category's title. Custom tab views are applied only after setAdapter has created the
     * tabs. The offscreen limit equals the category count, so every page stays alive once built.
     */
    private synchronized void setupCategories(ArrayList<EventTypeModel> eventTypeList) {
        viewPagerAdapter = new ViewPagerCustomAdapter(getActivity(), getChildFragmentManager());
        for (int i = 0; i < eventTypeList.size(); i++) {
            EventsListFragment eventsListFragment = EventsListFragment.newInstance(eventTypeList.get(i).getId(), eventTypeList.get(i).getTitle());
            viewPagerAdapter.addFragment(eventsListFragment, eventTypeList.get(i).getTitle());
        }
        tlCategories.setupWithViewPager(vpCategories);
        vpCategories.setAdapter(viewPagerAdapter);
        vpCategories.setOffscreenPageLimit(eventTypeList.size());
        for (int i = 0; i < tlCategories.getTabCount(); i++) {
            tlCategories.getTabAt(i).setCustomView(
                    viewPagerAdapter.getTabView(i)
            );
        }
        tlCategories.addOnTabSelectedListener(this);
        setSelectTabView(viewPagerAdapter);
        // The saved tab is selected again only if it still exists; the listener is already
        // attached, so a change of selection reaches onTabSelected.
        if (positionTab < tlCategories.getTabCount()) {
            tlCategories.getTabAt(positionTab).select();
        }

    }

    /**
     * Has the adapter restyle every custom tab view for its selected or unselected state; it runs
     * after setup and on each selection.
     */
    private void setSelectTabView(ViewPagerCustomAdapter viewPagerAdapter) {
        for (int i = 0; i < tlCategories.getTabCount(); i++) {
            TabLayout.Tab tab = tlCategories.getTabAt(i);
            viewPagerAdapter.setSelectTabView(tab.getCustomView(), tab.isSelected());

        }
    }

    @Override
    public void loadListCategory(ArrayList<EventTypeModel> eventTypeModels) {
        srlRefresh.setRefreshing(false);
        // positionTab is reset when the new list is shorter, so the slide lookup stays in range.
        // isRefresh is cleared only after the tabs are rebuilt, so tab events fired during the
        // rebuild do not overwrite positionTab.
        mEventType = eventTypeModels;
        if (positionTab >= mEventType.size()) {
            positionTab = 0;
        }
        if (mEventType.isEmpty()) {
            hideLoading();
        } else {
            getListEventSlide(positionTab);
        }
        setupCategories(mEventType);
        isRefresh = false;
    }

    @Override
    public void loadEventSlide(ResSlideEventModel resSlideEventModel) {
        mImages.clear();
        // Each slide item contributes its image URL in order; an empty list leaves the slider with
        // no pages.
        for (int position = 0; position < resSlideEventModel.getItemsList().size(); position++) {
            mImages.add(resSlideEventModel.getItemsList().get(position).getSlide().getUrlImage());
        }
        headerImagesAdapter.notifyDataSetChanged();
        tlDots.setupWithViewPager(vpTop);
        vpTop.setOffscreenPageLimit(mImages.size());
        // The dots hide only for exactly one image, and auto-scroll every 3000 ms starts only with
        // two or more images to cycle.
        tlDots.setVisibility(mImages.size() == 1 ? View.GONE : View.VISIBLE);
        if (mImages.size() > 1) {
            vpTop.setInterval(3000);
            vpTop.startAutoScroll();
        }
        hideLoading();
    }

    @Override
    protected void onViewCreatedFirstSight(View view) {
        super.onViewCreatedFirstSight(view);
        // init must run before the first load, so that headerImagesAdapter exists when
        // loadEventSlide calls notifyDataSetChanged.
        init();
        showLoading();
        mPresenter.getListCategory();
    }

    @Override
    public void onRefresh() {
        // isRefresh keeps positionTab fixed while the categories reload. The tab listener stays
        // removed until setupCategories adds it back, or a failed load restores it.
        isRefresh = true;
        mPresenter.getListCategory();
        tlCategories.removeOnTabSelectedListener(this);
    }

    public void getListEventSlide(int position) {
        // position must index the current mEventType; that category's id is sent to the presenter.
        mPresenter.getListEventSlide(mEventType.get(position).getId());
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Refresh is enabled only at offset 0, meaning the app bar is fully expanded, so a
        // downward swipe over a collapsed header scrolls instead of refreshing.
        srlRefresh.setEnabled(i == 0);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // During a refresh, selections fired by the tab rebuild leave the remembered position
        // alone, but the slider and tracking still follow the selected tab.
        if (!isRefresh) {
            positionTab = tab.getPosition();
        }
        setSelectTabView(viewPagerAdapter);
        getListEventSlide(tab.getPosition());
        getTrackingMixpanel().viewEventType(mEventType.get(tab.getPosition()).getTitle());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-scroll runs only between onStart and onStop, so the slider does not advance while
        // the fragment is not started.
        vpTop.startAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        vpTop.stopAutoScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields before detaching the presenter; the binding can be released
        // only once.
        unbinder.unbind();
        mPresenter.onDetach();
    }

    @Override
    public void loadError(String message) {
        super.loadError(message);
        srlRefresh.setRefreshing(false);
        endRefresh();
    }

    /**
     * Adds back the listener that onRefresh removed, but only while a refresh is in progress, so a
     * load error outside a refresh does not attach a second listener.
     */
    private void endRefresh() {
        if (isRefresh) {
            isRefresh = false;
            tlCategories.addOnTabSelectedListener(this);
        }
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        srlRefresh.setRefreshing(false);
        endRefresh();
    }
}
