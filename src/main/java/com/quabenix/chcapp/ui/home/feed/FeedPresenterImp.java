/*
 * Drives the home feed screen. It loads paged feed items together with a long-service value, polls
 * live sessions every five minutes, loads the banner, and builds the audio and language lists the
 * view plays. Network calls are Rx chains registered through addSubscribe and switched to the main
 * thread before any view method runs. Live polling and the join-us branch share liveId and
 * isExist: each poll result decides whether the tracked session is still live or the view must
 * return to the feed. The countdown timer is kept in a field so that a new countdown or
 * stopCountDownTime cancels the running one.
 */
package com.quabenix.chcapp.ui.home.feed;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.data.network.api.FeedApi;
import com.quabenix.chcapp.data.network.model.AppConfigJoinUsDisplayModel;
import com.quabenix.chcapp.data.network.model.AppConfigJoinUsTitleModel;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.FeedModel;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.data.network.model.ResFeedAndLongServiceModel;
import com.quabenix.chcapp.data.network.model.ResLiveSession;
import com.quabenix.chcapp.data.network.model.StreamModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.manager.TokenManager;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.quabenix.chcapp.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FeedPresenterImp extends BasePresenter<FeedContract.FeedView> implements FeedContract.FeedPresenter {
    private FeedApi feedApi;
    private AuthenticationApi authenticationApi;
    private CountDownTimer mCountDownTimer;
    /**
     * Becomes true only when the latest live list contains liveId. getSession resets it to false
     * before handling each poll result.
     */
    private boolean isExist;
    /**
     * An empty value means no live session is tracked, which turns off the go-back checks below.
     */
    private String liveId = "";

    @Inject
    FeedPresenterImp(FeedApi feedApi, AuthenticationApi authenticationApi) {
        this.feedApi = feedApi;
        this.authenticationApi = authenticationApi;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public void getFeedCustomToken(FeedModel feedModel, String token) {
        TokenManager tokenManager = TokenManager.getInstance();
        String storeToken = tokenManager.getCustomToken();
        if (token == null || token.isEmpty()) {
            getView().openFeed(feedModel);
        } else {
            if (storeToken == null || storeToken.isEmpty()) {
                addSubscribe(authenticationApi
                        .getProfileWithCustomToken(token)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> {
                            // An empty custom token is not stored, so the next call fetches the
                            // profile again.
                            if (!user.getCustomToken().isEmpty()) {
                                tokenManager.setCustomToken(user.getCustomToken());
                                getView().openFeed(feedModel, makeURLWithCustomToken(feedModel.getUrl(), user.getCustomToken()));
                            } else {
                                getView().openFeed(feedModel);
                            }
                        }, throwable -> {
                            if (throwable instanceof NetworkModule.NoConnectivityException) {
                                getView().errorNetWork();
                            } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                                getView().nullTokenWithoutSignIn();
                                getView().openFeed(feedModel);
                            } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                                getView().nullTokenWithoutSignIn();
                                getView().openFeed(feedModel);
                            } else {
                                getView().loadError(throwable.getMessage());
                            }
                        })
                );
            } else {
                getView().openFeed(feedModel, makeURLWithCustomToken(feedModel.getUrl(), storeToken));
            }
        }
    }
    /**
     * Appends the token as a "token" query parameter and keeps any existing ones; for example,
     * "a/b?x=1" with token "T" becomes "a/b?x=1&token=T".
     */
    private String makeURLWithCustomToken(String url, String customToken){
        Uri uri = Uri.parse(url);
        if(uri == null)
            return null;
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("token", customToken);
        return builder.build().toString();
    }

    @Override
    public void getFeed(int page) {
        // Requests ten items per page. The page value is passed through unchanged, so its
        // numbering follows the feed endpoint.
        Map<String, Object> filters = new HashMap<>();
        filters.put("per_page", 10);
        filters.put("page", page);

        // zip emits only after both the feed page and the long-service value arrive, and an error
        // in either one fails the whole load. As a result, the view never gets a page without its
        // long-service value.
        addSubscribe(Observable.zip(feedApi.getFeed(filters), feedApi.getLongService(), ResFeedAndLongServiceModel::new)
        .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resFeedAndLongServiceModel -> getView().loadFeed(resFeedAndLongServiceModel.getResFeedModel().getFeed(),resFeedAndLongServiceModel.getLongService().getValue()), throwable -> {
            if (throwable instanceof NetworkModule.NoConnectivityException) {
                getView().errorNetWork();
            } else {
                getView().loadError(throwable.getMessage());
            }
        }));

    }

    /**
     * Fetches the live-now title before showing sessions. If that fetch fails, the sessions are
     * still shown with a null title.
     */
    private void loadLiveSession(ResLiveSession res) {
        addSubscribe(feedApi.getLiveNowTitle()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liveNow -> loadLiveSessionWithTitle(res, liveNow.getValue()), throwable -> {
                    loadLiveSessionWithTitle(res, null);
                })
        );
    }

    private void loadLiveSessionWithTitle(ResLiveSession res, String liveNowTitle) {
        List<MusicPlayModel> musicPlayModelList = new ArrayList<>();
        for (int i = 0; i < res.getLive().size(); i++) {
            if(res.getLive().get(i).getStreams().size()>0) {
                LiveModel music = res.getLive().get(i);
                musicPlayModelList.add(new MusicPlayModel(music.getStreams().get(0).getAudio(), music.getStreams().get(0).getName(), ""));
            }
        }
        getView().loadSession(res, liveNowTitle);

        // Scans this poll's live list for the tracked id. For example, liveId "7" with live ids
        // "3" and "5" leaves isExist false, so the view goes back to the feed.
        for (int i = 0; i < res.getLive().size(); i++) {
            if (res.getLive().get(i).getId().equals(liveId)) {
                isExist = true;
                break;
            }
        }
        if (!isExist && !liveId.isEmpty()) {
            getView().goBackToFeed();
        }
    }

    /**
     * Fetches the join-us title and display toggle together. Any failure falls back to a null
     * title with the section hidden.
     */
    private void loadJoinUsLive(ResLiveSession res) {
        List<Observable<?>> listObservables = new ArrayList<>();
        listObservables.add(feedApi.getJoinUsLiveTitle());
        listObservables.add(feedApi.getJoinUsLiveToggle());

        addSubscribe(Observable.zip(listObservables, new Function<Object[], HashMap<String, String>>() {
            @Override
            public HashMap<String, String> apply(Object[] objs) throws Exception {
                HashMap<String, String> appConfigValues = new HashMap<>();
                // Values are sorted by model class, not by array position, so each lands under its
                // own key whatever the list order. An object of any other type is ignored and its
                // key stays absent.
                for (Object obj : objs) {
                    if (obj instanceof AppConfigJoinUsTitleModel) {
                        appConfigValues.put("title", ((AppConfigJoinUsTitleModel) obj).getValue());
                    } else if (obj instanceof AppConfigJoinUsDisplayModel) {
                        appConfigValues.put("display", ((AppConfigJoinUsDisplayModel) obj).getValue());
                    }
                }
                return appConfigValues;
            }
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pairAppValues -> {
                    // Only a display value of "yes", ignoring case, shows the section. A missing
                    // or different value leaves isToggle false.
                    String toggle = pairAppValues.get("display");
                    boolean isToggle = false;
                    if (toggle != null) {
                        isToggle = toggle.equalsIgnoreCase("yes");
                    }
                    loadJoinUsLiveWithTitle(res, pairAppValues.get("title"), isToggle);
                }, throwable -> {
                    loadJoinUsLiveWithTitle(res, null, false);
                }));
    }

    /**
     * Reached only when the poll returned no live sessions, so any tracked liveId has ended and
     * the view returns to the feed.
     */
    private void loadJoinUsLiveWithTitle(ResLiveSession res, String joinUsTitle, boolean isToggle) {
        if (!liveId.isEmpty()) {
            getView().goBackToFeed();
        }
        if (!isToggle) {
            getView().hideUpcomingLiveSession();
        } else {
            // The upcoming start time is compared with the device clock in milliseconds. A time
            // already past stops the countdown; a future one shows the upcoming session with its
            // title.
            if (AppUtils.getMillis(res.getUpcoming().getDateTime()) < Calendar.getInstance().getTimeInMillis()) {
                getView().stopCountDown();
            } else {
                getView().upComingLiveSession(res.getUpcoming(), joinUsTitle);
            }
        }
    }

    @Override
    public void getSession() {
        addSubscribe(feedApi.getLiveSession()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(object -> object.delay(5, TimeUnit.MINUTES))
                .retryWhen(errors -> errors.doOnNext(throwable -> {
                    if (!(throwable instanceof NetworkModule.NoConnectivityException)) {
                        getView().loadError(throwable.getMessage());
                    }
                }).delay(5, TimeUnit.MINUTES))
                .subscribe(resLiveSession -> {
                    // Reset before each result so the scan in loadLiveSessionWithTitle reflects
                    // only this poll.
                    isExist = false;
                    if (resLiveSession.getLive().size() > 0) {
                        loadLiveSession(resLiveSession);
                    } else {
                        loadJoinUsLive(resLiveSession);
                    }
                }, throwable -> {
                    if (!(throwable instanceof NetworkModule.NoConnectivityException)) {
                        getView().loadError(throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void countDownTime(long countUp) {
        try {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mCountDownTimer = new CountDownTimer(countUp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into hours, minutes and seconds. For example,
                    // 3,725,000 ms gives 3725 s, 62 min and 1 h, and the remainders turn this into
                    // 1 h 2 min 5 s. Below one minute, seconds is already under 60, so skipping
                    // the remainder there changes nothing.
                    long millis = millisUntilFinished;
                    long seconds = millis / 1000;
                    long minutes = seconds / 60;
                    long hours = minutes / 60;
                    if (minutes > 0) {
                        seconds = seconds % 60;
                    }
                    if (hours > 0) {
                        minutes = minutes % 60;
                    }
                    // Any part that formatNumber returns as null is shown as an empty string.
                    getView().timeString(AppUtils.formatNumber(hours) != null ? AppUtils.formatNumber(hours) : "",
                            AppUtils.formatNumber(minutes) != null ? AppUtils.formatNumber(minutes) : "",
                            AppUtils.formatNumber(seconds) != null ? AppUtils.formatNumber(seconds) : "");
                }

                public void onFinish() {
                    getView().countDownFinish();
                }
            }.start();
        } catch (Exception e) {

        }

    }

    @Override
    public void stopCountDownTime() {
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    public void onItemClicked(int view, int position, List<StreamModel> songs) {
        // The play button plays only when every stream has a non-empty audio link; a single
        // missing link shows the unavailable message instead. An empty list passes, because zero
        // equals zero. Any other click target opens the live session.
        if (view == R.id.itemLiveSession_frmPlay) {
            int countEmpty = 0;
            for (int i = 0; i < songs.size(); i++) {
                if (!TextUtils.isEmpty(songs.get(i).getAudio())) {
                    countEmpty++;
                }
            }
            if (countEmpty == songs.size()) {
                getView().onItemClickedPlayMusic(position);
            } else {
                getView().unavailabelLinkAudio();
            }
        } else {
            getView().onItemClickLiveSession(position);
        }
    }

    @Override
    public void onItemClickedPlayMusic(int adapterLivePosition, List<LiveModel> listLive, int pos) {
        List<MusicPlayModel> list = new ArrayList<>();
        List<LanguageModel> listLanguage = new ArrayList<>();
        List<StreamModel> listStream = listLive.get(adapterLivePosition).getStreams();
        if (listStream.size() > 0) {
            for (int i = 0; i < listStream.size(); i++) {
                StreamModel music = listStream.get(i);
                listLanguage.add(new LanguageModel(pos == i, pos == i, music.getLanguageLabel(), music.getAudio(), listLive.get(adapterLivePosition).getTitle(), ""));
            }
            list.add(new MusicPlayModel(listStream.get(pos).getAudio(), listLive.get(adapterLivePosition).getTitle(), ""));
        }
        int count = 0;
        int totalLanguage = listLanguage.size();
        for (int j = 0; j < listLanguage.size(); j++) {
            if (!listLanguage.get(j).isCheck())
                count++;
        }
        // Nothing selected: fall back to the first language
        if (totalLanguage > 0 && count == totalLanguage) {
            listLanguage.get(0).setCheck(true);
            listLanguage.get(0).setTextColor(true);
        }
        getView().loadListenMusic(list, listLanguage, pos);
    }

    @Override
    public void onScrollChanged(int totalItem, int lastPosition, int scrollY, int diff, boolean isLoading) {
        if (lastPosition == totalItem && scrollY < diff && !isLoading) {
            getView().loadMoreFeed();
        }
    }

    @Override
    public void getBannerHome() {
        addSubscribe(feedApi.getBannerHome()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bannerModel -> getView().loadBanner(bannerModel.getValue()), throwable -> {
                    if (!(throwable instanceof NetworkModule.NoConnectivityException)) {
                        getView().loadError(throwable.getMessage());
                    }
                })
        );
    }

    @Override
    public void onFragmentForResult(int requestCode, Bundle bundle) {
        // Request code 60 switches audio to the bundle's "pos" value, which defaults to 0. Any
        // other request code adds to the play list only when the bundle's "code" is 100.
        if (requestCode == 60) {
            getView().switchAudio(bundle.getInt("pos", 0));
        } else if (bundle.getInt("code") == 100) {
            getView().addToPlayPlist();
        }
    }
}
