/*
 * Declares the calls the radio detail screen makes on its presenter and the view callbacks that
 * return their results, which are either one fetched RadioModel or a built playlist of
 * MusicPlayModel entries.
 */
package com.quabenix.chcapp.ui.radiodetail;

import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.model.RadioModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface RadioDetailContract {

    interface RadioDetailPresenter {

        void getRadioDetail(String id);

        void checkRadioID(String id, List<RadioModel> trackLists);

    }

    interface RadioDetailView extends MvpView {

        void loadRadioDetail(RadioModel responseRadio);

        void loadMusicPlaylist(List<MusicPlayModel> musicPlayList);

    }
}
