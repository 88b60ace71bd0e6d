/*
 * Loads tag models for the filter screen and keeps the toggled set of selected tag ids. getTags
 * runs the request on an io thread and hands the tags or the error to the view on the main thread.
 * handleTag takes the list the view passes, toggles one id in it and sends back the list with its
 * comma-joined form, while checkIDTags only tests that string for emptiness.
 */
package com.quabenix.chcapp.ui.music.filter;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterCityWorshipPresenterImp extends BasePresenter<FilterCityWorshipContract.FilterView> implements FilterCityWorshipContract.FilterPresenter {
    private HomeApi homeApi;

    /**
     * Starts empty; when handleTag gets a non-null list it uses that same list object, so the
     * caller sees the changes.
     */
    private List<String> mIDTags;

    @Inject
    FilterCityWorshipPresenterImp(HomeApi homeApi){
        this.homeApi = homeApi;
        mIDTags = new ArrayList<>();
    }

    @Override
    public void getTags() {
        addSubscribe(homeApi.getTagCityWorship()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resTagsModel -> getView().loadTags(resTagsModel.getTags()), throwable -> {
                    // A missing connection gets its own view callback, and any other error passes
                    // on its message.
                    if (throwable instanceof NetworkModule.NoConnectivityException){
                        getView().errorNetWork();
                    }else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void handleTag(String id, ArrayList<String> ids) {
        // For example, the list ["3","7"] with id "7" becomes ["3"] and "3", and with id "5" it
        // becomes ["3","7","5"] and "3,7,5".
        boolean isExits = false;
        if (ids != null){
            mIDTags = ids;
        }
        for (int i = 0; i < mIDTags.size(); i++) {
            if (TextUtils.equals(id, mIDTags.get(i))){
                mIDTags.remove(i);
                isExits = true;
            }
        }
        if (!isExits)mIDTags.add(id);
        getView().idTags(tagString(), mIDTags);
    }

    /**
     * Joins the selected tag ids with commas.
     */
    private String tagString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mIDTags.size(); i++) {
            String item = mIDTags.get(i);
            // A comma goes before each item once the builder holds text, so ["3","7"] gives "3,7"
            // and an empty list gives an empty string.
            builder.append(!builder.toString().equals("") ? "," : "").append(item);
        }
        String tagStringIds = builder.toString();

        return tagStringIds;
    }

    @Override
    public void checkIDTags(String id) {
        // TextUtils.isEmpty treats both null and a zero-length string as empty.
        if (TextUtils.isEmpty(id)){
            getView().checkIDTagsFailed();
        }else {
            getView().checkIDTagsSuccessfully(id);
        }
    }
}
