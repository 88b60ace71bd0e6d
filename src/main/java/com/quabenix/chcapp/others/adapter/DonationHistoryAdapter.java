/*
 * Shows a donation history as an expandable list: each group row is one donation, with its amount,
 * date and reference number, and each child row is one line item with its label and subtotal. The
 * base adapter decides whether a flat position is a group or a child, then calls the matching
 * create and bind methods here. The adapter keeps its own typed reference to the group list so it
 * can find the last group and count the groups. Amounts arrive as strings and go through
 * formatNumber, which prints two decimals and appends "SGD".
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.HistoryModel;
import com.quabenix.chcapp.others.view.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.quabenix.chcapp.others.view.expandablerecyclerview.models.ExpandableGroup;
import com.quabenix.chcapp.others.viewholder.DonationHistoryChildHolder;
import com.quabenix.chcapp.others.viewholder.DonationHistoryParentHolder;
import com.quabenix.chcapp.utils.AppUtils;

import java.text.DecimalFormat;
import java.util.List;

public class DonationHistoryAdapter extends ExpandableRecyclerViewAdapter<DonationHistoryParentHolder, DonationHistoryChildHolder> {

    /**
     * Same list object handed to the base adapter, held here only to read the group count and
     * which group is last.
     */
    private List<ExpandableGroup> mGroups;

    public DonationHistoryAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
        this.mGroups = (List<ExpandableGroup>) groups;
    }

    @Override
    public DonationHistoryParentHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View groupView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_history, parent, false);
        // The holder receives the group count as it stands when the holder is created.
        return new DonationHistoryParentHolder(groupView, mGroups.size());
    }

    @Override
    public DonationHistoryChildHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_history_child, parent, false);
        return new DonationHistoryChildHolder(childView);
    }

    @Override
    public void onBindChildViewHolder(DonationHistoryChildHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Assumes every child of a group is a HistoryModel.Items; any other child type fails this
        // cast.
        HistoryModel.Items items = (HistoryModel.Items) group.getItems().get(childIndex);
        holder.tvSubtotal.setText(String.format("%s SGD", formatNumber(items.getSubtotal())));
        holder.tvTitle.setText(items.getProductLabel());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.frmLine.getLayoutParams();
        int defMarginTop = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen._20dp);
        int defMarginBottom = holder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen._20dp);
        // Only the last child of a group shows its separator, with 20dp above and below; the
        // others hide it and reset margins to zero, which matters because a recycled holder may
        // still carry the last child's margins. Example: with 3 items, only childIndex 2 gets the
        // line.
        if (childIndex == group.getItems().size() - 1) {
            holder.frmLine.setVisibility(View.VISIBLE);
            layoutParams.setMargins(0, defMarginTop, 0, defMarginBottom);
        } else {
            holder.frmLine.setVisibility(View.GONE);
            layoutParams.setMargins(0, 0, 0, 0);
        }
    }

    @Override
    public void onBindGroupViewHolder(DonationHistoryParentHolder holder, int flatPosition, ExpandableGroup group) {
        // Compares by reference, so it is true only for the exact object at the end of mGroups,
        // not for an equal copy.
        holder.isLastGroup = group == mGroups.get(mGroups.size() - 1);
        holder.frmLine.setVisibility(holder.isLastGroup ? View.INVISIBLE : View.VISIBLE);
        // The group title holds the donation amount as a number string, e.g. "25" is shown as
        // "25.00 SGD".
        holder.tvAmount.setText(String.format("%s SGD", formatNumber(group.getTitle())));
        holder.tvDate.setText(AppUtils.convertTime(group.getDate(), "d MMM yyyy"));
        // Uses the same date and pattern as tvDate, with a label in front.
        holder.tvTime.setText(String.format("Donation Date : %s", AppUtils.convertTime(group.getDate(), "d MMM yyyy")));
        holder.tvRef.setText(String.format("Reference No. : %s", group.getTransactionId()));
    }

    // ------- private method services ----------

    private String formatNumber(String number) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
        // Throws NumberFormatException if the text is not numeric. The replace turns a comma
        // decimal separator from the default locale into a dot, e.g. "12,50" becomes "12.50".
        double paymentTemp = Double.parseDouble(number);
        return df.format(paymentTemp).replace(",", ".");
    }
}
