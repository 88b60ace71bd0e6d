/*
 * Fetches the radio list through RadioApi on the io scheduler. On the main thread, it gives the
 * attached RadioView the radios together with a matching list of their ids as integers. A
 * connectivity failure goes to errorNetWork; any other error goes to loadError with its message.
 */
package com.quabenix.chcapp.ui.radio;

import com.quabenix.chcapp.data.network.api.RadioApi;
import com.quabenix.chcapp.data.network.model.RadioModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class RadioPresenterImp extends BasePresenter<RadioContract.RadioView>
    implements RadioContract.RadioPresenter {

    private RadioApi radioApi;

    @Inject
    RadioPresenterImp(RadioApi radioApi) {
        this.radioApi = radioApi;
    }

    @Override
    public void getListRadio() {
        addSubscribe(
            radioApi.getListRadios().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    ArrayList<RadioModel> radios = res.getItems();
                    ArrayList<Integer> ids = new ArrayList<>();
                    // ids keeps the order of radios, so index i in both lists refers to the same
                    // radio: ids 5 and 9 give [5, 9]. An empty item list yields two empty lists.
                    for (int i = 0; i < radios.size(); i++) {
                        ids.add(Integer.valueOf(radios.get(i).getId()));
                    }

                    getView().loadListRadio(radios, ids);
                }, e -> {
                    if (e instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(e.getMessage());
                    }
                })
        );
    }
}
