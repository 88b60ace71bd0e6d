/*
 * Presenter for the worship screen that fetches paged worship videos from HomeApi and turns
 * fetched music items into a playable list. It also routes taps on list items to audio or video
 * playback and decides, from a playback flag and the playlist length, whether progress updates go
 * on or stop. The network call runs on the IO scheduler and its results or errors reach the view
 * on the main thread. Every result goes back through getView() from BasePresenter, and the
 * subscription is handed to addSubscribe so the base class holds it.
 */
package com.quabenix.chcapp.ui.home.worship;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.quabenix.chcapp.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WorshipPresenterImp extends BasePresenter<WorshipContract.WorshipView>
        implements WorshipContract.WorshipPresenter {

    private HomeApi homeApi;

    @Inject
    public WorshipPresenterImp(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    public void getWorshipVideos(int page) {
        // The page number is passed through unchanged and the page size is fixed at 10, so page 3
        // asks for items 21 to 30 if the server counts pages from 1.
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("page", page);
        queryParams.put("per_page", 10);

        addSubscribe(
                homeApi.getWorshipVideo(queryParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                                    getView().loadWorshipVideos(response.getItems(),
                                            response.getTotal());
                                },
                                throwable -> {
                                    // A connectivity failure gets its own view callback; any other
                                    // error passes only its message, which may be null, to
                                    // loadError.
                                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                                        getView().errorNetWork();
                                    } else {
                                        getView().loadError(throwable.getMessage());
                                    }
                                })
        );
    }

    @Override
    public void getListMusicPlays(ArrayList<MusicModel> listMusics) {
        // On an empty list, loadMusicPlays is not called at all.
        if (listMusics.size() > 0) {
            List<MusicPlayModel> listMusicPlays = new ArrayList<>();
            for (int i = 0; i < listMusics.size(); i++) {
                MusicModel model = listMusics.get(i);
                // Each entry copies the MP3 stream URL and title, and turns the publish date into
                // the pattern "d MMM yyyy" through AppUtils.convertTime.
                MusicPlayModel musicPlayModel = new MusicPlayModel(model.getStreamingMp3(),
                        model.getVideoTitle(),
                        AppUtils.convertTime(model.getPublishDate(), "d MMM yyyy"));
                listMusicPlays.add(musicPlayModel);
            }
            getView().loadMusicPlays(listMusicPlays);
        }
    }

    @Override
    public void playMusic(int position, List<MusicPlayModel> listMusicPlays, Activity context) {
        // position must be a valid index, or get() throws. A null or empty URL shows the
        // unavailable-audio message instead of starting playback.
        if (!TextUtils.isEmpty(listMusicPlays.get(position).getUrlMusic())) {
            AppUtils.playMusic(position, listMusicPlays, context);
        } else {
            getView().unavailabelLinkAudio();
        }
    }

    @Override
    public void onItemClicked(View view, int position, String url) {
        // Only the play frame of an item leads to audio, and only when it has a URL; a tap on any
        // other view in the item opens the YouTube video at that position.
        if (view.getId() == R.id.itemMusic_frmPlay) {
            if (!TextUtils.isEmpty(url)) {
                getView().playMusicHeadPhone(position);
            } else {
                getView().unavailabelLinkAudio();
            }
        } else {
            getView().playYTVideo(position);
        }
    }

    @Override
    public void handlerRefreshMusic(boolean isInMusic, int flag, int lengthPlaylist) {
        if (isInMusic) {
            // The playlist refresh happens only inside the music screen and only once flag passes
            // 10: flag 11 refreshes, flag 10 does not.
            if (flag > 10) getView().updateMusicPlaylist();
        }
        // This check runs whatever isInMusic is. The value -1 or any flag at or past the end stops
        // the callbacks: with 5 tracks, flag 5 stops them and flag 3 sets progress again.
        if (flag == -1 || lengthPlaylist <= flag) {
            getView().removeCallBack();
        } else {
            getView().setProgressPlay();
        }
    }

    @Override
    public void handlerSetProgress(boolean isInMusic, int flag, int lengthPlaylist) {
        // When flag reaches the playlist length, the track advances through the music screen or
        // the mini player, depending on which one is showing.
        if (lengthPlaylist <= flag) {
            if (isInMusic) getView().onNextPreviousInMusic();
            else getView().onNextPreviousMiniPlayer();
        }
    }
}
