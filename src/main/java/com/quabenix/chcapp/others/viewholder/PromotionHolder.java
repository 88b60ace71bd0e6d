/*
 * Shows one PromotionModel as a row with an image and a title. bindData uses Glide to load the URL
 * of the promotion's image into the rounded image view, then sets the title text.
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

public class PromotionHolder extends ACRecyclerView.ACBaseViewHolder<PromotionModel> {

    @BindView(R.id.itemPromotion_ivPromotion)
    RoundedImageView ivPromotion;
    @BindView(R.id.itemPromotion_tvTitle)
    TextView tvTitle;
    public PromotionHolder(ViewGroup parent, int viewType) {
        super(parent, R.layout.item_promotion);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(PromotionModel data) {
        // getImage() is used without a null check, so each model bound here needs a non-null image
        // object.
        Glide.with(itemView.getContext()).load(data.getImage().getUrlImage()).into(ivPromotion);
        tvTitle.setText(data.getTitle());
    }
}
