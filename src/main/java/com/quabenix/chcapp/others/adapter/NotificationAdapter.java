/*
 * Shows a list of notifications in a RecyclerView with swipe-layout support, where a null list
 * entry stands for a loading row. getItemViewType maps each position to 44 for a notification or
 * 45 for null, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills only
 * notification rows and registers them with the swipe item manager. The list is held by reference,
 * so removals here and outside changes act on the same list. The loading flag is only stored and
 * read back; nothing in this adapter acts on it.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.NotificationModel;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public class NotificationAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    private boolean isLoading;
    private List<NotificationModel> mNotification;

    public NotificationAdapter(List<NotificationModel> mNotification) {
        this.mNotification = mNotification;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // viewType comes from getItemViewType, which only yields 44 or 45.
        switch (viewType) {
            case 44:
                view = inflater.inflate(R.layout.item_notification_v2, parent, false);
                return new ViewHolder(view);
            case 45:
                view = inflater.inflate(R.layout.item_loading, parent, false);
                return new LoadingHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int position) {
        if (getItemViewType(position) == 44) {//normal
            ViewHolder holder = (ViewHolder) baseHolder;
            //item swipe
            holder.slNotification.setSwipeEnabled(false);

            // The listener captures the bound position, so it removes that index.
            // notifyItemRangeChanged then rebinds the rows after it, so their captured positions
            // match the shorter list. Example: with 5 items, removing at 2 leaves 4 and refreshes
            // a range starting at 2 with count 4.
            holder.tvRemove.setOnClickListener(view -> {
                // The row's swipe layout leaves the item manager's shown set before its data is
                // removed, and closeAllItems afterwards closes any other open rows.
                mItemManger.removeShownLayouts(holder.slNotification);
                mNotification.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mNotification.size());
                mItemManger.closeAllItems();
            });

            holder.tvTitle.setText(mNotification.get(position).getMessage());
            holder.tvReceiveDate.setText(mNotification.get(position).getDisplayDate());
            // Registers the row with the swipe item manager at this position;
            // getSwipeLayoutResourceId names the SwipeLayout it uses.
            mItemManger.bindView(baseHolder.itemView, position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mNotification != null ? mNotification.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list directly, so it needs a non-null list. With a null list getItemCount is
        // zero and no position reaches this.
        return mNotification.get(position) == null ? 45 : 44;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same SwipeLayout id.
        return R.id.itemNotification_slNotification;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Returns the live list, not a copy, so callers that add or remove entries, such as a null
     * loading entry, must then notify the adapter.
     */
    public List<NotificationModel> getmNotification() {
        return mNotification;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemNotification_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemNotification_tvDatetime)
        TextView tvReceiveDate;
        @BindView(R.id.itemNotification_slNotification)
        SwipeLayout slNotification;
        @BindView(R.id.itemNotification_tvRemove)
        TextView tvRemove;
        @BindView(R.id.itemNotification_llRemove)
        LinearLayout llRemove;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //item swipe
            slNotification.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                }
            });
        }
    }

    /**
     * Holder for loading rows; it binds no views, and onBindViewHolder leaves it untouched.
     */
    public class LoadingHolder extends RecyclerView.ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }
}
