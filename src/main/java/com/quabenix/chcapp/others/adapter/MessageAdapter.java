/*
 * Feeds a RecyclerView list of MessageModel entries with swipeable rows, where a null entry in the
 * list is drawn as a loading row instead of a message. getItemViewType picks the row kind from
 * whether the entry at a position is null, onCreateViewHolder builds the matching holder and
 * onBindViewHolder fills only message rows. The list passed to the constructor, and handed back by
 * the getter, is the one shared source of rows for all three steps.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MessageModel;
import com.quabenix.chcapp.others.viewholder.MessageHolder;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public class MessageAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    private List<MessageModel> mMessages;
    private boolean isLoading;

    //region Constructor
    public MessageAdapter(List<MessageModel> object) {
        // The list is kept by reference, so callers that add or remove entries, including a null
        // for the loading row, must then notify the adapter.
        this.mMessages = object;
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
                // MessageHolder receives the parent and layout id rather than an already inflated
                // view, unlike the loading row below.
                viewHolder = new MessageHolder(parent, R.layout.item_message);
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
                MessageHolder mHolder = (MessageHolder) holder;
                // Only view type 44 reaches here, so the entry is non-null; loading rows need no
                // binding.
                MessageModel messageModel = mMessages.get(position);
                mHolder.bindData(messageModel);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mMessages != null ? mMessages.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry at the position selects 45, the loading row; any other entry selects 44.
        return mMessages.get(position) == null ? 45 : 44;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, which the swipe library looks for inside each
        // row's view.
        return R.id.itemNotification_slNotification;
    }
    //endregion

    //region Getter and setter
    public boolean isLoading() {
        return isLoading;
    }

    public List<MessageModel> getmMessages() {
        return mMessages;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }
    //endregion

    //region Sub-class LoadingHolder
    public class LoadingHolder extends RecyclerView.ViewHolder {

        public LoadingHolder(View view) {
            super(view);
        }
    }
    //endregion
}
