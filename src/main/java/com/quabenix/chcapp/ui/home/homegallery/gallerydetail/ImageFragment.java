/*
 * Shows one gallery image. newInstance stores the URL in the fragment's arguments, and
 * onCreateView inflates the layout, binds imvGallery and has Glide load that URL into it.
 */
package com.quabenix.chcapp.ui.home.homegallery.gallerydetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.base.BaseFragment;

/**
 * One gallery image, loaded from the "url" argument.
 */
public class ImageFragment extends BaseFragment {

    @BindView(R.id.fragImage_imvGallery)
    ImageView imvGallery;

    public ImageFragment() {
        // Required empty public constructor
    }

    public static ImageFragment newInstance(String url) {
        // Putting the URL in the arguments keeps it when the system recreates the fragment with
        // the empty constructor.
        Bundle args = new Bundle();
        args.putString("url", url);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        // The binding must happen before imvGallery is used by the Glide call below.
        setUnBinder(ButterKnife.bind(this, view));
        // thumbnail(0.2f) shows a 20%-size load first, as the gallery rows do.
        Glide.with(this).load(getArguments().getString("url")).thumbnail(0.2f).into(imvGallery);
        return view;
    }
}
