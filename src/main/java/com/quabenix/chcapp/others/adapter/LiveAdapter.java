/*
 * Shows a list of LiveModel sessions in a RecyclerView and picks one row layout for the whole list
 * from its size: one session or fewer uses item_live_sessison with ALiveSessionHolder, and two or
 * more use item_live_multiple with AnLiveSessionHolder. onBindViewHolder fills each row's image,
 * title, tags, progress ring and play icon from the model at that position. Each holder's
 * onViewClicked reports taps through two optional listeners that are set after construction.
 */
package com.quabenix.chcapp.others.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.others.interfaces.ItemListener;
import com.quabenix.chcapp.others.view.TagGroup;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, stored by reference; a null list gives zero rows.
     */
    private List<LiveModel> mLives;
    /**
     * Gets taps on a row's content area; while null, those taps are ignored.
     */
    private ItemListener mItemListener;
    /**
     * Gets taps on a row's play frame; while null, those taps are ignored.
     */
    private ItemChildMusicListener mItemPlayMusicListener;

    public LiveAdapter(List<LiveModel> lives) {
        this.mLives = lives;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, which returns 0 for a list of at most one session
        // and 1 otherwise.
        if (viewType == 0){
            // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
            // the layout params.
            View holder = inflater.inflate(R.layout.item_live_sessison, parent, false);
            return new ALiveSessionHolder(holder);
        } else {
            View holder = inflater.inflate(R.layout.item_live_multiple, parent, false);
            return new AnLiveSessionHolder(holder);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {

        // Both branches bind the same fields; only the single-session branch also sets right
        // padding on the content area.
        if (getItemViewType(position) == 0){
            LiveModel LiveModel = mLives.get(position);
            ALiveSessionHolder holder = (ALiveSessionHolder) holder2;
            // The speaker image is requested at the holder's fixed pixel size, so Glide does not
            // wait for the view to be measured.
            Glide
                    .with(holder.itemView.getContext())
                    .load(LiveModel.getSpeaker().getmBy9Image().getUrl())
                    .apply(new RequestOptions().override(holder.width, holder.height))
                    .into(holder.imvLiveSession);

            holder.tvTitle.setText(LiveModel.getTitle());
            holder.tvLanguage.setTags(LiveModel.getTags());
            // The holder set the ring's maximum to 100, so this position is read on a 0 to 100
            // scale.
            holder.progressPlay.setProgress(LiveModel.getTrackCurrentPosition());
            // isTint selects black_play_button when true and bluePrimary when false; the play icon
            // below follows the same flag.
            holder.progressPlay.setProgressBackgroundColor(LiveModel.isTint() ? ContextCompat.getColor(holder.itemView.getContext(), R.color.black_play_button) : ContextCompat.getColor(holder.itemView.getContext(), R.color.bluePrimary));

            // MULTIPLY keeps the icon's shape and scales its colours by white when tinted,
            // black_bg otherwise.
            if (LiveModel.isTint())
                holder.imvPlay.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
            else
                holder.imvPlay.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_bg), PorterDuff.Mode.MULTIPLY);

            // INVISIBLE rather than GONE keeps the play frame's space, so the row layout does not
            // shift when audio is hidden.
            holder.frmPlay.setVisibility(LiveModel.getShowAudio() ? View.VISIBLE : View.INVISIBLE);

            int padding = holder.ctlContent.getContext().getResources().getDimensionPixelSize(R.dimen._20dp);
            holder.ctlContent.setPadding(0, 0, padding,0);

        } else {
            LiveModel LiveModel = mLives.get(position);
            AnLiveSessionHolder holder = (AnLiveSessionHolder) holder2;
            Glide
                    .with(holder.itemView.getContext())
                    .load(LiveModel.getSpeaker().getmBy9Image().getUrl())
                    .apply(new RequestOptions().override(holder.width, holder.height))
                    .into(holder.imvLiveSession);

            holder.tvTitle.setText(LiveModel.getTitle());
            holder.tvLanguage.setTags(LiveModel.getTags());
            holder.progressPlay.setProgress(LiveModel.getTrackCurrentPosition());
            holder.progressPlay.setProgressBackgroundColor(LiveModel.isTint() ? ContextCompat.getColor(holder.itemView.getContext(), R.color.black_play_button) : ContextCompat.getColor(holder.itemView.getContext(), R.color.bluePrimary));

            if (LiveModel.isTint())
                holder.imvPlay.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
            else
                holder.imvPlay.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_bg), PorterDuff.Mode.MULTIPLY);

            holder.frmPlay.setVisibility(LiveModel.getShowAudio() ? View.VISIBLE : View.INVISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return mLives != null ? mLives.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on the list size and never on position, so every row in one list
        // shares a layout: a size of 1 gives 0, and a size of 3 gives 1.
        return mLives.size() <= 1 ? 0 : 1;
    }

    /**
     * The holders read these fields on each tap, so setting or replacing a listener also affects
     * rows already on screen.
     */
    public void setmItemListener(ItemListener mItemListener) {
        this.mItemListener = mItemListener;
    }

    public void setmItemChildMusicListener(ItemChildMusicListener mItemPlayMusicListener) {
        this.mItemPlayMusicListener = mItemPlayMusicListener;
    }

    /**
     * Holder for the single-session layout; as an inner class it reads the adapter's listener
     * fields directly.
     */
    class ALiveSessionHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.itemLiveSession_ctlContent)
        ConstraintLayout ctlContent;
        @BindView(R.id.itemLiveSession_frmPlay)
        FrameLayout frmPlay;

        /**
         * The pixel size the speaker image is loaded at, read once from _285dp by _160dp.
         */
        int width;
        int height;
        ALiveSessionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._285dp);
            height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._160dp);
            // Fixes the progress scale before any bind sets a value.
            progressPlay.setMax(100);
        }

        @OnClick({R.id.itemLiveSession_ctlContent, R.id.itemLiveSession_frmPlay})
        public void onViewClicked(View view) {
            // Both bound views share this handler, so the view id decides which listener fires;
            // any other id does nothing.
            switch (view.getId()) {
                case R.id.itemLiveSession_ctlContent:
                    if (mItemListener != null)
                        mItemListener.onItemViewClicked(view, getAdapterPosition());
                    break;
                case R.id.itemLiveSession_frmPlay:
                    if (mItemPlayMusicListener != null)
                        mItemPlayMusicListener.onItemPlayClicked(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Holder for the multi-session layout, with the same fields, image size, progress scale and
     * click routing as ALiveSessionHolder.
     */
    class AnLiveSessionHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.itemLiveSession_ctlContent)
        ConstraintLayout ctlContent;
        @BindView(R.id.itemLiveSession_frmPlay)
        FrameLayout frmPlay;

        int width;
        int height;
        AnLiveSessionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            width = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._285dp);
            height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._160dp);
            progressPlay.setMax(100);
        }

        @OnClick({R.id.itemLiveSession_ctlContent, R.id.itemLiveSession_frmPlay})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.itemLiveSession_ctlContent:
                    if (mItemListener != null)
                        mItemListener.onItemViewClicked(view, getAdapterPosition());
                    break;
                case R.id.itemLiveSession_frmPlay:
                    if (mItemPlayMusicListener != null)
                        mItemPlayMusicListener.onItemPlayClicked(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Callback for taps on a row's play frame; it receives that row's adapter position.
     */
    public interface ItemChildMusicListener {
        void onItemPlayClicked(int position);
    }
}
