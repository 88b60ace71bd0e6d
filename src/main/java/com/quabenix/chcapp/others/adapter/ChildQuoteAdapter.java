/*
 * Shows a list of quote images, each loaded from a GalleryModel URL. A tap on a row sends the full
 * list and that row's adapter position to an OnClickDetailServiceItemListener, if one is set. The
 * click handler is attached once per holder in its constructor, while bindData only loads the
 * image.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView.ACBaseViewHolder;
import com.appscyclone.aclibrary.view.adapter.ACBaseAdapter;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.others.interfaces.OnClickDetailServiceItemListener;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.List;

public class ChildQuoteAdapter extends ACBaseAdapter<ACBaseViewHolder> {
    /**
     * The same list passed to the base adapter, kept so that clicks can hand the whole list to the
     * listener.
     */
    private List<GalleryModel> mQuotes;

    private OnClickDetailServiceItemListener mListener;

    public void setmListener(OnClickDetailServiceItemListener mListener) {
        this.mListener = mListener;
    }

    public ChildQuoteAdapter(List<GalleryModel> data) {
        super(data);
        mQuotes = data;
    }

    @Override
    public ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ChildQuoteHolder(parent);
    }

    public class ChildQuoteHolder extends ACBaseViewHolder<GalleryModel> {
        @BindView(R.id.itemQuote_imvQuote)
        ImageView imvQuote;

        public ChildQuoteHolder(ViewGroup parent) {
            super(parent, R.layout.item_child_quote);
            ButterKnife.bind(this, itemView);
            // Attaching the listener in the constructor means the position is read at click time,
            // so it stays correct after the view is recycled for another row.
            itemView.setOnClickListener(view -> {
                if (mListener != null)
                    mListener.onClickItemQuote(mQuotes, getAdapterPosition());
                AppUtils.preventTwoClick(view);
            });
        }

        @Override
        public void bindData(GalleryModel data) {
            // Only the image changes per row, because the click behaviour does not depend on the
            // bound item.
            Glide.with(itemView.getContext()).load(data.getUrl()).into(imvQuote);
        }
    }
}
