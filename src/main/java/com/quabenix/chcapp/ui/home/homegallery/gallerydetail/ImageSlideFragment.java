/*
 * Shows gallery images in a horizontal paged list that starts at a given position, with back,
 * favourite and save actions. Arguments from newInstance feed init, which keeps the index of the
 * snapped image in pageSelect, and every action reads the current image from mGalleries at that
 * index. A favourite tap goes through checkUser, then userLogged or userGuest, then addFavourite
 * and addSuccess or addFailed. A save tap goes through checkPermissionExternal,
 * checkPermissionExternalSuccess, a Glide bitmap load, saveImage and getPath. The presenter is
 * attached in onCreateView and detached in onDestroyView.
 */
package com.quabenix.chcapp.ui.home.homegallery.gallerydetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.UpdateProfileEventBus;
import com.quabenix.chcapp.data.network.model.GalleryModel;
import com.quabenix.chcapp.others.viewholder.ImageHolder;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.favorite.FavoriteFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ImageSlideFragment extends BaseFragment implements ImageSlideContract.ImageSlideView {

    @Inject
    ImageSlidePresenterImp mPresenter;

    @BindView(R.id.fragSlide_imvBack)
    ImageView imvBack;
    @BindView(R.id.fragSlide_cdLayoutPlaceSnackBar)
    CoordinatorLayout placeSnackBar;
    @BindView(R.id.fragSlide_rvImages)
    ACRecyclerView rvImages;
    @BindView(R.id.fragSlide_tvFavorite)
    TextView tvFavorite;
    @BindView(R.id.fragSlide_tvMessage)
    TextView tvMessage;

    /**
     * Index into mGalleries of the image on screen; it starts at the "pos" argument and changes
     * only when a scroll comes to rest.
     */
    private int pageSelect;
    private List<GalleryModel> mGalleries;

    /**
     * The list is cast to Serializable to go into the Bundle, so it must be a serializable List
     * such as ArrayList. A type of 3 later selects the close icon, and fromFavorite hides the
     * favourite action.
     */
    public static ImageSlideFragment newInstance(List<GalleryModel> mGalleries, int pos, int type, boolean fromFavorite) {

        Bundle args = new Bundle();
        args.putSerializable("gallery", (Serializable) mGalleries);
        args.putInt("pos", pos);
        args.putInt("type", type);
        args.putBoolean("fromFavorite", fromFavorite);
        ImageSlideFragment fragment = new ImageSlideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_slide, container, false);
        // Views must be bound before init touches them, and injection must come before onAttach
        // because mPresenter is null until then.
        setUnBinder(ButterKnife.bind(this, view));
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        init();
        return view;
    }

    private void init() {
        pageSelect = getArguments().getInt("pos");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvImages.setLayoutManager(mLayoutManager);
        final SnapHelper snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each swipe settle on a single image, so the list behaves like a
        // pager.
        snapHelper.attachToRecyclerView(rvImages.getRecyclerView());
        mGalleries = (List<GalleryModel>) getArguments().getSerializable("gallery");
        rvImages.setAdapter(ImageHolder.class, (List) mGalleries);
        tvFavorite.setVisibility(getArguments().getBoolean("fromFavorite") ? View.GONE : View.VISIBLE);
        // pageSelect already equals this start position, so actions work on the right image before
        // any scroll happens.
        rvImages.getRecyclerView().getLayoutManager().scrollToPosition(pageSelect);
        rvImages.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The position is read only after the snap finishes; e.g. swiping from index 2 to
                // the next image sets pageSelect to 3 once the list is at rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(mLayoutManager);
                    pageSelect = mLayoutManager.getPosition(centerView);
                }
            }
        });
        // Type 3 shows a close icon and any other type shows the back arrow; both taps run the
        // same back action in onViewClick.
        imvBack.setImageResource(getArguments().getInt("type") == 3 ? R.drawable.ic_close : R.drawable.ic_back);
    }

    @OnClick({R.id.fragSlide_imvBack, R.id.fragSlide_tvFavorite, R.id.fragSlide_tvSave})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fragSlide_imvBack:
                getActivity().onBackPressed();
                break;
            case R.id.fragSlide_tvFavorite:
                // Tracking runs before the login check, so it is recorded for guests as well.
                getTrackingMixpanel().favoritePhoto(mGalleries.get(pageSelect).getSubContentType(), mGalleries.get(pageSelect).getUrl());
                mPresenter.checkUser(getToken());
                break;
            case R.id.fragSlide_tvSave:
                // Tracking runs right after the permission request is made, whether or not it is
                // granted later.
                mPresenter.checkPermissionExternal(new RxPermissions(this));
                getTrackingMixpanel().savePhoto(mGalleries.get(pageSelect).getSubContentType(), mGalleries.get(pageSelect).getUrl());
                break;
        }
    }

    @Override
    public void checkPermissionExternalSuccess() {

        // Loads the current image as a Bitmap and hands it to the presenter to write to disk; the
        // result comes back through getPath.
        Glide.with(this)
        .asBitmap()
        .load(mGalleries.get(pageSelect).getUrl())
        .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                mPresenter.saveImage(resource);
            }
        });
    }

    @Override
    public void addSuccess() {
        hideLoading();
        // The snackbar shows for 3000 ms, and its action opens a FavoriteFragment.
        final Snackbar snackBar = Snackbar.make(placeSnackBar, getString(R.string.photo_added_to_favorite), 3000);
        AppUtils.initSnackBar(snackBar, 2);
        snackBar.setAction(getString(R.string.view_now), view -> {
            addFragment(new FavoriteFragment(), true, true);
        });
        snackBar.show();
    }

    @Override
    public void addFailed(String msg) {
        hideLoading();
        AppUtils.alertDialog(getContext(), "", msg);
    }

    @Override
    public void userLogged() {
        // The loading indicator shown here is hidden again in addSuccess or addFailed.
        showLoading();
        mPresenter.addFavourite(getToken(getActivity()), mGalleries.get(pageSelect).getId());
    }

    @Override
    public void userGuest() {
        // A guest who taps favourite is sent through logOut instead of adding the photo.
        logOut(getActivity());
    }

    @Override
    public void getPath(String path) {
        // The broadcast asks the media scanner to index the new file so it appears in gallery
        // apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri file = Uri.fromFile(new File(path)); // path is a file path of type string
        intent.setData(file);
        getActivity().sendBroadcast(intent);
        final Snackbar snackBar = Snackbar.make(placeSnackBar, getString(R.string.message_save_image), 3000);
        View sbView = snackBar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(snackBar.getContext(), R.color.black_bg));
        Typeface mNewFont = Typeface.createFromAsset(snackBar.getContext().getAssets(), "fonts/Lato-Regular.ttf");
        textView.setTypeface(mNewFont);
        snackBar.show();
        // The snackbar ends up with black Lato text from the assets font on a white background.
        sbView.setBackgroundColor(ContextCompat.getColor(snackBar.getContext(), R.color.white));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the onAttach call in onCreateView.
        mPresenter.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when a token is present: MainActivity decides on its fingerprint popup from
        // the result data, and an UpdateProfileEventBus(true) event is posted.
        if (!TextUtils.isEmpty(getToken())){
            ((MainActivity) getActivity()).checkShowPopupFingerPrint(data);
            EventBus.getDefault().post(new UpdateProfileEventBus(true));
        }
    }
}
