/*
 * Supplies spinner rows from a list of LanguageModel.Value. The closed spinner and its drop-down
 * both go through bindLabel, which differs only in the layout it inflates, and each row shows the
 * entry's label at that position.
 */
package com.quabenix.chcapp.others.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.LanguageModel;

import java.util.List;

/**
 * Spinner rows showing each language's label. Positions index the given list, so the caller reads
 * the chosen code from its own list.
 */
public class SpinnerAdapter extends BaseAdapter {

    /**
     * The caller's list itself is kept; an empty list gives a spinner with no rows.
     */
    private List<LanguageModel.Value> mLanguages;
    private LayoutInflater mInflater;

    public SpinnerAdapter(List<LanguageModel.Value> languages, Context context) {
        this.mLanguages = languages;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Read on every call, so the count follows the current size of the caller's list.
        return mLanguages.size();
    }

    @Override
    public LanguageModel.Value getItem(int position) {
        return mLanguages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the entries carry no id of their own here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindLabel(position, convertView, parent, R.layout.item_spinner_option);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindLabel(position, convertView, parent, R.layout.item_spinner_option_drop_down);
    }

    /**
     * Both row layouts have a TextView as their root.
     */
    private View bindLabel(int position, View convertView, ViewGroup parent, int layoutId) {
        // A recycled row is reused as is and only gets new text. The cast throws
        // ClassCastException if a layout's root is not a TextView.
        TextView textView = (TextView) (convertView != null ? convertView : mInflater.inflate(layoutId, parent, false));
        // get throws IndexOutOfBoundsException if the list shrank without the spinner being told.
        textView.setText(mLanguages.get(position).getLabel());
        return textView;
    }
}
