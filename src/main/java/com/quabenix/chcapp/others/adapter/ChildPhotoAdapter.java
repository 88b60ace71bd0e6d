/*
 * Shows at most six photo tiles from a gallery list. The sixth tile is overlaid with a count of
 * the photos left out. A tap on any tile passes the full photo list and the tapped position to an
 * OnClickDetailServiceItemListener. Unlike the other adapters here, it extends
 * RecyclerView.Adapter directly and binds each row in onBindViewHolder.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.others.interfaces.OnClickDetailServiceItemListener;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.List;

/**
 * The full list is kept even though only six items are counted, so the count label and the click
 * callback can use the photos beyond the sixth.
 */
public class ChildPhotoAdapter extends RecyclerView.Adapter<ChildPhotoAdapter.ViewHolder> {

    private List<GalleryModel> mPhotos;

    public void setmListener(OnClickDetailServiceItemListener mListener) {
        this.mListener = mListener;
    }

    private OnClickDetailServiceItemListener mListener;

    public ChildPhotoAdapter(List<GalleryModel> photos) {
        mPhotos = photos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent is
        // still used to resolve layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(holder.imvPhoto.getContext()).load(mPhotos.get(position).getUrl()).into(holder.imvPhoto);
        // The last visible tile shows how many photos are not displayed
        if (position > 4 && mPhotos.size() > 6) {
            // Only position 5, the sixth tile, gets here, and only when there are more than six
            // photos. For example, 10 photos give "+4" on that tile.
            int extra = mPhotos.size() - 6;
            holder.tvMore.setVisibility(View.VISIBLE);
            holder.tvMore.setText(String.format("+%d", extra));
        } else holder.tvMore.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, and any list longer than six is cut to six. For
        // example, 3 photos give 3 rows and 10 photos give 6.
        return mPhotos != null ? mPhotos.size() >= 6 ? 6 : mPhotos.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemChildPhoto_imvPhoto)
        ImageView imvPhoto;
        @BindView(R.id.itemChildPhoto_tvMore)
        TextView tvMore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.itemChildPhoto_frmContent)
        public void onViewClick(View view) {
            // The whole list is passed, not just the visible six, so the receiver can page through
            // all the photos starting at the tapped one.
            if (mListener != null)
                mListener.onClickItemPhoto(mPhotos, getAdapterPosition());
            AppUtils.preventTwoClick(view);
        }
    }

}
