/*
 * Holds a row that shows the language name of a LanguageModel in one TextView. The layout is
 * always item_language_video, and bindData copies getLanguage into tvLanguage each time the row is
 * bound.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;

public class LiveLanguageHolder extends ACRecyclerView.ACBaseViewHolder<LanguageModel> {

    @BindView(R.id.itemLanguageVideo_tvLanguage)
    TextView tvLanguage;

    public LiveLanguageHolder(ViewGroup parent, int resId) {
        super(parent, R.layout.item_language_video);
    }

    @Override
    public void bindData(LanguageModel data) {

        tvLanguage.setText(data.getLanguage());

    }
}
