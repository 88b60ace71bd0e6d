/*
 * Shows one service package in detail: header text and images, tags, a list of related content
 * items, a list of worship tracks and a paged comment section, all filled in by an injected
 * presenter whose results come back through the view callbacks below. Setup runs 250 ms after the
 * view is inflated and asks the presenter for the detail and for a token check. Playback state
 * lives partly in MainActivity fields (isPLayer, handleDuration, the saved worship position and
 * id), which this fragment writes when playback starts and reads back when the detail is loaded
 * again. EventBus events, registered in onStart and dropped in onDestroyView, move the highlighted
 * track and its progress while audio plays.
 */
package com.quabenix.chcapp.ui.home.homeservicedetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.ChangePositionEventBus;
import com.quabenix.chcapp.data.local.DetailServiceDurationEventBus;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicDataModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.local.NextTrackWorshipEventBus;
import com.quabenix.chcapp.data.local.SetActionBarEventBus;
import com.quabenix.chcapp.data.local.SetStateHeadPhoneEvenBus;
import com.quabenix.chcapp.data.local.UpdateProfileEventBus;
import com.quabenix.chcapp.data.network.model.CommentModel;
import com.quabenix.chcapp.data.network.model.DetailHomeServiceModel;
import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.NewModel;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.data.network.model.VideoStreamModel;
import com.quabenix.chcapp.others.adapter.ChildWorshipAdapter;
import com.quabenix.chcapp.others.adapter.CommentAdapter;
import com.quabenix.chcapp.others.adapter.DetailServiceAdapter;
import com.quabenix.chcapp.others.dialog.PastorDialog;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.interfaces.OnClickDetailServiceItemListener;
import com.quabenix.chcapp.others.view.TagGroup;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingServiceDetailView;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlideFragment;
import com.quabenix.chcapp.ui.home.webview.WebViewFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the listener for content-item and worship-row clicks, the comment
 * field's editor-action handler, the scroll watcher for comment paging and the receiver of results
 * from child fragments it opens.
 */
public class ServiceDetailFragment extends BaseFragment implements ServiceDetailContract.HomeServiceDetailView, OnClickDetailServiceItemListener,
        ACRecyclerView.OnItemListener, TextView.OnEditorActionListener, ViewTreeObserver.OnScrollChangedListener, FragmentResultListener {

    @BindView(R.id.fragDetailService_frmActionBar)
    FrameLayout frmActiobar;
    @BindView(R.id.fragDetailService_avSound)
    AVLoadingServiceDetailView avSound;
    @BindView(R.id.fragDetailService_ivHeadPhone)
    ImageView ivHeadPhone;
    @BindView(R.id.homeServiceDetail_rvWorship)
    ACRecyclerView rvWorship;
    @BindView(R.id.homeServiceDetail_tvTitleWorship)
    TextView tvTitleWorship;
    @BindView(R.id.homeServiceDetail_rvContentLists)
    RecyclerView rvContentLists;
    @BindView(R.id.homeServiceDetail_tvName)
    TextView tvName;
    @BindView(R.id.homeServiceDetail_tvDate)
    TextView tvDate;
    @BindView(R.id.homeServiceDetail_tvTitle)
    TextView tvTitle;
    @BindView(R.id.homeServiceDetail_tvTags)
    TextView tvTag;
    @BindView(R.id.homeServiceDetail_flowTag)
    TagGroup flowTag;
    @BindView(R.id.homeServiceDetail_tvAvailable)
    TextView tvAvailable;
    @BindView(R.id.homeServiceDetail_tvListen)
    TextView tvListen;
    @BindView(R.id.homeServiceDetail_tvLyrics)
    TextView tvDescription;
    @BindView(R.id.homeServiceDetail_imvAuthor)
    RoundedImageView ivAuthor;
    @BindView(R.id.homeServiceDetail_tvStory)
    TextView tvStory;
    @BindView(R.id.homeServiceDetail_ivService)
    ImageView ivService;
    @BindView(R.id.homeServiceDetail_tvTotalComments)
    TextView tvTotalComments;
    @BindView(R.id.homeServiceDetail_rvCommentLists)
    RecyclerView rvCommentLists;
    @BindView(R.id.homeServiceDetail_imvAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.homeServiceDetail_etComment)
    EditText etComment;
    @BindView(R.id.fragDetailService_ivBack)
    ImageView ivBack;
    @BindView(R.id.fragDetailService_ctlComment)
    ConstraintLayout ctlComment;
    /**
     * Injected in onCreateView through MainActivity's activity component, before onAttach hands
     * this view to it.
     */
    @Inject
    ServiceDetailPresenterImp mPresenter;
    @BindView(R.id.fragDetailService_nsvService)
    NestedScrollView nsvService;
    /**
     * Read from the arguments in init, so it is still null during the 250 ms before init runs.
     */
    private String idService;
    Unbinder unbinder;
    private ChildWorshipAdapter mAdapterWorship;
    private CommentAdapter mAdapterComment;
    private DetailServiceAdapter mAdapterService;
    private ServiceModel mService;
    /**
     * Index of the worship row marked as playing; -1 means none, and each use of it as a list
     * index here either checks that first or assigns it first.
     */
    private int mLastPosition = -1;
    /**
     * Next comment page to request; mMaxPage is the paging bound and is set in loadComments.
     */
    private int mPage = 1;
    private int mMaxPage = 1;
    /**
     * Worship row whose video was opened by playVideoYT; reused by switchAudioWorship and
     * onFragmentForResult.
     */
    private int mPositionItemView;
    /**
     * Row that receives progress updates in setTimeStart; set by row clicks and by next-track
     * events.
     */
    private int trackPosition;
    /**
     * isClickListen turns true in loadListenMusic, isClickVideo tells onFragmentForResult whether
     * a worship video came back, isLoading blocks duplicate page requests, isPostComment marks a
     * load that follows a successful post, and isCheckLogin is set by logOut for onActivityResult.
     */
    private boolean isClickListen, isClickVideo, isLoading, isPostComment, isCheckLogin;
    private List<DetailHomeServiceModel> mServiceDetail = new ArrayList<>();
    private List<MusicModel> mWorships = new ArrayList<>();
    private List<VideoStreamModel> mVideoStreams = new ArrayList<>();
    private List<CommentModel> mComments = new ArrayList<>();

    /**
     * Stores the service id under the key that init reads back.
     */
    public static ServiceDetailFragment newInstance(String Id) {
        Bundle args = new Bundle();
        args.putString("id_service", Id);
        ServiceDetailFragment fragment = new ServiceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; it carries the delayed init
     * and is cleared in onDestroyView so a pending init cannot run after the views are unbound.
     */
    private Handler mHandler = new Handler();

    /**
     * Binding and injection come first because the posted init uses both the bound views and the
     * presenter; the scroll listener added here drives comment paging in onScrollChanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_service_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        ((MainActivity) getActivity()).isMusicDetail = true;
        mPresenter.onAttach(this);
        mHandler.postDelayed(() -> init(), 250);
        KeyboardUtils.setupUI(view, getActivity());
        nsvService.getViewTreeObserver().addOnScrollChangedListener(this);
        return view;
    }

    /**
     * Both lists get their adapters before the detail is requested, so the presenter's callbacks
     * find them ready. Nested scrolling is turned off on the inner lists so the outer
     * NestedScrollView scrolls them as one page, which lets its bottom edge trigger paging.
     */
    private void init() {
        idService = getArguments().getString("id_service");
        // The two item view ids inside a worship row whose clicks reach onItemClicked.
        final Integer[] id = new Integer[]{R.id.itemMusic_frmPlay, R.id.itemMusic_ctlContent};
        mAdapterService = new DetailServiceAdapter(mServiceDetail);
        mAdapterService.setmListener(this);

        mAdapterWorship = new ChildWorshipAdapter(mWorships);
        mAdapterWorship.setOnItemListener(this, id);
        rvContentLists.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContentLists.setNestedScrollingEnabled(false);
        rvContentLists.setAdapter(mAdapterService);

        rvWorship.setLayoutManager(new LinearLayoutManager(getContext()));
        rvWorship.getRecyclerView().setNestedScrollingEnabled(false);
        rvWorship.setAdapter(mAdapterWorship);

        showLoading();
        mPresenter.getServiceDetail(idService);

        etComment.setOnEditorActionListener(this);

        rvCommentLists.setNestedScrollingEnabled(false);

        // The comment adapter is built in logged, so mAdapterComment stays null until that
        // callback arrives.
        mPresenter.checkToken(getToken());

        ((MainActivity) getActivity()).isMusicDetail = true;
        mPresenter.setStateHeadPhone(((MainActivity) getActivity()).imvHeadPhone.getVisibility());

        // White icon when MainActivity has a player and its play button is not selected, gray
        // otherwise.
        if (!((MainActivity) getActivity()).imvPlay.isSelected() && ((MainActivity) getActivity()).isPLayer) {
            ivHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
        } else {
            ivHeadPhone.setImageResource(R.drawable.ic_mini_player_gray);
        }
    }

    /**
     * Each branch that needs the loaded service returns early while mService is null, which also
     * skips preventTwoClick at the end.
     */
    @OnClick({R.id.fragDetailService_frmHeadPhone, R.id.fragDetailService_ivBack, R.id.homeServiceDetail_tvName, R.id.homeServiceDetail_imvAuthor,
            R.id.homeServiceDetail_tvStory, R.id.homeServiceDetail_tvListen, R.id.homeServiceDetail_tvPlay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragDetailService_frmHeadPhone:
                if (mService == null)
                    return;
                clickHeadPhone();
                break;
            case R.id.fragDetailService_ivBack:
            case R.id.actionbarBackHeadPhone_imvBack:
                getActivity().onBackPressed();
                break;
            case R.id.homeServiceDetail_imvAuthor:
            case R.id.homeServiceDetail_tvName:
            case R.id.homeServiceDetail_tvStory:
                if (mService == null)
                    return;
                // Opens the speaker dialog with the thumbnail, name and bio from the loaded
                // service.
                new PastorDialog(getContext(), mService.getSpeaker().getSquareThumb().getUrl(),
                        mService.getSpeaker().getName(), mService.getSpeaker().getBio()).show();
                break;
            case R.id.homeServiceDetail_tvPlay:
                if (mService == null)
                    return;
                getTrackingMixpanel().wacthServicePackage(mService.getTitle(), mService.getDisplayType(),
                        AppUtils.convertTime(mService.getPublishDate(), "d MMM yyyy"));
                // Cleared so onFragmentForResult treats the returning child as the whole-service
                // video, not a worship row.
                isClickVideo = false;
                // The "long" display type uses the slide image; any other type uses the square
                // thumb.
                String Photo = "long".equals(mService.getDisplayType()) ? mService.getSlideImage().getUrl() :
                        mService.getSquareThumb().getUrl();
                MusicDataModel mData = new MusicDataModel(Photo, mService.getSpeaker().getName(), mService.getTitle(), mService.getSubtitle(), 30,
                        mService.getDescription(), mService.getContentType(), idService, mService.getShare(), false,
                        mService.getPublishDate(), mService.getGive());
                YTMusicDetailFragment mFragment = YTMusicDetailFragment.newInstance(mVideoStreams, mData, 30);
                // Registers this fragment for the child's result, which arrives in
                // onFragmentForResult.
                mFragment.setFragmentForResult(60, this);
                mFragment.setTargetFragment(this, 31);
                addFragment(mFragment, true, true);
                break;
            case R.id.homeServiceDetail_tvListen:
                if (mService == null)
                    return;
                getTrackingMixpanel().listenServicePackage(mService.getTitle(), mService.getDisplayType(),
                        AppUtils.convertTime(mService.getPublishDate(), "d MMM yyyy"));
                try {
                    // isClickListen is true once loadListenMusic has started the service audio
                    // from this screen; any exception from the check is discarded here.
                    mPresenter.checkLinkAudio(mVideoStreams, isClickListen);
                } catch (Exception e) {

                }
                break;
        }
        // Reached by every branch that does not return early.
        AppUtils.preventTwoClick(view);
    }

    /**
     * Acts only while MainActivity has a player. It toggles the mini player and the back arrow
     * together, then picks the background from the arrow's new state: hidden gives black_bg, shown
     * gives black_30. For example, with the mini player GONE and the arrow VISIBLE, one call shows
     * the mini player, hides the arrow and paints black_bg.
     */
    private void clickHeadPhone() {
        if (((MainActivity) getActivity()).isPLayer) {
            ((MainActivity) getActivity()).viewMusicMini.setVisibility(((MainActivity) getActivity()).viewMusicMini.getVisibility() == View.GONE
                    ? View.VISIBLE
                    : View.GONE);
            ivBack.setVisibility(ivBack.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            frmActiobar.setBackgroundColor(ContextCompat.getColor(ivBack.getVisibility() == View.GONE
                    ? getContext()
                    : getContext(), ivBack.getVisibility() == View.GONE ? R.color.black_bg : R.color.black_30));
        }
    }

    /**
     * The null check covers events that arrive after unbind, since ButterKnife's unbind nulls
     * bound fields. A true state shows the sound animation in place of the icon; false restores
     * the white icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStateHeadPhone(SetStateHeadPhoneEvenBus event) {
        if (this.ivHeadPhone != null) {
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

    /**
     * The back arrow is made visible first, so the colour test always picks black_30.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisibilityActionBar(SetActionBarEventBus event) {
        ivBack.setVisibility(View.VISIBLE);
        frmActiobar.setBackgroundColor(ContextCompat.getColor(ivBack.getVisibility() == View.GONE
                ? getContext() :
                getContext(), ivBack.getVisibility() == View.GONE ? R.color.black_bg : R.color.black_30));
    }

    /**
     * Only the newly marked row is redrawn here; the old row's reset progress shows when it is
     * next bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetViewHeadPhone(NextTrackWorshipEventBus event) {
        // The previously marked row, if any, has its progress reset before the marker moves.
        if (mLastPosition >= 0)
            mWorships.get(mLastPosition).setTrackCurrentPosition(0);
        mLastPosition = event.getPosition();
        trackPosition = mLastPosition;
        mAdapterWorship.notifyItemChanged(mLastPosition);
    }

    /**
     * Removing the item animator keeps the frequent single-row refreshes from running change
     * animations. Progress goes to trackPosition, which must be a valid index in mWorships.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTimeStart(DetailServiceDurationEventBus event) {
        rvWorship.getRecyclerView().setItemAnimator(null);
        mWorships.get(trackPosition).setTrackCurrentPosition(event.getTrackCurrentPosition());
        mAdapterWorship.notifyItemChanged(trackPosition);
    }

    /**
     * Opens the highlight video in a new player fragment after logging it.
     */
    @Override
    public void onClickItemHighLight(MusicModel model) {
        getTrackingMixpanel().viewHighLightVideo("servicePackages", model.getVideoTitle(),
                AppUtils.convertTime(model.getPublishDate(), "d MMM yyyy"));
        addFragment(YTMusicDetailFragment.newInstance(model, 0), true, true);
    }

    /**
     * Opens the slide viewer at the tapped photo; the url of that photo is logged.
     */
    @Override
    public void onClickItemPhoto(List<GalleryModel> mPhotos, int position) {
        getTrackingMixpanel().viewPhoto("photos", "servicePackages",
                mPhotos.get(position).getUrl(), "");
        addFragment(ImageSlideFragment.newInstance(mPhotos, position, 22, false), true, true);
    }

    /**
     * Same slide viewer as photos, started at the tapped quote.
     */
    @Override
    public void onClickItemQuote(List<GalleryModel> mQuotes, int pos) {
        getTrackingMixpanel().viewPhoto("quotes", "servicePackages",
                mQuotes.get(pos).getUrl(), "");
        addFragment(ImageSlideFragment.newInstance(mQuotes, pos, 22, false), true, true);
    }

    /**
     * The news date is formatted month/day/year for tracking before the article opens in a web
     * view.
     */
    @Override
    public void onClickItemNew(NewModel model) {
        getTrackingMixpanel().viewNews(model.getTitle(), AppUtils.convertTime(model.getDate(), "MM'/'dd'/'yyyy"));
        addFragment(WebViewFragment.newInstance(model.getUrl(), ""), true, true);
    }

    /**
     * Appends to the lists the adapters already hold, then lets the presenter re-mark a playing
     * worship row from the duration mode and track id that pLayMusicHeadPhone saved in
     * MainActivity, before the worship adapter redraws.
     */
    @Override
    public void loadServiceDetail(List<DetailHomeServiceModel> detailHomeModels,
                                  ServiceModel service, List<VideoStreamModel> list, List<String> tags, String time, boolean visible) {
        mService = service;
        mServiceDetail.addAll(detailHomeModels);
        mVideoStreams.addAll(list);
        mWorships.addAll(service.getWorships());
        mAdapterService.notifyDataSetChanged();
        // A true visible flag hides the content list; false shows it.
        rvContentLists.setVisibility(visible ? View.GONE : View.VISIBLE);
        mPresenter.handlerStatusPlayerWorship(((MainActivity) getActivity()).handleDuration, mWorships, ((MainActivity) getActivity()).mIDIWorshipServiceDetail);
        mAdapterWorship.notifyDataSetChanged();

        tvName.setText(service.getSpeaker().getName());
        tvAvailable.setText(time);
        tvDate.setText(service.getSubtitle());
        // The worship header and the tag label appear only when their lists are non-empty.
        tvTitleWorship.setVisibility(service.getWorships().size() > 0 ? View.VISIBLE : View.GONE);
        tvTitle.setText(service.getTitle());
        tvTag.setVisibility(tags.size() > 0 ? View.VISIBLE : View.GONE);
        flowTag.setTags(tags);

        if (TextUtils.isEmpty(service.getDescription())) {
            tvDescription.setVisibility(View.GONE);
        } else {
            tvDescription.setText(service.getDescription());
        }

        Glide.with(getContext()).load(service.getSpeaker().getSquareThumb().getUrl()).into(ivAuthor);
        Glide.with(getContext()).load(service.getSlideImage().getUrl()).into(ivService);
        // Falls back to the bundled avatar when no user image url is stored.
        Glide.with(getContext()).load(SharedPrefUtils.getString(getContext(), "img_user").isEmpty() ? R.drawable.img_avatar :
                SharedPrefUtils.getString(getContext(), "img_user")).into(ivAvatar);
        hideLoading();
    }

    /**
     * Puts MainActivity into player mode with the chosen language shown, sets handleDuration to 1
     * and starts the list at index 0; because isPLayer is now true, clickHeadPhone then toggles
     * the mini player.
     */
    @Override
    public void loadListenMusic(List<MusicPlayModel> mMusicPlays, List<LanguageModel> mLanguages, int pos) {
        isClickListen = true;
        ((MainActivity) getActivity()).isPLayer = true;
        ((MainActivity) getActivity()).isLanguage = true;
        ((MainActivity) getActivity()).tvLanguage.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tvLanguage.setText(mLanguages.get(pos).getLanguage());
        ((MainActivity) getActivity()).mLanguages = mLanguages;
        ((MainActivity) getActivity()).lastPositionLanguages = pos;
        ((MainActivity) getActivity()).handleDuration = 1;
        AppUtils.playMusic(0, mMusicPlays, getActivity());
        clickHeadPhone();
    }

    /**
     * Saves the row index and track id in MainActivity with handleDuration 20, the state
     * loadServiceDetail later hands back to the presenter, then lets the presenter start or switch
     * playback relative to mLastPosition.
     */
    @Override
    public void pLayMusicHeadPhone(int pos) {
        getTrackingMixpanel().listentWorshipIcon(mWorships.get(pos).getVideoTitle(), AppUtils.convertTime(mWorships.get(pos).getPublishDate(), "d MMM yyyy"));
        ((MainActivity) getActivity()).handleDuration = 20;
        ((MainActivity) getActivity()).mPositionMusicServiceDetail = pos;
        ((MainActivity) getActivity()).mIDIWorshipServiceDetail = mWorships.get(pos).getId();
        EventBus.getDefault().post(new ChangePositionEventBus(true));
        mPresenter.playMusicWorship(mWorships, pos, mLastPosition);
    }

    /**
     * Records the row and sets isClickVideo so the video player's result is matched to this
     * worship row in onFragmentForResult; it reads mService, so the detail must already be loaded.
     */
    @Override
    public void playVideoYT(int pos) {
        getTrackingMixpanel().viewWorshipVideo("servicePackages", mWorships.get(pos).getVideoTitle(),
                AppUtils.convertTime(mWorships.get(pos).getPublishDate(), "d MMM yyyy"));

        mPositionItemView = pos;
        isClickVideo = true;
        YTMusicDetailFragment mFragment = YTMusicDetailFragment.newInstance(mService.getWorships().get(pos), 1);
        mFragment.setFragmentForResult(63, this);
        addFragment(mFragment, true, true);
    }

    /**
     * Toggles play/pause on the player service held by MainActivity.
     */
    @Override
    public void playPauseMusicWorship() {
        ((MainActivity) getActivity()).mService.onPlayPause();
    }

    /**
     * Marks and tints the row before playback so the list shows the new track at once.
     */
    @Override
    public void playMusicFirstClick(List<MusicPlayModel> playModels, int pos, int position) {
        mLastPosition = pos;
        mWorships.get(pos).setTint(true);
        mAdapterWorship.notifyItemChanged(pos);
        AppUtils.playMusic(pos, playModels, getActivity());
    }

    /**
     * Swaps the headphone icon for the sound animation.
     */
    @Override
    public void setGoneHeadPhone() {
        ivHeadPhone.setVisibility(View.GONE);
        avSound.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the sound animation back for the headphone icon.
     */
    @Override
    public void setVisibleHeadPhone() {
        ivHeadPhone.setVisibility(View.VISIBLE);
        avSound.setVisibility(View.GONE);
    }

    /**
     * Setting isCheckLogin before logging out lets onActivityResult post a profile refresh once a
     * token exists again.
     */
    @Override
    public void logOut() {
        isCheckLogin = true;
        logOut(getActivity());
    }

    /**
     * Starts the service audio and clears any worship mark, resetting that row's progress and
     * returning mLastPosition to -1.
     */
    @Override
    public void listenMusic() {
        mPresenter.listenMusic(mVideoStreams, mService);
        EventBus.getDefault().post(new ChangePositionEventBus(true));
        if (mLastPosition >= 0) {
            mWorships.get(mLastPosition).setTrackCurrentPosition(0);
            mAdapterWorship.notifyItemChanged(mLastPosition);
            mLastPosition = -1;
        }
    }

    /**
     * Same steps as listenMusic, then clears the back stack and opens MainActivity's headphone
     * view.
     */
    @Override
    public void switchAudio() {
        mPresenter.listenMusic(mVideoStreams, mService);
        EventBus.getDefault().post(new ChangePositionEventBus(true));
        if (mLastPosition >= 0) {
            mWorships.get(mLastPosition).setTrackCurrentPosition(0);
            mAdapterWorship.notifyItemChanged(mLastPosition);
            mLastPosition = -1;
        }
        clearAllBackStack();
        ((MainActivity) getActivity()).clickHeadPhone();
    }

    /**
     * Switches from a worship video to its audio, using the row that playVideoYT saved.
     */
    @Override
    public void switchAudioWorship() {
        ((MainActivity) getActivity()).isPLayer = true;
        pLayMusicHeadPhone(mPositionItemView);
        clickHeadPhone();
    }

    /**
     * Same play/pause toggle as playPauseMusicWorship, reached from the service-audio path.
     */
    @Override
    public void playPauseMusicService() {
        ((MainActivity) getActivity()).mService.onPlayPause();
    }

    /**
     * Tells the user the audio link is unavailable.
     */
    @Override
    public void unavailableLinkAudio() {
        AppUtils.alertDialog(getContext(), "", getString(R.string.unavailable_link));
    }

    /**
     * Restores the playing row from the position MainActivity saved and tints it.
     */
    @Override
    public void setStatusPlayerWorship() {
        ((MainActivity) getActivity()).post();
        mLastPosition = ((MainActivity) getActivity()).mPositionMusicServiceDetail;
        mWorships.get(((MainActivity) getActivity()).mPositionMusicServiceDetail).setTint(true);
    }

    /**
     * pos is the old row and positionMusic the new one; since two rows change (one loses progress
     * and tint, the other gains tint), the whole list is refreshed.
     */
    @Override
    public void playMusicOtherWorship(List<MusicPlayModel> playModels, int positionMusic, int pos) {
        mWorships.get(pos).setTrackCurrentPosition(0);
        mWorships.get(pos).setTint(false);
        mWorships.get(positionMusic).setTint(true);
        AppUtils.playMusic(positionMusic, playModels, getActivity());
        mLastPosition = positionMusic;
        mAdapterWorship.notifyDataSetChanged();
    }

    /**
     * mMaxPage is not a real page count: an empty page sets it to 1, stopping onScrollChanged, and
     * a non-empty page sets it to Integer.MAX_VALUE so scrolling keeps fetching. For example, page
     * 1 brings 10 comments, reaching the bottom requests page 2, page 2 brings 0, and mMaxPage 1
     * is no longer above mPage 2.
     */
    @Override
    public void loadComments(List<CommentModel> comments, int totalComment) {
        // The post flag reaches the presenter before the new comments are appended, so a reset
        // through handlerDataPostComment empties the list first.
        mPresenter.handlerDataPostComment(isPostComment);
        mMaxPage = comments.size() == 0 ? 1 : Integer.MAX_VALUE;
        mComments.addAll(comments);
        mAdapterComment.notifyDataSetChanged();

        // Zero and one use the singular string; any other count uses the plural.
        if (totalComment == 1 || totalComment == 0) {
            tvTotalComments.setText(String.format(getString(R.string.comment), totalComment));
        } else {
            tvTotalComments.setText(String.format(getString(R.string.comments), totalComment));
        }

        // Frees onScrollChanged to request the next page.
        isLoading = false;

        hideLoading();
    }

    @Override
    public void onClickItemWorship(int pos) {

    }

    /**
     * Hides the comment block whatever the flag says.
     */
    @Override
    public void setCommentVisibility(boolean visible) {
        ctlComment.setVisibility(View.GONE);
    }

    /**
     * The comment adapter is created here, so loadComments and handlerDataPostComment need this
     * callback to have run; the first request uses mPage, which starts at 1.
     */
    @Override
    public void logged(String token) {
        ctlComment.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rvCommentLists.setLayoutManager(manager);
        mAdapterComment = new CommentAdapter(mComments);
        rvCommentLists.setAdapter(mAdapterComment);
        mPresenter.getComments(token, idService, mPage);
    }

    /**
     * Whitespace-only text is emptied so the presenter's check sees an empty string; returning
     * false leaves the action unconsumed, so the keyboard's default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (etComment.getText().toString().trim().isEmpty())
            etComment.setText("");
        mPresenter.checkPostComment(etComment.getText().toString(), getToken());
        return false;
    }

    @Override
    public void postCommentFailed(String error) {
        AppUtils.alertDialog(getContext(), getString(R.string.error), error);
    }

    /**
     * Reloads page 1 with isPostComment set so the list is rebuilt to include the new comment.
     */
    @Override
    public void postCommentSuccess() {
        isPostComment = true;
        etComment.setText("");
        mPresenter.getComments(getToken(), idService, 1);
    }

    /**
     * Posts the trimmed text; the field is cleared only in postCommentSuccess.
     */
    @Override
    public void checkPostCommentSuccess() {
        KeyboardUtils.hideSoftKeyboard(getActivity());
        showLoading();
        mPresenter.postComment(getToken(getActivity()), idService, etComment.getText().toString().trim());
    }

    /**
     * Hides the keyboard and asks the user to enter text.
     */
    @Override
    public void checkPostCommentFailed() {
        KeyboardUtils.hideSoftKeyboard(getActivity());
        AppUtils.alertDialog(getContext(), getString(R.string.error), getString(R.string.please_input_text));
    }

    /**
     * Prepares a fresh load: clears the flag, rewinds to page 1 and empties the adapter's list.
     */
    @Override
    public void handlerDataPostComment() {
        isPostComment = false;
        mPage = 1;
        mAdapterComment.getmData().clear();
        mAdapterComment.notifyDataSetChanged();
    }


    /**
     * Saves the row for progress events before the presenter handles the click, passing that row's
     * mp3 link.
     */
    @Override
    public void onItemClicked(View view, int position) {
        trackPosition = position;
        mPresenter.viewClick(view, position, mWorships.get(position).getStreamingMp3());
    }


    /**
     * The registered check avoids registering twice when the fragment restarts while its view
     * still exists; unregistering happens in onDestroyView.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * The end is reached when scrollY equals content height minus viewport height, for example
     * 2400 minus 1600 gives 800. A request runs only while mPage is below mMaxPage and no other
     * request is in flight; loadComments clears isLoading.
     */
    @Override
    public void onScrollChanged() {
        if (nsvService != null) {
            View view = nsvService.getChildAt(0);
            int diff = (view.getMeasuredHeight() - nsvService.getMeasuredHeight());
            if (nsvService.getScrollY() == diff) {
                if (mPage < mMaxPage && !isLoading) {
                    mPage++;
                    showLoading();
                    mPresenter.getComments(getToken(), idService, mPage);
                    isLoading = true;
                }
            }
        }

    }

    /**
     * Sets MainActivity's detail flag again and lets the presenter act on the returned bundle,
     * using isClickVideo and mPositionItemView to tell which video came back.
     */
    @Override
    public void onFragmentForResult(int requestCode, Bundle bundle) {
        ((MainActivity) getActivity()).isMusicDetail = true;
        mPresenter.onFragmentForResult(isClickVideo, mWorships, mPositionItemView, bundle);
    }

    /**
     * When a logout started here and a token is present again, one UpdateProfileEventBus is posted
     * and the flag cleared so later results do not repeat it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainActivity mA = (MainActivity) getActivity();
        if (mA != null) {
            mA.isMusicDetail = true;
        }

        if (!TextUtils.isEmpty(getToken()) && isCheckLogin) {
            isCheckLogin = false;
            EventBus.getDefault().post(new UpdateProfileEventBus(true));
        }
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
    }

    /**
     * Detaches the presenter, unbinds views, drops the pending init, clears MainActivity's detail
     * flag and back arrow, and ends the EventBus subscription so events no longer reach unbound
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view has left the window by now, so the listener is removed from the window's observer.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this);
        mPresenter.onDetach();
        unbinder.unbind();
        mHandler.removeCallbacksAndMessages(null);
        ((MainActivity) getActivity()).isMusicDetail = false;
        ((MainActivity) getActivity()).ivBack.setVisibility(View.GONE);
        ((MainActivity) getActivity()).removeCallbacks();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
