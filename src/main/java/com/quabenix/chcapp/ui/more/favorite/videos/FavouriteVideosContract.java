/*
 * Declares both sides of the favourite-videos screen: the callbacks a presenter drives on the
 * view, and the requests the view makes of the presenter. The view asks for pages, removals,
 * re-adds, item handling and detail results. The presenter answers through load, success/failure,
 * type* and playMusic* callbacks. FavouriteVideosFragment implements the view side.
 */
package com.quabenix.chcapp.ui.more.favorite.videos;

import android.os.Bundle;

import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.model.FavoriteVideoModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.VideoStreamModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface FavouriteVideosContract {

    interface FavouriteVideosView extends MvpView {

        void addFailed(String s);

        void addSuccess();

        void addToPlayList();

        /**
         * totalSize is the full count across all pages, which the fragment compares with its
         * loaded count to stop paging.
         */
        void loadVideoFavourite(List<FavoriteVideoModel> models, int totalSize);

        void playMusicCityWorhsip(List<MusicPlayModel> models);

        void playMusicOther(List<MusicPlayModel> models);

        void playMusicService(List<MusicPlayModel> models, List<LanguageModel> languages, int i);

        void removeFailed(String s);

        void removeSuccess();

        void typeCityWorship(MusicModel  musicModel);

        void typeOther(MusicModel musicModel);

        void typeServicePackages(List<VideoStreamModel> models, String thumbnailUrl, String value, String urlHigh, String imageSrc, String language, String contentType, String image_src, String videoUrl, String videoTitles);
    }

    interface FavouriteVideosPresenter{

        void addFavourite(String token, String videoId, String imageSrc);

        void checkContentType(FavoriteVideoModel favoriteVideoModel, int mPosition);

        /**
         * mPage starts at 1, and the fragment asks for page 1 again on every refresh.
         */
        void getVideoFavourite(String token, int mPage);

        void onFragmentForResult(int requestCode, List<FavoriteVideoModel> models, int mPosition, Bundle bundle);

        void removeFavourite(String token, String videoId, String imageSrc);
    }
}
