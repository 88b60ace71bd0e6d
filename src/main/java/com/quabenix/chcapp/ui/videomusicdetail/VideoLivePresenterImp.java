/*
 * Drives the live video screen. It chooses video or audio playback for a stream and restores the
 * selected language tag. It fetches the give, prayer and sermon links, the prayer and sermon
 * button labels, and a chat channel id or ban state. Link and label results are kept in instance
 * fields after a successful fetch, so later calls answer the view at once without a request. Each
 * request subscribes on an RxJava background scheduler, observes on the Android main thread and is
 * registered through addSubscribe. Failures go to separate view callbacks for no connectivity, an
 * authorization problem, or any other error with its message.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import android.text.TextUtils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.network.api.ChatApi;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.api.MusicApi;
import com.quabenix.chcapp.data.network.model.AppConfigModel;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.data.network.model.StreamModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BaseApplication;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.quabenix.chcapp.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

public class VideoLivePresenterImp extends BasePresenter<VideoLiveContract.VideoLiveContractView>
        implements VideoLiveContract.VideoLiveContractPresenter {

    private MusicApi musicApi;
    private MoreApi moreApi;
    private ChatApi chatApi;
    /**
     * Cached results. Each stays null until its fetch succeeds, and from then on the matching
     * method answers from the cache.
     */
    private String giveLink;
    private String prayerLink;
    private String prayerText;
    private String sermonText;
    private String sermonLink;

    @Inject
    public VideoLivePresenterImp(MusicApi musicApi, MoreApi moreApi, ChatApi chatApi) {
        this.musicApi = musicApi;
        this.moreApi = moreApi;
        this.chatApi = chatApi;
    }

    @Override
    public void checkLinkVideo(String rtmpLink, StreamModel model, int pos) {
        try {
            if (!TextUtils.isEmpty(model.getVideo())) {
                getView().playVideo(model.getVideo(), pos);
            } else {
                getView().switchAudio(pos);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void checkTagLanguageSelect(boolean isShowTag, List<LanguageModel> tagLanguage, LiveModel models, LiveModel modelSend) {
        if (isShowTag && tagLanguage.size() > 0 && models.getId().equalsIgnoreCase(modelSend.getId())) {
            for (int i = 0; i < tagLanguage.size(); i++) {
                if (tagLanguage.get(i).isCheck()) {
                    getView().setSelectTagLanguage(i);
                    break;
                }
            }
        } else {
            getView().setFirstTagLanguage();
        }
    }

    @Override
    public void getGiveLink() {
        // The link is cached only after AppUtils.isURL accepts the response, so a rejected value
        // is requested again on the next call.
        if (giveLink != null) {
            getView().getLinkTokenSuccess(giveLink);
        } else {

            addSubscribe(moreApi.getGiveLink()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(appConfigModel -> {
                        if (AppUtils.isURL(appConfigModel.getValue())) {
                            this.giveLink = appConfigModel.getValue();
                            getView().getLinkTokenSuccess(appConfigModel.getValue());
                        } else {
                            getView().getLinkFail();
                        }
                    }, throwable -> {
                        // A 401 ErrorModel and the exact message of a null-pointer failure from
                        // calling getIdToken on a null FirebaseUser are both treated as a missing
                        // token. Here they go to nullToken, while the prayer and sermon links use
                        // nullTokenWithoutSignIn.
                        if (throwable instanceof NetworkModule.NoConnectivityException) {
                            getView().errorNetWork();
                        } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                            getView().nullToken();
                        } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task " +
                                "com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                            getView().nullToken();
                        } else {
                            getView().loadError(throwable.getMessage());
                        }
                    }));
        }
    }

    @Override
    public void getPrayerLink() {
        // Same caching and URL check as the give link, but success is reported through
        // getLinkSuccess instead of getLinkTokenSuccess.
        if (prayerLink != null) {
            getView().getLinkSuccess(prayerLink);
        } else {

            addSubscribe(moreApi.getPrayerLink()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(appConfigModel -> {
                        if (AppUtils.isURL(appConfigModel.getValue())) {
                            this.prayerLink = appConfigModel.getValue();
                            getView().getLinkSuccess(appConfigModel.getValue());
                        } else {
                            getView().getLinkFail();
                        }
                    }, throwable -> {
                        if (throwable instanceof NetworkModule.NoConnectivityException) {
                            getView().errorNetWork();
                        } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                            getView().nullTokenWithoutSignIn();
                        } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task " +
                                "com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                            getView().nullTokenWithoutSignIn();
                        } else {
                            getView().loadError(throwable.getMessage());
                        }
                    }));
        }
    }

    @Override
    public void getIconText() {
        // Both labels must be cached to skip the request. The success handler always sets them
        // together, so they are either both null or both set.
        if (prayerText != null && sermonText != null) {
            getView().getTextSuccess(prayerText, sermonText);
        } else {

            // The order here does not decide which label is which: the zip function keys each
            // response by its own name, not by position.
            List<Observable<AppConfigModel>> sources = new ArrayList<>();

            sources.add(moreApi.getPrayerText());
            sources.add(moreApi.getSermonText());

            // Combine both config responses into a name -> value map, skipping empty values
            addSubscribe(Observable.zip(
                    sources,
                    new Function<Object[], HashMap<String, String>>() {
                        @Override
                        public HashMap<String, String> apply(Object[] responseArray) throws Exception {

                            HashMap<String, String> map = new HashMap<>();

                            for (Object obj : responseArray) {
                                if (obj instanceof AppConfigModel) {
                                    AppConfigModel model = (AppConfigModel) obj;

                                    if (model.getValue() != null && !model.getValue().isEmpty()) {
                                        map.put(model.getName(), model.getValue());
                                    }
                                }
                            }

                            return map;
                        }
                    })
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(stringStringHashMap -> {
                        getView().hideLoading();
                        // A missing key, for example when the server sent an empty sermon.text,
                        // falls back to the localized default string. Map values are never null or
                        // empty, so the view always receives two non-empty labels.
                        if (stringStringHashMap.containsKey("sermon.text")) {
                            sermonText = stringStringHashMap.get("sermon.text");
                        } else {
                            sermonText = BaseApplication.getmContext().getString(R.string.sermon);
                        }

                        if (stringStringHashMap.containsKey("prayer.text")) {
                            prayerText = stringStringHashMap.get("prayer.text");
                        } else {
                            prayerText = BaseApplication.getmContext().getString(R.string.prayer);
                        }
                        getView().getTextSuccess(prayerText, sermonText);

                    }, throwable -> {
                        // Zip fails as soon as either request fails, so one failure loses both
                        // labels. getTextFail is sent before the specific error callback, and
                        // nothing is cached, so the next call retries both requests.
                        getView().hideLoading();
                        getView().getTextFail();
                        if (throwable instanceof NetworkModule.NoConnectivityException) {
                            getView().errorNetWork();
                        } else {
                            getView().loadError(throwable.getMessage());
                        }
                    }));
        }
    }

    @Override
    public void getSermonLink() {
        // Same caching and URL check as the prayer link. A valid sermon URL is also delivered
        // through getLinkSuccess.
        if (sermonLink != null) {
            getView().getLinkSuccess(sermonLink);
        } else {

            addSubscribe(moreApi.getSermonLink()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(appConfigModel -> {
                        if (AppUtils.isURL(appConfigModel.getValue())) {
                            this.sermonLink = appConfigModel.getValue();
                            getView().getLinkSuccess(appConfigModel.getValue());
                        } else {
                            getView().getLinkFail();
                        }
                    }, throwable -> {
                        if (throwable instanceof NetworkModule.NoConnectivityException) {
                            getView().errorNetWork();
                        } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                            getView().nullTokenWithoutSignIn();

                        } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task " +
                                "com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                            getView().nullTokenWithoutSignIn();
                        } else {
                            getView().loadError(throwable.getMessage());
                        }
                    }));
        }
    }

    @Override
    public void getChannelId(String channelName, String id, boolean isAdmin) {
        // On success the server's channel id and ban flag are used, and isAdmin is passed through
        // unchanged in both paths.
        addSubscribe(chatApi.getChannelId(channelName, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelModel -> getView().setChannel(channelModel.getId(), channelModel.isBanned(), isAdmin),
                        throwable -> {
                            // Fall back to a per-day channel id built from the channel name
                            SimpleDateFormat formatter;
                            // The pattern does not zero-pad month or day, so the fallback id has
                            // the form channelName-year-month-day with, say, month 3 rather than
                            // 03. Fixing the zone at GMT+08:00 makes devices in different zones
                            // pick the same calendar day and therefore the same id. The fallback
                            // is always reported as not banned.
                            formatter = new SimpleDateFormat("yyyy-M-d", Locale.ENGLISH);

                            try {
                                formatter.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
                            } catch (Exception ignored) {
                            }

                            Date date = new Date();
                            getView().setChannel(channelName + "-" + formatter.format(date), false, isAdmin);
                        }));
    }

    @Override
    public void getChannelBanned(String channelName, String id, boolean isAdmin) {
        // The given channel name is kept as the id, and only the ban flag comes from the server.
        // Any error is treated as not banned, so the user can still join the channel.
        addSubscribe(chatApi.getBanned(channelName, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(channelModel -> getView().setChannel(channelName, channelModel.isBanned(), isAdmin),
                        throwable -> getView().setChannel(channelName, false, isAdmin)));
    }
}
