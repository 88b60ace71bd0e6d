/*
 * Drives a detail view for videos and music. It loads details, adds favorites and playlist
 * entries, and fetches a give link through RxJava: each request runs on the IO scheduler and each
 * callback reaches the view on the Android main thread. The view calls each method on its own, and
 * most methods pick a view callback from an integer type code (0, 1, 11, 30) or a content-type
 * string. The only state kept between calls is the cached give link.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import android.os.Bundle;
import android.text.TextUtils;

import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.api.MusicApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.VideoStreamModel;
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

public class YTMusicDetailPresenterImp extends BasePresenter<YTMusicDetailContract.YTMusicDetailContractView> implements YTMusicDetailContract.YTMusicDetailContractPresenter {

    private MusicApi musicApi;

    private MoreApi moreApi;
    /**
     * Cached give link, stored only after a fetched value passes AppUtils.isURL. It stays null
     * after a failure or an invalid value, so the next getGiveLink call asks the server again.
     */
    private String giveLink;

    @Inject
    public YTMusicDetailPresenterImp(MusicApi musicApi, MoreApi moreApi) {
        this.musicApi = musicApi;
        this.moreApi = moreApi;
    }

    @Override
    public void addFavorite(String token, String objectID, String objectType) {
        // The body carries only the object id; the object type goes to the API call as a separate
        // argument.
        Map<String, String> newBody = new HashMap<>();
        newBody.put("objectId", objectID);
        // Running on the IO scheduler and observing on the main thread lets both callbacks touch
        // the view directly.
        addSubscribe(musicApi.addAFavorite(token, newBody, objectType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resSuccessData -> {
                    if (resSuccessData.isSuccess()) {
                        getView().addSuccessFavorite();
                    } else {
                        // A response that arrives but reports failure reaches the view with its
                        // own error, separate from the transport errors handled below.
                        getView().addFailed(resSuccessData.getError());
                    }
                }, throwable -> {
                    // Errors are checked in order: no connectivity, then a 401 ErrorModel, then
                    // the null-pointer message raised when getIdToken is called on a null
                    // FirebaseUser. The last two both go to nullToken, and anything else becomes a
                    // generic load error.
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        // No internet connection
                        getView().errorNetWork();
                    } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                        //Token deleted
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                        //Token deleted
                        getView().nullToken();
                    } else
                        getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void addToPlaylist(String token, String objectID) {
        Map<String, String> newBody = new HashMap<>();
        newBody.put("objectId", objectID);
        addSubscribe(musicApi.addPlaylist(token, newBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resSuccessData -> {
                    if (resSuccessData.isSuccess()) {
                        getView().addSuccessPlaylist();
                    } else {
                        getView().addFailed(resSuccessData.getError());
                    }
                }, throwable -> {
                    // Unlike addFavorite, there is no 401 or token check here. Every error reaches
                    // both addFailed and loadError with its message, and a connectivity error also
                    // fires errorNetWork before them.
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        // No internet connection
                        getView().errorNetWork();
                    }
                    getView().addFailed(throwable.getMessage());
                    getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void getListLanguage(List<VideoStreamModel> list, String nameEngish) {
        List<LanguageModel> modelList = new ArrayList<>();
        // Builds one LanguageModel per stream in list order, turning each video link into a
        // YouTube id. An empty list hands the view an empty list.
        for (int i = 0; i < list.size(); i++) {
            String nameVideo = AppUtils.getYoutubeID(list.get(i).getVideo());
            LanguageModel languageModel =
                    new LanguageModel(i == 0, i == 0 ? true : false, list.get(i).getLanguage(), nameVideo, nameEngish);
            modelList.add(languageModel);
        }
        getView().loadListLanguage(modelList);
    }

    @Override
    public void checkType(int type, Bundle bundle) {
        // With both content_type and id present, the detail comes from the network and the type
        // argument is ignored. Otherwise the type decides, and the model is read from the bundle
        // under all_music.
        if (bundle.getString("content_type") != null && bundle.getString("id") != null) {
            getView().showLoading();
            String contentType = bundle.getString("content_type");
            String id = bundle.getString("id");
            addSubscribe(musicApi.getDetailVideo(contentType, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resSuccessData -> {
                        // The content type maps to a type code: worshipVideos to 1,
                        // highlightVideos to 0, cityWorship to 11. Any other value fires only
                        // hideLoading.
                        if (contentType.equalsIgnoreCase("worshipVideos")) {
                            getView().typeOther(resSuccessData, 1);
                        } else if (contentType.equalsIgnoreCase("highlightVideos")) {
                            getView().typeOther(resSuccessData, 0);
                        } else if (contentType.equalsIgnoreCase("cityWorship")) {
                            getView().typeCityWorship(resSuccessData, 11);
                        }
                        getView().hideLoading();
                    }, throwable -> {
                        getView().hideLoading();
                        if (throwable instanceof NetworkModule.NoConnectivityException) {
                            // No internet connection
                            getView().errorNetWork();
                        }
                        getView().loadError(throwable.getMessage());
                    }));
        } else {
            // Type 30 needs no model. For 11 and every other type, the all_music entry is cast to
            // MusicModel, which is null when the key is absent.
            if (type == 11) {
                MusicModel resSuccessData = (MusicModel) bundle.getSerializable("all_music");
                getView().typeCityWorship(resSuccessData, type);
            } else if (type == 30) {
                getView().typeServiceVideo();
            } else {
                MusicModel resSuccessData = (MusicModel) bundle.getSerializable("all_music");
                getView().typeOther(resSuccessData, type);
            }
        }
    }

    @Override
    public void switchAudio(int type, MusicModel musicModel, boolean fromMusicVideoFragment, List<VideoStreamModel> streamModelList) {
        try {
            // When fromMusicVideoFragment is true, a one-item play list is built from the model
            // itself. Otherwise the method only checks that audio links exist before asking the
            // view to play its own list.
            if (fromMusicVideoFragment) {
                List<MusicPlayModel> list = new ArrayList<>();
                if (type == 1) {
                    if (!musicModel.getStreamingMp3().isEmpty()) {
                        // Type 1 pairs the streaming MP3 with the video title and the publish date
                        // formatted as d MMM yyyy. Type 11 below uses the plain MP3, the song
                        // title and the artist.
                        list.add(new MusicPlayModel(musicModel.getStreamingMp3(), musicModel.getVideoTitle(), AppUtils.convertTime(musicModel.getPublishDate(), "d MMM yyyy")));
                        getView().switchAudioWorship(list);
                    } else getView().unavailableLinkAudio();
                } else if (type == 11) {
                    if (!musicModel.getMp3().isEmpty()) {
                        list.add(new MusicPlayModel(musicModel.getMp3(), musicModel.getSongTitle(), musicModel.getArtist()));
                        getView().switchAudioAllMusic(list);
                    } else getView().unavailableLinkAudio();
                } else {
                    getView().switchAudioOther();
                }
            } else {
                if (type == 1) {
                    if (!musicModel.getStreamingMp3().isEmpty())
                        getView().playMusicList();
                    else getView().unavailableLinkAudio();
                } else if (type == 11) {
                    if (!musicModel.getMp3().isEmpty()) getView().playMusicList();
                    else
                        getView().unavailableLinkAudio();
                } else {
                    // Audio counts as playable only if every stream has a non-empty audio link.
                    // With three streams of which two have audio, size is 2, not 3, so the link is
                    // unavailable; an empty list gives 0 == 0 and plays.
                    int size = 0;
                    for (int i = 0; i < streamModelList.size(); i++) {
                        if (!TextUtils.isEmpty(streamModelList.get(i).getAudio())) {
                            size++;
                        }
                    }
                    if (size == streamModelList.size()) {
                        getView().playMusicList();
                    } else {
                        getView().unavailableLinkAudio();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null model or a null MP3 string reaching isEmpty, ends here
            // as unavailable audio instead of propagating.
            getView().unavailableLinkAudio();

        }
    }

    @Override
    public void checkLinkVideo(VideoStreamModel videoStreamModel, int position) {
        // A link that fails AppUtils.isURL gets no callback at all.
        if (AppUtils.isURL(videoStreamModel.getVideo())) {
            getView().playVideo(videoStreamModel.getVideo(), position);
        }
    }

    @Override
    public void checkAddtoPlaylist(boolean fromSearch) {
        if (fromSearch) {
            getView().addToPlaylistSearch();
        } else {
            getView().addToPlaylist();
        }
    }

    @Override
    public void checkFavoriteMixpanelTracking(int type) {
        // Types other than 1, 0 and 11 send no tracking event.
        if (type == 1) {
            getView().trackingFavoriteWorship();
        } else if (type == 0) {
            getView().trackingFavoriteHighLight();
        } else if (type == 11) {
            getView().trackingFavoriteMusicAll();
        }
    }

    @Override
    public void checkTagSelectLanguage(boolean fromSaved, String oldType, List<LanguageModel> listLanguage, String currentType) {
        // A saved selection is restored only when the stored type matches the current one,
        // ignoring case, and the first checked entry wins. If no entry is checked, no tag is
        // selected. Short-circuiting means oldType is read only when fromSaved is true.
        if (fromSaved && oldType.equalsIgnoreCase(currentType)) {
            for (int i = 0; i < listLanguage.size(); i++) {
                if (listLanguage.get(i).isCheck()) {
                    getView().setSelectTagLanguage(i);
                    break;
                }
            }
        } else getView().setFirstTagLanguage();
    }

    @Override
    public void getGiveLink() {
        // A cached link answers at once, without a request.
        if (giveLink != null) {
            getView().getGiveLinkSuccess(giveLink);
        } else {
            addSubscribe(moreApi.getGiveLink()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resSuccessData -> {
                        if (AppUtils.isURL(resSuccessData.getValue())) {
                            giveLink = resSuccessData.getValue();
                            getView().getGiveLinkSuccess(resSuccessData.getValue());
                        } else getView().getGiveLinkFail();
                    }, throwable -> {
                        if (throwable instanceof NetworkModule.NoConnectivityException) {
                            // No internet connection
                            getView().errorNetWork();
                        } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                            //Token deleted
                            getView().nullToken();
                        } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                            //Token deleted
                            getView().nullToken();
                        } else
                            getView().loadError(throwable.getMessage());
                    }));
        }
    }
}
