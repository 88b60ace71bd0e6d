/*
 * Lists highlight items, each a MusicModel, through the ACBaseAdapter base class, whose getData()
 * list is read here for its size. Each HighLightHolder loads the slide image with a low-resolution
 * thumbnail first, formats the publish date and sets the title. It then replaces the row's layout
 * params on every bind: the last two positions get a bottom margin and all others get none.
 * Resetting on every bind matters because holders are recycled and would otherwise keep a margin
 * set for an earlier position.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.appscyclone.aclibrary.view.adapter.ACBaseAdapter;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HighLightAdapter extends ACBaseAdapter<ACRecyclerView.ACBaseViewHolder> {

    public HighLightAdapter(List<?> objects) {
        super(objects);
    }

    @Override
    public ACRecyclerView.ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new HighLightHolder(parent, R.layout.item_high_light_home);
    }

    public class HighLightHolder extends ACRecyclerView.ACBaseViewHolder<MusicModel> {
        @BindView(R.id.itemHighLightHome_imvVideo)
        RoundedImageView imvVideo;
        @BindView(R.id.itemHighLightHome_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemHighLightHome_tvDate)
        TextView tvDate;

        public HighLightHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(MusicModel data) {
            Glide.with(itemView.getContext())
                    .load(data.getSlide().getUrlImage())
                    .thumbnail(0.1f)
                    .into(imvVideo);
            // The pattern gives the day without a leading zero, a short month name and a
            // four-digit year.
            tvDate.setText(AppUtils.convertTime(data.getPublishDate(), "d MMM yyyy"));
            tvTitle.setText(data.getVideoTitle());
            // The last two items get extra bottom spacing
            if (getAdapterPosition() == HighLightAdapter.this.getData().size() - 1
                    || getAdapterPosition() == HighLightAdapter.this.getData().size() - 2) {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, itemView.getResources().getDimensionPixelSize(R.dimen._20dp));
                itemView.setLayoutParams(params);
            } else {
                // Zero margin clears any spacing left on a recycled holder last bound near the end
                // of the list.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                itemView.setLayoutParams(params);
            }
        }
    }
}
