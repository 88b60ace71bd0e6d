/*
 * Shows settings-style rows from MoreModel entries, each with an icon, a title and an optional
 * on/off switch, and reports switch changes to one OnSwitchChangeListener set on the adapter. The
 * base adapter creates a MoreHolder per row, ButterKnife fills its view fields, and bindData
 * copies a model into them. The holder's isBinding flag separates switch changes caused by binding
 * from those caused by the user. Its isCheck field carries the latest checked value from the
 * change callback to the click callback.
 */
package com.quabenix.chcapp.others.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.appscyclone.aclibrary.view.adapter.ACBaseAdapter;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MoreModel;

import java.util.List;

public class MoreAdapter extends ACBaseAdapter<ACRecyclerView.ACBaseViewHolder> {

    private OnSwitchChangeListener mListener;

    //region Constructor
    public MoreAdapter(List<MoreModel> object) {
        super(object);
    }
    //endregion

    //region Override methods
    @Override
    public ACRecyclerView.ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new MoreHolder(parent, R.layout.item_more);
    }
    //endregion

    //region Sub-class MoreHolder View
    public class MoreHolder extends ACRecyclerView.ACBaseViewHolder<MoreModel> {
        @BindView(R.id.itemMore_imvIcon)
        ImageView imvIcon;
        @BindView(R.id.itemMore_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemMore_tvNotification)
        TextView tvNotification;
        @BindView(R.id.itemMore_swOnOffNotification)
        Switch swOnOffNotification;
        private boolean isCheck;
        private boolean isBinding;

        //region Constructor
        MoreHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
            ButterKnife.bind(this, itemView);
            // A tap toggles the switch and fires this callback before the click listener below
            // runs, so isCheck already holds the new state when setCheckToggle reports it.
            swOnOffNotification.setOnCheckedChangeListener((buttonView, isCheck) -> {
                this.isCheck = isCheck;
                if (mListener != null && !isBinding)
                    mListener.setOnCheckedChangeListener(isCheck);
            });

            swOnOffNotification.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.setCheckToggle(this.isCheck);
            });

            // The count view starts hidden; bindData sets its text for the notifications row but
            // does not change its visibility.
            tvNotification.setVisibility(View.GONE);
        }
        //endregion

        //region Override methods
        @Override
        public void bindData(MoreModel object) {
            // setChecked fires the checked-change listener when the value differs. isBinding keeps
            // that from reaching mListener, which hears only the member's own taps.
            isBinding = true;
            swOnOffNotification.setChecked(object.isStatus());
            isBinding = false;
            imvIcon.setImageResource(object.getIcon());
            tvTitle.setText(object.getTitle());
            swOnOffNotification.setVisibility(object.isTotalNotification() ? View.VISIBLE : View.GONE);
            // The sign-out row is found by comparing its title, ignoring case, with the localized
            // sign_out string; it shows only when isCheckLogin is true and uses the blue title
            // colour.
            if (object.getTitle().equalsIgnoreCase(imvIcon.getContext().getString(R.string.sign_out))) {
                tvTitle.setVisibility(object.isCheckLogin() ? View.VISIBLE : View.GONE);
                imvIcon.setVisibility(object.isCheckLogin() ? View.VISIBLE : View.GONE);
                tvTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.bluePrimary));
            } else {
                // A recycled holder may last have shown a hidden sign-out row, so every other row
                // resets visibility and colour explicitly.
                tvTitle.setVisibility(View.VISIBLE);
                imvIcon.setVisibility(View.VISIBLE);
                tvTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            }

            if ("notifications".equalsIgnoreCase(object.getTitle())) {
                // Null or empty custom data shows as "0"; for example "" becomes "0", while "3"
                // stays "3".
                String customData = !TextUtils.isEmpty(object.getCustomData()) ? object.getCustomData() : "0" ;
                tvNotification.setText(customData);
            }
        }
        //endregion
    }

    /**
     * setOnCheckedChangeListener receives user-driven checked changes only; setCheckToggle
     * receives the checked value after each click.
     */
    public interface OnSwitchChangeListener {
        void setOnCheckedChangeListener(boolean isCheck);

        void setCheckToggle(boolean isCheck);
    }

    public void setmListener(OnSwitchChangeListener setOnSwitchChangeListener) {
        this.mListener = setOnSwitchChangeListener;
    }
    //endregion
}
