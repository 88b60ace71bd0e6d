/*
 * Shows favourite videos in a RecyclerView, where a row can be swiped from the right to reveal a
 * remove button. Null entries in the list stand for loading rows: getItemViewType tells them
 * apart, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only normal
 * rows. Clicks on a row's surface and on its remove button go to a VideoFavouriteListener with the
 * row's position. Each bound normal row is also registered with the inherited swipe item manager,
 * using the layout id from getSwipeLayoutResourceId.
 */
package com.quabenix.chcapp.others.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.FavoriteVideoModel;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public class VideoFavouriteAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    /**
     * Two distinct view type values. Only their difference matters to the switch in
     * onCreateViewHolder.
     */
    private static final int VIEW_TYPE_NORMAL = 44;
    private static final int VIEW_TYPE_LOADING = 45;

    private List<FavoriteVideoModel> mVideos;
    private VideoFavouriteListener mListener;
    /**
     * Last normal holder created by onCreateViewHolder. getTitle reads its position.
     */
    private VideoFavouriteHolder videoFavouriteHolder;
    /**
     * Flag stored through setLoading and returned by isLoading. Nothing else in this adapter reads
     * it.
     */
    private boolean isLoading;

    public VideoFavouriteAdapter(List<FavoriteVideoModel> mVideos) {
        this.mVideos = mVideos;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return mVideos != null ? mVideos.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                View view = layoutInflater.inflate(R.layout.item_video, parent, false);
                // Kept in a field as well as returned, replacing any holder stored there earlier.
                videoFavouriteHolder = new VideoFavouriteHolder(view);
                return videoFavouriteHolder;
            case VIEW_TYPE_LOADING:
                view = layoutInflater.inflate(R.layout.item_loading, parent, false);
                return new LoadingHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            // The position is copied into a final local so the click lambdas below can capture it.
            // They report the position as it was at bind time.
            final int pos = position;
            VideoFavouriteHolder videoHolder = (VideoFavouriteHolder) holder;
            FavoriteVideoModel videoModel = mVideos.get(pos);
            videoHolder.tvTitle.setText(videoModel.getVideoTitles());

            // Content type picks what the second line shows. For example, "cityWorship" shows the
            // artist and hides line three, "servicePackages" shows the speaker name plus a visible
            // subtitle, and any other type shows the date.
            if (TextUtils.equals(videoModel.getContentType(), "servicePackages")) {
                videoHolder.tvLineTwo.setText(videoModel.getSpeaker().getName());
                // Set back to visible because a recycled row may have had it hidden by an earlier
                // bind.
                videoHolder.tvLineThree.setVisibility(View.VISIBLE);
                videoHolder.tvLineThree.setText(videoModel.getSubtitle());
            } else if (TextUtils.equals(videoModel.getContentType(), "cityWorship")) {
                videoHolder.tvLineTwo.setText(videoModel.getArtist());
                videoHolder.tvLineThree.setVisibility(View.GONE);
            } else {
                videoHolder.tvLineTwo.setText(videoModel.getDate());
                videoHolder.tvLineThree.setVisibility(View.GONE);
            }

            // The image loads into ivVideo. The load context is taken from another view in the
            // same row.
            Glide.with(videoHolder.ivChoose.getContext()).load(videoModel.urlImage()).into(videoHolder.ivVideo);
            // Dragging from the right edge uncovers the llRemove panel, which holds tvRemove.
            videoHolder.slVideo.addDrag(SwipeLayout.DragEdge.Right, videoHolder.llRemove);
            videoHolder.slVideo.getSurfaceView().setOnClickListener(view -> mListener.onClickItemListener(pos));

            // While the row opens, the ivChoose icon is hidden. It is shown again on closing, on
            // every drag update and on release.
            videoHolder.slVideo.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    videoHolder.ivChoose.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    videoHolder.ivChoose.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {
                    videoHolder.ivChoose.setVisibility(View.VISIBLE);
                }

                @Override
                public void onClose(SwipeLayout layout) {
                    videoHolder.ivChoose.setVisibility(View.VISIBLE);
                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
                    videoHolder.ivChoose.setVisibility(View.VISIBLE);
                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                    videoHolder.ivChoose.setVisibility(View.VISIBLE);
                }
            });

            videoHolder.tvRemove.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onItemRemoveListener(pos);
                }
            });
            // Registers the row's view and position with the swipe item manager inherited from
            // RecyclerSwipeAdapter.
            mItemManger.bindView(holder.itemView, pos);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading row; any other entry is a normal video row.
        return mVideos.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
    }

    public void setmListener(VideoFavouriteListener mListener) {
        this.mListener = mListener;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setmVideos(List<FavoriteVideoModel> mVideos) {
        // Replaces the list only. Callers must notify the adapter themselves for the RecyclerView
        // to redraw.
        this.mVideos = mVideos;
    }

    public String getTitle() {
        // Uses the adapter position of the stored holder, so the title comes from whichever row
        // that holder is currently showing.
        int pos = videoFavouriteHolder.getAdapterPosition();
        return mVideos.get(pos).getVideoTitles();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same swipe layout id, the view bound as slVideo.
        return R.id.itemVideo_slVideo;
    }

    /**
     * Callback that receives the bind-time position for row clicks and for remove clicks.
     */
    public interface VideoFavouriteListener {
        void onClickItemListener(int pos);

        void onItemRemoveListener(int pos);
    }

    class VideoFavouriteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemVideo_ivVideo)
        ImageView ivVideo;
        @BindView(R.id.itemVideo_tvLineTwo)
        TextView tvLineTwo;
        @BindView(R.id.itemVideo_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemVideo_tvLineThree)
        TextView tvLineThree;
        @BindView(R.id.itemVideo_slVideo)
        SwipeLayout slVideo;
        @BindView(R.id.itemVideo_tvRemove)
        TextView tvRemove;
        @BindView(R.id.itemVideo_llRemove)
        LinearLayout llRemove;
        @BindView(R.id.itemVideo_ivChoose)
        ImageView ivChoose;

        VideoFavouriteHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the item_loading row. It has no fields, and onBindViewHolder leaves it untouched.
     */
    public class LoadingHolder extends RecyclerView.ViewHolder {
        LoadingHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
