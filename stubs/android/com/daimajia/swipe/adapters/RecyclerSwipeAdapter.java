// Stand-in for daimajia's RecyclerSwipeAdapter (com.daimajia.swipe; the served build extends the
// old support-library RecyclerView): a RecyclerView adapter whose rows hold a SwipeLayout, with an
// item manager keeping at most one row open by position.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    /** The id of the SwipeLayout inside the row at this position. */
    public abstract int getSwipeLayoutResourceId(int position);
}
