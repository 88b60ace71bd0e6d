/*
 * Shows one LanguageModel as a text chip in a list row. The constructor inflates
 * item_language_video and binds tvLanguage. bindData then sets the language text, a blue or gray
 * rounded background from isCheck, and black or white text from isTextColor.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;

public class LanguageVideoHolder extends ACRecyclerView.ACBaseViewHolder<LanguageModel> {
    @BindView(R.id.itemLanguageVideo_tvLanguage)
    TextView tvLanguage;

    public LanguageVideoHolder(ViewGroup parent, int layoutID) {
        super(parent, R.layout.item_language_video);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(LanguageModel data) {
        tvLanguage.setText(data.getLanguage());
        // The two flags are read separately, so a checked item can still get white text. Both
        // branches set a value on every bind, so a recycled row never keeps the previous item's
        // look.
        tvLanguage.setBackground(data.isCheck() ?
                ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_blue_radius_8) :
                ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_gray_radius_8));
        tvLanguage.setTextColor(data.isTextColor() ?
                ContextCompat.getColor(itemView.getContext(), R.color.black_bg) :
                ContextCompat.getColor(itemView.getContext(), R.color.white)
        );
    }
}
