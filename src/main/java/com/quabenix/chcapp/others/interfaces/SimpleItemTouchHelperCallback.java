/*
 * Drives drag-to-reorder for a PlaylistAdapter list through ItemTouchHelper. Long-press dragging
 * and swiping are both switched off, so a drag must be started from outside through
 * ItemTouchHelper.startDrag. Only up and down moves are allowed. Each accepted move is passed to
 * the adapter's onItemMove. A PlaylistHolder is told when it becomes the active item and when its
 * interaction ends.
 */
package com.quabenix.chcapp.others.interfaces;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.chcapp.others.adapter.PlaylistAdapter;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public static final float ALPHA_FULL = 1.0f;

    private final PlaylistAdapter mAdapter;
    private boolean isSwipe;

    public SimpleItemTouchHelperCallback(PlaylistAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // A move between different view types is refused, so onItemMove is not called and the rows
        // do not swap.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades the row with distance: a 400-pixel-wide row moved 100 pixels gets 1 - 100/400
            // = 0.75 alpha.
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // We only want the active item to change
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Runs only when a drag or swipe starts; ItemTouchHelper passes a null holder on the
            // idle call that ends a gesture, so restoring the row is left to clearView.
            if (viewHolder instanceof PlaylistAdapter.PlaylistHolder) {
                PlaylistAdapter.PlaylistHolder taskViewHolder =
                        (PlaylistAdapter.PlaylistHolder) viewHolder;
                taskViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // Alpha is reset here because the swipe branch of onChildDraw may have faded the row, and
        // a recycled view would keep that value.
        viewHolder.itemView.setAlpha(ALPHA_FULL);

        if (viewHolder instanceof PlaylistAdapter.PlaylistHolder) {
            // Tell the view holder it's time to restore the idle state
            PlaylistAdapter.PlaylistHolder itemViewHolder = (PlaylistAdapter.PlaylistHolder) viewHolder;
            itemViewHolder.onItemUnSelected();
        }
    }
}
