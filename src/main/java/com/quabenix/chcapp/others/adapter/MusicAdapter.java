/*
 * Shows a list of MusicModel tracks as rows with artwork, title, artist, a circular play-progress
 * ring and a tinted play icon; a null entry in the list is drawn as a loading row. getItemViewType
 * chooses the row kind from whether the entry is null, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills track rows. Taps go through the holder's onViewClicked, which
 * passes the adapter position to the item listener for the content area, or to the
 * ItemChildMusicListener for the play and more buttons.
 */
package com.quabenix.chcapp.others.adapter;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.others.interfaces.ItemListener;
import com.quabenix.chcapp.utils.AppUtils;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<MusicModel> mData;
    private boolean isLoading;
    private ItemListener mItemListener;
    private ItemChildMusicListener mItemPlayMusicListener;

    //region Constructor
    public MusicAdapter(ArrayList<MusicModel> data) {
        // The list is held by reference and also exposed through getmData, so callers change it in
        // place and then notify the adapter.
        this.mData = data;
    }
    //endregion

    //region Override methods
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 44:
                view = mInflater.inflate(R.layout.item_music, parent, false);
                viewHolder = new MusicHolder(view);
                break;
            case 45:
                view = mInflater.inflate(R.layout.item_loading, parent, false);
                viewHolder = new LoadingHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 44:
                MusicModel mItem = mData.get(position);
                MusicHolder mHolder = (MusicHolder) holder;

                // The ring's max is set to 100, so the track position is read on a 0–100 scale;
                // for example, 25 fills a quarter of the ring.
                mHolder.progressPlay.setProgress(mItem.getTrackCurrentPosition());

                // isTint switches the row between two looks: the ring background and the play icon
                // filter change together, so rows must be rebound when the flag changes.
                mHolder.progressPlay.setProgressBackgroundColor(mItem.isTint() ?
                        ContextCompat.getColor(mHolder.itemView.getContext(), R.color.black_play_button) : ContextCompat.getColor(mHolder.itemView.getContext(), R.color.bluePrimary));
                if (mItem.isTint()) {
                    // MULTIPLY multiplies each icon pixel by the colour; white leaves the icon's
                    // colours as drawn, since multiplying by full intensity changes nothing.
                    mHolder.imvPlay.setColorFilter(ContextCompat.getColor(mHolder.itemView.getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
                } else {
                    mHolder.imvPlay.setColorFilter(ContextCompat.getColor(mHolder.itemView.getContext(), R.color.black_bg), PorterDuff.Mode.MULTIPLY);
                }

                // The artwork is requested at the holder's width and height, which were fixed when
                // the holder was created.
                Glide.with(mHolder.imvMusic.getContext())
                        .load(mItem.getSlide().getUrlImage())
                        .apply(new RequestOptions().override(mHolder.width, mHolder.height))
                        .into(mHolder.imvMusic);
                mHolder.tvTitle.setText(mItem.getSongTitle());
                mHolder.tvAuthor.setText(mItem.getArtist());
                break;
        }
    }


    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry selects 45, the loading row; any other entry selects 44.
        return mData.get(position) == null ? 45 : 44;
    }
    //endregion

    //region Getter and Setter
    public ArrayList<MusicModel> getmData() {
        return mData;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setmItemListener(ItemListener mItemListener) {
        this.mItemListener = mItemListener;
    }

    public void setmItemChildMusicListener(ItemChildMusicListener mItemPlayMusicListener) {
        this.mItemPlayMusicListener = mItemPlayMusicListener;
    }
    //endregion

    //region Sub-class MusicHolder View
    public class MusicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemMusic_imvMusic)
        RoundedImageView imvMusic;
        @BindView(R.id.itemMusic_ProcessPlay)
        CircleProgressBar progressPlay;
        @BindView(R.id.itemMusic_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemMusic_tvAuthor)
        TextView tvAuthor;
        @BindView(R.id.itemMusic_imvPlay)
        ImageView imvPlay;
        int width;
        int height;

        //region Constructor
        public MusicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The width is read from the image view at construction time, while the height comes
            // from the _190dp dimension resource in pixels.
            width = imvMusic.getWidth();
            height = view.getContext().getResources().getDimensionPixelSize(R.dimen._190dp);
            progressPlay.setMax(100);
        }
        //endregion

        //region Actions
        @OnClick({R.id.itemMusic_ctlContent, R.id.itemMusic_frmPlay, R.id.itemMusic_imvMore})
        public void onViewClicked(View view) {
            // The content area goes to mItemListener together with the view, while play and more
            // go to the child listener with only the position; each call is skipped when its
            // listener is unset.
            switch (view.getId()) {
                case R.id.itemMusic_ctlContent:
                    if (mItemListener != null) {
                        mItemListener.onItemViewClicked(view, getAdapterPosition());
                    }
                    break;
                case R.id.itemMusic_frmPlay:
                    if (mItemPlayMusicListener != null) {
                        mItemPlayMusicListener.onItemPlayClicked(getAdapterPosition());
                    }
                    break;
                case R.id.itemMusic_imvMore:
                    if (mItemPlayMusicListener != null) {
                        mItemPlayMusicListener.onItemMoreClicked(getAdapterPosition());
                    }
                    break;
            }
            AppUtils.preventTwoClick(view);
        }
        //endregion
    }
    //endregion

    //region Sub-class LoadingHolder
    public class LoadingHolder extends RecyclerView.ViewHolder {

        public LoadingHolder(View view) {
            super(view);
        }

    }

    //endregion

    //region Sub-class Interface
    public interface ItemChildMusicListener {
        void onItemPlayClicked(int position);

        void onItemMoreClicked(int position);
    }
    //endregion
}
