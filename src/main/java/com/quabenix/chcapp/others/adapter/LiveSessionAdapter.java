/*
 * Shows LiveModel sessions through the ACBaseAdapter base, which receives the list from the
 * constructor. Each LiveSessionHolder picks its layout from the list size when it is created: two
 * or more sessions give item_live_multiple, and fewer give item_live_sessison. bindData then fills
 * the image, title, tags, progress and play-icon tint from one model.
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
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.others.view.TagGroup;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveSessionAdapter extends ACBaseAdapter<ACRecyclerView.ACBaseViewHolder> {
    private ArrayList<LiveModel> mLives = new ArrayList<>();

    public LiveSessionAdapter(List<LiveModel> LiveModels) {
        super(LiveModels);
    }

    @Override
    public ACRecyclerView.ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used; the holder constructor makes the layout choice.
        return new LiveSessionHolder(parent);
    }

    public class LiveSessionHolder extends ACRecyclerView.ACBaseViewHolder<LiveModel> {

        @BindView(R.id.itemLiveSession_imvMusic)
        RoundedImageView imvLiveSession;
        @BindView(R.id.itemLiveSession_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemLiveSession_tvLanguage)
        TagGroup tvLanguage;
        @BindView(R.id.itemLiveSession_ProcessPlay)
        CircleProgressBar progressPlay;
        @BindView(R.id.itemLiveSession_imvPlay)
        ImageView imvPlay;
        @BindView(R.id.itemLiveSession_tvPlayWhite)
        ImageView imvPlayWhite;

        int width;
        int height;

        public LiveSessionHolder(ViewGroup parent) {
            // getData is read once, when the holder is created, so a row created while the list
            // held one session keeps the single layout. For example, a list of 2 gives
            // item_live_multiple.
            super(parent, getData().size() > 1 ? R.layout.item_live_multiple : R.layout.item_live_sessison);
            ButterKnife.bind(this, itemView);
            width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._285dp);
            height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._160dp);
            // Progress values are on a 0 to 100 scale.
            progressPlay.setMax(100);
            // The white play icon stays hidden in every row of this adapter.
            imvPlayWhite.setVisibility(View.INVISIBLE);
        }

        @Override
        public void bindData(LiveModel LiveModel) {

            Glide
                    .with(itemView.getContext())
                    .load(LiveModel.getSpeaker().getmBy9Image().getUrl())
                    .apply(new RequestOptions().override(width,height))
                    .into(imvLiveSession);

            tvTitle.setText(LiveModel.getTitle());
            tvLanguage.setTags(LiveModel.getTags());
            progressPlay.setProgress(LiveModel.getTrackCurrentPosition());
            // isTint chooses both the ring background and the MULTIPLY filter on the play icon
            // below: white when tinted, black_bg otherwise.
            progressPlay.setProgressBackgroundColor(LiveModel.isTint() ? ContextCompat.getColor(itemView.getContext(), R.color.black_play_button) : ContextCompat.getColor(itemView.getContext(), R.color.bluePrimary));

            if (LiveModel.isTint())
                imvPlay.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            else
                imvPlay.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.black_bg), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
    }
}
