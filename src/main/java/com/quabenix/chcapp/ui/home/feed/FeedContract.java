/*
 * Defines the two sides of the feed screen. The presenter fetches sessions, paged feed items,
 * banners and playback data and runs a countdown; the view receives the results through load,
 * open, playback and countdown callbacks. Several view methods have overloads that also take a
 * language string.
 */
package com.quabenix.chcapp.ui.home.feed;

import android.os.Bundle;

import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.model.FeedModel;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.data.network.model.ResLiveSession;
import com.quabenix.chcapp.data.network.model.StreamModel;
import com.quabenix.chcapp.data.network.model.UpcomingModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface FeedContract {

    interface FeedView extends MvpView {

        void onItemClickedPlayMusic(int position);

        void onItemClickLiveSession(int position);

        void loadFeed(ArrayList<FeedModel> feedModelList, String language);

        void loadMoreFeed();

        void loadSession(ResLiveSession resLiveSession);

        void loadSession(ResLiveSession resLiveSession, String language);

        void upComingLiveSession(UpcomingModel schedule, String language);

        void hideUpcomingLiveSession();

        void loadListenMusic(List<MusicPlayModel> listLive, List<LanguageModel> playlist, int position);

        void openFeed(FeedModel feedModel);

        void openFeed(FeedModel feedModel, String language);

        void addToPlayPlist();

        void goBackToFeed();

        void switchAudio(int position);

        /**
         * Receives the remaining countdown time already split into hour, minute and second
         * strings.
         */
        void timeString(String hour, String min, String second);

        /**
         * Together with stopCountDown, this ends the countdown callbacks that timeString delivers.
         */
        void countDownFinish();

        void stopCountDown();

        void loadBanner(String url);

        void unavailabelLinkAudio();
    }

    interface FeedPresenter {

        void getSession();

        /**
         * Takes the page number to fetch, so the caller keeps track of the paging position.
         */
        void getFeed(int currentPage);

        void onFragmentForResult(int requestCode, Bundle data);

        void onItemClickedPlayMusic(int position, List<LiveModel> livePlaying, int newPos);

        void onItemClicked(int viewType, int position, List<StreamModel> list);

        /**
         * Receives the list's visible item count, last visible index, current page and previous
         * total, plus a refresh flag.
         */
        void onScrollChanged(int moreItemVisible, int currentLastVietItem, int currentPage, int previousTotalCount, boolean isRefresh);

        void getFeedCustomToken(FeedModel feed, String languageCode);

        /**
         * Starts the countdown toward the given time; stopCountDownTime cancels it.
         */
        void countDownTime(long timeAt);

        void stopCountDownTime();

        void getBannerHome();
    }
}
