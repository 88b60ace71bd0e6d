/*
 * Lists a member's payment cards, one row per CardNumberModel, showing the card name, a card-type
 * logo, a selection icon and a divider. The idCard passed in decides whether selection icons
 * appear at all. Each row's selection state comes from the model's isSelect flag. The divider is
 * hidden on the row whose position equals the list size minus one.
 */
package com.quabenix.chcapp.others.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView.ACBaseViewHolder;
import com.appscyclone.aclibrary.view.adapter.ACBaseAdapter;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.CardNumberModel;

import java.util.List;

public class CardNumberAdapter extends ACBaseAdapter<ACBaseViewHolder> {

    /**
     * When idCard is empty the list is shown without selection icons, and when it is non-empty
     * each row shows its selected or circled icon.
     */
    private String idCard;

    public CardNumberAdapter(List<CardNumberModel> data, String idCard) {
        super(data);
        this.idCard = idCard;
    }

    @Override
    public ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(parent);
    }

    public class CardHolder extends ACBaseViewHolder<CardNumberModel> {
        @BindView(R.id.itemCardNumber_line)
        FrameLayout frmLine;
        @BindView(R.id.itemCardNumber_Select)
        ImageView ivSelect;
        @BindView(R.id.itemCardNumber_tvCardNumber)
        TextView tvCardNumber;
        @BindView(R.id.itemCardNumber_imvCardType)
        ImageView imvCardType;

        public CardHolder(ViewGroup parent) {
            super(parent, R.layout.item_card_number);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(CardNumberModel data) {
            // Only a card type equal to "visa", ignoring case, gets the Visa logo. Any other
            // value, such as "amex", falls through to the Mastercard logo.
            imvCardType.setImageDrawable(data.getCardType().equalsIgnoreCase("visa") ? ContextCompat.getDrawable(imvCardType.getContext(), R.drawable.ic_visa) : ContextCompat.getDrawable(imvCardType.getContext(), R.drawable.ic_mastercard));
            if (TextUtils.isEmpty(idCard)) {
                ivSelect.setVisibility(View.GONE);
            } else {
                // The icon is picked per row from the model's flag, so after a selection changes,
                // the rows must be rebound to show it.
                ivSelect.setImageResource(data.isSelect() ? R.drawable.ic_selected : R.drawable.ic_circled);
            }
            // For example, with three cards the row at position 2 gets an invisible divider and
            // rows 0 and 1 keep theirs. INVISIBLE keeps the divider's space, so all rows stay the
            // same height.
            tvCardNumber.setText(data.getCardName());
            // Hide the divider under the last item
            frmLine.setVisibility(getAdapterPosition() == CardNumberAdapter.this.getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
