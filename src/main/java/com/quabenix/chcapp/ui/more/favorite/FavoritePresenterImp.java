/*
 * Maps the activity's headphone icon visibility onto the favourites view: GONE shows the sound
 * animation, and VISIBLE or INVISIBLE shows the headphone icon. A view must be attached first,
 * since both branches call getView.
 */
package com.quabenix.chcapp.ui.more.favorite;

import android.view.View;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.ui.base.BasePresenter;

import javax.inject.Inject;

public class FavoritePresenterImp extends BasePresenter<FavoriteContract.FavouriteView> implements FavoriteContract.FavouritePresenter {
    public MoreApi moreApi;

    @Inject
    public FavoritePresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void setStateHeadPhone(int visibility) {
        if (visibility == View.GONE){
            getView().setGoneHeadPhone();
        }else{
            getView().setVisibleHeadPhone();
        }
    }
}
