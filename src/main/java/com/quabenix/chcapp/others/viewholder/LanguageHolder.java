/*
 * Row for one language choice, showing its name, a check mark when the model is checked, and a
 * text colour picked from the model's isTextColor flag.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;

public class LanguageHolder extends ACRecyclerView.ACBaseViewHolder<LanguageModel> {
    @BindView(R.id.itemLanguage_imvCheck)
    ImageView imvCheck;
    @BindView(R.id.itemLanguage_tvLanguage)
    TextView tvLanguage;

    public LanguageHolder(ViewGroup parent, int rawId) {
        super(parent, R.layout.item_language);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(LanguageModel data) {
        tvLanguage.setText(data.getLanguage());
        // INVISIBLE rather than GONE keeps the check mark's space, so the text stays aligned
        // whether or not the row is checked.
        imvCheck.setVisibility(data.isCheck() ? View.VISIBLE : View.INVISIBLE);
        // When isTextColor is true the text uses black_bg; otherwise it uses martini.
        tvLanguage.setTextColor(data.isTextColor() ? ContextCompat.getColor(itemView.getContext(), R.color.black_bg) :
                ContextCompat.getColor(itemView.getContext(), R.color.martini));
    }
}
