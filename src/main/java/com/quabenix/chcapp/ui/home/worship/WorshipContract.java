/*
 * Pairs the worship screen's callbacks with the requests it sends. WorshipView lists what a
 * presenter can ask the screen to do, and WorshipPresenter lists the calls the screen makes. As
 * WorshipFragment's calls show, these cover fetching pages, forwarding taps with an audio link,
 * and reporting playback progress and refreshes.
 */
package com.quabenix.chcapp.ui.home.worship;

import android.app.Activity;
import android.view.View;

import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface WorshipContract {

    interface WorshipView extends MvpView {

        /**
         * WorshipFragment gives the list's handleDataResponse the current page when mPage is 0 and
         * Integer.MAX_VALUE for any other value.
         */
        void loadWorshipVideos(ArrayList<MusicModel> musicModels, int mPage);

        void playYTVideo(int position);

        void playMusicHeadPhone(int position);

        void unavailabelLinkAudio();

        void updateMusicPlaylist();

        void removeCallBack();

        void setProgressPlay();

        void onNextPreviousInMusic();

        void onNextPreviousMiniPlayer();

        void loadMusicPlays(List<MusicPlayModel> musicPlays);

    }

    interface WorshipPresenter {

        void getWorshipVideos(int page);

        /**
         * streamingMp3 is the tapped item's audio link, read by the fragment from its own list.
         */
        void onItemClicked(View view, int position, String streamingMp3);

        /**
         * WorshipFragment calls this on every track-duration event, after storing the new time.
         */
        void handlerSetProgress(boolean isNextPrevious, int size, int mLastPosition);

        void handlerRefreshMusic(boolean isRefresh, int mLastPosition, int size);

        void getListMusicPlays(ArrayList<MusicModel> musicModels);

        void playMusic(int position, List<MusicPlayModel> trackList, Activity activity);

    }

}
