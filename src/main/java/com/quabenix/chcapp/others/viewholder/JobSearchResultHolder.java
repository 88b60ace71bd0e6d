/*
 * Job row for search results. It uses the same item_job layout as JobHolder but one style for
 * every position: a transparent background and the publish date always filled in. The second title
 * and the subtitle are set as given, with no visibility changes.
 */
package com.quabenix.chcapp.others.viewholder;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.JobModel;
import com.quabenix.chcapp.utils.AppUtils;

public class JobSearchResultHolder extends ACRecyclerView.ACBaseViewHolder<JobModel> {
    @BindView(R.id.itemJob_tvTitle)
    TextView tvTitle;
    @BindView(R.id.itemJob_tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.itemJob_tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.itemJob_tvDateTime)
    TextView tvDateTime;

    public JobSearchResultHolder(ViewGroup parent, int viewType) {
        super(parent, R.layout.item_job);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JobModel data) {
        String date = AppUtils.convertTime(data.getPublishDate(), "d MMMM yyyy");
        Resources res = itemView.getResources();
        // A transparent background replaces any background the layout defines, so every result
        // looks the same whatever its position.
        itemView.setBackgroundColor(Color.TRANSPARENT);
        tvTitle.setText(data.getTitle());
        // The text views keep whatever visibility the layout gives them, even when the values are
        // null or empty.
        tvTitle2.setText(data.getTitle2());
        tvSubTitle.setText(data.getSubtitle());
        tvDateTime.setText(String.format(res.getString(R.string.job_publish_date), date));
    }
}
