/*
 * Shows a list of languages, each row with a label and a check icon, and forwards row clicks to an
 * ItemListener along with the clicked view and the row's position. Binding reads two flags from
 * each LanguageModel: isCheck sets whether the icon shows and isTextColor picks the label color.
 * The adapter itself changes no model state on click. setmListener must be called before the first
 * tap, since the click handler calls mListener directly.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.others.interfaces.ItemListener;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private List<LanguageModel> mLanguages;
    private ItemListener mListener;

    public LanguageAdapter(List<LanguageModel> languages) {
        mLanguages = languages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LanguageModel model = mLanguages.get(position);
        holder.tvLanguage.setText(model.getLanguage());
        // INVISIBLE keeps the icon's space reserved, so the row layout does not shift when the
        // check moves between rows.
        holder.imvCheck.setVisibility(model.isCheck() ? View.VISIBLE : View.INVISIBLE);
        // True gives black_bg, false gives martini; the icon's context is used only to resolve the
        // color.
        holder.tvLanguage.setTextColor(model.isTextColor() ? ContextCompat.getColor(holder.imvCheck.getContext(), R.color.black_bg)
                : ContextCompat.getColor(holder.imvCheck.getContext(), R.color.martini));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mLanguages != null ? mLanguages.size() : 0;
    }

    public void setmListener(ItemListener listener) {
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemLanguage_imvCheck)
        ImageView imvCheck;
        @BindView(R.id.itemLanguage_tvLanguage)
        TextView tvLanguage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The position is read at click time, so it reflects the row's current place, or
            // NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener(v -> mListener.onItemViewClicked(v, getAdapterPosition()));
        }
    }
}
