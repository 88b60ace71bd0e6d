/*
 * Shows one MusicModel as a worship track row with cover art, title, publish date and a circular
 * play-progress ring. The constructor inflates item_worship, binds the views and prepares the
 * ring. bindData runs on every bind: it loads the slide image with Glide, sets the ring to the
 * track's current position and picks the play-button colors from the model's tint flag.
 */
package com.quabenix.chcapp.others.viewholder;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.utils.AppUtils;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class WorshipHolder extends ACRecyclerView.ACBaseViewHolder<MusicModel> {

    @BindView(R.id.itemMusic_imvMusic)
    RoundedImageView imvMusic;
    @BindView(R.id.itemMusic_ProcessPlay)
    CircleProgressBar progressPlay;
    @BindView(R.id.itemMusic_imvPlay)
    ImageView imvPlay;
    @BindView(R.id.itemMusic_tvTitle)
    TextView tvTitle;
    @BindView(R.id.itemMusic_tvDate)
    TextView tvDate;
    @BindView(R.id.itemMusic_imvPlayWhite)
    ImageView imvPlayWhite;

    public WorshipHolder(ViewGroup parent, int res) {
        super(parent, R.layout.item_worship);
        ButterKnife.bind(this, itemView);
        // The ring's maximum is 100, so a progress of p fills p/100 of it. For example, 25 fills a
        // quarter.
        progressPlay.setMax(100);
        imvPlayWhite.setVisibility(View.GONE);
    }

    @Override
    public void bindData(MusicModel model) {
        // thumbnail(0.1f) first shows the image at a tenth of its size while the full image loads.
        Glide.with(itemView.getContext()).load(model.getSlide().getUrlImage()).thumbnail(0.1f).into(imvMusic);

        tvTitle.setText(model.getVideoTitle());
        tvDate.setText(AppUtils.convertTime(model.getPublishDate(), "d MMM yyyy"));

        int progress = model.getTrackCurrentPosition();
        progressPlay.setProgress(progress);

        // Both branches set the ring background and the icon filter, so a reused row never keeps
        // the other state's colors.
        if (model.isTint()) {
            progressPlay.setProgressBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.black_play_button));
            imvPlay.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
        } else {
            progressPlay.setProgressBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.bluePrimary));
            imvPlay.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.black_bg), PorterDuff.Mode.MULTIPLY);
        }
    }
}
