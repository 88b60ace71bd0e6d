/*
 * Shows one NewModel as a row with an image, a title and a publish date. Layout choices that never
 * change per item are made once in the constructor. bindData only loads the image with Glide and
 * sets the two texts.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.NewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class NewsHolder extends ACRecyclerView.ACBaseViewHolder<NewModel> {
    @BindView(R.id.itemNews_imvNews)
    RoundedImageView imvNews;
    @BindView(R.id.itemNews_tvTitle)
    TextView tvTitle;
    @BindView(R.id.itemNews_tvDateTime)
    TextView tvDateTime;
    @BindView(R.id.itemNews_tvSubTitle)
    TextView tvSubTitle;

    public NewsHolder(ViewGroup parent, int providerId) {
        super(parent, R.layout.item_news);
        ButterKnife.bind(this, itemView);
        // The subtitle is hidden here and bindData never shows it again, so no news row has a
        // subtitle. The title wraps to at most two lines.
        tvSubTitle.setVisibility(View.GONE);
        tvTitle.setMaxLines(2);
    }

    @Override
    public void bindData(NewModel newModel) {
        Glide.with(itemView.getContext()).load(newModel.getImg()).into(imvNews);
        tvTitle.setText(newModel.getTitle());
        tvDateTime.setText(newModel.getPublishDate());
    }
}
