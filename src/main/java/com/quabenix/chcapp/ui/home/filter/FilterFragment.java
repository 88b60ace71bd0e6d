/*
 * Shows a tag filter screen. Tags fetched by the presenter are drawn in a TagView, and any whose
 * ids appear in the "tag_lists" argument are preselected. Each tap goes to the presenter, which
 * toggles that id and sends back both the id list and a comma-joined string. Apply asks the
 * presenter to check the string, then returns the result through callBackFragmentResult and closes
 * the screen. Reset clears the selection locally. The presenter is injected and attached in
 * onCreateView and detached in onDestroyView.
 */
package com.quabenix.chcapp.ui.home.filter;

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

public class FilterFragment extends BaseFragment implements FilterContract.FilterView, OnTagClickListener {
    @BindView(R.id.fragFilter_tgvCategories)
    TagView tgvTags;

    @Inject
    FilterPresenterImp mPresenter;

    private Unbinder unbinder;
    /**
     * Tags in the same order they were added to the TagView, so a click position indexes straight
     * into this list.
     */
    private List<TagModel> mTags = new ArrayList<>();
    /**
     * Comma-joined selected ids; empty means nothing is selected, and Apply then takes the failed
     * path.
     */
    private String mIdTags = "";
    private ArrayList<String> mIDTagLists;

    public FilterFragment() {

    }

    /**
     * Both arguments are read back in initialize and setSelectTag. A null tagLists leaves
     * mIDTagLists null until the first tap or Reset.
     */
    public static FilterFragment newInstance(ArrayList<String> tagLists, String idTags) {
        FilterFragment fragment = new FilterFragment();
        Bundle arg = new Bundle();
        arg.putStringArrayList("tag_lists", tagLists);
        arg.putString("id_tag", idTags);
        fragment.setArguments(arg);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_filter, container, false);
        unbinder = ButterKnife.bind(this, v);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        initialize();
        return v;
    }

    @OnClick({R.id.fragFilter_ivClose, R.id.fragFilter_tvApply, R.id.fragFilter_tvReset})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragFilter_ivClose:
                getActivity().onBackPressed();
                break;
            case R.id.fragFilter_tvApply:
                mPresenter.checkIDTags(mIdTags);
                break;
            case R.id.fragFilter_tvReset:
                tgvTags.clearSelected();
                // Only local state is cleared here. The presenter adopts the new empty list on the
                // next tap because that list is non-null.
                mIdTags ="";
                mIDTagLists = new ArrayList<>();
                break;
            default:
                break;
        }
    }

    private void initialize() {
        showLoading();
        // The result is delivered later on the main thread, so the arguments below are already
        // read when loadTags runs.
        mPresenter.getTags();
        mIdTags = getArguments().getString("id_tag","");
        mIDTagLists = getArguments().getStringArrayList("tag_lists");
    }

    private void setSelectTag(List<TagModel> tagModels) {
        List<Integer> arrIds = new ArrayList<>();
        ArrayList<String> arrTags = getArguments().getStringArrayList("tag_lists");
        if (arrTags != null && arrTags.size() > 0) {
            for (int i = 0; i < arrTags.size(); i++) {
                for (int j = 0; j < tagModels.size(); j++) {
                    // Example: with "tag_lists" ["7"] and tag ids ["3", "7"], chip 1 is selected.
                    // Preselection follows the arguments, not taps made since.
                    if (arrTags.get(i).equals(tagModels.get(j).getId())) {
                        tgvTags.setSelect(j);
                    }
                }
            }
        }
    }

    @Override
    public void loadTags(List<TagModel> tags) {
        mTags.addAll(tags);
        for (TagModel item : tags) {
            tgvTags.addTag(new Tag(item.getTag(), 10));
        }
        setSelectTag(tags);
        tgvTags.setOnTagClickListener(this);
        hideLoading();
    }


    @Override
    public void idTags(String idtags, List<String> lstIdTag) {
        // Keeps a copy of the presenter's list, so the fragment owns the list it later returns on
        // Apply.
        mIDTagLists = new ArrayList<>();
        mIdTags="";
        mIDTagLists.addAll(lstIdTag);
        mIdTags=idtags;
    }


    @Override
    public void checkIDTagsFailed() {
        // Returns an empty "id_tag" and no "tag_lists" key before closing.
        Bundle bundle = new Bundle();
        bundle.putString("id_tag", "");
        callBackFragmentResult(bundle);
        getActivity().onBackPressed();
    }

    @Override
    public void checkIDTagsSuccessfully(String idTag) {
        Bundle bundle = new Bundle();
        bundle.putString("id_tag", idTag);
        bundle.putStringArrayList("tag_lists", mIDTagLists);
        callBackFragmentResult(bundle);
        getActivity().onBackPressed();
    }

    @Override
    public void onTagClick(Tag tag, int position) {
        // Sends the clicked tag's id along with the current list; the answer arrives through
        // idTags.
        mPresenter.handleTag(mTags.get(position).getId(), mIDTagLists);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings and detaches the presenter, pairing with onAttach in
        // onCreateView.
        unbinder.unbind();
        mPresenter.onDetach();
    }
}
