/*
 * Row for one event in search results. It loads the event's square thumbnail with Glide when its
 * URL passes AppUtils.isURL, and otherwise clears the image to a white background. It then fills
 * in the title, the formatted date, and the venue's title and address.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class EventSearchResultHolder extends ACRecyclerView.ACBaseViewHolder<EventModel> {
    @BindView(R.id.itemEventSearch_imvSearch)
    RoundedImageView imvSearch;
    @BindView(R.id.itemEventSearch_tvDate)
    TextView tvDate;
    @BindView(R.id.itemEventSearch_tvTitle)
    TextView tvTitle;
    @BindView(R.id.itemEventSearch_tvAddress)
    TextView tvAddress;
    @BindView(R.id.itemEventSearch_tvVenus)
    TextView tvVenus;

    public EventSearchResultHolder(ViewGroup parent, int rawId) {
        // The layout is always item_event_search, whatever the second argument is.
        super(parent, R.layout.item_event_search);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bindData(EventModel data) {
        if (AppUtils.isURL(data.getSquareThumb().getUrl())) {
            Glide.with(imvSearch.getContext()).load(data.getSquareThumb().getUrl()).into(imvSearch);
        } else {
            // Holders are reused, so any Glide request still pending for an earlier event is
            // cancelled. Otherwise that image could arrive after this one and show on the wrong
            // row.
            Glide.with(imvSearch.getContext()).clear(imvSearch);
            imvSearch.setImageDrawable(null);
            imvSearch.setBackgroundColor(imvSearch.getContext().getResources().getColor(R.color.white));
        }
        tvTitle.setText(data.getTitle());
        tvDate.setText(data.formatDate());
        // This assumes getVenue() and, above, getSquareThumb() return non-null values. A missing
        // one fails with NullPointerException.
        tvVenus.setText(data.getVenue().getTitle());
        tvAddress.setText(data.getVenue().getAddress());
    }
}
