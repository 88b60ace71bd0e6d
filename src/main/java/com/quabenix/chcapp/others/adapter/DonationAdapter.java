/*
 * Lists donation entries, each row showing a label and an amount field, plus an options spinner
 * that is visible only for the entry labelled Others. Typing into an amount field writes the
 * parsed number back into that entry's unit price. It then passes the whole list and the section
 * index to the listener set by setmListener. When the field loses focus, amount() pads its text to
 * two decimals.
 */
package com.quabenix.chcapp.others.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.DonationModel;
import com.quabenix.chcapp.data.network.model.DonationOptionModel;
import com.quabenix.chcapp.others.interfaces.OnTextChangedListener;
import com.quabenix.chcapp.others.view.CustomSpinner;
import com.quabenix.chcapp.others.view.GoEditText;

import java.util.ArrayList;

public class DonationAdapter extends RecyclerView.Adapter<DonationAdapter.DonationHolder> {

    private ArrayList<DonationModel> mDonations;
    /**
     * Index sent back with every change, so the receiver can tell which donation section was
     * edited.
     */
    private int mSectionPosition;
    /**
     * Holds the text of the most recently edited field and is shared by all rows. amount() formats
     * from the text of its own row.
     */
    private String amount = "";
    private OnTextChangedListener mListener;

    public DonationAdapter(ArrayList<DonationModel> mDonations, int mSectionPosition) {
        this.mDonations = mDonations;
        this.mSectionPosition = mSectionPosition;
    }

    @NonNull
    @Override
    public DonationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DonationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DonationHolder holder, int position) {
        DonationModel model = mDonations.get(position);
        holder.tvTitle.setText(model.getLabel());
        // The label is compared without regard to case, so "others" also shows the spinner.
        holder.spnOptions.setVisibility(model.getLabel().equalsIgnoreCase("Others") ? View.VISIBLE : View.GONE);
        // GoEditText's callback runs the same two-decimal formatting as losing focus does.
        holder.etAmount.addListener(() -> holder.amount());
        // The old watcher is removed before setText, so the programmatic text does not fire it and
        // write to the entry. This also stops watchers piling up on a recycled row.
        if (holder.watcher != null) {
            holder.etAmount.removeTextChangedListener(holder.watcher);
        }
        // A rebound row shows the amount its entry already holds.
        holder.etAmount.setText(model.getUnitPrice() > 0 ? String.format("%.2f", model.getUnitPrice()).replace(",", ".") : "");
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                amount = holder.etAmount.getText().toString();
                // Typing "." alone is rewritten to "0.". That setText fires this watcher again,
                // this time with "0.".
                if (amount.contains(".") && amount.length() == 1) {
                    holder.etAmount.setText("0.");
                    holder.etAmount.setSelection(holder.etAmount.getText().length());
                }
                // Allow at most two digits after the decimal point
                if (s.toString().contains(".") && amount.contains(".") && amount.substring(amount.indexOf(".") + 1).length() > 2) {
                    holder.etAmount.setText(amount.substring(0, amount.length() - 1));
                    holder.etAmount.setSelection(holder.etAmount.getText().length());
                }
                // Empty text stores 0; any other text is parsed as a double. The index used is the
                // position captured at bind time.
                mDonations.get(position).setUnitPrice(amount.length() > 0 ? Double.parseDouble(amount) : 0);
                mListener.onTextChange(mDonations, mSectionPosition);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.etAmount.addTextChangedListener(holder.watcher);

        // Leaving the field formats whatever it holds. Gaining focus does nothing.
        holder.etAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                holder.amount();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDonations != null ? mDonations.size() : 0;
    }

    class DonationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemDonation_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemDonation_etAmount)
        GoEditText etAmount;
        @BindView(R.id.itemDonation_spnOptions)
        CustomSpinner spnOptions;
        TextWatcher watcher;

        DonationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The spinner options are gathered from every Others entry with a non-empty option
            // list. This happens once per holder, from mDonations as it was when the holder was
            // created.
            ArrayList<String> items = new ArrayList<>();
            for (DonationModel model : mDonations) {
                if (model.getLabel().equalsIgnoreCase("Others") && model.getOptions() != null && model.getOptions().size() > 0) {
                    for (DonationOptionModel opt : model.getOptions()) {
                        items.add(opt.getLabel());
                    }
                }
            }

            // Every row gets the same option list and the same item and drop-down layouts.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(spnOptions.getContext(), R.layout.item_spinner_option, items);
            adapter.setDropDownViewResource(R.layout.item_spinner_option_drop_down);
            spnOptions.setAdapter(adapter);
        }

        @SuppressLint("DefaultLocale")
        void amount() {
            String amount = etAmount.getText().toString();
            // Empty text is left unchanged. Example: "5" becomes "5.00" and "5.5" becomes "5.50",
            // while "5.55" already has two decimals and is not rewritten.
            if (amount != null && amount.length() > 0) {
                if (!amount.contains(".")) {
                    etAmount.setText(String.format("%s.00", amount));
                } else {
                    if (amount.substring(amount.indexOf(".") + 1).length() == 1) {
                        etAmount.setText(String.format("%.2f", Double.parseDouble(amount)).replace(",", "."));
                    }
                }
            }
        }
    }

    /**
     * Set the listener before any row can be edited, because onTextChanged calls it on every
     * keystroke without checking it.
     */
    public void setmListener(OnTextChangedListener mListener) {
        this.mListener = mListener;
    }
}
