/*
 * Drives the service-detail screen. It fetches a service and its comments through HomeApi, posts
 * comments, and turns the user's playback and comment actions into calls on the bound view.
 * Network work is subscribed on a background scheduler and observed on the Android main thread,
 * and each subscription is passed to addSubscribe on the base presenter. Every method reaches the
 * view through getView(), so a view has to be attached before any of them runs or a network result
 * arrives. A missing connection goes to errorNetWork; most other failures go to loadError with the
 * throwable's message.
 */
package com.quabenix.chcapp.ui.home.homeservicedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.data.network.model.DetailHomeServiceModel;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.data.network.model.VideoStreamModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailContract.HomeServiceDetailPresenter;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailContract.HomeServiceDetailView;
import com.quabenix.chcapp.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ServiceDetailPresenterImp extends BasePresenter<HomeServiceDetailView> implements HomeServiceDetailPresenter {
    /**
     * The only data source here; set once by the injected constructor.
     */
    private HomeApi mHomeApi;

    /**
     * Package-private; Dagger builds it through ServiceDetailPresenterImp_Factory.
     */
    @Inject
    ServiceDetailPresenterImp(HomeApi homeApi) {
        mHomeApi = homeApi;
    }

    /**
     * Schedulers.single runs these requests one at a time on a single background thread. The
     * result is split into four section models and a languages line, and the view then gets one
     * loadServiceDetail call.
     */
    @Override
    public void getServiceDetail(String idService) {
        addSubscribe(mHomeApi.getServicesDetail(idService)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> {
                List<DetailHomeServiceModel> data = new ArrayList<>();

                DetailHomeServiceModel highlight = new DetailHomeServiceModel();
                DetailHomeServiceModel news = new DetailHomeServiceModel();
                DetailHomeServiceModel photo = new DetailHomeServiceModel();
                DetailHomeServiceModel quote = new DetailHomeServiceModel();

                highlight.setType(0);
                news.setType(3);
                photo.setType(1);
                quote.setType(2);

                highlight.setHighLights(model.getHighlightVideos());
                news.setNews(model.getNews());
                photo.setPhotos(model.getPhotos());
                quote.setQuotes(model.getQuotes());

                // Sections go into the list in ascending type-code order, 0 to 3, and the view
                // receives them in that order.
                data.add(highlight);
                data.add(photo);
                data.add(quote);
                data.add(news);

                boolean isContent=false;

                // A single photo is enough to make isContent false. Each section list must be
                // non-null, or size() throws inside the success lambda, and RxJava then routes
                // that exception to the error lambda below.
                if (highlight.getHighLights().size()==0&&news.getNews().size()==0&&
                    quote.getQuotes().size()==0&&photo.getPhotos().size()==0){
                    isContent=true;
                }


                // Example: streams English and Chinese build "English, Chinese, ", which becomes
                // "Available in: English, Chinese". With no streams the text is "Available in: "
                // with nothing after it.
                StringBuilder languageAudio= new StringBuilder();
                if (model.getVideoStreams().size()>0){
                    for (int i = 0; i <model.getVideoStreams().size() ; i++) {
                        languageAudio.append(model.getVideoStreams().get(i).getLanguage()).append(", ");
                    }
                }

                // drop the trailing ", " separator
                String formatTextAvai=String.format("Available in: %s",
                    languageAudio.length()>=2 ? languageAudio.substring(0,languageAudio.length()-2) : "");

                getView().loadServiceDetail(data, model, model.getVideoStreams(), model.getTags(), formatTextAvai,isContent);
            }, throwable -> {

                // NoConnectivityException comes from NetworkModule and is shown as a network
                // error. Any other failure shows its own message.
                if (throwable instanceof NetworkModule.NoConnectivityException) {
                    getView().errorNetWork();
                } else {
                    getView().loadError(throwable.getMessage());
                }

            }));
    }

    /**
     * Builds the playback queue and the language list for the service's audio streams. An empty
     * list returns without calling the view. Every stream becomes a LanguageModel, while links
     * always ends with exactly one entry.
     */
    @Override
    public void listenMusic(List<VideoStreamModel> audios,ServiceModel model) {
        if (audios.size()>0){
            List<MusicPlayModel> links=new ArrayList<>();
            List<LanguageModel> languageModels=new ArrayList<>();
            // The English stream is queued for playback, or the first stream when there is none.
            // For example, with streams Chinese, English, links holds the English entry and
            // position is 1.
            boolean isCheckNull=true;
            int position=0;
            for (int i = 0; i < audios.size(); i++) {
                VideoStreamModel audio=audios.get(i);

                boolean isCheck=TextUtils.equals(audio.getLanguage(),"English");
                // getSpeaker() must be non-null; the title and speaker name are copied into every
                // language entry.
                languageModels.add(new LanguageModel(isCheck,isCheck,audio.getLanguage(),audio.getAudio(),
                    model.getTitle(),model.getSpeaker().getName()));

                // When several streams are English, the last one wins, because each match clears
                // links and overwrites position. isCheckNull stops more non-English streams from
                // being added once any entry exists.
                if (isCheck){
                    MusicPlayModel musicPlayModel=new MusicPlayModel(audio.getAudio(),model.getTitle(),model.getSpeaker().getName());
                    musicPlayModel.setService(model);
                    links.clear();
                    links.add(musicPlayModel);
                    isCheckNull=false;
                    position=i;
                }else if (isCheckNull){
                    MusicPlayModel musicPlayModel=new MusicPlayModel(audio.getAudio(),model.getTitle(),model.getSpeaker().getName());
                    musicPlayModel.setService(model);
                    links.add(musicPlayModel);
                    isCheckNull=false;
                    position=0;
                }


            }

            // numMatch counts unchecked languages. When it equals the total there is no English
            // stream, so the first language is marked instead, matching the fallback entry in
            // links at position 0. Example: Chinese, Korean gives 2 == 2 and marks Chinese.
            int numDefault=languageModels.size();
            int numMatch=0;
            for (int i = 0; i <languageModels.size() ; i++) {
                if (!languageModels.get(i).isCheck()){
                    numMatch++;
                }
            }

            if (numMatch==numDefault){
                languageModels.get(0).setCheck(true);
                languageModels.get(0).setTextColor(true);

            }

            getView().loadListenMusic(links,languageModels,position);


        }
    }

    /**
     * Maps every worship track to a MusicPlayModel whose third field is the publish date in d MMM
     * yyyy format, then picks the action by comparing position with clickPlay. Example: position 2
     * with clickPlay 2 toggles play and pause, clickPlay 0 plays the other track, and clickPlay -1
     * calls playMusicFirstClick. The equality test comes first, so position -1 with clickPlay -1
     * toggles.
     */
    @Override
    public void playMusicWorship(List<MusicModel> musicModels,int position,int clickPlay) {
        List<MusicPlayModel> musicPlayModels=new ArrayList<>();

        for (int i = 0; i <musicModels.size() ; i++) {
            musicPlayModels.add(new MusicPlayModel(musicModels.get(i).getStreamingMp3(),musicModels.get(i).getVideoTitle(),
                AppUtils.convertTime(musicModels.get(i).getPublishDate(),"d MMM yyyy")));
        }

        if (position==clickPlay){
            getView().playPauseMusicWorship();
        }else if (clickPlay!=-1) {

            getView().playMusicOtherWorship(musicPlayModels,position,clickPlay);
        }else getView().playMusicFirstClick(musicPlayModels,position,clickPlay);


    }


    /**
     * Only the item's play frame leads to audio, and only with a non-empty URL; a tap there
     * without a URL does nothing. Any other view id calls playVideoYT with the same position.
     */
    @Override
    public void viewClick(View v, int position, String audiUrl) {
        if (v.getId() == R.id.itemMusic_frmPlay) {

            if (!TextUtils.isEmpty(audiUrl)) getView().pLayMusicHeadPhone(position);
        } else getView().playVideoYT(position);
    }

    @Override
    public void checkToken(String token) {
        getView().logged(token);
    }

    @Override
    public void getComments(String appId, String objectId, int offset) {
        Map<String, Object> mapObject = new HashMap<>();
        mapObject.put("page", offset);
        mapObject.put("per_page", 10);
        addSubscribe(mHomeApi.getComments(appId, objectId, mapObject).subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(resCommentsModel -> {

                getView().loadComments(resCommentsModel.getmComments(), resCommentsModel.getTotal());

            },
            throwable -> {
                if (throwable instanceof NetworkModule.NoConnectivityException) {
                    getView().errorNetWork();
                } else {
                    getView().loadError(throwable.getMessage());
                }
            }));
    }

    /**
     * Posts a comment for a signed-in user.
     */
    @Override
    public void postComment(String token, String objectId, String text) {
        // The request body holds objectId and text, while the token is passed to postComment as
        // its own argument. This call subscribes on Schedulers.io, unlike the two reads above.
        Map<String, Object> mapHash = new HashMap<>();
        mapHash.put("objectId", objectId);
        mapHash.put("text", text);
        addSubscribe(mHomeApi.postComment(token, mapHash).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(jsonObject -> {
                // When isSuccess() is false, neither success nor failure is reported to the view.
                if (jsonObject.isSuccess()) {
                    getView().postCommentSuccess();
                }
            }, throwable -> {

                if (throwable instanceof NetworkModule.NoConnectivityException) {
                    getView().errorNetWork();

                } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                    // A 401 ErrorModel and a message that equals the null FirebaseUser getIdToken
                    // text exactly both end in nullToken. The text comparison must match character
                    // for character.
                    getView().nullToken();
                } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task " +
                    "com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                    getView().nullToken();
                } else getView().loadError(throwable.getMessage());

            }));
    }

    @Override
    public void checkPostComment(String text, String token) {
        // token and text must be non-null. A signed-in user with empty text is asked for some.
        if (!token.isEmpty() && !text.isEmpty()) {
            getView().checkPostCommentSuccess();
        } else if (token.isEmpty()) {
            // An empty token leads to logOut whatever the text is, even when the text is also
            // empty.
            getView().logOut();
        } else getView().checkPostCommentFailed();
    }

    @Override
    public void handlerDataPostComment(boolean isLog) {
        // A false flag is ignored, and nothing is reset on the view.
        if (isLog) getView().handlerDataPostComment();
    }

    @Override
    public void setStateHeadPhone(int visible) {
        // Only View.GONE hides the headphone; VISIBLE and INVISIBLE both show it.
        if (visible==View.GONE)getView().setGoneHeadPhone();
        else getView().setVisibleHeadPhone();
    }

    /**
     * Every stream needs a non-empty audio link, so one missing link blocks playback. Example: 3
     * streams with 2 links gives 2 != 3 and unavailableLinkAudio. An empty list gives 0 == 0 and
     * goes on to play or listen.
     */
    @Override
    public void checkLinkAudio(List<VideoStreamModel> audios, boolean isPlayMusicService) {
        int audioCount=0;
        for (int i = 0; i <audios.size() ; i++) {
            if (!TextUtils.isEmpty(audios.get(i).getAudio())) audioCount+=1;
        }

        if (audioCount==audios.size()){
            if (isPlayMusicService) getView().playPauseMusicService();
            else getView().listenMusic();
        }else getView().unavailableLinkAudio();
    }

    /**
     * When isWorship is true and the list is non-empty, clickPlay must be a valid index. The
     * switch happens only if that track's MP3 link is non-empty. When isWorship is false,
     * switchAudio is always called.
     */
    @Override
    public void onFragmentForResult(boolean isWorship, List<MusicModel> musicModels, int clickPlay, Bundle data) {
        if (isWorship){
            if (musicModels.size()>0){
                if (!TextUtils.isEmpty(musicModels.get(clickPlay).getStreamingMp3())) getView().switchAudioWorship();
            }

        }else {
            getView().switchAudio();
        }
    }

    @Override
    public void handlerStatusPlayerWorship(int state, List<MusicModel> listMusic, String id) {
        // Acts only when state is 20. It calls setStatusPlayerWorship once for each track whose id
        // equals the given id, so duplicate ids cause repeated calls.
        if (state==20){
            for (int i = 0; i < listMusic.size(); i++) {
                if (TextUtils.equals(listMusic.get(i).getId(),id)) getView().setStatusPlayerWorship();
            }
        }
    }
}
