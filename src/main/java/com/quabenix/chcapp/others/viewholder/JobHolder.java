/*
 * Row for one job in a list. The row at layout position 0 is styled as a white card with black
 * text and no publish date. Every other row is a gray card with white text and shows the publish
 * date, formatted with the pattern "d MMMM yyyy" and inserted into the job_publish_date string.
 * The second title and the subtitle are hidden when null or empty.
 */
package com.quabenix.chcapp.others.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.JobModel;
import com.quabenix.chcapp.utils.AppUtils;

public class JobHolder extends ACRecyclerView.ACBaseViewHolder<JobModel> {
    @BindView(R.id.itemJob_tvTitle)
    TextView tvTitle;
    @BindView(R.id.itemJob_tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.itemJob_tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.itemJob_tvDateTime)
    TextView tvDateTime;

    public JobHolder(ViewGroup parent, int rawId) {
        super(parent, R.layout.item_job);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(JobModel data) {
        String date = AppUtils.convertTime(data.getPublishDate(), "d MMMM yyyy");
        Resources res = itemView.getResources();

        // The style is chosen by layout position, not by any field of the job. Moving an item to
        // or from the top therefore changes its look on the next bind.
        if (getLayoutPosition() == 0) {
            // Both branches set the background, the colours and the date's visibility. A reused
            // holder therefore carries no style over from its previous position.
            itemView.setBackground(res.getDrawable(R.drawable.shape_white_radius_8, null));
            tvTitle.setTextColor(res.getColor(R.color.black, null));
            tvTitle2.setTextColor(res.getColor(R.color.black, null));
            tvSubTitle.setTextColor(res.getColor(R.color.black_10, null));
            tvDateTime.setVisibility(View.GONE);
        } else {
            itemView.setBackground(res.getDrawable(R.drawable.shape_radius_gray, null));
            tvTitle.setTextColor(res.getColor(R.color.white, null));
            tvTitle2.setTextColor(res.getColor(R.color.white, null));
            tvSubTitle.setTextColor(res.getColor(R.color.white_50, null));
            tvDateTime.setVisibility(View.VISIBLE);
            // job_publish_date is used as a format string, with the formatted date as its
            // argument.
            tvDateTime.setText(String.format(res.getString(R.string.job_publish_date), date));
        }

        tvTitle.setText(data.getTitle());
        String title2 = data.getTitle2();
        // Visibility is set in both branches because holders are reused. A row that hid the view
        // earlier must show it again when text is present.
        if (title2 != null && !title2.isEmpty()) {
            tvTitle2.setText(title2);
            tvTitle2.setVisibility(View.VISIBLE);
        } else {
            tvTitle2.setVisibility(View.GONE);
        }
        String subTitle = data.getSubtitle();
        if (subTitle != null && !subTitle.isEmpty()) {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }
    }
}
