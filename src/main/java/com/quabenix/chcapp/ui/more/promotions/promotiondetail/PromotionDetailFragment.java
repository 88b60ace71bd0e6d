/*
 * Shows one promotion, fetched by id, with its image, title, subtitle, description, a share action
 * and an optional web link. onCreateView injects the presenter, attaches it, binds the views and
 * then starts the fetch. The presenter answers through loadPromotionDetail on the main thread. The
 * screen also follows MainActivity's mini player: the headphone icon and the sound animation
 * switch on the presenter's choice at start and on EventBus events later, and tapping the
 * headphone frame toggles the activity's mini player. MainActivity.isMusicDetail is true while
 * this view exists and is cleared in onDestroyView.
 */
package com.quabenix.chcapp.ui.more.promotions.promotiondetail;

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

public class PromotionDetailFragment extends BaseFragment implements PromotionDetailContract.PromotionDetailView {

    /**
     * Set by injection inside onCreateView, so it is null before that call.
     */
    @Inject
    PromotionDetailPresenterImp mPresenter;

    @BindView(R.id.fragPromotionDetail_ivPromotion)
    ImageView ivPromotion;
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
    FrameLayout fragPromotionDetailFrmHeadPhone;
    @BindView(R.id.fragPromotionDetail_frmMoreDetail)
    FrameLayout frmMoreDetail;
    Unbinder unbinder;

    /**
     * Null until the fetch succeeds; the more-details and share clicks check it, so taps before
     * loading do nothing.
     */
    private PromotionModel mPromotion;

    /**
     * The id is stored under the "data" key, the same key initialize reads. Without arguments, no
     * fetch starts.
     */
    public static PromotionDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("data", id);
        PromotionDetailFragment fragment = new PromotionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_detail, container, false);
        setActionBarClose(view, getString(R.string.history));
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // Injection must come first because mPresenter is null before it. Binding must come before
        // initialize because the presenter's headphone callbacks touch ivHeadPhone and avSound at
        // once.
        mPresenter.onAttach(this);
        unbinder = ButterKnife.bind(this, view);
        initialize();
        return view;
    }

    private void initialize() {
        // The loading indicator is hidden only in loadPromotionDetail. Failures go to the view's
        // errorNetWork or loadError instead.
        if (getArguments() != null) {
            showLoading();
            mPresenter.getPromotionDetail(getArguments().getString("data"));
        }
        ((MainActivity) getActivity()).isMusicDetail = true;
        // Passes the activity headphone icon's visibility; the presenter maps GONE to the sound
        // animation and any other value to the static icon.
        mPresenter.setStateHeadPhone(((MainActivity) getActivity()).imvHeadPhone.getVisibility());
        // The icon is white only when the player is active and the activity's play button is not
        // selected; every other combination gets the gray icon.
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
                // The link must be present and pass AppUtils.isURL before it is tracked and opened
                // in an external ACTION_VIEW activity.
                if (mPromotion != null && AppUtils.isURL(mPromotion.getWebLink())) {
                    getTrackingMixpanel().viewPromotionWebSite(mPromotion.getTitle(), AppUtils.convertTime(mPromotion.getPublishDate(), "MM'/'dd'/'yyyy"));
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mPromotion.getWebLink()));
                    startActivity(browserIntent);
                }
                break;
            case R.id.fragPromotionDetail_ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.fragPromotionDetail_tvShare:
                if (mPromotion != null) {
                    share(mPromotion.getShare());
                }
                break;
            case R.id.fragPromotionDetail_frmHeadPhone:
                // Acts only when a player is active. It toggles the mini player and the back arrow
                // separately: starting with the mini player hidden and the arrow visible, one tap
                // shows the player and hides the arrow, and the next tap reverses both.
                if (((MainActivity) getActivity()).isPLayer) {
                    ((MainActivity) getActivity()).viewMusicMini.setVisibility(((MainActivity) getActivity()).viewMusicMini.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                    ivBack.setVisibility(ivBack.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStateHeadPhone(SetStateHeadPhoneEvenBus event) {
        // The views are null after unbind in onDestroyView, so an event that lands then is
        // ignored.
        if (ivHeadPhone != null) {
            // A true state swaps the headphone icon for the sound animation; false restores the
            // icon and forces it white.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisibilityActionBar(SetActionBarEventBus event) {
        // Any such event brings back the back arrow that the headphone toggle may have hidden.
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadPromotionDetail(PromotionModel promotionModel) {
        // Keeps the model for the click handlers before filling the views.
        mPromotion = promotionModel;
        Glide.with(getContext()).load(promotionModel.getImage().getUrlImage()).into(ivPromotion);
        tvDescription.setText(promotionModel.getDescription());
        tvTitle.setText(promotionModel.getTitle());
        tvSubTitle.setText(promotionModel.getSubtitle());
        // TextUtils.isEmpty treats null and "" alike, so the more-details frame shows only for a
        // non-empty link.
        frmMoreDetail.setVisibility(TextUtils.isEmpty(promotionModel.getWebLink()) ? View.GONE : View.VISIBLE);
        // An empty link text falls back to the more_details string.
        tvMoreDetails.setText(promotionModel.getLinkText().isEmpty() ? getString(R.string.more_details) : promotionModel.getLinkText());
        hideLoading();
    }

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


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run again after onStop while the view still exists. The check avoids a
        // second registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering comes before unbind so that no event handler runs against view fields that
        // unbind sets to null.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresenter.onDetach();
        ((MainActivity) getActivity()).isMusicDetail = false;
        // When a target fragment is set, it receives RESULT_OK with an empty Intent as this view
        // goes away.
        if (getTargetFragment() != null)
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent());
        unbinder.unbind();
    }

}
