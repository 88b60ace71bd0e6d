/*
 * Fills one row from a MessageModel: the title, a one-line plain-text preview of the HTML body, an
 * optional image and an unread marker. The constructor inflates item_message and binds eight
 * views, but bindData only touches the title, subtitle, image and unread views. Each branch sets
 * visibility both ways, so a recycled row never shows the previous message's preview, image or
 * marker.
 */
package com.quabenix.chcapp.others.viewholder;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MessageModel;
import com.daimajia.swipe.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageHolder extends ACRecyclerView.ACBaseViewHolder<MessageModel> {


    @BindView(R.id.itemMessage_ctlContent)
    ConstraintLayout messageBox;
    @BindView(R.id.itemMessage_tvTitle)
    TextView tvTitle;
    @BindView(R.id.itemMessage_tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.itemMessage_ivMessage)
    RoundedImageView imvImage;
    @BindView(R.id.itemMessage_imageView1)
    ImageView imvUnread;
    @BindView(R.id.itemMessage_slMessage)
    SwipeLayout slNotification;
    @BindView(R.id.itemMessage_tvRemove)
    TextView tvRemove;
    @BindView(R.id.itemMessage_llRemove)
    LinearLayout llRemove;

    public MessageHolder(ViewGroup parent, int layoutID) {
        super(parent, R.layout.item_message);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(MessageModel data) {
        Resources resources = itemView.getResources();
        // The colors are set again on every bind instead of relying on the layout. That way a row
        // always starts with the white title and the white_50 subtitle color, whatever was applied
        // to it before.
        tvTitle.setTextColor(resources.getColor(R.color.white,null));
        tvSubTitle.setTextColor(resources.getColor(R.color.white_50,null));
        String title = data.getTitle();
        tvTitle.setText(title);
        String body = data.getBody();
        // A null or empty body hides the preview. Otherwise newlines, non-breaking spaces and
        // U+FFFC image placeholders become spaces and the ends are trimmed, so "<p>A&nbsp;B</p>"
        // yields "A B".
        if (body!=null && !body.isEmpty()) {
            // Flatten the HTML body into a single plain-text line
            String converted = Html.fromHtml(body).toString()
                    .replace('\n', ' ')
                    .replace('\u00A0', ' ')
                    .replace('\uFFFC', ' ')
                    .trim();

            tvSubTitle.setText(converted);
            tvSubTitle.setVisibility(View.VISIBLE);
        }else {
            tvSubTitle.setVisibility(View.GONE);

        }
        // A non-empty image URL shows the image view and loads the model's thumbnail into it with
        // Glide. A null or empty URL hides the view.
        if (data.getImageURL()!=null && !data.getImageURL().isEmpty()) {
            imvImage.setVisibility(View.VISIBLE);
            Glide.with(imvImage.getContext()).load(data.getThumbnail()).into(imvImage);
        } else {
            imvImage.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows lay out the
        // same way.
        imvUnread.setVisibility(data.isRead() ? View.INVISIBLE : View.VISIBLE);
    }
}
