/*
 * Describes the two sides of the tag filter screen: the presenter loads tags, toggles one tag id
 * in the selection and checks the joined id string, and the view receives tags, the updated
 * selection and the check outcome.
 */
package com.quabenix.chcapp.ui.music.filter;

import com.quabenix.chcapp.data.network.model.TagModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;
import java.util.List;

public interface FilterCityWorshipContract {
    interface FilterPresenter{
        void getTags();
        void handleTag(String id, ArrayList<String> ids);
        void checkIDTags(String id);
    }

    interface FilterView extends MvpView{
        void loadTags(List<TagModel> tagModelList);

        void idTags(String id, List<String> ids);

        void checkIDTagsFailed();
        void checkIDTagsSuccessfully(String id);
    }
}
