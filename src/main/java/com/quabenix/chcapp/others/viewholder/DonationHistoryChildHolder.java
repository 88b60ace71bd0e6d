/*
 * Child row of the expandable donation history list, with a title, a subtotal and a divider line.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.expandablerecyclerview.viewholders.ChildViewHolder;

public class DonationHistoryChildHolder extends ChildViewHolder {
    @BindView(R.id.itemDonationHistoryChild_tvTitle)
    public TextView tvTitle;

    @BindView(R.id.itemDonationHistoryChild_frmLine)
    public FrameLayout frmLine;

    @BindView(R.id.itemDonationHistoryChild_tvSubtotal)
    public TextView tvSubtotal;


    public DonationHistoryChildHolder(View itemView) {
        super(itemView);
        // Fills the three annotated fields from itemView. They stay null until this call runs.
        ButterKnife.bind(this, itemView);
    }


}
