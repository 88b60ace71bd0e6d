/*
 * Loads radio detail and builds playlists for the radio detail view. checkRadioID chooses the
 * path: a null id converts the given track list into MusicPlayModel entries and hands them to the
 * view at once; any other id is fetched through getRadioDetail. The fetch runs on the IO
 * scheduler, and its subscription is passed to addSubscribe from the base presenter. Results and
 * errors reach the view on the main thread.
 */
package com.quabenix.chcapp.ui.radiodetail;

import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.api.RadioApi;
import com.quabenix.chcapp.data.network.model.RadioModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RadioDetailPresenterImp extends BasePresenter<RadioDetailContract.RadioDetailView>
        implements RadioDetailContract.RadioDetailPresenter {
    /**
     * Supplied through the constructor that the factory calls.
     */
    private RadioApi radioApi;

    @Inject
    RadioDetailPresenterImp(RadioApi radioApi) {
        this.radioApi = radioApi;
    }

    /**
     * The id is sent under the key "p", and the result is delivered on the main thread. A missing
     * connection and other failures go to separate view callbacks.
     */
    @Override
    public void getRadioDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("p", id);
        addSubscribe(radioApi.getRadioDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> getView().loadRadioDetail(r.getRadioModel()), e -> {
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(e.getMessage());
                    }
                }));
    }

    @Override
    public void checkRadioID(String radioId, List<RadioModel> trackLists) {
        // When radioId is null, trackLists must not be null.
        if (radioId == null) {
            List<MusicPlayModel> mList = new ArrayList<>();
            // Each track keeps its source, title and DJ, in the same order, so playlist indexes
            // match track indexes.
            for (int i = 0; i < trackLists.size(); i++) {
                RadioModel radioModel = trackLists.get(i);
                mList.add(new MusicPlayModel(radioModel.getSource(), radioModel.getTitle(), radioModel.getDj()));
            }
            getView().loadMusicPlaylist(mList);
        } else {
            getRadioDetail(radioId);
        }
    }
}
