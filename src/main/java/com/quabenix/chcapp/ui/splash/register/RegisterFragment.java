/*
 * Shows the registration choice screen. On view creation it binds views, gets its presenter
 * injected, attaches itself and asks the presenter for a background URL. That URL comes back
 * through loadRegisterScreenBackground and is drawn with caching turned off. The three action
 * labels appear after a two-second delay, and onDestroyView cancels that timer and detaches the
 * presenter. A click either pushes the create-account or sign-in screen, or skips registration: it
 * signs out, clears the stored token, and then finishes the host activity with a result or opens
 * the main screen.
 */
package com.quabenix.chcapp.ui.splash.register;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.ui.splash.createaccount.CreateAccountFragment;
import com.quabenix.chcapp.ui.splash.signin.SignInFragment;
import com.quabenix.chcapp.utils.KeyboardUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.quabenix.chcapp.utils.StartActivityUtils;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import javax.inject.Inject;

public class RegisterFragment extends BaseFragment implements RegisterContract.RegisterView {
    @Inject
    RegisterPresenterImp mPresenter;
    @BindView(R.id.fragRegister_tvSignIn)
    TextView tvSignIn;
    @BindView(R.id.fragRegister_tvSkip)
    TextView tvSkip;
    @BindView(R.id.fragRegister_tvCreateAccount)
    TextView tvCreateAccount;
    @BindView(R.id.fragRegister_ctlContent)
    ConstraintLayout ctlContent;
    @BindView(R.id.fragRegister_ivBackground)
    ImageView ivBackground;

    /**
     * Bound to the looper of the thread that constructs the fragment. Its pending delayed reveal
     * is cancelled in onDestroyView.
     */
    private Handler mHandler = new Handler();

    public static RegisterFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url_img", url);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        KeyboardUtils.setupUI(view, getActivity());
        ((SplashActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        initialize();
        return view;
    }

    private void initialize() {
        // The sign-in, skip and create-account labels become visible 2000 ms after the view is
        // created, not straight away.
        mHandler.postDelayed(
                () -> {
                    tvSignIn.setVisibility(View.VISIBLE);
                    tvSkip.setVisibility(View.VISIBLE);
                    tvCreateAccount.setVisibility(View.VISIBLE);
                }, 2000
        );

        // Starts the background fetch; the URL arrives later, asynchronously, through
        // loadRegisterScreenBackground.
        mPresenter.getRegisterScreenBackground();
        ((SplashActivity) getActivity()).getUpdateVersion();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback, including the delayed reveal, so it cannot
        // touch the labels after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        // Pairs with the onAttach call in onCreateView.
        mPresenter.onDetach();
    }

    @Override
    public void loadRegisterScreenBackground(String url) {
        // Clears the loading indicator that the presenter showed before the request.
        hideLoading();
        // Disk and memory caching are both off, so the image is fetched again on every load rather
        // than served from a cache.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(ivBackground);
    }

    @OnClick({R.id.fragRegister_tvCreateAccount, R.id.fragRegister_tvSignIn, R.id.fragRegister_tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragRegister_tvCreateAccount:
                addFragment(new CreateAccountFragment(), true, true);
                break;
            case R.id.fragRegister_tvSignIn:
                // Sign-in opens with two empty strings and false, and the register content is
                // hidden behind it. Create-account leaves that content visible.
                addFragment(SignInFragment.newInstance("", "", false), true, true);
                ctlContent.setVisibility(View.GONE);
                break;
            case R.id.fragRegister_tvSkip:

                getTrackingMixpanel().skipRegistration();

                // Skipping signs out of Firebase, removes the saved token and sets the
                // "is_finger_print" flag to true, all before leaving the screen.
                FirebaseAuth.getInstance().signOut();
                SharedPrefUtils.removeToken(getContext());
                SharedPrefUtils.setBoolean(getContext(), "is_finger_print", true);

                // If the activity's code is 100, it finishes with result 444 for its caller; any
                // other code opens the main screen. requireNonNull throws if the fragment has no
                // activity.
                if (((SplashActivity) Objects.requireNonNull(getActivity())).code == 100) {
                    getActivity().setResult(444);
                    getActivity().finish();
                } else {
                    StartActivityUtils.toMain(getContext(), null);
                }

                break;

        }

    }
}
