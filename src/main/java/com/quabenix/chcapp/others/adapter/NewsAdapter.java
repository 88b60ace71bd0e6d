/*
 * Lists NewModel news items as rows with a title, image and publish date, and reports a tapped
 * item to an OnClickDetailServiceItemListener set on the adapter. The base adapter creates a
 * ChildNewsHolder for each row and calls bindData with the item. The holder's click handler looks
 * the item up again in the adapter's own list by position.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.appscyclone.aclibrary.view.adapter.ACBaseAdapter;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.NewModel;
import com.quabenix.chcapp.others.interfaces.OnClickDetailServiceItemListener;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.List;

public class NewsAdapter extends ACBaseAdapter<ACRecyclerView.ACBaseViewHolder> {

    private OnClickDetailServiceItemListener mListener;
    private List<NewModel> mNews;

    //region Constructor
    NewsAdapter(List<NewModel> object) {
        super(object);
        // Clicks read from mNews by adapter position, so this list must keep the same order as the
        // rows shown.
        this.mNews = object;
    }
    //endregion

    //region Override methods
    @Override
    public ACRecyclerView.ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ChildNewsHolder(parent);
    }
    //endregion

    //region Sub-class NewsHolder View
    public class ChildNewsHolder extends ACRecyclerView.ACBaseViewHolder<NewModel> {
        @BindView(R.id.itemNews_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemNews_tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.itemNews_imvNews)
        ImageView imvNews;
        @BindView(R.id.itemNews_tvDateTime)
        TextView tvDateTime;
        @BindView(R.id.itemNews_ctlContent)
        ConstraintLayout ctlContent;

        //region Constructor
        ChildNewsHolder(ViewGroup parent) {
            super(parent, R.layout.item_child_new);
            ButterKnife.bind(this, itemView);
            // Settings that don't depend on the item are applied once here; bindData never changes
            // them, so they hold for every recycled row.
            tvTitle.setMaxLines(2);
            tvSubTitle.setVisibility(View.GONE);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while the row's position is unknown,
                // for example after the row is removed; skipping that case avoids mNews.get(-1).
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onClickItemNew(mNews.get(position));
                }
                AppUtils.preventTwoClick(v);
            });
        }
        //endregion

        //region Override methods
        @Override
        public void bindData(NewModel object) {
            tvTitle.setText(object.getTitle());
            // thumbnail(0.1f) first shows a tenth-size load of the same image until the full image
            // arrives.
            Glide.with(imvNews.getContext()).load(object.getImg()).thumbnail(0.1f).into(imvNews);
            tvDateTime.setText(object.getPublishDate());
        }
        //endregion
    }
    //endregion

    //region Getter and setter
    public void setmListener(OnClickDetailServiceItemListener mListener) {
        this.mListener = mListener;
    }
    //endregion
}
