/*
 * Shows a paginated feed, a live-session strip and a home banner, all driven by a presenter that
 * calls back into this view. On first sight the adapters are wired, then page 1 of the feed, the
 * session data and the banner are requested; results arrive through loadFeed, loadSession or
 * upComingLiveSession, and loadBanner. Scroll changes are sent to the presenter with the page
 * counters, and loadMoreFeed fetches the next page while the error callbacks roll that page back.
 * Live-session audio is tracked by mLastPosition and kept in step by EventBus events, subscribed
 * from onStart to onDestroyView. Several playback values are written straight into fields of the
 * hosting MainActivity.
 */
package com.quabenix.chcapp.ui.home.feed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.ChangePositionEventBus;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.LiveSessionDurationEventBus;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.local.MusicPlaylistSelectedEventBus;
import com.quabenix.chcapp.data.local.NextTrackWorshipEventBus;
import com.quabenix.chcapp.data.network.model.FeedModel;
import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.ResLiveSession;
import com.quabenix.chcapp.data.network.model.UpcomingModel;
import com.quabenix.chcapp.data.network.model.VerseModel;
import com.quabenix.chcapp.others.adapter.FeedAdapter;
import com.quabenix.chcapp.others.adapter.LiveAdapter;
import com.quabenix.chcapp.others.chat.Chat;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.interfaces.ItemListener;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlideFragment;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment;
import com.quabenix.chcapp.ui.home.webview.WebViewFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.radiodetail.RadioDetailFragment;
import com.quabenix.chcapp.ui.videomusicdetail.VideoLiveFragment;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.BrowserUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedFragment extends BaseSightFragment implements FeedContract.FeedView,
        SwipeRefreshLayout.OnRefreshListener, ItemListener,
        ViewTreeObserver.OnScrollChangedListener,
        LiveAdapter.ItemChildMusicListener, FragmentResultListener {

    /**
     * The same list instance backs the live-session adapter and is handed to MainActivity in
     * loadListenMusic, so loadSession refills it in place instead of replacing it.
     */
    private List<LiveModel> mLives = new ArrayList<>();
    private FeedAdapter mFeedAdapter;
    /**
     * Feed pages are appended here in order; onRefresh empties it before page 1 comes back, so
     * results are not duplicated.
     */
    private ArrayList<FeedModel> mFeed = new ArrayList<>();


    @BindView(R.id.fragFeed_frmLine)
    FrameLayout frmLine;

    @Inject
    FeedPresenterImp mPresenter;

    @Inject
    Chat chat;

    @BindView(R.id.fragFeed_srlContent)
    SwipeRefreshLayout srlContent;

    @BindView(R.id.fragFeed_rvContent)
    RecyclerView rvContent;


    // live session
    @BindView(R.id.fragFeed_clCountDown)
    ConstraintLayout clCountDown;

    @BindView(R.id.fragFeed_clLiveSessions)
    LinearLayout llLiveSessions;

    @BindView(R.id.fragFeed_rvLiveSessions)
    RecyclerView rvLiveSessions;

    @BindView(R.id.fragFeed_tvHrs)
    TextView tvHrs;

    @BindView(R.id.fragFeed_tvMins)
    TextView tvMins;

    @BindView(R.id.fragFeed_tvSecs)
    TextView tvSecs;

    @BindView(R.id.fragFeed_tvTitleLive)
    TextView tvTitleLive;

    @BindView(R.id.fragFeed_tvHrsString)
    TextView tvHrsString;

    @BindView(R.id.fragFeed_tvMinString)
    TextView tvMinString;

    @BindView(R.id.fragFeed_tvSecsString)
    TextView tvSecsString;

    @BindView(R.id.fragFeed_tvTitleLiveNow)
    TextView tvTitleLiveNow;

    @BindView(R.id.fragFeed_frmLineLiveNow)
    FrameLayout frmLineLiveNow;

    @BindView(R.id.fragFeed_ivBanner)
    ImageView ivBanner;

    @BindView(R.id.fragFeed_nsvFeed)
    NestedScrollView nsvFeed;

    @BindView(R.id.fragFeed_viewLine)
    View lineCountDown;
    private LiveAdapter mLiveSessionAdapter;

    private String mCode = "";

    private Unbinder unbinder;

    /**
     * True from loadMoreFeed until loadFeed or an error callback; only while it is set do the
     * error callbacks decrement mPage.
     */
    private boolean isLoading;
    /**
     * Set by pull-to-refresh; loadSession then reapplies the playing row's tint and stored
     * position to the reloaded sessions.
     */
    private boolean isRefresh;

    /**
     * Last playback position received from LiveSessionDurationEventBus, kept even when no row is
     * tinted so a refresh can restore it.
     */
    private int mCurrentTime;
    /**
     * Index in mLives of the tinted, playing live session, or -1 when none is.
     */
    private int mLastPosition = -1;

    /**
     * Index of the live session opened in VideoLiveFragment; switchAudio replays this row in
     * another language.
     */
    private int mPositionItemLive;
    /**
     * Language index passed to the presenter when playback starts from a row's play button.
     */
    private int mPositionLanguage;

    private long mDate;

    // pagination
    private int mPage = 1;
    /**
     * Set in loadFeed to 1 after an empty page and Integer.MAX_VALUE otherwise; sent to the
     * presenter on every scroll change.
     */
    private int mMaxPage = 1;

    private boolean isShowErrorNetWork = true;
    private boolean isClickVideoLive;

    /**
     * The cast to MainActivity means this fragment must be hosted by that activity; injection has
     * to run before mPresenter.onAttach, since the presenter field is empty until the component
     * fills it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_feed, container, false);
        unbinder = ButterKnife.bind(this, view);

        // init
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        checkChatUser();
        return view;
    }


    private void checkChatUser(){
    }

    /**
     * initialize runs before the three requests so both adapters and their backing lists exist
     * when the presenter's callbacks arrive.
     */
    @Override
    protected void onViewCreatedFirstSight(View view) {
        super.onViewCreatedFirstSight(view);
        showLoading();

        initialize();

        mPresenter.getFeed(mPage);

        mPresenter.getSession();

        mPresenter.getBannerHome();



    }

    /**
     * Undoes the page step of a failed load-more. Example: loadMoreFeed raised mPage to 3 and set
     * isLoading; an error brings mPage back to 2, so the next scroll to the bottom asks for page 3
     * again.
     */
    @Override
    public void loadError(String error) {
        super.loadError(error);
        srlContent.setRefreshing(false);
        if (isLoading) {
            mPage -= 1;
            isLoading = false;
        }
    }

    /**
     * Same rollback as loadError, for network failures.
     */
    @Override
    public void errorNetWork() {
        super.errorNetWork();
        srlContent.setRefreshing(false);
        if (isLoading) {
            mPage -= 1;
            isLoading = false;
        }
    }

    /**
     * Nested scrolling is turned off on the feed list so the outer NestedScrollView does all
     * scrolling, and its scroll listener sees every change used for pagination.
     */
    private void initialize() {
        rvContent.setNestedScrollingEnabled(false);
        // live session
        rvLiveSessions.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mLiveSessionAdapter = new LiveAdapter(mLives);
        mLiveSessionAdapter.setmItemChildMusicListener(this);
        mLiveSessionAdapter.setmItemListener((view, position) -> {
            promptToLive(position);
            AppUtils.preventTwoClick(view);
        });
        rvLiveSessions.setAdapter(mLiveSessionAdapter);
        // With no item animator, the frequent notifyItemChanged calls from playback-position
        // events redraw rows without change animations.
        rvLiveSessions.setItemAnimator(null);

        srlContent.setOnRefreshListener(this);

        // rv trending feeds
        mFeedAdapter = new FeedAdapter(mFeed);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.setAdapter(mFeedAdapter);
        mFeedAdapter.setItemListener(this);
        srlContent.setRefreshing(false);
        nsvFeed.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    /**
     * Reads the first stream's language label and the speaker name, so the session at position
     * needs at least one stream and a speaker. This file passes typeAction 2 when a session is
     * opened and 3 when its audio is played.
     */
    private void trackingWebcastService(int position, int typeAction) {
        String language = mLives.get(position).getStreams().get(0).getLanguageLabel();
        String titleButton = mLives.get(position).getTitle();
        String time = AppUtils.convertTime(mLives.get(position).getDateTime(), "MM'/'dd'/'yyyy");
        String ministerName = mLives.get(position).getSpeaker().getName();
        getTrackingMixpanel().trackingWebCastService( language, titleButton, time, ministerName, typeAction);

    }

    /**
     * Resets the previously playing row unless MainActivity.handleDuration is 26, the value this
     * fragment sets when it starts live-session audio. When onItemPlayClicked posts this event on
     * the main thread, it runs at once, before handleDuration is set to 26.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLastPosition(ChangePositionEventBus changePisition) {
        if (mLastPosition >= 0 && ((MainActivity) getActivity()).handleDuration != 26) {
            mLives.get(mLastPosition).setTrackCurrentPosition(0);
            mLives.get(mLastPosition).setTint(false);
            mLiveSessionAdapter.notifyItemChanged(mLastPosition);
            mLastPosition = -1;
        }
    }


    /**
     * Moves the tint from the current row to the event's position and makes that row the current
     * one; it relies on mLastPosition already indexing a row of mLives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetViewHeadPhone(NextTrackWorshipEventBus event) {
        mLives.get(mLastPosition).setTrackCurrentPosition(0);
        mLives.get(mLastPosition).setTint(false);
        mLives.get(event.getPosition()).setTint(true);
        mLiveSessionAdapter.notifyItemChanged(mLastPosition);
        mLastPosition = event.getPosition();
        mLiveSessionAdapter.notifyItemChanged(event.getPosition());
    }

    /**
     * The position is stored before the range check, so it is kept even when no row is playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTimeStart(LiveSessionDurationEventBus event) {
        mCurrentTime = event.getTrackCurrentPosition();
        if (mLastPosition < 0 || mLastPosition >= mLives.size()) return;
        mLives.get(mLastPosition).setTrackCurrentPosition(mCurrentTime);
        mLiveSessionAdapter.notifyItemChanged(mLastPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lives from onStart to onDestroyView, so onStart can run again while still
        // registered; the check avoids registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Restarts paging at page 1 and reloads sessions, feed and banner. The list is cleared right
     * after the requests, and loadFeed later appends the fresh page.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        isRefresh = true;
        mPresenter.getSession();
        mPresenter.getFeed(mPage);
        mPresenter.getBannerHome();
        mFeed.clear();

        mFeedAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches on the item's content type; types not listed open nothing, and every tap still
     * goes through the double-click guard at the end.
     */
    @Override
    public void onItemViewClicked(View v, int position) {
        FeedModel model = mFeed.get(position);
        if (model == null) return;
        String type = model.getContentType();

        switch (type) {
            case "citynews":
                getTrackingMixpanel().viewNews(model.getTitle(), AppUtils.convertTime(model.getPublishDate(), "MM'/'dd'/'yyyy"));
                addFragment(WebViewFragment.newInstance(model.getUrl(), "", true), true, true);
                break;

            case "cityWorship":
                // Serialising the FeedModel to JSON and reading it back as a MusicModel copies
                // every field whose JSON name matches. Only YouTube links open a detail screen,
                // with request code 100 routed back through onFragmentForResult, but the view is
                // tracked either way.
                Gson gson = new Gson();
                String feed = gson.toJson(model);

                MusicModel musicModel = gson.fromJson(feed, MusicModel.class);
                if (musicModel.isCheckLinkYT()) {
                    YTMusicDetailFragment ytMusicDetailFragment = YTMusicDetailFragment.newInstance(musicModel, 11, false,true);
                    ytMusicDetailFragment.setFragmentForResult(100, this);
                    addFragment(ytMusicDetailFragment, true, true);
                }

                getTrackingMixpanel().viewCityWorship(musicModel.getSongTitle(), "Feed", AppUtils.convertTime(musicModel.getPublishDate(), "MM'/'dd'/'yyyy"), musicModel.getArtist());
                break;

            case "verses":
                //Set Url to GalleryModel for ImageSlideFragment
                List<GalleryModel> listGallery = new ArrayList<>();
                // Only the first verse is shown, wrapped as a one-image gallery opened at index 0.
                VerseModel verseModel = model.getVerses().get(0);
                listGallery.add(new GalleryModel(verseModel.getUrl(), verseModel.getShare(), verseModel.getId()));
                addFragment(ImageSlideFragment.newInstance(listGallery, 0, 3, false), true, true);
                getTrackingMixpanel().viewPhoto("verses", "Feed", verseModel.getUrl(),"");
                break;

            case "posts":
                String postType = model.getPostType();
                getTrackingMixpanel().viewPost(AppUtils.convertTime(model.getPublishDate(), "MM'/'dd'/'yyyy"), model.getTitle(), "Feed", model.getPostType());

                if (postType.equalsIgnoreCase("City Radio Ad")) {
                    String radio = model.getUrl();
                    // The radio id is the text after the first "p=" in the URL. For example
                    // "…?p=42" splits into two parts and gives "42"; a URL without "p=" gives one
                    // part, an empty id, and opens nothing.
                    String radioUrl[] = radio.split("p=");
                    String radioId = "";
                    if (radioUrl.length > 1) radioId = radioUrl[1];
                    if (!radioId.isEmpty()) {
                        addFragment(RadioDetailFragment.newInstance(radioId, true), true, true);

                        ((MainActivity)getActivity()).handleDuration = 22;

                    }

                } else {
                    // open browser in here
                    if (AppUtils.isURL(model.getUrl())) {

                        // Non-URL posts open nothing. For adverts the token type picks the URL:
                        // customToken shows loading and waits for the presenter to call openFeed
                        // back, which hides it again; idToken opens the URL with an ID token
                        // added; other types open the plain URL.
                        if (postType.equalsIgnoreCase("Advert")) {
                            switch (model.getTokenType()) {
                                case "customToken":
                                    // get custom token
                                    showLoading();
                                    mPresenter.getFeedCustomToken(model, getToken());
                                    break;
                                case "idToken":
                                    Uri uri = getURLWithIDToken(model.getUrl());
                                    openFeed(model, uri.toString());
                                    break;
                                default:
                                    openFeed(model);
                                    break;
                            }

                        } else {
                            openFeed(model);
                        }


                    }
                }
                break;

            case "servicePackages":
                getTrackingMixpanel().viewServicePackage(model.getTitle(), model.getDisplayType(), AppUtils.convertTime(model.getPublishDate(), "MM'/'dd'/'yyyy"));
                addFragment(ServiceDetailFragment.newInstance(model.getId()), true, true);
                break;
        }
        AppUtils.preventTwoClick(v);
    }

    @Override
    public void openFeed(FeedModel feedModel) {
        // Delegates with the model's own URL as the base.
        openFeed(feedModel, feedModel.getUrl());
    }

    @Override
    public void openFeed(FeedModel model, String baseUrl) {
        hideLoading();

        String url = baseUrl == null || baseUrl.isEmpty() ? model.getUrl() : baseUrl;
        if (model.getPostType().equalsIgnoreCase("Bulletin") ||
                model.getClient().equalsIgnoreCase("webview")) {
            addFragment(WebViewFragment.newInstance(url, model.getTitle()), true, true);
        } else {
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setData(Uri.parse(url));
            startActivity(mIntent);
        }

    }

    /**
     * diff is the scrollable range. For example, 3000 px of content in a 1200 px viewport gives
     * 1800, and scrollY reaching 1800 means the bottom. The presenter decides from this, the page
     * counters and isLoading whether to call loadMoreFeed.
     */
    @Override
    public void onScrollChanged() {
        if (nsvFeed != null) {
            View view = nsvFeed.getChildAt(0);
            int diff = view.getMeasuredHeight() - nsvFeed.getMeasuredHeight();
            int scrollY = nsvFeed.getScrollY();
            mPresenter.onScrollChanged(diff, scrollY, mPage, mMaxPage, isLoading);
        }


    }


    /**
     * Works only when the row's first stream has a non-empty audio link; otherwise an alert is
     * shown. Tapping the playing row toggles play/pause in the service, tapping another row while
     * one plays moves the tint and starts the new row, and tapping with none playing starts it.
     * The whole list is redrawn because up to two rows change.
     */
    @Override
    public void onItemPlayClicked(int position) {
        if (mLives.get(position).getStreams().size() > 0 &&
                !TextUtils.isEmpty(mLives.get(position).getStreams().get(0).getAudio())
                && getActivity() != null) {
            // Delivered at once on the main thread to setLastPosition; if handleDuration is not
            // yet 26, the old row is reset and mLastPosition becomes -1 before the checks below.
            EventBus.getDefault().post(new ChangePositionEventBus(true));
            ((MainActivity) getActivity()).positionLiveSession = position;
            ((MainActivity) getActivity()).handleDuration = 26;
            if (mLastPosition == position) {
                ((MainActivity) getActivity()).mService.onPlayPause();
            } else if (mLastPosition != -1) {
                mLives.get(mLastPosition).setTrackCurrentPosition(0);
                mLives.get(mLastPosition).setTint(false);
                mLives.get(position).setTint(true);
                mPresenter.onItemClickedPlayMusic(position, mLives, mPositionLanguage);
                mLastPosition = position;
            } else {
                mLastPosition = position;
                mLives.get(position).setTint(true);
                mPresenter.onItemClickedPlayMusic(position, mLives, mPositionLanguage);

            }
            mLiveSessionAdapter.notifyDataSetChanged();
            trackingWebcastService(position, 3);

        } else unavailabelLinkAudio();

    }

    @Override
    public void onItemClickedPlayMusic(int position) {

    }

    @Override
    public void onItemClickLiveSession(int position) {


    }

    /**
     * Results from YTMusicDetailFragment (code 100) and VideoLiveFragment (code 60) are passed to
     * the presenter unchanged.
     */
    @Override
    public void onFragmentForResult(int requestCode, Bundle bundle) {
        mPresenter.onFragmentForResult(requestCode, bundle);
    }

    @Override
    public void loadFeed(ArrayList<FeedModel> list, String productImage) {
        // An empty page sets mMaxPage to 1 and any other page sets Integer.MAX_VALUE, so the page
        // limit depends only on whether the latest page was empty.
        mMaxPage = list.size() == 0 ? 1 : Integer.MAX_VALUE;
        mFeed.addAll(list);
        mFeedAdapter.setLongServiceImage(productImage);
        ((MainActivity) getActivity()).mLongServiceImage = productImage;
        mFeedAdapter.notifyDataSetChanged();
        hideLoading();
        isLoading = false;
    }

    // live session
    public boolean directShareResume() {

        if (mLives.size() > 0) {
            int position = 0;
            for (int i = 0; i < mLives.size(); i++) {
                if (mLives.get(i).getId().equals(((MainActivity) getActivity()).sharedLiveId)) {
                    position = i;
                    break;
                }
            }
            promptToLive(position);
            return false;
        }
        return true;
    }

    /**
     * Sessions without a redirect URL open in VideoLiveFragment with request code 60, after their
     * id is recorded with the presenter and the activity. Sessions with one open in the browser
     * through a token URL carrying source and redirect parameters. A YouTube cast in mode 10 is
     * stopped either way, and isShareLive is cleared so loadSession does not reopen the shared
     * session.
     */
    private void promptToLive(int position) {
        LiveModel liveModel = mLives.get(position);
        if (liveModel == null) return;

        MainActivity activity = ((MainActivity) getActivity());
        if (liveModel.getRedirectUrl() == null || TextUtils.isEmpty(liveModel.getRedirectUrl())) {
            mPositionItemLive = position;
            mPresenter.setLiveId(mLives.get(mPositionItemLive).getId());
            if (activity != null)
                activity.mLive = mLives.get(mPositionItemLive);
            VideoLiveFragment liveFragment = VideoLiveFragment.newInstance(mLives.get(position), mCode);
            liveFragment.setFragmentForResult(60, this);
            addFragment(liveFragment, true, true);
        } else {
            // Redirect path for this session; an id "abc" gives "/live/abc".
            String format = "/live/" + liveModel.getId();
            Uri idAt = getURLWithIDToken(
                    liveModel.getRedirectUrl(),
                    "source",
                    "thechcapp",
                    "redirect",
                    format);
            BrowserUtils.launchUrl(getContext(), idAt);
        }
        if (activity != null) {
            if (activity.mChromeCast == 10) {
                activity.ctlContentCast.setVisibility(View.GONE);
                activity.ivPlayPauseCast.setSelected(false);
                activity.stopChromecastYoutube();
            }
        }
        trackingWebcastService(position, 2);

        if (activity != null)
            activity.isShareLive = false;
    }

    @Override
    public void loadSession(ResLiveSession resLiveSession) {
        loadSession(resLiveSession, null);
    }

    /**
     * Shows the live list in place of the countdown. After a refresh, if the previously playing
     * index still exists, its tint and stored position are restored. When the activity is flagged
     * for a shared live, the matching session is opened, or index 0 when none matches.
     */
    @Override
    public void loadSession(ResLiveSession resLiveSession, String title) {
        mLives.clear();
        mLives.addAll(resLiveSession.getLive());
        mLiveSessionAdapter.notifyDataSetChanged();

        llLiveSessions.setVisibility(View.VISIBLE);
        clCountDown.setVisibility(View.GONE);
        srlContent.setRefreshing(false);

        if (title != null && !title.isEmpty()) {
            tvTitleLiveNow.setText(title);
        }

        if (isRefresh && mLastPosition != -1 && mLastPosition < mLives.size()) {
            mLives.get(mLastPosition).setTrackCurrentPosition(mCurrentTime);
            mLives.get(mLastPosition).setTint(true);
            mLiveSessionAdapter.notifyItemChanged(mLastPosition);
        }

        hideLoading();

        int position = 0;
        if (((MainActivity) getActivity()).isShareLive) {
            for (int i = 0; i < mLives.size(); i++) {
                if (mLives.get(i).getId().equals(((MainActivity) getActivity()).sharedLiveId)) {
                    position = i;
                    break;
                }
            }
            promptToLive(position);
        }

    }

    @Override
    public void timeString(String hrsString, String minString, String secsString) {
        // Fills the countdown digits sent by the presenter's timer.
        tvHrs.setText(hrsString);
        tvMins.setText(minString);
        tvSecs.setText(secsString);
    }

    @Override
    public void countDownFinish() {
        // The timer is stopped before sessions are reloaded, so the live list can replace the
        // finished countdown.
        mPresenter.stopCountDownTime();
        showLoading();
        mPresenter.getSession();
    }

    @Override
    public void hideUpcomingLiveSession() {
        hideLoading();
        clCountDown.setVisibility(View.GONE);
        srlContent.setRefreshing(false);
    }

    /**
     * Instead of ticking digits, only tvHrs is shown, enlarged, holding the start time as text.
     * The suffix is lowercased and ":00" removed, so "7:00PM" becomes "7pm" and "7:30PM" becomes
     * "7:30pm". The header uses the custom string with the title when one is given.
     */
    @Override
    public void upComingLiveSession(UpcomingModel upcomingModel, String title) {
        llLiveSessions.setVisibility(View.GONE);
        clCountDown.setVisibility(View.VISIBLE);
        hideLoading();
        srlContent.setRefreshing(false);

        mDate = AppUtils.getMillis(upcomingModel.getDateTime());
        Calendar c = Calendar.getInstance();
        long mDateNow = c.getTimeInMillis();


        tvSecs.setVisibility(View.GONE);
        tvMins.setVisibility(View.GONE);
        tvHrsString.setVisibility(View.GONE);
        tvMinString.setVisibility(View.GONE);
        tvSecsString.setVisibility(View.GONE);

        tvHrs.setTextSize(26f);
        tvHrs.setText(AppUtils.convertTime(upcomingModel.getDateTime(), "d MMM',' h:mma")
                .replace("AM", "am")
                .replace("PM", "pm")
                .replace(":00", ""));

        if (title != null && !title.isEmpty()) {
            tvTitleLive.setText(String.format(getResources().getString(R.string.join_us_live_on_custom), title));
        } else {
            tvTitleLive.setText(R.string.join_us_live_on);
        }
    }

    /**
     * Publishes the language list, the selected language, this fragment's live list and the
     * live-session mode (handleDuration 26) to MainActivity, then plays from the first track.
     */
    @Override
    public void loadListenMusic(List<MusicPlayModel> musicPlayModels, List<LanguageModel> languageModels, int position) {

        ((MainActivity) getActivity()).isLanguage = true;
        ((MainActivity) getActivity()).isPlayMusicLiveSession = true;
        ((MainActivity) getActivity()).tvLanguage.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tvLanguage.setText(languageModels.get(position).getLanguage());
        ((MainActivity) getActivity()).mLanguages = languageModels;
        ((MainActivity) getActivity()).lastPositionLanguages = position;
        ((MainActivity) getActivity()).mLives = mLives;
        ((MainActivity) getActivity()).handleDuration = 26;


        AppUtils.playMusic(0, musicPlayModels, getActivity());
    }

    @Override
    public void loadMoreFeed() {

        // The page is raised before the request; loadError and errorNetWork lower it again if the
        // request fails.
        mPage += 1;
        showLoading();
        mPresenter.getFeed(mPage);
        isLoading = true;

    }

    @Override
    public void loadBanner(String url) {
        // Both disk and memory caching are skipped, so a new image at the same URL is fetched
        // again. An empty URL leaves the banner and separators as they were.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext())
                    .load(url)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .into(ivBanner);
            ivBanner.setVisibility(View.VISIBLE);
            frmLine.setVisibility(View.GONE);

            frmLineLiveNow.setVisibility(View.GONE);
            lineCountDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void unavailabelLinkAudio() {
        AppUtils.alertDialog(getContext(),
                "",
                getString(R.string.unavailable_link));
    }

    @Override
    public void addToPlayPlist() {
        // Tells EventBus subscribers that a playlist was selected.
        EventBus.getDefault().post(new MusicPlaylistSelectedEventBus());
    }

    @Override
    public void stopCountDown() {
        // Shows the countdown block reset to zeros with the "join us live in" header.
        clCountDown.setVisibility(View.VISIBLE);
        tvTitleLive.setText(R.string.join_us_live_in);
        tvHrs.setText("00");
        tvMins.setText("00");
        tvSecs.setText("00");
    }

    @Override
    public void switchAudio(int selectedLanguage) {
        // Replays the last opened live session, mPositionItemLive, in the chosen language, then
        // updates the headphone control in MainActivity.
        mPresenter.onItemClickedPlayMusic(mPositionItemLive, mLives, selectedLanguage);

        ((MainActivity) getActivity()).clickHeadPhone();
    }

    @Override
    public void goBackToFeed() {

        // Acts only when the top fragment in frmContainer is a VideoLiveFragment: it pops that
        // screen, clears the presenter's live id, and stops the live-video cast when
        // MainActivity.mChromeCast is 40.
        if(getActivity().getSupportFragmentManager().findFragmentById(R.id.frmContainer) instanceof VideoLiveFragment){
            getActivity().onBackPressed();
            mPresenter.setLiveId("");
            if(((MainActivity)getActivity()).mChromeCast == 40){
                ((MainActivity)getActivity()).stopChromeCastVideoLive(true);
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus, stops the countdown timer and detaches the presenter before
        // the bound views are released.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        mPresenter.stopCountDownTime();
        mPresenter.onDetach();
        unbinder.unbind();
    }
}
