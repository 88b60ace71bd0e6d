/*
 * Pairs a presenter that fetches pages of favourite photos or removes a comma-joined id list with
 * a view that receives each page, its total count, and removal success.
 */
package com.quabenix.chcapp.ui.more.favorite.photos;

import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface PhotoFavoriteContract {
    interface PhotoFavoritePresenter {
        void getPhotos(String token,int page);

        void removePhotos(String token,String photoIds);
    }

    interface PhotoFavoriteView extends MvpView {
        void loadPhotos(List<GalleryModel> mGalleries, List<String> mIndexs, int totalSize);

        void removeSuccess();
    }
}
