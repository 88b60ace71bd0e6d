/*
 * Shows a list of MusicModel items as worship cards in a RecyclerView through the ACBaseAdapter
 * base. The adapter only creates holders. Each holder uses item_worship and hides the title, date
 * and white play icon once. On every bind it loads the slide image, sets the playback progress and
 * picks one of two color schemes from isTint.
 */
package com.quabenix.chcapp.others.adapter;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.appscyclone.aclibrary.view.adapter.ACBaseAdapter;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ChildWorshipAdapter extends ACBaseAdapter<ACRecyclerView.ACBaseViewHolder> {


    public ChildWorshipAdapter(List<MusicModel> data) {
        super(data);
    }

    @Override
    public ACRecyclerView.ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ChildWorshipHolder(parent);
    }

    public class ChildWorshipHolder extends ACRecyclerView.ACBaseViewHolder<MusicModel> {

        @BindView(R.id.itemMusic_imvMusic) RoundedImageView ivWorship;
        @BindView(R.id.itemMusic_ProcessPlay) CircleProgressBar progressPlay;
        @BindView(R.id.itemMusic_tvTitle) TextView tvTitle;
        @BindView(R.id.itemMusic_tvDate) TextView tvDate;
        @BindView(R.id.itemMusic_imvPlay) ImageView imvPlay;
        @BindView(R.id.itemMusic_imvPlayWhite) ImageView imvPlayWhite;


        public ChildWorshipHolder(ViewGroup parent) {
            super(parent, R.layout.item_worship);
            // Must come after super, since the views are looked up in itemView.
            ButterKnife.bind(this, itemView);
            // These three views stay hidden for the life of the holder, because bindData never
            // shows them again.
            tvDate.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            // Progress is read against this maximum, so a track position of 40 fills 40 of 100
            // steps of the circle.
            progressPlay.setMax(100);
            imvPlayWhite.setVisibility(View.GONE);
        }

        @Override
        public void bindData(MusicModel data) {
            Glide.with(itemView.getContext())
                    .load(data.getSlide().getUrlImage())
                    .into(ivWorship);
            progressPlay.setProgress(data.getTrackCurrentPosition());

            // The color is set on every bind because holders are reused and would otherwise keep
            // the previous item's color.
            progressPlay.setProgressBackgroundColor(data.isTint()
                    ? ContextCompat.getColor(itemView.getContext(), R.color.black_play_button)
                    : ContextCompat.getColor(itemView.getContext(), R.color.bluePrimary));

            // MULTIPLY with white leaves the icon's own colors unchanged, while black_bg darkens
            // it. Both branches set a filter, so a reused holder never keeps the old one.
            if(data.isTint()) {
                imvPlay.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.white),
                        PorterDuff.Mode.MULTIPLY);
            } else {
                imvPlay.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.black_bg),
                        PorterDuff.Mode.MULTIPLY);
            }

        }
    }
}
