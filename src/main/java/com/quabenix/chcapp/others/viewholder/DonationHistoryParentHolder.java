/*
 * Group row of the expandable donation history list, with a date, an amount, a time, a reference,
 * an arrow and a bottom divider. expand and collapse run the arrow animations from AppUtils and
 * switch the divider's visibility. collapse reads isLastGroup, so that flag must already hold the
 * right value when it runs.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.expandablerecyclerview.models.ExpandableGroup;
import com.quabenix.chcapp.others.view.expandablerecyclerview.viewholders.GroupViewHolder;
import com.quabenix.chcapp.utils.AppUtils;

public class DonationHistoryParentHolder extends GroupViewHolder {
    @BindView(R.id.itemDonationHistory_tvDate)
    public TextView tvDate;

    @BindView(R.id.itemDonationHistory_tvAmount)
    public TextView tvAmount;

    @BindView(R.id.itemDonationHistory_Arrow)
    ImageView ivArrow;

    @BindView(R.id.itemDonationHistory_frmLineBottom)
    public FrameLayout frmLine;

    @BindView(R.id.itemDonationHistory_tvTime)
    public TextView tvTime;

    @BindView(R.id.itemDonationHistory_tvRef)
    public TextView tvRef;

    private int sizeData;
    /** Set by the adapter on each bind: this row is the last group. */
    public boolean isLastGroup;

    public DonationHistoryParentHolder(View itemView, int sizeData) {
        super(itemView);
        this.sizeData = sizeData;
        ButterKnife.bind(this, itemView);

    }

    public void setAmount(ExpandableGroup genre) {
        // The amount text is taken from the group's title, not from a separate amount field.
        tvAmount.setText(genre.getTitle());
    }

    public void setDate(ExpandableGroup genre) {
        tvDate.setText(genre.getDate());
    }

    @Override
    public void expand() {
        AppUtils.animateExpand(ivArrow);
        // While the group is open, its divider is removed from the layout.
        frmLine.setVisibility(View.GONE);
    }

    @Override
    public void collapse() {
        AppUtils.animateCollapse(ivArrow);
        // The last group keeps its divider INVISIBLE, which reserves its space without drawing it.
        // Every other group shows its divider.
        frmLine.setVisibility(isLastGroup ? View.INVISIBLE : View.VISIBLE);
    }
}
