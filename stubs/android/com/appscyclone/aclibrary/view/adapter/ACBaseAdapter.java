// Stand-in for the aclibrary's ACBaseAdapter (com.appscyclone.aclibrary, not served by any
// registry): a RecyclerView adapter over the caller's own list, binding each row through its
// holder's bindData and reporting row (or chosen child view) taps to an OnItemListener.
package com.appscyclone.aclibrary.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;

import java.util.List;

public abstract class ACBaseAdapter<VH extends ACRecyclerView.ACBaseViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<?> mData;
    private ACRecyclerView.OnItemListener mListener;
    private Integer[] mViewIds = new Integer[0];
    private boolean mRowClicks = true;
    private boolean mLoading;

    public ACBaseAdapter(List<?> data) {
        mData = data;
    }

    public abstract VH onCreateBaseViewHolder(ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateBaseViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindData(mData.get(position));
        if (mListener == null) return;
        // The listener and the position are read at tap time, so a listener set later and rows
        // that moved still report correctly.
        View.OnClickListener click = view -> {
            int current = holder.getAdapterPosition();
            if (mListener != null && current != RecyclerView.NO_POSITION)
                mListener.onItemClicked(view, current);
        };
        if (mViewIds.length == 0 || mRowClicks)
            holder.itemView.setOnClickListener(click);
        for (Integer id : mViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) child.setOnClickListener(click);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<?> getData() {
        return mData;
    }

    /**
     * With no ids a tap on the whole row is reported; with ids, taps on those child views (ids a
     * row lacks are skipped).
     */
    public void setOnItemListener(ACRecyclerView.OnItemListener listener, Integer... viewIds) {
        setOnItemListener(listener, viewIds, false);
    }

    /** rowClicks: also report taps on the whole row when child ids are given. */
    public void setOnItemListener(ACRecyclerView.OnItemListener listener, Integer[] viewIds, boolean rowClicks) {
        mListener = listener;
        mViewIds = viewIds == null ? new Integer[0] : viewIds;
        mRowClicks = rowClicks;
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }
}
