/*
 * Drives one search screen shared by six content kinds, picked by the "type_search" argument that
 * onCreateView reads before init sets the hint and loads the stored recent keys. Typing is
 * debounced through mHandler, so mFinishChecker runs 500 ms after the last keystroke and asks the
 * injected presenter for results of that kind. The presenter answers through the EventSearchView
 * callbacks, which store each list in a field and bind it to rvSearchList on the UI thread.
 * onItemClicked then indexes that same field to open a detail screen. Recent keys are kept per
 * search kind, both in SharedPrefUtils and in mRecentSearchs, which rvRecent shows.
 */
package com.quabenix.chcapp.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.data.network.model.JobModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.viewholder.EventSearchResultHolder;
import com.quabenix.chcapp.others.viewholder.JobSearchResultHolder;
import com.quabenix.chcapp.others.viewholder.MusicSearchResultHolder;
import com.quabenix.chcapp.others.viewholder.PromotionSearchResultHolder;
import com.quabenix.chcapp.others.viewholder.RecentSearchHolder;
import com.quabenix.chcapp.others.viewholder.ServiceSearchResultHolder;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.eventdetail.EventDetailFragment;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment;
import com.quabenix.chcapp.ui.home.webview.WebViewFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.announcements.announcementdetail.AnnouncementDetailFragment;
import com.quabenix.chcapp.ui.more.jobs.jobdetail.JobDetailFragment;
import com.quabenix.chcapp.ui.more.promotions.promotiondetail.PromotionDetailFragment;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.KeyboardUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class SearchFragment extends BaseFragment implements SearchContract.EventSearchView, TextView.OnEditorActionListener, ACRecyclerView.OnItemListener,
        FragmentResultListener {

    @BindView(R.id.fragSearch_tvRecent)
    TextView tvRecent;
    @BindView(R.id.actionbarSearch_imgBack)
    ImageView actionbarSearchImgBack;
    @BindView(R.id.actionbarSearch_etKey)
    EditText     etKey;
    @BindView(R.id.fragSearch_tvClearAll)
    TextView     tvClearAll;
    @BindView(R.id.actionbarSearch_tvClear)
    TextView     tvClear;
    @BindView(R.id.fragSearch_rvRecent)
    ACRecyclerView rvRecent;
    @BindView(R.id.fragSearch_rvSearchList)
    ACRecyclerView rvSearchList;
    @BindView(R.id.fragSearch_frmSearchNotFound)
    FrameLayout    frmSearchNotFound;

    /**
     * Latest non-empty text from the field. It is set in afterTextChanged, and for home search in
     * onEditorAction, and it is read by mFinishChecker, searchServiceFilter and searchHome.
     */
    private String mSearchKey;
    /**
     * Search kind taken from the "type_search" argument. It picks the hint, the presenter call,
     * the detail screen opened on click and the SharedPrefUtils key for recent searches.
     */
    private String mTypeSearch;
    /**
     * Home tab content kind, set only by searchTabHomeHighLight or searchTabHomeWorship;
     * "worshipVideos" sends home searches to the music search instead.
     */
    private String mContentType;
    /**
     * When true, checkSearch is asked to treat the home search as a tag filter; checkIDTagsSuccess
     * and searchTabHomeService set it.
     */
    private boolean isSearchFilter;
    private String   mIdTags;
    private Unbinder unbinder;
    /**
     * Each result list below holds what was last bound to rvSearchList, so a click position
     * indexes the same data the user sees.
     */
    private ArrayList<EventModel>     mEvents        = new ArrayList<>();
    private ArrayList<MusicModel>     mMusics        = new ArrayList<>();
    private List<ServiceModel> mHomes         = new ArrayList<>();
    private List<PromotionModel> mPromotions = new ArrayList<>();
    private List<JobModel> mJobs = new ArrayList<>();
    private List<PromotionModel> mAnnouncements = new ArrayList<>();
    /**
     * Recent keys for the current kind, oldest first; the reversed layout of rvRecent shows the
     * newest at the top.
     */
    private ArrayList<String>         mRecentSearchs = new ArrayList<>();
    @Inject
    SearchPresenterImp mPresenter;


    //Timer
    private long lastEdit = 0L;
    /**
     * A no-argument Handler is bound to the Looper of the thread that builds the fragment, so
     * mFinishChecker runs there. The checker is removed on each text change, on the keyboard
     * action and in onDestroyView.
     */
    private Handler mHandler=new Handler();
    /** The runnable that is use to check the delay of user. When the delay is finished, the search is started */
    private Runnable mFinishChecker = () -> {
        // Reached only after the 500 ms delay posted in afterTextChanged; an empty mSearchKey
        // skips both the search and the recent-key update.
        boolean isFinish = (System.currentTimeMillis()) > (lastEdit + 500 - 500);
        if (isFinish && !mSearchKey.isEmpty()) {
            showLoading();
            // Home search passes no key: checkSearch only gets the filter flag, and the view
            // callbacks searchServiceFilter and searchHome read mSearchKey instead.
            switch (mTypeSearch) {
                case "event_search":
                    mPresenter.getEventSearchResultList(mSearchKey);
                    break;
                case "music_search":
                    mPresenter.getMusicSearchResultList(mSearchKey);
                    break;
                case "home_search":
                    mPresenter.checkSearch(isSearchFilter);
                    break;
                case "promotion_search":
                    mPresenter.getPromotionSearch(mSearchKey);
                    break;
                case "job_search":
                    mPresenter.getJobSearch(mSearchKey);
                    break;
                case "announcement_search":
                    mPresenter.getAnnouncementSearch(mSearchKey);
                    break;
            }
            // Keeps at most three keys: with [a, b, c] stored, searching d drops a and gives [b,
            // c, d]. Repeated keys aren't merged, so searching a twice keeps two entries.
            if (mRecentSearchs.size()==3){
                mRecentSearchs.remove(0);
            }
            mRecentSearchs.add(mSearchKey);
            // Saved under mTypeSearch so each search kind keeps its own history.
            SharedPrefUtils.saveRecentSearch(getContext(),mRecentSearchs,mTypeSearch);
        }
    };

    /**
     * Plain search of the given kind. In init, the Bundle defaults for missing keys then pass a
     * null id tag to checkIdTags and position 0 to checkPositionTabHome.
     */
    public static SearchFragment newInstance(String typeSearch) {
        Bundle bundle = new Bundle();
        bundle.putString("type_search", typeSearch);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carries a home tab position, which init reads and passes to checkPositionTabHome.
     */
    public static SearchFragment newInstance(String typeSearch, int position){
        Bundle bundle = new Bundle();
        bundle.putString("type_search", typeSearch);
        bundle.putInt("pos",position);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carries an id tag, which init reads and passes to checkIdTags.
     */
    public static SearchFragment newInstance(String typeSearch,String idTag){
        Bundle bundle = new Bundle();
        bundle.putString("type_search", typeSearch);
        bundle.putString("id_tag",idTag);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_search, container, false);
        // Views must be bound before init touches etKey and the lists; unbinder releases them in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // Injection fills mPresenter from the activity's component, so it has to run before
            // onAttach below.
            activity.getActivityComponent().inject(SearchFragment.this);
        }
        mPresenter.onAttach(this);
        KeyboardUtils.setupUI(view, getActivity());
        if (getArguments() != null) {
            // Read before init, which switches on it.
            mTypeSearch = getArguments().getString("type_search");
        }
        init();


        return view;
    }


    private void init() {

        if (getArguments() != null){
            // Both calls run for every instance with arguments: a missing "id_tag" arrives as null
            // and a missing "pos" as 0.
            mPresenter.checkIdTags(getArguments().getString("id_tag"));
            mPresenter.checkPositionTabHome(getArguments().getInt("pos"));

        }
        switch (mTypeSearch) {
            case "event_search":
                etKey.setHint(getString(R.string.search_event));
                break;
            case "music_search":
                etKey.setHint(getString(R.string.search_song));
                break;
            case "home_search":
                etKey.setHint(getString(R.string.search_here));
                break;
            case "announcement_search":
                etKey.setHint(R.string.search_announcement);
                break;
            case "job_search":
                etKey.setHint(R.string.search_job);
                break;
            case "promotion_search":
                etKey.setHint(R.string.search_promotion);
                break;
        }
        // Focuses the field and forces the soft keyboard open so typing can start at once.
        etKey.requestFocus();
        Context context = getContext();
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }

        // Replaces the initial empty list with the stored keys before the adapter is built from
        // it. Later adds and clears change this list in place and then call notifyDataSetChanged.
        mRecentSearchs = SharedPrefUtils.getRecentSearch(context,mTypeSearch);

        // With no history, the header becomes a gray "no recent" note and Clear all is hidden.
        if (mRecentSearchs.size()==0){
            tvRecent.setText(R.string.no_recent);
            if (context != null) {
                tvRecent.setTextColor(ContextCompat.getColor(context, R.color.gray));
            }
            tvClearAll.setVisibility(View.GONE);
        }


        rvRecent.setAdapter(RecentSearchHolder.class,mRecentSearchs);
        // Tapping a recent key puts it in the field, which runs the same text-change path and
        // debounced search as typing.
        rvRecent.setOnItemListener((view, position) -> etKey.setText(mRecentSearchs.get(position)));

        if (context != null) {
            LinearLayoutManager llManager = new LinearLayoutManager(context);
            // Reverse layout draws the last element first, so the newest key, appended at the end,
            // sits on top.
            llManager.setReverseLayout(true);
            rvRecent.getRecyclerView().setLayoutManager(llManager);
            rvRecent.setLayoutManager(llManager);
        }


        etKey.setOnEditorActionListener(this);
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Non-empty text swaps the recent list for the results. Empty text restores the
                // recent header and hides any not-found frame and the clear button.
                if (s.length()>0){
                    tvClear.setVisibility(View.VISIBLE);
                    rvRecent.setVisibility(View.GONE);
                    rvSearchList.setVisibility(View.VISIBLE);
                }else {
                    if (frmSearchNotFound.getVisibility()==View.VISIBLE){
                        frmSearchNotFound.setVisibility(View.GONE);
                    }
                    rvRecent.setVisibility(View.VISIBLE);
                    rvSearchList.setVisibility(View.GONE);
                    tvClearAll.setVisibility(View.VISIBLE);
                    tvRecent.setText(R.string.recent_searches);
                    if (getContext() != null) {
                        tvRecent.setTextColor(ContextCompat.getColor(getContext(), R.color.bluePrimary));
                    }
                    tvClear.setVisibility(View.GONE);
                    rvRecent.notifyDataSetChanged();
                }

                // Every edit cancels the pending search, and afterTextChanged reposts it only for
                // non-empty text, so clearing the field cancels the search outright.
                mHandler.removeCallbacks(mFinishChecker);
            }

            // when user typing, reset the end time count down
            @Override
            public void afterTextChanged(Editable s) {
                // onTextChanged runs before this, so at most one checker is queued. Example: keys
                // at t and t+200 ms leave one search at t+700 ms, with the full text.
                if (s.length()>0) {
                    lastEdit = System.currentTimeMillis();
                    mSearchKey = s.toString();
                    mHandler.postDelayed(mFinishChecker, 500);
                }

            }
        });

    }


    @OnClick({R.id.actionbarSearch_imgBack, R.id.actionbarSearch_tvClear, R.id.fragSearch_tvClearAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbarSearch_imgBack:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.actionbarSearch_tvClear:
                // Setting empty text also runs the watcher's empty branch, which already shows the
                // recent list and hides the clear button.
                etKey.setText("");
                tvClearAll.setVisibility(View.VISIBLE);
                tvRecent.setText(R.string.recent_searches);
                if (getContext() != null) {
                    tvRecent.setTextColor(ContextCompat.getColor(getContext(), R.color.bluePrimary));
                }
                rvRecent.notifyDataSetChanged();
                break;

            case R.id.fragSearch_tvClearAll:
                tvRecent.setText(R.string.no_recent);
                if (getContext() != null) {
                    tvRecent.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
                }
                tvClearAll.setVisibility(View.GONE);
                // Clears the stored keys for this kind, then empties the shown list in place so
                // the adapter picks up the change on notify.
                SharedPrefUtils.clearAllRecent(getContext(),mTypeSearch);
                mRecentSearchs.clear();
                rvRecent.notifyDataSetChanged();
                break;
        }
    }



    @Override
    public void loadEventSearchResult(ArrayList<EventModel> mEvents) {
        // Results may come in off the main thread, so views are touched only inside runOnUiThread.
        // requireNonNull throws if the fragment has no activity at that point.
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity).runOnUiThread(() -> {
            // An empty list shows the not-found frame; any other size hides it.
            frmSearchNotFound.setVisibility(mEvents.size() == 0 ? View.VISIBLE : View.GONE);
            // Stored so onItemClicked indexes the list now bound to rvSearchList.
            this.mEvents = mEvents;
            rvSearchList.setAdapter(EventSearchResultHolder.class, mEvents);
            rvSearchList.setOnItemListener(SearchFragment.this);
            hideLoading();
        });
    }

    @Override
    public void loadMusicSearchResult(ArrayList<MusicModel> mMusics) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity).runOnUiThread(() -> {
            frmSearchNotFound.setVisibility(mMusics.size() == 0 ? View.VISIBLE : View.GONE);
            this.mMusics = mMusics;
            rvSearchList.setAdapter(MusicSearchResultHolder.class, mMusics);
            rvSearchList.setOnItemListener(SearchFragment.this);
            hideLoading();
        });
    }

    @Override
    public void loadHomeSearchResult(List<ServiceModel> mHomes) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity).runOnUiThread(() -> {
            frmSearchNotFound.setVisibility(mHomes.size() == 0 ? View.VISIBLE : View.GONE);
            // Home searches with content type "worshipVideos" don't come here; they arrive through
            // loadMusicSearchResult and fill mMusics.
            this.mHomes = mHomes;
            rvSearchList.setAdapter(ServiceSearchResultHolder.class, mHomes);
            rvSearchList.setOnItemListener(SearchFragment.this);
            hideLoading();
        });
    }

    @Override
    public void searchTextChange(String word) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity).runOnUiThread(() -> {
            // Shows the loading indicator only for a non-empty word and swaps the lists as
            // onTextChanged does; the pending checker is cancelled outside the UI block.
            if (!word.isEmpty()){
                showLoading();
            }
            rvRecent.setVisibility(word.isEmpty()?View.VISIBLE:View.GONE);
            rvSearchList.setVisibility(word.isEmpty()?View.GONE:View.VISIBLE);
        });
        mHandler.removeCallbacks(mFinishChecker);
    }

    @Override
    public void checkIDTagsSuccess(String idTags) {
        // Switches the home search into tag-filter mode and searches the tags at once with empty
        // text, so results show before the user types.
        mIdTags = idTags;
        isSearchFilter=true;

        rvRecent.setVisibility(View.GONE);
        rvSearchList.setVisibility(View.VISIBLE);

        showLoading();
        mPresenter.getSearchIDTags(mIdTags,"");
    }

    @Override
    public void searchServiceFilter() {
        // Reruns the tag search with the current key, in place of the empty text that
        // checkIDTagsSuccess uses.
        mPresenter.getSearchIDTags(mIdTags,mSearchKey);
    }

    @Override
    public void searchHome() {
        // Worship videos go through the music search, so results land in mMusics and clicks open
        // the video screen; other content types use the home search with mContentType.
        if (mContentType.equals("worshipVideos")){
            mPresenter.getMusicSearchResultList(mSearchKey);
        }else {
            mPresenter.getHomeSearchResultList(mContentType,mSearchKey);
        }
    }


    @Override
    public void searchTabHomeService() {
        // Only turns filter mode on; the search itself waits for typed text or the keyboard
        // action.
        isSearchFilter=true;
    }

    @Override
    public void searchTabHomeHighLight() {
        // Stored for searchHome, which passes it to getHomeSearchResultList.
        mContentType = "highlightVideos";
    }

    @Override
    public void searchTabHomeWorship() {
        mContentType = "worshipVideos";
    }

    @Override
    public void loadPromotionSearchResult(List<PromotionModel> promotionModels) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity).runOnUiThread(() -> {
            frmSearchNotFound.setVisibility(promotionModels.size() == 0 ? View.VISIBLE : View.GONE);
            this.mPromotions = promotionModels;
            rvSearchList.setAdapter(PromotionSearchResultHolder.class, promotionModels);
            rvSearchList.setOnItemListener(SearchFragment.this);
            hideLoading();
        });

    }

    @Override
    public void loadJobSearchResult(List<JobModel> jobModels) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity).runOnUiThread(() -> {
            frmSearchNotFound.setVisibility(jobModels.size() == 0 ? View.VISIBLE : View.GONE);
            this.mJobs = jobModels;
            rvSearchList.setAdapter(JobSearchResultHolder.class, jobModels);
            rvSearchList.setOnItemListener(SearchFragment.this);
            hideLoading();
        });

    }

    @Override
    public void loadAnnouncementSearchResult(List<PromotionModel> promotionModels) {
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity).runOnUiThread(() -> {
            frmSearchNotFound.setVisibility(promotionModels.size() == 0 ? View.VISIBLE : View.GONE);
            this.mAnnouncements = promotionModels;
            // Announcements reuse the promotion holder but go into mAnnouncements, which
            // onItemClicked reads for this kind.
            rvSearchList.setAdapter(PromotionSearchResultHolder.class, promotionModels);
            rvSearchList.setOnItemListener(SearchFragment.this);
            hideLoading();
        });

    }

    @Override
    public void playYTVideoHighLight(MusicModel musicModel) {
        YTMusicDetailFragment ytMusicDetailFragment = YTMusicDetailFragment.newInstance(musicModel,0,false,true);
        // Request code 63 is shared by every video screen opened here; their results come back
        // through onFragmentForResult.
        ytMusicDetailFragment.setFragmentForResult(63,this);
        addFragment(ytMusicDetailFragment, true, true);
    }

    @Override
    public void addToPlayList(int position) {
        // Sends the position under "code" to the screen that opened this search, then leaves this
        // search screen.
        Bundle bundle = new Bundle();
        bundle.putInt("code",position);
        callBackFragmentResult(bundle);
        if (getActivity() !=null){
            getActivity().onBackPressed();
        }
    }

    @Override
    public void swtichAudio() {
        // Only closes this screen; no result is sent back.
        if (getActivity() !=null){
            getActivity().onBackPressed();
        }
    }

    @Override
    public void playYTVideoWorhip(MusicModel musicModel) {
        YTMusicDetailFragment ytMusicDetailFragment = YTMusicDetailFragment.newInstance(musicModel,1,false,true);
        ytMusicDetailFragment.setFragmentForResult(63,this);
        addFragment(ytMusicDetailFragment, true, true);

    }

    @Override
    public void webView(int pos) {
        // Positions index mHomes, so webView and serviceDetail need the home results last loaded
        // by loadHomeSearchResult.
        addFragment(WebViewFragment.newInstance(mHomes.get(pos).getUrl(),mHomes.get(pos).getTitle()), true, true);
    }

    @Override
    public void serviceDetail(int pos) {
        addFragment(ServiceDetailFragment.newInstance(mHomes.get(pos).getId()), true, true);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing the keyboard action searches at once, in place of the queued delayed search.
        mHandler.removeCallbacks(mFinishChecker);
        KeyboardUtils.hideSoftKeyboard(getActivity());
        switch (mTypeSearch) {
            case "event_search":
                mPresenter.getEventSearchResultList(v.getText().toString());
                break;
            case "music_search":
                mPresenter.getMusicSearchResultList(v.getText().toString());
                break;
            case "home_search":
                // Only home search stores the key, since searchServiceFilter and searchHome read
                // mSearchKey rather than an argument.
                mSearchKey = v.getText().toString();
                mPresenter.checkSearch(isSearchFilter);
                break;

            case "promotion_search":
                mPresenter.getPromotionSearch(v.getText().toString());
                break;
            case "job_search":
                mPresenter.getJobSearch(v.getText().toString());
                break;
            case "announcement_search":
                mPresenter.getAnnouncementSearch(v.getText().toString());
                break;
        }
        // Same three-entry cap as the delayed search, and like it no empty key is kept.
        if (v.getText().length() > 0) {
            if (mRecentSearchs.size()==3){
                mRecentSearchs.remove(0);
            }
            mRecentSearchs.add(v.getText().toString());
            SharedPrefUtils.saveRecentSearch(getContext(),mRecentSearchs,mTypeSearch);
        }
        // Returning false leaves the action unconsumed, so the framework's default handling for it
        // still runs.
        return false;
    }


    @Override
    public void onItemClicked(View view, int position) {
        KeyboardUtils.hideSoftKeyboard(getActivity());
        switch (mTypeSearch) {
            case "event_search":
                // Opens event details with the first entry of the event's types and the event's
                // own id.
                addFragment(EventDetailFragment.newInstance(mEvents.get(position).getEventTypes().get(0).getId(), mEvents.get(position).getId()), true, true);
                break;
            case "music_search":
                YTMusicDetailFragment ytFragment = YTMusicDetailFragment.newInstance(mMusics.get(position),11,false,true);
                ytFragment.setFragmentForResult(63,this);
                addFragment(ytFragment,true,true);
                break;
            case "home_search":
                // Worship home results were loaded through the music search, so they are read from
                // mMusics. Other home results are handed to the presenter with their position,
                // which webView and serviceDetail later use to index mHomes.
                if ("worshipVideos".equals(mContentType)){
                    YTMusicDetailFragment ytFragment1 = YTMusicDetailFragment.newInstance(mMusics.get(position),11,false,true);
                    ytFragment1.setFragmentForResult(63,this);
                    addFragment(ytFragment1,true,true);
                }else {
                    mPresenter.checkTypeSearchResult(mHomes.get(position),position);
                }
                break;
            case "promotion_search":
                addFragment(PromotionDetailFragment.newInstance(mPromotions.get(position).getId()), true, true);
                break;
            case "job_search":
                addFragment(JobDetailFragment.newInstance(mJobs.get(position).getId()), true, true);
                break;
            case "announcement_search":
                addFragment(AnnouncementDetailFragment.newInstance(mAnnouncements.get(position).getId()), true, true);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The checker is removed first so a queued search can't run against a detached presenter
        // or unbound views.
        mHandler.removeCallbacks(mFinishChecker);
        super.onDestroyView();
        // The presenter detaches before the views are unbound.
        mPresenter.onDetach();
        unbinder.unbind();
    }

    @Override
    public void onFragmentForResult(int requestCode, Bundle data) {
        // Forwards results from the video screens opened with request code 63 straight to the
        // presenter.
        mPresenter.onFragmentForResult(requestCode,data);
    }
}
