/*
 * Shows a searchable list of countries in a titleless dialog and returns the chosen one to its
 * target fragment. When the view is created, it binds views, injects and attaches the presenter,
 * and then has the presenter parse a bundled JSON asset. Parsed countries arrive through
 * loadCountries and are added to the list given to the adapter, so the adapter is built before
 * loading starts. Typing filters through the adapter, and tapping a row sends the model back and
 * closes the dialog.
 */
package com.quabenix.chcapp.ui.dialogcountry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.CountryModel;
import com.quabenix.chcapp.others.adapter.CountryAdapter;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DialogCountryFragment extends DialogFragment implements DialogCountryContract.DialogOptionView, CountryAdapter.CountryListener {

    @BindView(R.id.dialogCountry_rvCountry)
    RecyclerView rvCountry;
    @BindView(R.id.dialogCountry_etSearch)
    EditText etSearch;
    @BindView(R.id.dialogCountry_tvClose)
    TextView tvClose;

    @Inject
    DialogCountryPresenterImp mPresenter;

    private Unbinder unbinder;
    /**
     * Passed to the adapter when it is created and filled afterwards by loadCountries.
     */
    private List<CountryModel> mCountries = new ArrayList<>();

    private CountryAdapter mAdapter;

    public static DialogCountryFragment newInstance() {
        Bundle args = new Bundle();

        DialogCountryFragment fragment = new DialogCountryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_country, container, false);
        unbinder = ButterKnife.bind(this,view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // Injection on the line above must come first, because mPresenter is null until inject
        // fills it.
        mPresenter.onAttach(this);
        // init uses rvCountry, tvClose and mPresenter, so it runs only after binding and
        // injection.
        init();
        return view;
    }

    private void init(){
        mAdapter = new CountryAdapter(mCountries);
        mAdapter.setmListener(this);

        rvCountry.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCountry.setAdapter(mAdapter);

        try {
            // The presenter parses synchronously, so loadCountries runs before init returns; if
            // the asset cannot be opened, the stack trace is printed and the list stays empty.
            mPresenter.getCountries(getContext().getAssets().open("json/countries.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        tvClose.setOnClickListener(view -> dismiss());
    }

    @OnTextChanged(R.id.dialogCountry_etSearch)
    public void onTextChange(CharSequence charSequence) {
        // Every text change, including clearing the field, is handed to the adapter's Filter.
        mAdapter.getFilter().filter(charSequence);
    }

    @Override
    public void loadCountries(List<CountryModel> list) {
        // Adds to the existing list instead of replacing it, then redraws the whole adapter.
        mCountries.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnCountrySelectListener(CountryModel model) {
        Intent intent = new Intent();
        intent.putExtra("country", model);
        // A target fragment must be set before this dialog is shown, because its onActivityResult
        // is called directly with result code 0 and the model under the "country" extra.
        getTargetFragment().onActivityResult(getTargetRequestCode(), 0, intent);
        this.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second onDestroyView from unbinding twice, which unbind
        // rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void loadError(String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    @Override
    public void replaceFragment(BaseFragment fragment, boolean addToBackStack, boolean animate) {

    }

    @Override
    public void addFragment(BaseFragment fragment, boolean addToBackStack, boolean animate) {

    }


    @Override
    public void nullToken() {

    }

    @Override
    public void nullTokenWithoutSignIn() {

    }

    @Override
    public void errorNetWork() {

    }
}
