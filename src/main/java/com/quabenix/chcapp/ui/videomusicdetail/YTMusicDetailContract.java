/*
 * Presenter and view pair of the YouTube music detail screen. The presenter takes the user's
 * actions, such as favourites, playlists, language tags, audio switching, video links and the give
 * link, and the view receives each outcome through its own callback.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import android.os.Bundle;

import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.VideoStreamModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface YTMusicDetailContract {

    interface YTMusicDetailContractPresenter {

        /**
         * Both add requests take the token as an argument, and the view declares addSuccess,
         * addFailed, addSuccessFavorite and addSuccessPlaylist for add outcomes.
         */
        void addFavorite(String token, String objectID, String objectType);

        void addToPlaylist(String token, String objectID);

        void getListLanguage(List<VideoStreamModel> list, String nameEngish);

        void checkType(int type, Bundle bundle);

        /**
         * switchAudio receives the music model, the stream list and the fromMusicVideoFragment
         * flag. The view has separate callbacks for worship, all-music and other audio, and one
         * for an unavailable audio link.
         */
        void switchAudio(int type, MusicModel musicModel, boolean fromMusicVideoFragment, List<VideoStreamModel> streamModelList);

        void checkLinkVideo(VideoStreamModel videoStreamModel, int position);

        void checkAddtoPlaylist(boolean fromSearch);

        void checkFavoriteMixpanelTracking(int type);

        void checkTagSelectLanguage(boolean fromSaved, String oldType, List<LanguageModel> listLanguage, String currentType);

        void getGiveLink();
    }

    interface YTMusicDetailContractView extends MvpView {

        void addFailed(String message);

        void addSuccess();

        void loadListLanguage(List<LanguageModel> list);

        void typeCityWorship(MusicModel mMusicModel, int type);

        void typeServiceVideo();

        void typeOther(MusicModel mMusicModel, int type);

        void addSuccessFavorite();

        void addSuccessPlaylist();

        void switchAudioWorship(List<MusicPlayModel> list);

        void switchAudioAllMusic(List<MusicPlayModel> list);

        void switchAudioOther();

        void unavailableLinkAudio();

        void playMusicList();

        void addToPlaylist();

        void addToPlaylistSearch();

        void trackingFavoriteWorship();

        void trackingFavoriteHighLight();

        void trackingFavoriteMusicAll();

        void setSelectTagLanguage(int position);

        void setFirstTagLanguage();

        void playVideo(String url, int lastPosition);

        void getGiveLinkSuccess(String link);

        void getGiveLinkFail();
    }
}
