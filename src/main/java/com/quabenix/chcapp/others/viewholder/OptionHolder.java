/*
 * Shows one OptionModel as an icon and a label. A tinted option ignores the model's own title and
 * icon and always shows the add-to-playlist text and icon in gray. Other options show the model's
 * title and icon. Because rows are recycled, the untinted branch restores the colors saved at
 * construction and removes the filter.
 */
package com.quabenix.chcapp.others.viewholder;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.OptionModel;

public class OptionHolder extends ACRecyclerView.ACBaseViewHolder<OptionModel> {

    @BindView(R.id.itemOption_imvIcon)
    ImageView imvIcon;
    @BindView(R.id.itemOption_tvTitle)
    TextView tvTitle;

    /**
     * The title's text colors as set by the layout. They are read once after binding, so the
     * untinted branch can restore them after a row was bound gray.
     */
    private final ColorStateList defaultTitleColors;

    public OptionHolder(ViewGroup parent, int layoutID) {
        super(parent, R.layout.item_option);
        ButterKnife.bind(this, itemView);
        defaultTitleColors = tvTitle.getTextColors();
    }

    @Override
    public void bindData(OptionModel data) {
        if (data.isTint()) {
            tvTitle.setText(R.string.add_to_play_plist);
            tvTitle.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray));
            imvIcon.setImageResource(R.drawable.ic_addlist);
            // MULTIPLY blends gray into the icon's pixels while fully transparent areas stay
            // transparent. clearColorFilter in the other branch removes this for untinted rows.
            imvIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.gray), PorterDuff.Mode.MULTIPLY);
        } else {
            tvTitle.setText(data.getTitle());
            imvIcon.setImageResource(data.getIcon());
            tvTitle.setTextColor(defaultTitleColors);
            imvIcon.clearColorFilter();
        }
    }
}
