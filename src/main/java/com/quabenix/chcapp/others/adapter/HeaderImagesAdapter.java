/*
 * Pages through a list of image strings in a ViewPager, inflating one image view per page and
 * loading it with Glide only when the string passes AppUtils.isURL. Each page view is added to the
 * container on creation, removed on destruction, and itself serves as the page key.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged makes the pager discard and
 * rebuild all pages.
 */
package com.quabenix.chcapp.others.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.utils.AppUtils;

import java.util.ArrayList;

public class HeaderImagesAdapter extends PagerAdapter {
    private ArrayList<String> mImages;
    private Context context;

    public HeaderImagesAdapter(Context context, ArrayList<String> images) {
        mImages = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_viewpager, container, false);
        ImageView itemViewPager = view.findViewById(R.id.itemViewPager_imvImage);
        // A null or non-URL entry leaves the page with an empty image; a failed load shows white.
        if (mImages.get(position) != null && AppUtils.isURL(mImages.get(position))) {
            Glide.with(itemViewPager.getContext())
                    .load(mImages.get(position))
                    .apply(new RequestOptions().error(R.color.white)
                            .override(itemViewPager.getWidth(), itemViewPager.getHeight()))
                    .into(itemViewPager);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matching by equality works because instantiateItem returns the inflated page view as the
        // key.
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
