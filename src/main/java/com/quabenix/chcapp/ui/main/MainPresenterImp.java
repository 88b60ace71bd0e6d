/*
 * Presenter for the main screen: it turns view events into calls on the bound MainView, either
 * directly or after a request to MoreApi or AuthenticationApi whose result is delivered on the
 * Android main thread and tracked through addSubscribe. Its live-session track methods build
 * per-language playback lists from LiveModel streams, and its share handling parses ACTION_VIEW
 * intent paths into view navigation calls. Two pieces of state link calls: isShowDialog lets the
 * notification dialog appear once, and SHARE, set by processDataShare, makes
 * checkShowPopupFingerPrint skip the fingerprint popup, so the share intent must be processed
 * first.
 */
package com.quabenix.chcapp.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.data.network.model.StreamModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MainPresenterImp extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {

    private MoreApi moreApi;
    private AuthenticationApi authenticationApi;
    /**
     * Last announcements title received in getTitles; it is stored here as well as pushed to the
     * view.
     */
    private String announcementTitle;
    /**
     * Starts true and is cleared the first time checkNotification shows the dialog, so the dialog
     * appears at most once per presenter instance.
     */
    private boolean isShowDialog = true;
    /**
     * Defaults to 0 and is set to 1 by processDataShare when a VIEW intent with data arrives; no
     * shown code resets it, so once set the fingerprint popup stays suppressed for this instance.
     */
    private int SHARE;

    @Inject
    MainPresenterImp(MoreApi moreApi, AuthenticationApi authenticationApi) {
        this.moreApi = moreApi;
        this.authenticationApi = authenticationApi;
    }

    @Override
    public void checkNotification(boolean isDismiss, boolean checkNoti) {
        // All three must hold: the view was not dismissed, the caller asks for a check, and the
        // dialog has not been shown yet.
        if (!isDismiss && checkNoti && isShowDialog) {
            isShowDialog = false;
            getView().showDialogNotification();
        }
    }

    @Override
    public void setNotification(String deviceToken, boolean isStatus) {
        // Request body for the notification status update; deviceType is fixed to android.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceToken", deviceToken);
        map.put("status", isStatus);
        map.put("deviceType", "android");
        // Runs on the single-thread scheduler and reports back on the main thread; the view is
        // told only when the response reports success, while failures split into a no-connectivity
        // case and a generic error carrying the exception message.
        addSubscribe(moreApi.updateNotificationStatus(map)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(statusUpdate -> {
                    if (statusUpdate.isSuccess()) {
                        getView().updateStatusSuccess();
                    }
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void nextTrack(boolean isLiveSession, List<LiveModel> liveModels, int position) {
        if (isLiveSession) {
            // Wraps forward: with 3 sessions and position 2, (2+1)%3 gives 0. An empty liveModels
            // list would make the modulo divide by zero, so the caller must pass at least one
            // session.
            int currentIndex = (position + 1) % liveModels.size();
            List<MusicPlayModel> list = new ArrayList<>();
            List<LanguageModel> languageModels = new ArrayList<>();
            List<StreamModel> streams = liveModels.get(currentIndex).getStreams();
            int audioIndex = 0;
            // Each stream becomes a LanguageModel, preselected when its language is exactly
            // English. The play list receives each English stream's audio, plus the first stream's
            // audio once when the first non-English stream is met; audioIndex ends as the last
            // English index or 0. For example streams [French, English] give list [French audio,
            // English audio] and audioIndex 1.
            if (streams.size() > 0) {
                boolean isMain = true;
                for (int i = 0; i < streams.size(); i++) {
                    StreamModel streamModel = streams.get(i);
                    boolean check = TextUtils.equals(streamModel.getLanguage(), "English");
                    languageModels.add(new LanguageModel(check, check, streamModel.getLanguage(), streamModel.getAudio(), liveModels.get(currentIndex).getTitle(), ""));
                    if (check) {
                        audioIndex = i;
                        list.add(new MusicPlayModel(streamModel.getAudio(), liveModels.get(currentIndex).getTitle(), ""));
                    } else if (isMain) {
                        isMain = false;
                        audioIndex = 0;
                        list.add(new MusicPlayModel(streams.get(0).getAudio(), liveModels.get(currentIndex).getTitle(), ""));
                    }
                }
            }

            // Counts unselected languages; if none was English the count equals the size and the
            // first language is selected instead. With no streams both are 0 and get(0) is still
            // reached, so the chosen session is expected to have at least one stream.
            int sum = 0;
            for (int i = 0; i < languageModels.size(); i++) {
                if (!languageModels.get(i).isCheck())
                    sum += 1;
            }
            if (sum == languageModels.size()) {
                languageModels.get(0).setCheck(true);
                languageModels.get(0).setTextColor(true);
            }

            getView().nextTrackInLiveSession(list, languageModels, audioIndex, liveModels.get(currentIndex).getTitle());
        } else
            getView().nexTrack();
    }

    @Override
    public void previousTrack(boolean isLiveSession, List<LiveModel> liveModels, int position) {
        if (isLiveSession) {
            // Wraps backward: position 0 moves to the last session, any other position to position
            // - 1.
            int currentIndex = 0;
            if (position - 1 < 0)
                currentIndex = liveModels.size() - 1;
            else
                currentIndex = position - 1;
            // The stream and language selection below repeats the rules of nextTrack step for
            // step, so a change to one should be mirrored in the other.
            List<MusicPlayModel> list = new ArrayList<>();
            List<LanguageModel> languageModels = new ArrayList<>();
            List<StreamModel> streams = liveModels.get(currentIndex).getStreams();
            int audioIndex = 0;
            if (streams.size() > 0) {
                boolean isMain = true;
                for (int i = 0; i < streams.size(); i++) {
                    StreamModel streamModel = streams.get(i);
                    boolean check = TextUtils.equals(streamModel.getLanguage(), "English");
                    languageModels.add(new LanguageModel(check, check, streamModel.getLanguage(), streamModel.getAudio(), liveModels.get(currentIndex).getTitle(), ""));
                    if (check) {
                        audioIndex = i;
                        list.add(new MusicPlayModel(streamModel.getAudio(), liveModels.get(currentIndex).getTitle(), ""));
                    } else if (isMain) {
                        isMain = false;
                        audioIndex = 0;
                        list.add(new MusicPlayModel(streams.get(0).getAudio(), liveModels.get(currentIndex).getTitle(), ""));
                    }
                }
            }

            int sum = 0;
            for (int i = 0; i < languageModels.size(); i++) {
                if (!languageModels.get(i).isCheck())
                    sum += 1;
            }
            if (sum == languageModels.size()) {
                languageModels.get(0).setCheck(true);
                languageModels.get(0).setTextColor(true);
            }

            getView().previousTrackLiveSession(list, languageModels, audioIndex, liveModels.get(currentIndex).getTitle());

        } else
            getView().previousTrack();
    }

    @Override
    public void checkPlayingAudio(boolean isSetAudioAuto, MediaPlayerService Mservice, int type) {
        // Nothing happens unless a service is present and currently playing, and only types above
        // 1 reach the callback choice: resume when audio is set to auto, remove otherwise.
        if (Mservice != null && Mservice.isPlaying()) {
            if (type > 1) {
                if (isSetAudioAuto)
                    getView().resumeCallback();
                else
                    getView().removeCallback();
            }
        }
    }

    @Override
    public void checkShare(Intent intent, boolean isSetAudioAuto) {
        // Delegates to processDataShare, which is also where SHARE gets set.
        processDataShare(intent);
    }

    @Override
    public void checkShowPopupFingerPrint(Intent intent, boolean isFirstInstallApp, FingerprintManagerCompat mFingerprintManager, String userID) {
        // The popup shows only when no share link was processed, the app is not on its first
        // install, a user ID is present, and the device has fingerprint hardware with at least one
        // enrolled fingerprint.
        if (SHARE != 1) {
            if (!isFirstInstallApp) {
                if (!TextUtils.isEmpty(userID)) {
                    if (mFingerprintManager.isHardwareDetected() && mFingerprintManager.hasEnrolledFingerprints()) {
                        getView().showPopupFingerPrint();
                    }
                }
            }
        }
    }

    @Override
    public void processDataShare(Intent intent) {
        // Only intents that carry a data URI and whose action equals ACTION_VIEW, ignoring case,
        // are handled.
        if (intent.getData() != null) {
            if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(Intent.ACTION_VIEW)) {
                Uri data = intent.getData();
                SHARE = 1;
                String url = data.getPath();
                // Splitting a path that starts with / yields an empty first element, so index 1 is
                // the first segment. For /x/events/talk/7 the array has 5 elements, arr[2] is
                // events, type is talk and id is 7; for /x/cityradio/42 it has 4 elements and type
                // is cityradio.
                String[] arr = url.split("/");
                String type;
                String idValue;
                // Five or more elements are treated as an event link and accepted only if the
                // third element is events; exactly four elements select a content type by the
                // third element.
                if (arr.length > 4) {
                    type = arr[3];
                    idValue = arr[4];
                    if (arr[2].equalsIgnoreCase("events")) {
                        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(idValue))
                            getView().loadShareEvent(type, idValue);
                    }
                } else if (arr.length > 3) {
                    type = arr[2];
                    idValue = arr[3];
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(idValue)) {
                        // Type names match ignoring case; any other non-empty type falls through
                        // to loadShareVideo with the type passed along.
                        if (type.equalsIgnoreCase("servicePackages")) {
                            getView().loadShareServicePackages(idValue);
                        } else if (type.equalsIgnoreCase("cityradio")) {
                            getView().loadShareRadio(idValue);
                        } else if (type.equalsIgnoreCase("Promotions")) {
                            getView().loadSharePromotion(idValue);
                        } else if (type.equalsIgnoreCase("webcastServices")) {
                            getView().loadShareLive(idValue);
                        } else if (type.equalsIgnoreCase("Announcements")) {
                            getView().loadShareAnnouncement(idValue);
                        } else {
                            getView().loadShareVideo(type, idValue);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getUpdateMessage() {
        // Runs on a new thread and hands the message value to the view on the main thread, with
        // the same error split as setNotification.
        addSubscribe(moreApi.getUpdateAppMessage()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> getView().getUpdateMessageSuccess(message.getValue()),
                        throwable -> {
                            if (throwable instanceof NetworkModule.NoConnectivityException)
                                getView().errorNetWork();
                            else
                                getView().loadError(throwable.getMessage());
                        }));
    }

    @Override
    public void getAppVersion() {
        // Only a successful version response reaches the view; the error handler makes no view
        // call.
        addSubscribe(authenticationApi.getAppVersion()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appVersionModel -> {
                    getView().getAppVersionSuccess(appVersionModel);
                }, throwable -> {
                }));
    }

    @Override
    public void getTitles() {
        // Stores the title in announcementTitle before passing it to the view; errors produce no
        // view call.
        addSubscribe(moreApi.getAnnouncementsTitle()
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    announcementTitle = message.getValue();
                    getView().setAnnouncementTitle(announcementTitle);
                }, throwable -> {
                }));
    }
}
