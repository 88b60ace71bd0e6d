/*
 * MVP contract for the main screen. MainView lists the callbacks the presenter uses to update the
 * activity: share deeplinks per content type, fingerprint prompts, the app version and update
 * message, notification status and track navigation. MainPresenter lists the operations the
 * activity calls with its intents, permission state, media service and fingerprint manager. Only
 * MainView extends MvpView; MainPresenter declares its methods without a base interface here.
 */
package com.quabenix.chcapp.ui.main;

import android.content.Intent;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.data.network.model.ResAppVersionModel;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface MainContract {

    interface MainView extends MvpView {

        void updateStatusSuccess();

        /**
         * The plain track callbacks take no arguments, unlike the live-session variants below.
         */
        void previousTrack();

        void nexTrack();

        void getUpdateMessageSuccess(String message);

        void setAnnouncementTitle(String title);

        void loadShareLive(String deeplink);

        /**
         * Video and event shares carry a type string with the deeplink; the other share callbacks
         * pass only the deeplink.
         */
        void loadShareVideo(String type, String deeplink);

        void loadShareRadio(String deeplink);

        void loadShareEvent(String type, String deeplink);

        void loadShareAnnouncement(String deeplink);

        void loadSharePromotion(String deeplink);

        void loadShareServicePackages(String deeplink);

        void showPopupFingerPrint();

        void authenticateFingerPrint();

        void showDialogNotification();

        void getAppVersionSuccess(ResAppVersionModel resAppVersionModel);

        void removeCallback();

        void resumeCallback();

        /**
         * The live-session variants pass the playlist, the language list, the target position and
         * a time string together in one call.
         */
        void nextTrackInLiveSession(List<MusicPlayModel> listMusic,
                                    List<LanguageModel> listLanguage,
                                    int position,
                                    String time);

        void previousTrackLiveSession(List<MusicPlayModel> listMusic,
                                      List<LanguageModel> listLanguage,
                                      int position,
                                      String time);
    }

    interface MainPresenter {

        void checkNotification(boolean isFirstChange, boolean isChecked);

        void checkShare(Intent intent, boolean isGranted);

        void setNotification(String title, boolean isChecked);

        void getTitles();

        void getAppVersion();

        void getUpdateMessage();

        /**
         * Takes the media service and position from the caller together with a flag that says
         * which player is active.
         */
        void checkPlayingAudio(boolean isMediaPlayer,
                               MediaPlayerService mediaPlayerService,
                               int position);

        /**
         * The caller supplies the fingerprint manager and PIN id together with the intent and a
         * first-time flag.
         */
        void checkShowPopupFingerPrint(Intent intent,
                                       boolean isFirstTime,
                                       FingerprintManagerCompat fingerprintManager,
                                       String idPin);

        void processDataShare(Intent intent);

        /**
         * Both navigation methods take a live flag, a list of LiveModel and the current position;
         * the view has matching live-session and plain track callbacks.
         */
        void previousTrack(boolean isLive, List<LiveModel> listMusic, int position);

        void nextTrack(boolean isLive, List<LiveModel> listMusic, int position);
    }
}
