/*
 * Shows donation sections, each as a row with a label and a nested list of donations handled by
 * its own DonationAdapter. Each inner adapter reports edited donations back through onTextChange
 * along with its section index. The section's donations are then replaced, the unit prices of
 * every section are summed, and the total is handed to the TotalAmountListener as a two-decimal
 * string together with the full section list.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.DonationSectionModel;
import com.quabenix.chcapp.data.network.model.DonationModel;
import com.quabenix.chcapp.others.interfaces.OnTextChangedListener;

import java.util.ArrayList;

public class DonationSectionAdapter extends RecyclerView.Adapter<DonationSectionAdapter.DonationHolder>
        implements OnTextChangedListener {

    /**
     * Scratch sum used only inside onTextChange and set back to 0 after each report.
     */
    private double mTotalAmount;
    private ArrayList<DonationSectionModel> sectionModelArrayList;
    private TotalAmountListener mAmountListener;

    public void setmAmountListener(TotalAmountListener mAmountListener) {
        this.mAmountListener = mAmountListener;
    }

    class DonationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemSection_rvDonations)
        RecyclerView rvDonations;

        @BindView(R.id.itemSection_tvSection)
        TextView tvSection;

        @BindView(R.id.itemSection_vLine)
        View vLine;

        DonationAdapter mDonationAdapter;

        DonationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TotalAmountListener {
        /**
         * Receives the total already formatted with two decimals and a dot, plus the adapter's own
         * section list, not a copy.
         */
        void totalAmount(String amount, ArrayList<DonationSectionModel> models);
    }

    public DonationSectionAdapter(ArrayList<DonationSectionModel> sectionModelArrayList) {
        this.sectionModelArrayList = sectionModelArrayList;
    }

    @NonNull
    @Override
    public DonationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_donation, parent, false);
        return new DonationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DonationHolder holder, int position) {
        DonationSectionModel model = sectionModelArrayList.get(position);
        // set content to UI
        holder.tvSection.setText(model.getSectionLabel());
        // set rv children
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.rvDonations.getContext(), RecyclerView.VERTICAL, false);
        holder.rvDonations.setLayoutManager(layoutManager);
        // Builds a new inner adapter on every bind and passes the section position, which comes
        // back as posParent in onTextChange.
        holder.mDonationAdapter = new DonationAdapter(model.getDonations(), position);
        holder.rvDonations.setAdapter(holder.mDonationAdapter);
        holder.mDonationAdapter.setmListener(this);

        holder.vLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Sets the final visibility: the last section hides its divider, every other section shows
        // it.
        holder.vLine.setVisibility(sectionModelArrayList.size() - 1 == position ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return sectionModelArrayList.size();
    }

    @Override
    public void onTextChange(ArrayList<DonationModel> data, int posParent) {
        // Stores the edited list in the section at posParent before summing, so the total includes
        // the change.
        sectionModelArrayList.get(posParent).setmDonations(data);
        // get total amount
        for (int i = 0; i < sectionModelArrayList.size(); i++) {
            for (int j = 0; j < sectionModelArrayList.get(i).getDonations().size(); j++) {
                mTotalAmount += sectionModelArrayList.get(i).getDonations().get(j).getUnitPrice();
            }
        }
        // pass to interface
        if (mAmountListener != null) {
            mAmountListener.totalAmount(String.format("%.2f", mTotalAmount).replace(",", "."), sectionModelArrayList);
        }
        // Reset so the next call starts again from zero instead of adding onto this total.
        mTotalAmount = 0;
    }
}
