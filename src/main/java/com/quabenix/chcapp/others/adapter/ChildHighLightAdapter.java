/*
 * Shows a list of music highlights as thumbnail tiles with titles. The thumbnail comes from each
 * item's slide image URL and the title from its video title. A tap on a tile sends the whole
 * MusicModel at that adapter position to an OnClickDetailServiceItemListener.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView.ACBaseViewHolder;
import com.appscyclone.aclibrary.view.adapter.ACBaseAdapter;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.others.interfaces.OnClickDetailServiceItemListener;
import com.quabenix.chcapp.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ChildHighLightAdapter extends ACBaseAdapter<ACBaseViewHolder> {
    /**
     * The same list given to the base adapter, read by position when a tile is clicked.
     */
    List<MusicModel> data;

    private OnClickDetailServiceItemListener mListener;

    public void setmListener(OnClickDetailServiceItemListener mListener) {
        this.mListener = mListener;
    }

    public ChildHighLightAdapter(List<MusicModel> data) {
        super(data);
        this.data = data;
    }

    @Override
    public ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ChildHighLightHolder(parent);
    }

    public class ChildHighLightHolder extends ACBaseViewHolder<MusicModel> {
        @BindView(R.id.itemChildHighLight_imvVideo)
        RoundedImageView imvVideo;
        @BindView(R.id.itemChildHighLight_tvTitle)
        TextView tvTitle;

        public ChildHighLightHolder(ViewGroup parent) {
            super(parent, R.layout.item_child_high_light);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder rather than in bindData, so it reads the current
            // adapter position at click time instead of capturing an item.
            itemView.setOnClickListener(view -> {
                mListener.onClickItemHighLight(ChildHighLightAdapter.this.data.get(getAdapterPosition()));
                // AppUtils.preventTwoClick is called on the tapped view after the listener has
                // run.
                AppUtils.preventTwoClick(view);
            });
        }

        @Override
        public void bindData(MusicModel data) {
            // The image comes from the item's slide rather than from the model itself.
            Glide.with(imvVideo.getContext()).load(data.getSlide().getUrlImage()).into(imvVideo);
            tvTitle.setText(data.getVideoTitle());
        }
    }
}
