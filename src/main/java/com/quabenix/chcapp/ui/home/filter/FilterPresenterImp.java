/*
 * Runs the tag filter screen's logic. It loads tags from HomeApi on an IO thread and delivers them
 * on the main thread. It keeps the selected tag ids and decides whether an Apply request carries a
 * selection. Selected ids live in mIDTags, which handleTag replaces with the caller's list
 * whenever one is given and then edits in place, so presenter and fragment share that list between
 * calls. Results go back through getView(), so a view has to be attached when they arrive.
 */
package com.quabenix.chcapp.ui.home.filter;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.data.network.model.TagModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterPresenterImp extends BasePresenter<FilterContract.FilterView> implements FilterContract.FilterPresenter {

    private HomeApi homeApi;
    private List<String> mIDTags;

    @Inject
    FilterPresenterImp(HomeApi api) {
        homeApi = api;
        mIDTags = new ArrayList<>();
    }

    @Override
    public void getTags() {


        addSubscribe(homeApi
                .getTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tagModel -> {

                    List<TagModel> lst = new ArrayList<>();
                    for (int i = 0; i < tagModel.getTags().size(); i++) {
                        TagModel tmpTgModel = tagModel.getTags().get(i);
                        // Tags with null or empty text are dropped, so chip positions on screen
                        // count only the kept tags.
                        if (!TextUtils.isEmpty(tmpTgModel.getTag())) {
                            lst.add(new TagModel(tmpTgModel.getTag(), tmpTgModel.getId()));
                        }
                    }
                    getView().loadTags(lst);
                }, throwable -> {
                    // A missing connection gets its own view callback; any other failure passes
                    // its message to loadError.
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));

    }

    @Override
    public void handleTag(String idTag, ArrayList<String> idTagLists) {

        boolean flag = false;
        if (idTagLists != null) {
            // A non-null list from the caller is adopted by reference and changed in place. With
            // null, the list kept from earlier calls is used instead.
            mIDTags = idTagLists;
        }
        // Toggle: an id already present is removed, otherwise it is appended. Example: ["3", "7"]
        // with "7" becomes ["3"]; with "9" it becomes ["3", "7", "9"].
        for (int i = 0; i < mIDTags.size(); i++) {
            if (TextUtils.equals(idTag, mIDTags.get(i))) {
                mIDTags.remove(i);
                flag = true;
            }
        }
        if (!flag) {
            mIDTags.add(idTag);
        }
        getView().idTags(tagString(), mIDTags);
    }

    private String tagString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mIDTags.size(); i++) {
            String idTag = mIDTags.get(i);
            // A comma goes before each id except while nothing has been appended yet, so ["3",
            // "7"] gives "3,7" and an empty list gives "".
            builder.append(builder.toString().equals("") ? "" : ",").append(idTag);
        }
        return builder.toString();
    }

    @Override
    public void checkIDTags(String idTag) {
        // TextUtils.isEmpty treats null and "" alike, so a cleared selection takes the failed
        // path.
        if (TextUtils.isEmpty(idTag)) {
            getView().checkIDTagsFailed();
        } else {
            getView().checkIDTagsSuccessfully(idTag);
        }

    }

}
