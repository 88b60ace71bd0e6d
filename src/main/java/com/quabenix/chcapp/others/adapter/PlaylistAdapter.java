/*
 * Displays an ArrayList of MusicModel tracks in a RecyclerView, highlights the playing or tinted
 * track, and supports reordering. onBindViewHolder styles each row from the model's play state,
 * tint flag and current position. Setting a DragListener switches every row to show a drag handle
 * instead of the more button. A long press starts a drag through that listener. onItemMove
 * reorders the shared list and reports the move through ItemMoveListener, and onItemUnSelected
 * hands the list to the drag listener. Clicks go to an ItemListener with the adapter position.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.others.interfaces.DragListener;
import com.quabenix.chcapp.others.interfaces.ItemListener;
import com.quabenix.chcapp.others.interfaces.PlaylistHolderListener;
import com.quabenix.chcapp.others.interfaces.PlaylistListener;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.Collections;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistHolder> implements PlaylistListener {

    private ArrayList<MusicModel> mMusics;
    private ItemListener itemListener;
    private DragListener dragListener;
    private ItemMoveListener itemMoveListener;

    public PlaylistAdapter(ArrayList<MusicModel> mMusics) {
        this.mMusics = mMusics;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public PlaylistHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_playlist, parent, false);
        return new PlaylistHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistHolder holder, int position) {
        MusicModel music = mMusics.get(position);
        holder.tvTitle.setText(music.getSongTitle());
        holder.tvAuthor.setText(music.getArtist());
        holder.progressPlay.setVisibility(dragListener != null ? View.GONE : View.VISIBLE);
        // Only isPlay == 1 shows the progress ring; any other value hides it and sets the small
        // play icon.
        if (music.getIsPlay() == 1) {
            holder.progressPlay.setVisibility(View.VISIBLE);
        } else {
            holder.progressPlay.setVisibility(View.GONE);
            holder.imvPlay.setImageResource(R.drawable.ic_play_small_white);
            holder.tvAuthor.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray));
            holder.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        }

        // The tint flag sets the text colors last, so it overrides the colors from the branch
        // above: tinted rows are blue, all others gray and white.
        if (music.isTint()) {
            holder.tvAuthor.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bluePrimary));
            holder.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.bluePrimary));
        } else {
            holder.tvAuthor.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray));
            holder.tvTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        }
        // The value is read on the 0 to 100 scale set by setMax(100) in the holder.
        holder.progressPlay.setProgress(music.getTrackCurrentPosition());
        // With a DragListener the row shows the drag handle and hides the more button; without one
        // it does the reverse.
        holder.imvMore.setVisibility(dragListener != null ? View.GONE : View.VISIBLE);
        holder.imvDrag.setVisibility(dragListener != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mMusics != null ? mMusics.size() : 0;
    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the item by adjacent swaps, which shifts every item in between by one. Example:
        // moving 1 to 3 in [A,B,C,D] swaps 1-2 then 2-3, giving [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mMusics, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mMusics, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // itemMoveListener is used without a null check, so setItemMoveListener must be called
        // before any move.
        itemMoveListener.onMoveListener(fromPosition, toPosition);
        return true;
    }

    public void setItemMoveListener(ItemMoveListener itemMoveListener) {
        this.itemMoveListener = itemMoveListener;
    }

    public interface ItemMoveListener {
        void onMoveListener(int from, int to);
    }

    public class PlaylistHolder extends RecyclerView.ViewHolder implements PlaylistHolderListener {
        @BindView(R.id.itemPlaylist_imvMore)
        ImageView imvMore;
        @BindView(R.id.itemPlaylist_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemPlaylist_tvAuthor)
        TextView tvAuthor;
        @BindView(R.id.itemPlaylist_imvPlay)
        ImageView imvPlay;
        @BindView(R.id.itemPlaylist_ProcessPlay)
        CircleProgressBar progressPlay;
        @BindView(R.id.itemPlaylist_imvDrag)
        ImageView imvDrag;

        PlaylistHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sets the 0 to 100 progress scale once per holder, before any bind sets a value.
            progressPlay.setMax(100);
            // Returning false leaves the long click unconsumed, so other long-click handling on
            // the row still runs.
            itemView.setOnLongClickListener(view -> {
                if (dragListener != null) {
                    dragListener.onStartDrag(this);
                }
                return false;
            });
        }

        @OnClick({R.id.itemPlaylist_itemView, R.id.itemPlaylist_imvMore})
        void onViewClicked(View view) {
            // Clicks are ignored when there is no listener or when getAdapterPosition gives
            // NO_POSITION, which happens while the row is being removed or an adapter update has
            // not been laid out yet.
            if (itemListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                if (view.getId() == R.id.itemPlaylist_itemView) {
                    // A tap on the row, but not on the more button, marks that track as playing in
                    // the shared list before the listener runs. The row is not rebound here, so
                    // its look changes only when the adapter is notified.
                    mMusics.get(getAdapterPosition()).setIsPlay(1);
                }
                itemListener.onItemViewClicked(view, getAdapterPosition());
            }
        }

        @Override
        public void onItemSelected() {
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.bluePrimary));
            tvAuthor.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.bluePrimary));
        }

        @Override
        public void onItemUnSelected() {
            // When a drag ends, the row goes back to white and gray only if the track now at its
            // position is neither tinted nor playing, so those tracks keep the blue from
            // onItemSelected.
            if (getAdapterPosition() >= 0 && !mMusics.get(getAdapterPosition()).isTint() && mMusics.get(getAdapterPosition()).getIsPlay() != 1) {
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.white));
                tvAuthor.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.gray));
            }
            // The drag listener receives the same list object the adapter holds, already in its
            // new order.
            if (dragListener != null) {
                dragListener.onStopDrag(this, mMusics);
            }
        }
    }
}
