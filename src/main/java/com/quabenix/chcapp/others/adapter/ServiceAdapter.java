/*
 * Lists ServiceModel items in a recycler list built on ACBaseAdapter, and each row shows a service
 * image in one of two layouts chosen by the model's display type. Rows of type "long", case
 * ignored, size the image from its own width and height. They also show a title, a subtitle or
 * speaker line, and an extra image shared by all rows and set through setmLongServiceImage. Other
 * rows show only a 16:9 image or a fallback drawable. The shared image URL is read at bind time,
 * so rows bound before it is set need rebinding.
 */
package com.quabenix.chcapp.others.adapter;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.appscyclone.aclibrary.view.adapter.ACBaseAdapter;
import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ServiceAdapter extends ACBaseAdapter<ACRecyclerView.ACBaseViewHolder> {
    /**
     * One image URL shown on every long row; it stays null until setmLongServiceImage is called.
     */
    private String mLongServiceImage;

    public ServiceAdapter(List<ServiceModel> mData) {
        super(mData);
    }

    @Override
    public ACRecyclerView.ACBaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(parent);
    }

    public String getmLongServiceImage() {
        return mLongServiceImage;
    }

    public void setmLongServiceImage(String mLongServiceImage) {
        this.mLongServiceImage = mLongServiceImage;
    }

    public class ServiceHolder extends ACRecyclerView.ACBaseViewHolder<ServiceModel> {

        @BindView(R.id.itemServiceFeatured_imvService)
        RoundedImageView ivService;
        @BindView(R.id.itemServiceFeatured_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemServiceFeatured_tvDate)
        TextView tvDate;
        @BindView(R.id.itemServiceFeatured_tvName)
        TextView tvName;
        @BindView(R.id.itemServiceFeatured_imvLongService)
        RoundedImageView ivLongService;

        /**
         * Image height in pixels for a short row, computed once per holder.
         */
        private int pxShort;

        public ServiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_service_featured);
            ButterKnife.bind(this, itemView);
            DisplayMetrics metrics = itemView.getContext().getResources().getDisplayMetrics();
            // Same 20dp padding as used in bindData. At 480 dpi this gives 60 px. At 240 dpi it
            // gives 30 px.
            int paddingPx = itemView.getContext().getResources().getDimensionPixelSize(R.dimen._20dp);
            int width = metrics.widthPixels - (paddingPx * 2);
            // The height is 9/16 of the width left after padding on both sides. Example: a 1080 px
            // screen with 60 px padding leaves 960 px, which gives 540 px.
            pxShort = width * 9 / 16;
        }

        @Override
        public void bindData(ServiceModel data) {
            // Padding for both sides, passed to AppUtils.heightImg with the image's own width and
            // height to size long rows.
            int paddingPx = 2 * itemView.getContext().getResources().getDimensionPixelSize(R.dimen._20dp);
            int displayWidth = data.getSlideImage().getDetails().getImageModel().getWidth();
            // The three text views show only for long rows.
            tvTitle.setVisibility(data.getDisplayType().equalsIgnoreCase("long")
                    ?View.VISIBLE
                    :View.GONE);
            tvDate.setVisibility(data.getDisplayType().equalsIgnoreCase("long")
                    ?View.VISIBLE
                    :View.GONE);
            tvName.setVisibility(data.getDisplayType().equalsIgnoreCase("long")
                    ?View.VISIBLE
                    :View.GONE);
            if (data.getDisplayType().equalsIgnoreCase("long")){
                ivService.getLayoutParams().height = AppUtils.heightImg(displayWidth,
                        data.getSlideImage().getDetails().getImageModel().getHeight(), paddingPx);
                Glide.with(itemView.getContext())
                        .load(data.getSlideImage().getUrl())
                        .thumbnail(0.1f)
                        .into(ivService);
                ivLongService.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .load(mLongServiceImage)
                        .thumbnail(0.1f)
                        .into(ivLongService);
                // With no subtitle, the speaker line moves into tvDate, and tvName is cleared so a
                // reused row shows no old name. Otherwise the subtitle takes tvDate and the
                // speaker goes to tvName.
                if (TextUtils.isEmpty(data.getSubtitle())){
                    tvDate.setText(String.format("By %s",data.getSpeaker().getName()));
                    tvName.setText("");
                } else {
                    tvDate.setText(data.getSubtitle());
                    tvName.setText(String.format("By %s",data.getSpeaker().getName()));
                }
                tvTitle.setText(data.getTitle());

            } else {
                // Short rows must hide the long image and reset the height, because holders are
                // reused and may still carry a long row's settings.
                ivLongService.setVisibility(View.GONE);
                ivService.getLayoutParams().height = pxShort;
                // A URL that AppUtils.isURL rejects is replaced by a bundled drawable.
                Glide.with(ivService.getContext())
                        .load(AppUtils.isURL(data.getHD16x9().getUrl())
                                ? data.getHD16x9().getUrl()
                                : R.drawable.img_background_register_splash)
                        .into(ivService);
            }
        }
    }
}
