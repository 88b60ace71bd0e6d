/*
 * Shows one gallery image in a list row, loaded from the model's URL with Glide.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.GalleryModel;

public class ImageHolder extends ACRecyclerView.ACBaseViewHolder<GalleryModel> {
    @BindView(R.id.fragImage_imvGallery)
    ImageView imvGallery;

    public ImageHolder(ViewGroup parent, int rawId) {
        super(parent, R.layout.fragment_image);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(GalleryModel data) {
        // thumbnail(0.2f) first shows a copy at 20% of the full size while the full image loads.
        Glide.with(itemView).load(data.getUrl()).thumbnail(0.2f).into(imvGallery);
    }
}
