/*
 * Shows gallery photos with a check-mark overlay on each item and reports clicks and long clicks
 * to a FavoritePhotoListener. The isRemoved flag switches the list into a selection mode in which
 * a click toggles the check mark and writes the new state back to the item's GalleryModel. A long
 * click always notifies the listener first and, in selection mode, then fires the item's click so
 * the same press also toggles it. setListener must be called before the user touches an item,
 * since both handlers call the listener directly.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.others.interfaces.FavoritePhotoListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class GalleryFavoriteAdapter extends RecyclerView.Adapter<GalleryFavoriteAdapter.GalleryFavoriteHolder> {
    private ArrayList<GalleryModel> mGalleries;
    private FavoritePhotoListener listener;
    /**
     * True puts items in selection mode, where clicks toggle the check mark; false makes clicks
     * only report the current mark state.
     */
    private boolean isRemoved;

    public void setRemoved(boolean removed) {
        isRemoved = removed;
    }

    public GalleryFavoriteAdapter(ArrayList<GalleryModel> galleries) {
        mGalleries = galleries;
    }

    /**
     * Only the list reference is replaced; the caller has to notify the adapter before
     * RecyclerView redraws with the new data.
     */
    public void setGalleries(ArrayList<GalleryModel> galleries) {
        mGalleries = galleries;
    }

    public void setListener(FavoritePhotoListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GalleryFavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GalleryFavoriteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryFavoriteHolder holder, int position) {
        final GalleryModel model = mGalleries.get(position);
        Glide.with(holder.imvGallery.getContext())
                .load(model.getUrl())
                .into(holder.imvGallery);
        holder.imvChecked.setVisibility(model.isSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (isRemoved) {
                // The mark's visibility drives the state: it flips first, then the selected flag
                // and the model follow it, e.g. hidden mark, click, VISIBLE, selected true,
                // model.setSelected(true).
                holder.imvChecked.setVisibility(holder.imvChecked.getVisibility() == View.VISIBLE
                        ? View.GONE : View.VISIBLE);
                holder.imvChecked.setSelected(holder.imvChecked.getVisibility() == View.VISIBLE);
                model.setSelected(holder.imvChecked.isSelected());
            }
            // The boolean is the mark's visibility after any toggle, so outside selection mode it
            // reports the bound model's isSelected value.
            listener.onItemClicked(holder.getAdapterPosition(), holder.imvChecked.getVisibility() == View.VISIBLE);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero items instead of failing.
        return mGalleries != null ? mGalleries.size() : 0;
    }

    class GalleryFavoriteHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemGallery_imvGallery)
        RoundedImageView imvGallery;
        @BindView(R.id.itemGallery_imvChecked)
        ImageView imvChecked;

        GalleryFavoriteHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnLongClickListener(v -> {
                listener.onItemLongClicked(getAdapterPosition());
                if (isRemoved) {
                    // Reuses the click handler so a long press in selection mode toggles the item
                    // just as a tap would.
                    view.performClick();
                }
                return true;
            });
        }
    }
}
