/*
 * Shows a searchable list of countries in a RecyclerView and reports the tapped one to a
 * CountryListener. The filter searches mCountriesFillter, and the rows show mCountries; both start
 * as the same list. A filter run builds the matching list on a worker thread, then publishResults
 * swaps it into mCountries on the main thread and redraws. Clicks read mCountries at click time,
 * so they pick from the filtered list.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder>
        implements Filterable {

    /**
     * This is the list that is drawn and clicked, and each filter result replaces it.
     */
    private List<CountryModel> mCountries;
    // Full, unfiltered list
    private List<CountryModel> mCountriesFillter;
    private CountryListener mListener;

    /**
     * Both fields share one reference until the first non-empty query replaces mCountries.
     */
    public CountryAdapter(List<CountryModel> countries) {
        this.mCountries = countries;
        mCountriesFillter = countries;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_country, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCountry.setText(mCountries.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mCountries.size();
    }

    /**
     * Each call builds a new Filter, which keeps no state of its own and works on the adapter's
     * fields.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charSequenceString = charSequence.toString();
                List<CountryModel> result;

                // An empty query brings back the full list itself, not a copy of it.
                if (charSequenceString.isEmpty()) {
                    result = mCountriesFillter;
                } else {
                    List<CountryModel> filterList = new ArrayList<>();

                    for (CountryModel country : mCountriesFillter) {
                        // The match is a case-insensitive substring test that keeps the source
                        // order, so the query "an" keeps "Canada" and "Japan" but not "Peru".
                        if (country.getName().toLowerCase().contains(charSequenceString.toLowerCase())) {
                            filterList.add(country);
                        }
                    }
                    result = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mCountries = (ArrayList<CountryModel>) filterResults.values;
                // The whole list is refreshed, since the new list may differ from the old one in
                // length and order.
                notifyDataSetChanged();
            }
        };
    }

    public void setmListener(CountryListener mListener) {
        this.mListener = mListener;
    }

    public interface CountryListener {
        void OnCountrySelectListener(CountryModel countryModel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_Country_tvCountry) TextView tvCountry;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener and position are read on each click, so setmListener can be called
            // after rows exist, and the position indexes the filtered list shown at that moment.
            itemView.setOnClickListener((View view) ->
                    mListener.OnCountrySelectListener(mCountries.get(getAdapterPosition())));
        }
    }
}
