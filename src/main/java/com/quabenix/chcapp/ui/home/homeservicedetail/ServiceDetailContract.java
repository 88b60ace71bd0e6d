/*
 * Defines the two halves of the service-detail screen's model-view-presenter pair: the presenter
 * takes user actions and data requests, and answers only by calling back into the view.
 * ServiceDetailPresenterImp implements the presenter side and reaches the view through getView().
 * For example, checkLinkAudio ends in playPauseMusicService, listenMusic or unavailableLinkAudio.
 * Results of the service-detail, comment-list and post-comment requests are delivered on the
 * Android main thread, so the view methods they trigger run on the UI thread.
 */
package com.quabenix.chcapp.ui.home.homeservicedetail;

import android.os.Bundle;
import android.view.View;

import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.model.CommentModel;
import com.quabenix.chcapp.data.network.model.DetailHomeServiceModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.data.network.model.VideoStreamModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface ServiceDetailContract {

    interface HomeServiceDetailView extends MvpView {

        /**
         * Receives four sections, added in type-code order 0 to 3. language is the finished
         * "Available in: ..." line, and isContent is true only when all four sections are empty.
         */
        void loadServiceDetail(List<DetailHomeServiceModel> data, ServiceModel service, List<VideoStreamModel> videoStreams, List<String> tags, String language,boolean isContent);

        void playVideoYT(int keyVideoYT);

        void loadComments(List<CommentModel> comments, int totalComments);

        void logOut();

        void logged(String token);

        void postCommentSuccess();

        void postCommentFailed(String message);

        void checkPostCommentSuccess();

        void checkPostCommentFailed();

        void setGoneHeadPhone();

        void setVisibleHeadPhone();

        void pLayMusicHeadPhone(int status);

        void setCommentVisibility(boolean status);

        void listenMusic();

        void loadListenMusic(List<MusicPlayModel> musicPlayModels, List<LanguageModel> languageModels, int selected);

        void unavailableLinkAudio();

        void playPauseMusicService();

        void switchAudio();

        void switchAudioWorship();

        /**
         * The presenter calls this only when selected is -1 and position differs from it.
         */
        void playMusicFirstClick(List<MusicPlayModel> musicPlayModels, int position,int selected);

        void playMusicOtherWorship(List<MusicPlayModel> musicPlayModels, int position, int selected);

        void playPauseMusicWorship();

        void setStatusPlayerWorship();

        void handlerDataPostComment();
    }

    interface HomeServiceDetailPresenter {

        void getServiceDetail(String idService);

        void listenMusic(List<VideoStreamModel> audios,ServiceModel model);

        void playMusicWorship(List<MusicModel> musicModels,int position,int clickPlay);

        void viewClick(View v, int position, String audioUrl);

        void checkToken(String token);

        void getComments(String appId, String objectId, int offset);

        void postComment(String token, String objectId, String text);

        void checkPostComment(String text, String token);

        void handlerDataPostComment(boolean isLog);

        void setStateHeadPhone(int visible);

        void checkLinkAudio(List<VideoStreamModel> audios, boolean isPlayMusicService);

        /**
         * In the implementation isService is treated as the worship flag: true checks the tapped
         * track's MP3 link first, false always ends in switchAudio.
         */
        void onFragmentForResult(boolean isService, List<MusicModel> data, int player, Bundle bundle);

        void handlerStatusPlayerWorship(int state, List<MusicModel> musicModels, String id);
    }
}
