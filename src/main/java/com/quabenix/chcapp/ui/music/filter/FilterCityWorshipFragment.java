/*
 * Shows selectable tags, starting from the id list and joined id string passed in its arguments,
 * and sends the chosen filter back when it closes. On creation it binds views, gets its presenter
 * injected, attaches to it and asks for tags, and loadTags then fills the tag view and marks the
 * preset ids. Each tag click goes to the presenter, which toggles the id and returns the new list
 * and joined string through idTags. Apply asks the presenter to check the joined string, and
 * either outcome puts a bundle in callBackFragmentResult and goes back.
 */
package com.quabenix.chcapp.ui.music.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.TagModel;
import com.quabenix.chcapp.others.interfaces.OnTagClickListener;
import com.quabenix.chcapp.others.view.Tag;
import com.quabenix.chcapp.others.view.TagView;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterCityWorshipFragment extends BaseFragment implements FilterCityWorshipContract.FilterView, OnTagClickListener {
    @BindView(R.id.fragFilter_tgvCategories)
    TagView tgvTags;
    @Inject
    FilterCityWorshipPresenterImp mPresenter;
    private Unbinder unbinder;
    /**
     * Kept in the same order as the tags added to tgvTags, so a click position indexes this list.
     */
    private List<TagModel> mTags = new ArrayList<>();
    /**
     * Comma-joined selected ids; when it is empty, Apply ends in checkIDTagsFailed.
     */
    private String mIdTags = "";
    /**
     * Stays null when the arguments carry no list and neither Reset nor a tag click has run;
     * handleTag then keeps the presenter's own list.
     */
    private ArrayList<String> mIDTagLists;


    /**
     * These keys are the ones read back in initialize and setSelectTag and written into the result
     * bundles.
     */
    public static FilterCityWorshipFragment newInstance(ArrayList<String> ids, String id){
        FilterCityWorshipFragment fragment = new FilterCityWorshipFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("tag_lists", ids);
        bundle.putString("id_tag", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filter, container, false);
        unbinder = ButterKnife.bind(this, v);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // mPresenter is only set by the injection just above, so attaching must come after it.
        mPresenter.onAttach(this);
        initialize();
        return v;
    }

    @OnClick({R.id.fragFilter_tvApply, R.id.fragFilter_ivClose, R.id.fragFilter_tvReset})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragFilter_tvApply:
                // Only the joined string is checked, not the id list.
                mPresenter.checkIDTags(mIdTags);
                break;
            case R.id.fragFilter_ivClose:
                getActivity().onBackPressed();
                break;
            case R.id.fragFilter_tvReset:
                // Reset clears the shown selection, the joined string and the picked ids.
                tgvTags.clearSelected();
                mIdTags = "";
                mIDTagLists = new ArrayList<>();
                break;
        }
    }

    private void initialize(){
        // The loading indicator is hidden in loadTags, which receives the request result on the
        // main thread.
        showLoading();
        mPresenter.getTags();
        // Falls back to an empty string when the arguments hold no id_tag.
        mIdTags = getArguments().getString("id_tag", "");
        if (getArguments().getStringArrayList("tag_lists") != null)
            mIDTagLists = getArguments().getStringArrayList("tag_lists");
    }

    /**
     * Compares every argument id with every tag id and selects matching positions, so ids ["7"]
     * with tags whose ids are 3 and 7 selects position 1; it reads the arguments, not later
     * clicks.
     */
    private void setSelectTag(List<TagModel> tagModels){
        List<String> idList = new ArrayList<>();
        ArrayList<String> selects = getArguments().getStringArrayList("tag_lists");
        if (selects != null && selects.size() > 0){
            for (int i = 0; i < selects.size(); i++) {
                for (int j = 0; j < tagModels.size(); j++) {
                    if (selects.get(i).equals(tagModels.get(j).getId())){
                        tgvTags.setSelect(j);
                    }
                }
            }
        }
    }

    @Override
    public void loadTags(List<TagModel> tagModelList) {
        // Appended in the same order as the addTag loop below, keeping mTags positions equal to
        // view positions.
        mTags.addAll(tagModelList);
        for (TagModel model: tagModelList) {
            Tag tag = new Tag(model.getTag(), 10);
            tgvTags.addTag(tag);
        }
        setSelectTag(tagModelList);

        // The click listener is attached only after the preset selection is applied.
        tgvTags.setOnTagClickListener(this);

        hideLoading();
    }

    @Override
    public void idTags(String id, List<String> ids) {
        // Copies into a new list instead of keeping the presenter's list, then takes the new
        // joined string.
        mIDTagLists = new ArrayList<>();
        mIdTags = "";
        mIDTagLists.addAll(ids);
        mIdTags = id;
    }

    @Override
    public void checkIDTagsFailed() {
        // An empty id_tag and no tag_lists entry tell the receiver that no filter was chosen.
        Bundle bundle = new Bundle();
        bundle.putString("id_tag", "");
        callBackFragmentResult(bundle);
        getActivity().onBackPressed();
    }

    @Override
    public void checkIDTagsSuccessfully(String id) {
        // The result carries both the joined string and the id list, under the same keys as
        // newInstance.
        Bundle bundle = new Bundle();
        bundle.putString("id_tag", id);
        bundle.putStringArrayList("tag_lists", mIDTagLists);
        callBackFragmentResult(bundle);
        getActivity().onBackPressed();
    }

    @Override
    public void onTagClick(Tag tag, int pos) {
        // pos indexes mTags; the current list is passed, and the presenter may change it in place
        // before idTags replaces it with a copy.
        mPresenter.handleTag(mTags.get(pos).getId(), mIDTagLists);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears tgvTags and the click listeners, then the presenter is detached from
        // this view.
        unbinder.unbind();
        mPresenter.onDetach();
    }
}
