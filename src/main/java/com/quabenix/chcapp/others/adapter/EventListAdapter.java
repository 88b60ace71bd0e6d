/*
 * Lists events in a RecyclerView where a null entry in the data list is shown as a loading row
 * instead of an event. getItemViewType picks the row kind from whether the entry is null,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills event rows with the
 * thumbnail, title, venue, address and formatted date. Row clicks go to an optional ItemListener
 * along with the adapter position. The loading flag is only stored and returned here; nothing in
 * this class reads it.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.others.interfaces.ItemListener;
import com.quabenix.chcapp.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EventModel> mData;
    private ItemListener mItemListener;
    /**
     * Only set and read through setLoading and isLoading.
     */
    private boolean isLoading;

    /**
     * View type codes; getItemViewType only returns these two.
     */
    private static final int VIEW_ITEM = 44;
    private static final int VIEW_LOADING = 45;

    public EventListAdapter(List<EventModel> mData) {
        this.mData = mData;
    }

    class EventHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemEvent_imvEvent)
        RoundedImageView imvEvent;

        @BindView(R.id.itemEvent_tvTitle)
        TextView tvTitle;

        @BindView(R.id.itemEvent_tvDateTime)
        TextView tvDateTime;

        @BindView(R.id.itemEvent_tvAddress)
        TextView tvAddress;

        @BindView(R.id.itemEvent_tvVenus)
        TextView tvVenus;

        EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Reads the position when the click happens, so it follows any moves since binding.
            // Clicks are ignored while no listener is set.
            itemView.setOnClickListener(v -> {
                if (mItemListener != null) {
                    mItemListener.onItemViewClicked(v, getAdapterPosition());
                }
            });
        }
    }

    public class LoadingHolder extends RecyclerView.ViewHolder {
        LoadingHolder(View v) {
            super(v);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_ITEM:
                View v1 = inflater.inflate(R.layout.item_event, parent, false);
                holder = new EventHolder(v1);
                break;
            case VIEW_LOADING:
                View v2 = inflater.inflate(R.layout.item_loading, parent, false);
                holder = new LoadingHolder(v2);
                break;
            default:
                // Only reached for a view type other than the two above, which getItemViewType
                // here never returns.
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_ITEM:
                EventHolder eventHolder = (EventHolder) holder;
                EventModel model = mData.get(position);
                // Loads the thumbnail only when its URL passes AppUtils.isURL, sized to the image
                // view's current width.
                if (AppUtils.isURL(model.getSquareThumb().getUrl())) {
                    Glide.with(eventHolder.imvEvent.getContext())
                            .load(model.getSquareThumb().getUrl())
                            .apply(new RequestOptions().override(eventHolder.imvEvent.getWidth()))
                            .into(eventHolder.imvEvent);
                } else {
                    // Clears any pending load and the old image so a recycled row does not keep
                    // the previous event's thumbnail.
                    Glide.with(eventHolder.imvEvent.getContext()).clear(eventHolder.imvEvent);
                    eventHolder.imvEvent.setImageDrawable(null);
                }

                eventHolder.tvTitle.setText(model.getTitle());
                eventHolder.tvVenus.setText(model.getVenue().getTitle());
                eventHolder.tvAddress.setText(model.getVenue().getAddress());
                eventHolder.tvDateTime.setText(model.formatDate());
                break;
            case VIEW_LOADING:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when no list was given.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row, so the list may hold null; all other entries must be
        // EventModel.
        return mData.get(position) != null ? VIEW_ITEM : VIEW_LOADING;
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

    /**
     * Returns the list the adapter draws from, not a copy, so changes to it show up after the
     * adapter is notified.
     */
    public List<EventModel> getmData() {
        return mData;
    }
}
