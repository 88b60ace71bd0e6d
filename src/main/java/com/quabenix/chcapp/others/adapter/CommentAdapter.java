/*
 * Shows a list of CommentModel items in a RecyclerView, with one item_comment row per entry. Rows
 * are inflated in onCreateViewHolder and filled in onBindViewHolder from the item at the same
 * position. The list reference is kept as passed and is exposed by getmData.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.CommentModel;
import com.quabenix.chcapp.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {

    private List<CommentModel> mData;

    public CommentAdapter(List<CommentModel> data) {
        mData = data;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Passing false leaves the row unattached, because RecyclerView attaches it itself.
        View view = layoutInflater.inflate(R.layout.item_comment, parent, false);

        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        CommentModel item = mData.get(position);
        holder.tvTimeAgo.setText(item.getModified());
        holder.tvName.setText(item.getAuthor());
        holder.tvComment.setText(item.getText());
        // When AppUtils.isURL rejects the display image, the bundled default avatar is loaded
        // instead, so a reused row is always given a new image.
        Glide.with(holder.ivAvatar.getContext())
                .load(AppUtils.isURL(item.getDisplayImage())
                        ? item.getDisplayImage()
                        : R.drawable.ic_default_avatar)
                .into(holder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and the list is never read.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Returns the same list the adapter draws from, so after changing it the caller has to notify
     * the adapter.
     */
    public List<CommentModel> getmData() {
        return mData;
    }

    public class CommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemComment_imvAvatar) RoundedImageView ivAvatar;
        @BindView(R.id.itemComment_tvName) TextView tvName;
        @BindView(R.id.itemComment_tvTimeAgo) TextView tvTimeAgo;
        @BindView(R.id.itemComment_tvComment) TextView tvComment;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
