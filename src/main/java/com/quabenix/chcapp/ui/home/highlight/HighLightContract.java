/*
 * Declares the contract between the highlights screen and its presenter. The presenter fetches a
 * page by number, and the view receives that page's items along with a total.
 */
package com.quabenix.chcapp.ui.home.highlight;

import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface HighLightContract {
    interface HighLightView extends MvpView {
        void loadListHighLight(List<MusicModel> highLightModels, int total);
    }

    interface HighLightPresenter {
        void getListHighLight(int page);
    }
}
