/*
 * Declares the view and presenter contract for the favourites screen, where the presenter shows
 * either a headphone icon or a sound animation.
 */
package com.quabenix.chcapp.ui.more.favorite;

import com.quabenix.chcapp.ui.base.MvpView;

public interface FavoriteContract {
    interface FavouriteView extends MvpView {
        void setGoneHeadPhone();
        void setVisibleHeadPhone();
    }

    interface FavouritePresenter {
        void setStateHeadPhone(int visibility);
    }
}
