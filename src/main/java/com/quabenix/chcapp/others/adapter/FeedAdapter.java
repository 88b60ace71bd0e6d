/*
 * Shows a mixed feed in a RecyclerView, one row per FeedModel in the list given at construction.
 * getItemViewType turns each item's content type, post type and display type into a number from 0
 * to 6, or -1. onCreateViewHolder inflates a layout and holder for that number. onBindViewHolder
 * switches on the same number, casts the holder back and fills it, with images loaded through
 * Glide. The list is kept by reference, so the caller must notify the adapter after changing it.
 */
package com.quabenix.chcapp.others.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.FeedModel;
import com.quabenix.chcapp.others.interfaces.ItemListener;
import com.quabenix.chcapp.utils.AppUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every row click with that row's position. It stays null until setItemListener is
     * called.
     */
    private ItemListener itemListener;
    /**
     * Supplies the item count, each row's view type and each row's data.
     */
    private ArrayList<FeedModel> mFeedItems;
    /**
     * A single image URL shown in the long-service view of every type-0 row.
     */
    private String longServiceImage;

    public FeedAdapter(ArrayList<FeedModel> items) {
        mFeedItems = items;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view;

        // The numbers here must match those from getItemViewType. The default branch covers type 0
        // and also -1, so an unknown content type still gets a featured holder. Types 5 and 6
        // inflate the same news layout but use separate holder classes, so RecyclerView never
        // recycles one for the other.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_video_feed, parent, false);
                return new VideoHolder(view);
            case 2:
                view = inflater.inflate(R.layout.item_verse, parent, false);
                return new VerseHolder(view);
            case 3:
                view = inflater.inflate(R.layout.item_service_feed, parent, false);
                return new ServiceHolder(view);
            case 4:
                view = inflater.inflate(R.layout.item_new_home, parent, false);
                return new RadioHolder(view);
            case 5:
                view = inflater.inflate(R.layout.item_news, parent, false);
                return new BulletinHolder(view);
            case 6:
                view = inflater.inflate(R.layout.item_news, parent, false);
                return new NewsHolder(view);
            default:
                view = inflater.inflate(R.layout.item_service_featured, parent, false);
                return new ServiceFeatured(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FeedModel feed = mFeedItems.get(position);

        // Declared as Object so Glide's load can receive either a URL String or this drawable
        // resource id. Each ternary below also has type Object.
        Object defaultImg = R.drawable.img_background_register_splash;

        // This switches on the type again rather than checking the holder's class, so each cast
        // matches what onCreateViewHolder built for that type. A -1 row falls through every case
        // and only gets the click listener.
        switch (getItemViewType(position)) {
            case 0:
                ServiceFeatured serviceFeatured = (ServiceFeatured) holder;
                defaultImg = R.drawable.img_background_register_splash;
                // This is twice the 20dp dimension in pixels, for a margin on each side. For
                // example, if that resource resolves to 60px, paddingWidth is 120.
                int paddingWidth = 2 * serviceFeatured.itemView.getContext().getResources().getDimensionPixelSize(R.dimen._20dp);
                int width = feed.getSlideImage().getDetails().getImageModel().getWidth();
                int heightImg = AppUtils.heightImg(width, feed.getSlideImage().getDetails().getImageModel().getHeight(), paddingWidth);
                // The height is set from the image's own width and height before loading, so the
                // row takes its final size before the image arrives.
                serviceFeatured.imvService.getLayoutParams().height = heightImg;
                // thumbnail(0.1f) shows a tenth-size version first while the full image loads. A
                // value that is not a URL is replaced with the default drawable.
                Glide.with(serviceFeatured.imvService.getContext())
                        .load(AppUtils.isURL(feed.getSlideImage().getUrl()) ? feed.getSlideImage().getUrl() : defaultImg)
                        .thumbnail(0.1f)
                        .into(serviceFeatured.imvService);
                // Every featured row loads the same longServiceImage, with no URL check.
                Glide.with(serviceFeatured.imvService.getContext())
                        .load(longServiceImage)
                        .thumbnail(0.1f)
                        .into(serviceFeatured.imvLongService);

                // With no subtitle the byline goes into tvDate and tvName is cleared.
                if (TextUtils.isEmpty(feed.getSubtitle())) {
                    serviceFeatured.tvName.setText("");
                    serviceFeatured.tvDate.setText(String.format("By %s", feed.getSpeaker().getName()));
                } else {
                    serviceFeatured.tvName.setText(String.format("By %s", feed.getSpeaker().getName()));
                    serviceFeatured.tvDate.setText(feed.getSubtitle());
                }

                serviceFeatured.tvTitle.setText(feed.getTitle());
                break;
            case 1:
                final VideoHolder videoHolder = (VideoHolder) holder;

                // The song title gets a fixed prefix. The image below is loaded without the isURL
                // check the other types use.
                videoHolder.tvTitle.setText(String.format("CityWorship: %s", feed.getSongTitle()));

                Glide.with(videoHolder.imvVideo.getContext())
                        .load(feed.getSlide().getUrlImage())
                        .thumbnail(0.1f)
                        .into(videoHolder.imvVideo);
                break;
            case 2:
                // Only the first verse's image is shown. An empty verse list falls back to the
                // default drawable, so a recycled row never keeps an older image.
                if (feed.getVerses().size() > 0) {
                    VerseHolder verseHolder = (VerseHolder) holder;
                    Glide.with(verseHolder.ivVerse.getContext())
                            .load(feed.getVerses().get(0).getUrl())
                            .thumbnail(0.1f)
                            .into(verseHolder.ivVerse);
                } else {
                    VerseHolder verseHolder = (VerseHolder) holder;
                    defaultImg = R.drawable.img_background_register_splash;
                    Glide.with(verseHolder.ivVerse.getContext())
                            .load(defaultImg)
                            .thumbnail(0.1f)
                            .into(verseHolder.ivVerse);
                }

                break;
            case 3:
                ServiceHolder feedHolder = (ServiceHolder) holder;
                defaultImg = R.drawable.img_background_register_splash;
                Glide.with(feedHolder.imvService.getContext())
                        .load(AppUtils.isURL(feed.getHD16x9().getUrl()) ? feed.getHD16x9().getUrl() : defaultImg)
                        .thumbnail(0.1f)
                        .into(feedHolder.imvService);
                break;
            case 4:
                RadioHolder radioHolder = (RadioHolder) holder;
                radioHolder.tvTitle.setText(feed.getTitle());
                radioHolder.tvSubTitle.setText(feed.getDescription());
                // Music Ad and Advert rows also use this holder, but only City Radio Ad rows get
                // the label. The else branch must clear the text, or a recycled holder would still
                // show the label from an earlier row.
                if (mFeedItems.get(position).getPostType().equalsIgnoreCase("City Radio Ad")) {
                    radioHolder.tvSubtitleType.setText(R.string.cityradio_ad);
                } else {
                    radioHolder.tvSubtitleType.setText("");
                }
                Glide.with(radioHolder.imvImage.getContext())
                        .load(AppUtils.isURL(feed.getSquareImage().getUrl()) ? feed.getSquareImage().getUrl() : defaultImg)
                        .thumbnail(0.1f)
                        .into(radioHolder.imvImage);
                break;
            case 5:
                BulletinHolder bulletinHolder = (BulletinHolder) holder;
                Glide.with(bulletinHolder.imvNews.getContext())
                        .load(AppUtils.isURL(feed.getSquareImage().getUrl()) ? feed.getSquareImage().getUrl() : defaultImg)
                        .thumbnail(0.1f)
                        .into(bulletinHolder.imvNews);
                bulletinHolder.tvTitle.setText(feed.getTitle());
                // Bulletins get a fixed subtitle, and their description goes into the date/time
                // view.
                bulletinHolder.tvSubTitle.setText(R.string.monthy_In_flection);
                bulletinHolder.tvDateTime.setText(feed.getDescription());
                break;
            case 6:
                NewsHolder newHolder = (NewsHolder) holder;
                Glide.with(newHolder.imvNews.getContext())
                        .load(AppUtils.isURL(feed.getImg()) ? feed.getImg() : defaultImg)
                        .thumbnail(0.1f)
                        .into(newHolder.imvNews);
                newHolder.tvTitle.setText(feed.getTitle());
                // News rows get a fixed subtitle and a formatted publish date. NewsHolder limits
                // the title to two lines.
                newHolder.tvSubTitle.setText(R.string.in_the_news);
                newHolder.tvDateTime.setText(feed.getPublishDateFormatOrther());
                break;
        }

        // The lambda captures the position from bind time, so the listener gets that value.
        // itemListener must be set before a row can be clicked.
        holder.itemView.setOnClickListener(view -> itemListener.onItemViewClicked(view, position));
    }

    @Override
    public int getItemViewType(int position) {
        // Content types are matched exactly, unlike post types, which ignore case. A null content
        // type would throw, since switching on a null String throws NullPointerException.
        switch (mFeedItems.get(position).getContentType()) {
            case "posts":
                // All three ad post types share view type 4.
                if (mFeedItems.get(position).getPostType().equalsIgnoreCase("City Radio Ad") ||
                        mFeedItems.get(position).getPostType().equalsIgnoreCase("Music Ad") ||
                        mFeedItems.get(position).getPostType().equalsIgnoreCase("Advert")) {
                    return 4;
                } else if (mFeedItems.get(position).getPostType().equalsIgnoreCase("Bulletin")) {
                    return 5;
                }
                // Other post types are shown with the verse layout
                return 2;
            case "cityWorship":
                return 1;
            case "verses":
                return 2;
            case "citynews":
                return 6;
            case "servicePackages":
                // A display type of "long" selects the featured layout (0). Any other value
                // selects the plain service layout (3).
                if (mFeedItems.get(position).getDisplayType().equalsIgnoreCase("long")) {
                    return 0;
                } else {
                    return 3;
                }
        }

        // An unrecognised content type returns -1.
        return -1;
    }

    @Override
    public int getItemCount() {
        return mFeedItems.size();
    }

    class VideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemVideoFeed_tvTitle)
        TextView tvTitle;
        @BindView(R.id.viewVideo_imvVideo)
        ImageView imvVideo;
        @BindView(R.id.viewVideo_imvPlayWhite)
        ImageView imvPlayWhite;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // INVISIBLE hides the play icon but keeps its space in the layout, unlike GONE.
            imvPlayWhite.setVisibility(View.INVISIBLE);
        }
    }

    class VerseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemVerse_ivVerse)
        ImageView ivVerse;

        VerseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ServiceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemServiceFeed_imvService)
        ImageView imvService;
        @BindView(R.id.itemServiceFeed_tvDate)
        TextView tvDate;
        @BindView(R.id.itemServiceFeed_tvName)
        TextView tvName;
        @BindView(R.id.itemServiceFeed_tvTitle)
        TextView tvTitle;

        ServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class RadioHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemTwoLines_imvImage)
        ImageView imvImage;
        @BindView(R.id.itemTwoLines_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemTwoLines_tvSubtitle)
        TextView tvSubTitle;
        @BindView(R.id.itemTwoLines_tvSubtitleType)
        TextView tvSubtitleType;

        RadioHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ServiceFeatured extends RecyclerView.ViewHolder {

        @BindView(R.id.itemServiceFeatured_imvService)
        RoundedImageView imvService;
        @BindView(R.id.itemServiceFeatured_tvDate)
        TextView tvDate;
        @BindView(R.id.itemServiceFeatured_tvName)
        TextView tvName;
        @BindView(R.id.itemServiceFeatured_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemServiceFeatured_imvLongService)
        RoundedImageView imvLongService;

        ServiceFeatured(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same ids as NewsHolder because both inflate the news layout. They are kept as
     * separate classes so types 5 and 6 stay distinct holders.
     */
    class BulletinHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemNews_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemNews_tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.itemNews_imvNews)
        ImageView imvNews;
        @BindView(R.id.itemNews_tvDateTime)
        TextView tvDateTime;

        BulletinHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemNews_tvTitle)
        TextView tvTitle;
        @BindView(R.id.itemNews_tvSubTitle)
        TextView tvSubTitle;
        @BindView(R.id.itemNews_imvNews)
        ImageView imvNews;
        @BindView(R.id.itemNews_tvDateTime)
        TextView tvDateTime;

        NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTitle.setMaxLines(2);
        }
    }

    /**
     * Only stores the URL and does not refresh any row. It reaches rows when they are next bound,
     * so set it before type-0 rows bind or notify the adapter afterwards.
     */
    public void setLongServiceImage(String longServiceImage) {
        this.longServiceImage = longServiceImage;
    }
}
