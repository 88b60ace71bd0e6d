/*
 * Declares the gallery screen contract. The view receives gallery models with a matching list of
 * their URLs, and the presenter fetches either the public gallery or a token-scoped favourites
 * list by page.
 */
package com.quabenix.chcapp.ui.home.homegallery;

import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface GalleryContract {
    interface GalleryView extends MvpView{
        void loadListGallery(List<GalleryModel> models, List<String> data);
    }

    interface GalleryPresenter{
        void getListGallery(int page);
        void getListPhotoFavourite(String token, int page);
    }
}
