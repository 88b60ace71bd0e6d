/*
 * Shows a vertical list of sections, one row per DetailHomeServiceModel. The section's type
 * chooses a highlights, photos, quotes or news row, and each row holds a nested list fed by its
 * own child adapter. getItemViewType gives a section its row only when that section's list has
 * items; otherwise the section gets an empty row. On each bind a fresh child adapter is created
 * with this adapter as its click listener, so clicks from every nested list pass up through the
 * forwarding methods to the one listener set by setmListener.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.DetailHomeServiceModel;
import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.NewModel;
import com.quabenix.chcapp.others.interfaces.OnClickDetailServiceItemListener;
import com.quabenix.chcapp.others.view.GridSpacingItemDecoration;

import java.util.List;

public class DetailServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnClickDetailServiceItemListener {

    /**
     * The constructor stores the caller's list itself, so the rows follow whatever that list
     * holds. A null list gives zero rows.
     */
    private List<DetailHomeServiceModel> mDetailService;
    /**
     * Outer receiver for clicks from all child adapters. It stays null until setmListener is
     * called, and while it is null every click is ignored.
     */
    private OnClickDetailServiceItemListener mListener;

    public DetailServiceAdapter(List<DetailHomeServiceModel> mDetailService) {
        this.mDetailService = mDetailService;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Cases 0 to 3 match the codes returned by getItemViewType. The -1 used for empty or
        // unknown sections falls to default and gets the empty layout.
        switch (viewType) {
            case 0: {
                // attachToRoot is false because RecyclerView attaches the row itself. The parent
                // is still passed so the layout params are resolved.
                View view = inflater.inflate(R.layout.item_highlight_service_detail, parent, false);
                return new HighLightHolder(view);
            }
            case 1: {
                View view = inflater.inflate(R.layout.item_photo, parent, false);
                return new PhotosHolder(view);
            }
            case 2: {
                View view = inflater.inflate(R.layout.item_quote_service_detail, parent, false);
                return new QuotesHolder(view);
            }
            case 3: {
                View view = inflater.inflate(R.layout.item_new_service_detail, parent, false);
                return new NewsHolder(view);
            }
            default: {
                View view = inflater.inflate(R.layout.view_empty, parent, false);
                return new EmptyHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows of type -1 match no case and are left exactly as inflated.
        switch (getItemViewType(position)) {
            case 0: {
                HighLightHolder highLightHolder = (HighLightHolder) holder;
                // A new child adapter is created on every bind, so a recycled holder stops showing
                // the section it held before.
                highLightHolder.mAdapter = new ChildHighLightAdapter(mDetailService.get(position).getHighLights());
                highLightHolder.mAdapter.setmListener(this);
                // Highlights scroll sideways in a single row. The layout manager is replaced on
                // every bind along with the adapter.
                highLightHolder.rvHighLightLists.setLayoutManager(new LinearLayoutManager(highLightHolder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
                highLightHolder.rvHighLightLists.setAdapter(highLightHolder.mAdapter);
            }
            break;
            case 3: {
                NewsHolder newsHolder = (NewsHolder) holder;
                // News items are listed vertically, which is the LinearLayoutManager default.
                newsHolder.rvNews.setLayoutManager(new LinearLayoutManager(newsHolder.rvNews.getContext()));
                newsHolder.mAdapter = new NewsAdapter(mDetailService.get(position).getNews());
                newsHolder.mAdapter.setmListener(this);
                newsHolder.rvNews.setAdapter(newsHolder.mAdapter);
            }
            break;

            case 2: {
                QuotesHolder quotesHolder = (QuotesHolder) holder;
                quotesHolder.mAdapter = new ChildQuoteAdapter(mDetailService.get(position).getQuotes());
                quotesHolder.mAdapter.setmListener(this);
                quotesHolder.rvQuoteLists.setLayoutManager(new LinearLayoutManager(quotesHolder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
                quotesHolder.rvQuoteLists.setAdapter(quotesHolder.mAdapter);
            }
            break;

            case 1: {
                PhotosHolder photosHolder = (PhotosHolder) holder;
                // Example: with 3 columns and the _6dp dimension as the spacing, the photos form a
                // three-wide grid with that gap between cells.
                int colNumber = 3;
                int spacing = photosHolder.itemView.getResources().getDimensionPixelSize(R.dimen._6dp);
                photosHolder.mAdapter = new ChildPhotoAdapter(mDetailService.get(position).getPhotos());
                photosHolder.mAdapter.setmListener(this);
                // Item decorations stay on the RecyclerView across rebinds. Without this check,
                // every rebind of a recycled holder would add another spacing decoration and the
                // gaps would keep growing.
                if (photosHolder.rvPhotoLists.getItemDecorationCount() == 0)
                    photosHolder.rvPhotoLists.addItemDecoration(new GridSpacingItemDecoration(colNumber, spacing, false));
                photosHolder.rvPhotoLists.setLayoutManager(new GridLayoutManager(photosHolder.itemView.getContext(), colNumber));
                photosHolder.rvPhotoLists.setAdapter(photosHolder.mAdapter);
            }
            break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a section of type 1 with an empty photo list returns -1 and shows the empty
        // layout. A section of type 7 also returns -1.
        int viewType = mDetailService.get(position).getType();
        // Empty sections map to -1.
        switch (viewType) {
            case 0:
                return mDetailService.get(position).getHighLights().size() > 0 ? 0 : -1;

            case 1:
                return mDetailService.get(position).getPhotos().size() > 0 ? 1 : -1;

            case 2:
                return mDetailService.get(position).getQuotes().size() > 0 ? 2 : -1;

            case 3:
                return mDetailService.get(position).getNews().size() > 0 ? 3 : -1;

            default:
                return -1;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return mDetailService != null ? mDetailService.size() : 0;
    }

    @Override
    public void onClickItemWorship(int position) {
        // Each forwarding method passes the child's arguments on unchanged. The field is read at
        // click time, so a listener set after binding still receives clicks.
        if (mListener != null) mListener.onClickItemWorship(position);
    }

    @Override
    public void onClickItemHighLight(MusicModel music) {
        if (mListener != null) mListener.onClickItemHighLight(music);
    }

    @Override
    public void onClickItemPhoto(List<GalleryModel> photos, int position) {
        if (mListener != null) mListener.onClickItemPhoto(photos, position);
    }

    @Override
    public void onClickItemQuote(List<GalleryModel> quotes, int position) {
        if (mListener != null) mListener.onClickItemQuote(quotes, position);
    }

    @Override
    public void onClickItemNew(NewModel model) {
        if (mListener != null) mListener.onClickItemNew(model);
    }

    /**
     * ButterKnife.bind fills the three annotated fields from itemView when the holder is created.
     * mAdapter is assigned only in onBindViewHolder.
     */
    public class HighLightHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemHighLights_rvHighLightLists)
        ACRecyclerView rvHighLightLists;
        @BindView(R.id.itemHighLights_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemHighLights_llContent)
        LinearLayout llContent;
        ChildHighLightAdapter mAdapter;

        HighLightHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class PhotosHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemPhoto_rvPhotoLists)
        RecyclerView rvPhotoLists;
        @BindView(R.id.itemPhoto_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemPhoto_llContent)
        LinearLayout llContent;
        private ChildPhotoAdapter mAdapter;

        PhotosHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class QuotesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemQuote_rvQuoteLists)
        ACRecyclerView rvQuoteLists;
        @BindView(R.id.itemQuote_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemQuote_llContent)
        LinearLayout llContent;
        private ChildQuoteAdapter mAdapter;

        QuotesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemNewServiceDetail_rvNews)
        ACRecyclerView rvNews;
        @BindView(R.id.itemNewServiceDetail_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemNewServiceDetail_llContents)
        LinearLayout llContent;
        private NewsAdapter mAdapter;

        NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after ButterKnife.bind, because rvNews is null until then. It zeroes the
            // padding on the view returned by rvNews.getRecyclerView().
            rvNews.getRecyclerView().setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Row for empty or unknown sections. It has no annotated fields and is never touched in
     * onBindViewHolder.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The listener can be replaced at any time, because the forwarding methods look it up on each
     * click.
     */
    public void setmListener(OnClickDetailServiceItemListener mListener) {
        this.mListener = mListener;
    }
}
