/*
 * Shows one ServiceModel as a search-result row in an ACRecyclerView list. The constructor
 * inflates item_home_search and binds the four views through ButterKnife, and bindData fills them
 * on every bind, loading the image with Glide.
 */
package com.quabenix.chcapp.others.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ServiceSearchResultHolder extends ACRecyclerView.ACBaseViewHolder<ServiceModel> {

    @BindView(R.id.itemHomeSearch_tvDate)
    TextView tvDate;
    @BindView(R.id.itemHomeSearch_tvName)
    TextView tvName;
    @BindView(R.id.itemHomeSearch_tvTitle)
    TextView tvTitle;
    @BindView(R.id.itemHomeSearch_imvSearch)
    RoundedImageView ivSearch;

    public ServiceSearchResultHolder(ViewGroup parent, int res) {
        super(parent, R.layout.item_home_search);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(ServiceModel model) {
        Glide.with(itemView.getContext()).load(model.urlImage()).into(ivSearch);
        tvTitle.setText(model.getTitleSearch());
        // Both branches set tvName's visibility because rows are reused. A servicePackages row
        // shows the speaker name and uses the subtitle as its date text. Any other content type,
        // including a null one, hides tvName and formats publishDate as day, short month and full
        // year.
        if (TextUtils.equals("servicePackages", model.getContentType())) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(model.getSpeaker().getName());
            tvDate.setText(model.getSubtitle());
        } else {
            tvName.setVisibility(View.GONE);
            tvDate.setText(AppUtils.convertTime(model.getPublishDate(), "d MMM yyyy"));
        }
    }
}
