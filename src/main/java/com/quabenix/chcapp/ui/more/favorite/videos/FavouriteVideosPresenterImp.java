/*
 * Presenter for the favourite-videos screen: it loads favourites a page at a time, adds and
 * removes favourites, and turns a chosen item into data the view can play. Each network call runs
 * on the io scheduler, delivers on the Android main thread, and is handed to addSubscribe. Every
 * call routes its result to a view callback. A NoConnectivityException goes to errorNetWork, and
 * any other error message goes to loadError. checkContentType and onFragmentForResult do no
 * network work. They read fields from the given FavoriteVideoModel and pass plain values or
 * MusicModel and MusicPlayModel lists to the view.
 */
package com.quabenix.chcapp.ui.more.favorite.videos;

import android.os.Bundle;
import android.text.TextUtils;

import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.FavoriteVideoModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.VideoStreamModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.quabenix.chcapp.utils.AppUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FavouriteVideosPresenterImp extends BasePresenter<FavouriteVideosContract.FavouriteVideosView> implements FavouriteVideosContract.FavouriteVideosPresenter {

    /**
     * Injected through the constructor and the presenter's only field, so the methods share no
     * other state.
     */
    MoreApi moreApi;


    @Inject
    public FavouriteVideosPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void removeFavourite(String token, String videoId, String type) {
        // The response's success flag decides between removeSuccess and removeFailed, and
        // removeFailed receives the response's own error text.
        addSubscribe(moreApi.removeFavourite(token, videoId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                            if (data.isSuccess()) {
                                getView().removeSuccess();
                            } else {
                                getView().removeFailed(data.getError());
                            }
                        },
                        error -> {
                            // Separates a missing connection from other failures so the view can
                            // show a dedicated offline state.
                            if (error instanceof NetworkModule.NoConnectivityException) {
                                getView().errorNetWork();
                            } else {
                                getView().loadError(error.getMessage());
                            }

                        }));
    }

    @Override
    public void addFavourite(String token, String type, String videoId) {
        // The id travels in the request body under the key "objectId", while token and type are
        // separate arguments. The parameter order here (token, type, videoId) differs from
        // removeFavourite's (token, videoId, type).
        Map<String, String> data = new HashMap<>();
        data.put("objectId", videoId);
        addSubscribe(moreApi.addAFavorite(token, type, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data1 -> {
                            if (data1.isSuccess()) {
                                getView().addSuccess();
                            } else {
                                getView().addFailed(data1.getError());
                            }
                        },
                        error -> {
                            if (error instanceof NetworkModule.NoConnectivityException) {
                                getView().errorNetWork();
                            } else {
                                getView().loadError(error.getMessage());

                            }
                        }));
    }

    @Override
    public void checkContentType(FavoriteVideoModel data, int position) {
        // Converts by a Gson round trip: the favourite is serialised to JSON and parsed back as a
        // MusicModel, so only fields whose JSON names match are filled and the rest keep their
        // defaults.
        Gson gson = new Gson();
        // TextUtils.equals accepts null, so an item with no content type falls through to the
        // final typeOther branch.
        if (TextUtils.equals(data.getContentType(), "cityWorship")) {
            String s = gson.toJson(data);
            MusicModel model = gson.fromJson(s, MusicModel.class);
            getView().typeCityWorship(model);
        } else if (TextUtils.equals(data.getContentType(), "servicePackages")) {
            List<VideoStreamModel> url = data.getVideoStreams();
            String description = data.getDescription();
            String thumb = data.getTitle();
            String title = data.getTitle();
            String position_b = data.getId();
            String share = data.getShare();
            String subtitle = data.getSubtitle();
            // getSpeaker() and getSlideImage() are dereferenced directly, so a servicePackages
            // item must carry both or this throws a NullPointerException.
            String speaker = data.getSpeaker().getName();
            String img = data.getSlideImage().getUrl();
            String createDate = data.getPublishDate();
            // Arguments follow typeServicePackages' parameter order, which puts subtitle before
            // share, unlike the order of the locals above.
            getView().typeServicePackages(url, description, thumb, title, position_b, subtitle, share, speaker, img, createDate);
        } else {
            String s = gson.toJson(data);
            MusicModel model = gson.fromJson(s, MusicModel.class);
            getView().typeOther(model);
        }
    }

    /**
     * Requests a fixed page size of 10 and passes the caller's page number through unchanged.
     */
    @Override
    public void getVideoFavourite(String token, int page) {
        Map<String, Object> data = new HashMap<>();
        data.put("page", page);
        data.put("per_page", 10);
        addSubscribe(moreApi.getVideoFavourite(token, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data1 -> {
                            // The returned list is filtered in place and then handed to the view.
                            List<FavoriteVideoModel> favariteVideos = data1.getFavariteVideos();
                            // drop image entries, walking backwards so removals don't skip items
                            for (int i = favariteVideos.size() - 1; i >= 0; i--) {
                                if (TextUtils.equals(favariteVideos.get(i).getContentType(), "image")) {
                                    favariteVideos.remove(i);
                                }
                            }
                            // The total is passed on as received and is not reduced by the removed
                            // image entries. For example, a page of 10 with 2 images reaches the
                            // view as 8 items with the same total.
                            getView().loadVideoFavourite(favariteVideos, data1.getTotal());
                        },
                        error -> {
                            if (error instanceof NetworkModule.NoConnectivityException) {
                                getView().errorNetWork();
                            } else {
                                getView().loadError(error.getMessage());

                            }
                        }));
    }

    @Override
    public void onFragmentForResult(int requestCode, List<FavoriteVideoModel> favoriteVideoModels, int position, Bundle data) {
        // The bundle's "code" entry is checked before the request code, so a value of 100 always
        // leads to addToPlayList, whatever requestCode is. The data argument must not be null.
        if (data.getInt("code") == 100) {
            getView().addToPlayList();
        } else if (requestCode == 61) {
            List<VideoStreamModel> videoStreamModels = favoriteVideoModels.get(position).getVideoStreams();
            if (videoStreamModels.size() > 0) {
                List<MusicPlayModel> musicPlayModels = new ArrayList<>();
                List<LanguageModel> languages = new ArrayList<>();
                boolean check = false;
                int position_audio_play = 0;
                // Builds one LanguageModel per stream and adds at most one MusicPlayModel per
                // English stream, plus the first stream if it comes before any English one. For
                // example, [French, English] gives two play entries and position_audio_play 1,
                // while [English, French] gives only English at position 0.
                for (int i = 0; i < videoStreamModels.size(); i++) {
                    VideoStreamModel videoStreamModel = videoStreamModels.get(i);
                    boolean isCheck = TextUtils.equals(videoStreamModel.getLanguage(), "English");
                    // The same isCheck value is passed for both flags that setCheck and
                    // setTextColor change below, so only English entries start out selected and
                    // highlighted.
                    languages.add(new LanguageModel(isCheck, isCheck, videoStreamModel.getLanguage(), videoStreamModel.getAudio(), favoriteVideoModels.get(position).getTitle(), favoriteVideoModels.get(position).getSpeaker().getName()));
                    if (isCheck) {
                        musicPlayModels.add(new MusicPlayModel(videoStreamModel.getAudio(), favoriteVideoModels.get(position).getTitle(), favoriteVideoModels.get(position).getSpeaker().getName()));
                        check = true;
                        position_audio_play = i;
                    } else if (!check) {
                        musicPlayModels.add(new MusicPlayModel(videoStreamModel.getAudio(), favoriteVideoModels.get(position).getTitle(), favoriteVideoModels.get(position).getSpeaker().getName()));
                        check = true;
                        position_audio_play = 0;
                    }
                }
                // When no stream is English, every entry is unchecked and count equals the list
                // size, so the first language is selected. The list is non-empty here because the
                // stream list was.
                int lengthCheck = languages.size();
                int count = 0;
                for (int i = 0; i < languages.size(); i++) {
                    if (!languages.get(i).isCheck()) {
                        count++;
                    }
                }
                if (count == lengthCheck) {
                    languages.get(0).setCheck(true);
                    languages.get(0).setTextColor(true);
                }
                getView().playMusicService(musicPlayModels, languages, position_audio_play);

            }

        } else if (requestCode == 62) {
            // Request code 62 plays a single track built from the item's mp3, song title and
            // artist.
            List<MusicPlayModel> audios = new ArrayList<>();
            audios.add(new MusicPlayModel(favoriteVideoModels.get(position).getMp3(), favoriteVideoModels.get(position).getSongTitle(), favoriteVideoModels.get(position).getArtist()));
            getView().playMusicCityWorhsip(audios);
        } else {
            // Any other request code plays the streaming mp3, using the video title and the
            // publish date formatted as "d MMM yyyy" in the third field.
            List<MusicPlayModel> audios = new ArrayList<>();
            audios.add(new MusicPlayModel(favoriteVideoModels.get(position).getStreamingMp3(), favoriteVideoModels.get(position).getVideoTitle(), AppUtils.convertTime(favoriteVideoModels.get(position).getPublishDate(), "d MMM yyyy")));
            getView().playMusicOther(audios);
        }


    }
}
