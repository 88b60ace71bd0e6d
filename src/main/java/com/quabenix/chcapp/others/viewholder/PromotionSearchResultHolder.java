/*
 * Shows a PromotionModel as a search result in the item_promotion_search layout. It loads a
 * thumbnail with Glide from the image URL and sets the title. It binds the same model data as
 * PromotionHolder, but in a different layout.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class PromotionSearchResultHolder extends ACRecyclerView.ACBaseViewHolder<PromotionModel> {

    @BindView(R.id.itemPromotionSearch_tvTitle)
    TextView tvTitle;
    @BindView(R.id.itemPromotionSearch_imvSearch)
    RoundedImageView ivSearch;

    public PromotionSearchResultHolder(ViewGroup parent, int layoutID) {
        super(parent, R.layout.item_promotion_search);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(PromotionModel data) {
        // As in PromotionHolder, the model's image object must be non-null before its URL is read,
        // since getImage() is not checked.
        Glide.with(itemView.getContext()).load(data.getImage().getUrlImage()).into(ivSearch);
        tvTitle.setText(data.getTitle());
    }
}
