/*
 * Runs the search screen's network queries and tells the view what to show. Each search method
 * subscribes to one API call, does the request on the io scheduler and delivers on the main
 * thread, and registers the subscription through addSubscribe. On success it passes the result
 * list to the matching load…Result method. On failure it calls errorNetWork for a
 * NoConnectivityException and loadError with the message for anything else. The remaining methods
 * are synchronous and choose a view method from a flag, a tab position, a content type or a result
 * code.
 */
package com.quabenix.chcapp.ui.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.EventApi;
import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.api.MusicApi;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SearchPresenterImp extends BasePresenter<SearchContract.EventSearchView> implements SearchContract.Presenter {

    private EventApi eventApi;
    private MusicApi musicApi;
    private HomeApi homeApi;
    private MoreApi moreApi;

    /**
     * The constructor is package-private, so outside injection it can only be built from this
     * package, which is how the factory reaches it.
     */
    @Inject
    SearchPresenterImp(EventApi eventApi, MusicApi musicApi, HomeApi homeApi, MoreApi moreApi) {
        this.eventApi = eventApi;
        this.musicApi = musicApi;
        this.homeApi = homeApi;
        this.moreApi = moreApi;
    }

    @Override
    public void getEventSearchResultList(String key) {
        // subscribeOn keeps the request off the main thread, and observeOn brings the result back
        // there because the view callbacks touch UI.
        addSubscribe(eventApi.getEventsSearch(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resEventModel -> {
                    getView().loadEventSearchResult(resEventModel.getItems());
                }, throwable -> {
                    // A missing connection gets its own screen state, and every other failure only
                    // passes its message on.
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getMusicSearchResultList(String key) {
        addSubscribe(musicApi.getMusicsSearch(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resAllMusicModel -> {
                    getView().loadMusicSearchResult(resAllMusicModel.getItems());
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getHomeSearchResultList(String idTag, String titleTag) {
        addSubscribe(homeApi.getHomeSearch(idTag, titleTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    getView().loadHomeSearchResult(model.getmServices());
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void checkIdTags(String idTag) {
        // A null tag is ignored silently, but an empty string is still reported as a success.
        if (idTag != null) {
            getView().checkIDTagsSuccess(idTag);
        }
    }

    @Override
    public void getSearchIDTags(String idTags, String titleTag) {
        // TextUtils.isEmpty treats null and "" alike, so empty inputs are left out of the query.
        // For example, idTags "" and titleTag "choir" give {query=choir}, and if both are empty an
        // empty map is still sent.
        Map<String, Object> map = new HashMap<>();

        if (!TextUtils.isEmpty(titleTag)) {
            map.put("query", titleTag);
        }

        if (!TextUtils.isEmpty(idTags)) {
            map.put("tags", idTags);
        }

        addSubscribe(homeApi.getTagSearch(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // This uses the same view method as getHomeSearchResultList, so tag searches
                    // and home searches fill the same list.
                    getView().loadHomeSearchResult(model.getmServices());
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void checkSearch(boolean isSearch) {
        if (isSearch) {
            getView().searchServiceFilter();
        } else {
            getView().searchHome();
        }
    }

    @Override
    public void checkPositionTabHome(int positionTab) {
        // Positions other than 1, 2 and 4, such as 0 or 3, leave the view unchanged.
        switch (positionTab) {
            case 1:
                // position tab service
                getView().searchTabHomeService();
                break;
            case 2:
                // position tab worship
                getView().searchTabHomeWorship();
                break;
            case 4:
                // position tab highlight
                getView().searchTabHomeHighLight();
                break;
        }
    }

    @Override
    public void checkTypeSearchResult(ServiceModel model, int pos) {
        // Convert the service result into a music model for video playback
        Gson gson = new Gson();
        // Gson copies across every field whose JSON name MusicModel also has, and the rest keep
        // MusicModel's defaults. The conversion runs even for posts and services, which never use
        // it.
        String json = gson.toJson(model);

        MusicModel musicModel = gson.fromJson(json, MusicModel.class);

        // TextUtils.equals handles null, so a result with no content type falls through to
        // serviceDetail.
        if (TextUtils.equals(model.getContentType(), "worshipVideos")) {
            getView().playYTVideoWorhip(musicModel);
        } else if (TextUtils.equals(model.getContentType(), "highlightVideos")) {
            getView().playYTVideoHighLight(musicModel);
        } else if (TextUtils.equals(model.getContentType(), "posts")) {
            getView().webView(pos);
        } else {
            getView().serviceDetail(pos);
        }
    }

    @Override
    public void getPromotionSearch(String key) {
        addSubscribe(moreApi.getSearchPromotions(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resEventModel -> {
                    // Only the list of promotions is passed on, not the rest of the response.
                    getView().loadPromotionSearchResult(resEventModel.getmPromotions());
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getJobSearch(String key) {
        addSubscribe(moreApi.getSearchJobs(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resEventModel -> {
                    getView().loadJobSearchResult(resEventModel.getJobs());
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getAnnouncementSearch(String key) {
        addSubscribe(moreApi.getSearchAnnouncements(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resEventModel -> {
                    // Announcement results are read through getmPromotions, like the promotion
                    // search.
                    getView().loadAnnouncementSearchResult(resEventModel.getmPromotions());
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void onFragmentForResult(int code, Bundle data) {
        // The bundle's "code" value is checked before the code argument, and data must not be
        // null. For example, code 63 with a bundle code of 100 calls addToPlayList(100), not
        // swtichAudio. Bundle.getInt gives 0 for a missing key, which falls through to the code ==
        // 63 test.
        if (100 == data.getInt("code")) {
            getView().addToPlayList(data.getInt("code"));
        } else if (code == 63) {
            getView().swtichAudio();
        }
    }
}
