/*
 * Shows one recent search string in the item_event_recent_search row. The constructor binds its
 * single TextView, and bindData sets the string as the row's text.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class RecentSearchHolder extends ACRecyclerView.ACBaseViewHolder<String> {

    @BindView(R.id.itemEvent_tvName)
    TextView tvName;

    public RecentSearchHolder(ViewGroup parent, int layoutID) {
        super(parent, R.layout.item_event_recent_search);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(String data) {
        tvName.setText(data);
    }
}
