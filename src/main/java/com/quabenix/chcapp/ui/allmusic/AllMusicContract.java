/*
 * Declares the contract between the all-music screen's view and its presenter. The presenter
 * fetches paged music lists, playlist entries and tag filters, and it tracks playback progress.
 * The view receives the loaded lists and playlist updates, and it switches tabs, filters and
 * player controls.
 */
package com.quabenix.chcapp.ui.allmusic;

import android.content.Intent;
import android.os.Bundle;

import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface AllMusicContract {

    interface AllMusicView extends MvpView {

        void loadListMusics(ArrayList<MusicModel> musics, int type);

        void updateMusicPlaylist();

        void loadMusicPlays(List<MusicPlayModel> musicPlays);

        void setTabPlaylistSelected();

        void removeCallBack();

        void setPositionFilter(int pos);

        void onNextPreviousInMusic();

        void onNextPreviousMiniPlayer();

        void setTabSelected();

        void setProgressPlay();

        void switchAudio();

    }

    interface AllMusicPresenter {

        void getListMusics(int page, int contentType);

        void setLastPosition(ArrayList<MusicModel> musics, String id);

        void getListMusicPlays(ArrayList<MusicModel> musics);

        void filterIDTags(String musicTagID, int positionTag);

        /**
         * There are two result hooks: onFragmentForResult takes a Bundle, and onActivityResult
         * takes the request code, result code and Intent of an activity result.
         */
        void onFragmentForResult(int requestCode, Bundle data);

        void handlerSetProgress(boolean isHandlerPlay, int id, int currentPos);

        void onActivityResult(int requestCode, int resultCode, Intent data);

    }
}
