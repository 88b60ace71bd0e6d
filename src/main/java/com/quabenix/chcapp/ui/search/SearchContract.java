/*
 * Declares the two sides of the search screen's MVP pairing. Presenter takes query and setup
 * requests, one method per content kind. EventSearchView takes back result lists, mode switches
 * and navigation commands. SearchFragment implements the view and calls the presenter from typing,
 * the keyboard action and item clicks.
 */
package com.quabenix.chcapp.ui.search;

import android.os.Bundle;

import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.data.network.model.JobModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface SearchContract {

    interface Presenter{
        void checkPositionTabHome(int position);

        void getHomeSearchResultList(String contentType,String searchText);

        /**
         * The flag tells the presenter whether the home search runs as a tag filter;
         * SearchFragment passes its isSearchFilter field.
         */
        void checkSearch(boolean isServiceSearch);

        void checkTypeSearchResult(ServiceModel model, int position);

        void getEventSearchResultList(String key);

        void getMusicSearchResultList(String key);

        void getSearchIDTags(String content, String searchText);

        /**
         * Receives results that SearchFragment.onFragmentForResult forwards from the detail
         * screens it opened.
         */
        void onFragmentForResult(int resultCode, Bundle data);

        void checkIdTags(String mIdTags);

        void getPromotionSearch(String key);

        void getJobSearch(String key);

        void getAnnouncementSearch(String key);
    }

    interface EventSearchView extends MvpView{
        void loadEventSearchResult(ArrayList<EventModel> mEvents);

        void loadMusicSearchResult(ArrayList<MusicModel> mMusics);

        void loadHomeSearchResult(List<ServiceModel> mHomes);

        void searchTextChange(String word);

        void checkIDTagsSuccess(String idTags);

        void searchServiceFilter();

        void searchHome();

        void searchTabHomeService();

        void searchTabHomeHighLight();

        void searchTabHomeWorship();

        void loadPromotionSearchResult(List<PromotionModel> promotionModels);

        void loadJobSearchResult(List<JobModel> jobModels);

        /**
         * Announcements arrive as PromotionModel lists, the same model that promotions use.
         */
        void loadAnnouncementSearchResult(List<PromotionModel> promotionModels);

        void playYTVideoHighLight(MusicModel musicModel);

        void addToPlayList(int position);

        void swtichAudio();

        void playYTVideoWorhip(MusicModel musicModel);

        void webView(int pos);

        void serviceDetail(int pos);
    }


}
