/*
 * Shows one RadioModel as a row with artwork, a title and a DJ name. The constructor fixes the
 * size used for image requests. bindData loads the thumbnail only when the model's URL passes
 * AppUtils.isURL. Otherwise it clears the image view, so a recycled row does not keep the previous
 * item's artwork.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.RadioModel;
import com.quabenix.chcapp.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class RadioHolder extends ACRecyclerView.ACBaseViewHolder<RadioModel> {

    @BindView(R.id.itemRadio_ivImage)
    RoundedImageView ivImage;

    @BindView(R.id.itemRadio_tvTitle)
    TextView tvTitle;

    @BindView(R.id.itemRadio_tvDJ)
    TextView tvDJ;

    /**
     * The target size passed to Glide's override. The width is read from the image view at
     * construction, and the height is the _160dp dimension converted to pixels.
     */
    int width,height;
    public RadioHolder(ViewGroup parent, int layoutID) {
        super(parent, R.layout.item_radio);
        ButterKnife.bind(this, itemView);
        width = ivImage.getWidth();
        height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._160dp);
    }

    @Override
    public void bindData(RadioModel data) {
        if (AppUtils.isURL(data.getUrl())){
            Glide.with(ivImage.getContext()).load(data.getThumbnail()).apply(new RequestOptions().override(width, height)).into(ivImage);
        } else {
            // Clearing also cancels any Glide load still running for this view from an earlier
            // bind, so a late result cannot land in the row.
            Glide.with(ivImage.getContext()).clear(ivImage);
        }
        tvDJ.setText(data.getDj());
        tvTitle.setText(data.getTitle());
    }
}
