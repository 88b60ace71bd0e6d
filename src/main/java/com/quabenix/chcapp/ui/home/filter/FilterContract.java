/*
 * Links the tag filter screen's view callbacks to its presenter requests: the presenter loads
 * tags, toggles selected ids and checks the joined id string, then reports back through the view.
 */
package com.quabenix.chcapp.ui.home.filter;

import com.quabenix.chcapp.data.network.model.TagModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface FilterContract {

    interface FilterView extends MvpView {
        void loadTags(List<TagModel> tags);

        void checkIDTagsFailed();

        void checkIDTagsSuccessfully(String idTag);

        void idTags(String idtags, List<String> lstIdTag);
    }

    interface FilterPresenter {
        void getTags();

        void handleTag(String tags, ArrayList<String> idTags);

        void checkIDTags(String idTag);
    }
}
