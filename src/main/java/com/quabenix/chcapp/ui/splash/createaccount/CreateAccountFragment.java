/*
 * Runs the registration screen. onCreateView binds the views, injects and attaches
 * CreateAccountImp, and asks it for the background URL, which comes back through
 * loadCreateAccountScreenBackground. One click handler serves the back, create, terms and PDPA
 * views. Create validates the input, checks connectivity, then calls createAccount. The presenter
 * replies with createAccountSuccess, createAccountError or openLink. Errors appear in a red bar
 * that mHandler hides after 3000 ms; onDestroyView clears that handler along with the bindings and
 * the presenter.
 */
package com.quabenix.chcapp.ui.splash.createaccount;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomTextInput;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.ui.splash.signin.SignInFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.BrowserUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;
import com.quabenix.chcapp.utils.NetworkUtils;

import javax.inject.Inject;

/**
 * Create-account screen: name, email and password go to account/registration; on success the
 * sign-in screen opens with the "verification sent" banner.
 */
public class CreateAccountFragment extends BaseFragment implements CreateAccountContract.CreateAccountView {
    @Inject
    CreateAccountImp mPresenter;
    @BindView(R.id.fragCreateAccount_ivBackground)
    ImageView ivBackground;
    @BindView(R.id.fragCreateAccount_etName)
    CustomTextInput etName;
    @BindView(R.id.fragCreateAccount_etEmail)
    CustomTextInput etEmail;
    @BindView(R.id.fragCreateAccount_etPassWord)
    CustomTextInput etPassword;
    @BindView(R.id.fragCreateAccount_tvMessage)
    TextView tvMessage;
    @BindView(R.id.fragCreateAccount_tvCreateAccount)
    TextView tvCreateAccount;

    private Handler mHandler = new Handler();
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_create_account, container, false);
        unbinder = ButterKnife.bind(this, v);
        ((SplashActivity) getActivity()).getActivityComponent().inject(this);
        // The cast above throws ClassCastException unless the host is SplashActivity. Attaching
        // here gives the presenter a view before any request.
        mPresenter.onAttach(this);
        KeyboardUtils.setupUI(v, getActivity());
        // Requested after attach, so the presenter has a view to answer.
        mPresenter.getCreateAccountScreenBackground();
        return v;
    }

    @OnClick({R.id.fragCreateAccount_imvBack, R.id.fragCreateAccount_tvCreateAccount, R.id.fragCreateAccount_tvTerms, R.id.fragCreateAccount_tvPDPA})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragCreateAccount_imvBack:
                getActivity().onBackPressed();
                break;
            case R.id.fragCreateAccount_tvCreateAccount:
                String name = etName.getEditText().getText().toString().trim();
                String email = etEmail.getEditText().getText().toString().trim();
                // The password is not trimmed and is sent as typed; the name and email have their
                // outer spaces removed.
                String password = etPassword.getEditText().getText().toString();
                if (checkValidInput(name, email, password)) {
                    // When offline, an alert shows and neither the loading indicator nor a request
                    // starts.
                    if (NetworkUtils.isNetworkConnected(getContext())) {
                        showLoading();
                        mPresenter.createAccount(name, email, password);
                    } else {
                        AppUtils.alertErrorNetWork(getContext());
                    }
                }
                break;
            case R.id.fragCreateAccount_tvTerms:
                mPresenter.getTerms();
                break;
            case R.id.fragCreateAccount_tvPDPA:
                mPresenter.getPDPA();
                break;
        }
        // Reached after every branch, including back and failed validation.
        AppUtils.preventTwoClick(view);
    }

    /**
     * Returns false at the first failing rule and shows only that message. An empty name with a
     * bad email reports only the name. The email format is checked only once the email is
     * non-empty.
     */
    private boolean checkValidInput(final String name, final String email, final String password) {
        if (TextUtils.isEmpty(name)) {
            showMessage(String.format(getString(R.string.error_empty_input), getString(R.string.name)));
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            showMessage(String.format(getString(R.string.error_empty_input), getString(R.string.email)));
            return false;
        }
        if (!AppUtils.isValidEmail(email)) {
            showMessage(getString(R.string.valid_email));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showMessage(String.format(getString(R.string.error_empty_input), getString(R.string.password)));
            return false;
        }
        return true;
    }

    /**
     * Shows an error in the red bar for 3000 ms, as the sign-in screen does.
     */
    private void showMessage(final String message) {
        // Colours are set on every call, so the bar is red with white text whatever state it was
        // left in.
        tvMessage.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_400));
        tvMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
        // Clears any earlier hide so each message gets a full 3000 ms.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> tvMessage.setVisibility(View.GONE), 3000L);
    }

    @Override
    public void loadCreateAccountScreenBackground(String url) {
        // Glide skips both the disk and memory caches, so every load fetches the image again and
        // picks up a changed background.
        Glide.with(getContext()).load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.skipMemoryCacheOf(true)).into(ivBackground);
    }

    @Override
    public void createAccountSuccess(String email, String name) {
        hideLoading();
        // The sign-up is recorded with the email and name before the screen changes.
        getTrackingMixpanel().signUp(email, name);
        // This screen leaves the back stack, and sign-in opens over the register screen with the
        // "verification sent" banner.
        SplashActivity activity = (SplashActivity) getActivity();
        activity.onBackPressed();
        activity.addFragment(SignInFragment.newInstance(email, name, true), true, true);
    }

    @Override
    public void createAccountError(String message) {
        hideLoading();
        showMessage(message);
    }

    @Override
    public void openLink(String url) {
        // The URL goes to BrowserUtils as received, with no check here.
        BrowserUtils.launchUrl(getContext(), url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a pending hide so it cannot run against tvMessage after unbind has nulled it.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        mPresenter.onDetach();
    }
}
