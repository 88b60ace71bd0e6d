/*
 * Shows one announcement fetched by id. newInstance stores the id in the arguments, and
 * onCreateView injects and attaches the presenter, binds the views and then asks for the detail,
 * which comes back through loadAnnouncementDetail. The header's head-phone control follows
 * MainActivity's mini player. It first takes the activity's head-phone icon visibility, routed
 * through the presenter, and then takes EventBus events received between onStart and
 * onDestroyView. While this view exists, the activity's isMusicDetail flag is true; teardown
 * resets it to false.
 */
package com.quabenix.chcapp.ui.more.announcements.announcementdetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.SetActionBarEventBus;
import com.quabenix.chcapp.data.local.SetStateHeadPhoneEvenBus;
import com.quabenix.chcapp.data.network.model.PromotionModel;
import com.quabenix.chcapp.others.view.viewSound.AVLoadingMusicPromotionDetailView;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail of one announcement, shown in the promotion detail layout the way PromotionDetailFragment
 * shows a promotion.
 */
public class AnnouncementDetailFragment extends BaseFragment implements AnnouncementDetailContract.AnnouncementDetailView {

    /**
     * Filled by the activity component's inject call in onCreateView, attached to this view there,
     * and detached in onDestroyView.
     */
    @Inject
    AnnouncementDetailPresenterImp mPresenter;

    @BindView(R.id.fragPromotionDetail_ivPromotion)
    ImageView ivAnnouncement;
    @BindView(R.id.fragPromotionDetail_tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragPromotionDetail_tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.fragPromotionDetail_tvDescription)
    TextView tvDescription;
    @BindView(R.id.fragPromotionDetail_tvMoreDetails)
    TextView tvMoreDetails;
    @BindView(R.id.fragPromotionDetail_ivBack)
    ImageView ivBack;
    @BindView(R.id.fragPromotionDetail_ivHeadPhone)
    ImageView ivHeadPhone;
    @BindView(R.id.fragPromotionDetail_avSound)
    AVLoadingMusicPromotionDetailView avSound;
    @BindView(R.id.fragPromotionDetail_frmHeadPhone)
    FrameLayout fragAnnouncementDetailFrmHeadPhone;
    @BindView(R.id.fragPromotionDetail_frmMoreDetail)
    FrameLayout frmMoreDetail;
    Unbinder unbinder;

    /**
     * Assigned only in loadAnnouncementDetail, and read by the more-details and share clicks, so
     * it stays null until the detail has arrived.
     */
    private PromotionModel mAnnouncement;

    /**
     * The id is stored under the "data" key, which initialize reads back; a fragment built without
     * arguments makes no request and shows no loading indicator.
     */
    public static AnnouncementDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("data", id);
        AnnouncementDetailFragment fragment = new AnnouncementDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order matters: injection supplies mPresenter, onAttach gives the presenter this view so
     * its callbacks have a target, and ButterKnife.bind fills the view fields before initialize
     * touches ivHeadPhone.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_detail, container, false);
        setActionBarClose(view, getString(R.string.history));
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        unbinder = ButterKnife.bind(this, view);
        initialize();
        return view;
    }

    private void initialize() {
        if (getArguments() != null) {
            // The loading indicator shown here is hidden in loadAnnouncementDetail; on failure the
            // presenter calls errorNetWork or loadError instead.
            showLoading();
            mPresenter.getAnnouncementDetail(getArguments().getString("data"));
        }
        ((MainActivity) getActivity()).isMusicDetail = true;
        // Mirrors the activity's head-phone icon: the presenter answers View.GONE with
        // setGoneHeadPhone, which shows avSound instead, and any other value with
        // setVisibleHeadPhone.
        mPresenter.setStateHeadPhone(((MainActivity) getActivity()).imvHeadPhone.getVisibility());
        // White icon only when the activity has a player (isPLayer) and its play button is not
        // selected; every other case is gray, e.g. isPLayer false gives gray whatever the play
        // button's state.
        if (!((MainActivity) getActivity()).imvPlay.isSelected() && ((MainActivity) getActivity()).isPLayer) {
            ivHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
        } else {
            ivHeadPhone.setImageResource(R.drawable.ic_mini_player_gray);
        }
    }


    @OnClick({R.id.fragPromotionDetail_tvMoreDetails, R.id.fragPromotionDetail_ivBack, R.id.fragPromotionDetail_tvShare, R.id.fragPromotionDetail_frmHeadPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragPromotionDetail_tvMoreDetails:
                // The link opens in an external browser only when AppUtils.isURL accepts it, after
                // a tracking call with the title and the publish date formatted as MM/dd/yyyy;
                // otherwise the click does nothing.
                if (AppUtils.isURL(mAnnouncement.getWebLink())) {
                    getTrackingMixpanel().viewAnnouncementWebSite(mAnnouncement.getTitle(), AppUtils.convertTime(mAnnouncement.getPublishDate(), "MM'/'dd'/'yyyy"));
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mAnnouncement.getWebLink()));
                    startActivity(browserIntent);
                }
                break;
            case R.id.fragPromotionDetail_ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.fragPromotionDetail_tvShare:
                share(mAnnouncement.getShare());
                break;
            case R.id.fragPromotionDetail_frmHeadPhone:
                // With a player present, the activity's mini player and the back arrow each flip
                // their own visibility; starting from a hidden mini player and a visible arrow,
                // one click shows the player and hides the arrow.
                if (((MainActivity) getActivity()).isPLayer) {
                    ((MainActivity) getActivity()).viewMusicMini.setVisibility(((MainActivity) getActivity()).viewMusicMini.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    ivBack.setVisibility(ivBack.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Runs on the main thread for each SetStateHeadPhoneEvenBus event while registered, and skips
     * the event when ivHeadPhone is null, as it is after unbinding. A true state swaps the icon
     * for the sound animation; false restores the icon and forces it white.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStateHeadPhone(SetStateHeadPhoneEvenBus event) {
        if (ivHeadPhone != null) {
            if (event.isState()) {
                ivHeadPhone.setVisibility(View.GONE);
                avSound.setVisibility(View.VISIBLE);
            } else {
                avSound.setVisibility(View.GONE);
                ivHeadPhone.setVisibility(View.VISIBLE);
                ivHeadPhone.setImageResource(R.drawable.ic_mini_player_white);
            }
        }
    }

    /**
     * Any SetActionBarEventBus event makes the back arrow visible again, including after a
     * head-phone click hid it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisibilityActionBar(SetActionBarEventBus event) {
        ivBack.setVisibility(View.VISIBLE);
    }

    /**
     * Glide loads the image into ivAnnouncement. The more-details row is hidden when the web link
     * is null or empty (TextUtils.isEmpty), and the button label falls back to the more_details
     * string when the link text is empty.
     */
    @Override
    public void loadAnnouncementDetail(PromotionModel announcementModel) {
        mAnnouncement = announcementModel;
        Glide.with(getContext()).load(announcementModel.getImage().getUrlImage()).into(ivAnnouncement);
        tvDescription.setText(announcementModel.getDescription());
        tvTitle.setText(announcementModel.getTitle());
        tvSubTitle.setText(announcementModel.getSubtitle());
        frmMoreDetail.setVisibility(TextUtils.isEmpty(announcementModel.getWebLink()) ? View.GONE : View.VISIBLE);
        tvMoreDetails.setText(announcementModel.getLinkText().isEmpty() ? getString(R.string.more_details) : announcementModel.getLinkText());
        hideLoading();
    }

    /**
     * The two head-phone states are exclusive: either the icon or avSound is visible, never both.
     */
    @Override
    public void setGoneHeadPhone() {
        ivHeadPhone.setVisibility(View.GONE);
        avSound.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVisibleHeadPhone() {
        ivHeadPhone.setVisibility(View.VISIBLE);
        avSound.setVisibility(View.GONE);
    }


    /**
     * The isRegistered check keeps a repeated onStart from registering this subscriber twice,
     * which EventBus rejects with an exception.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Teardown runs in this order: unregister so no further event reaches the views, detach the
     * presenter, clear the activity's isMusicDetail flag, notify the target fragment, and unbind
     * the views last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresenter.onDetach();
        ((MainActivity) getActivity()).isMusicDetail = false;
        // A target fragment set by the caller receives onActivityResult with its request code,
        // RESULT_OK and an empty Intent each time this view is destroyed.
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent());
        unbinder.unbind();
    }

}
