/*
 * Reads the current, new and confirmation passwords, checks them locally, and passes valid input
 * with the stored token to ChangePasswordPresenterImp. The presenter replies through
 * changePasswordSuccess, which saves the password, sends back the result bundle and pops the
 * screen. Otherwise it replies through changePasswordFailed, which shows the message in the timed
 * bar. mHandler owns the bar's hide timer, and onDestroyView clears it along with the bindings and
 * the presenter.
 */
package com.quabenix.chcapp.ui.more.profile.changepassword;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomTextInput;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import javax.inject.Inject;

/**
 * Change-password screen, opened from Profile for result 100. On success it returns the new
 * password under "pass_word" and closes.
 */
public class ChangePasswordFragment extends BaseFragment implements ChangePasswordContract.ChangePasswordView {
    @Inject
    ChangePasswordPresenterImp mPresenter;
    @BindView(R.id.fragChangePassword_etCurrentPassword)
    CustomTextInput etCurrentPassword;
    @BindView(R.id.fragChangePassword_etNewPassword)
    CustomTextInput etNewPassword;
    @BindView(R.id.fragChangePassword_etConfirmPassword)
    CustomTextInput etConfirmPassword;
    @BindView(R.id.fragChangePassword_tvMessage)
    TextView tvMessage;

    private Handler mHandler = new Handler();
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // Injection fills mPresenter first; attaching gives the presenter this view for its
        // callbacks.
        mPresenter.onAttach(this);
        KeyboardUtils.setupUI(view, getActivity());
        setActionBarMore(view, getString(R.string.change_password), -1);
        return view;
    }

    @OnClick(R.id.fragChangePassword_tvSave)
    void onViewClicked(View view) {
        String current = etCurrentPassword.getEditText().getText().toString();
        String password = etNewPassword.getEditText().getText().toString();
        String confirm = etConfirmPassword.getEditText().getText().toString();
        // The checks run in order and stop at the first failure, so only one message shows. A
        // filled new password with an empty confirmation fails the match check below.
        if (TextUtils.isEmpty(current)) {
            showMessage(String.format(getString(R.string.error_empty_input), getString(R.string.current_password)));
        } else if (TextUtils.isEmpty(password)) {
            showMessage(String.format(getString(R.string.error_empty_input), getString(R.string.new_password)));
        } else if (!password.equals(confirm)) {
            showMessage(getString(R.string.password_not_match));
        } else {
            showLoading();
            mPresenter.changePassword(getToken(), current, password);
        }
        // Reached on every path, including failed validation.
        AppUtils.preventTwoClick(view);
    }

    /**
     * Shows the text in the red bar for 3000 ms.
     */
    private void showMessage(String message) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);
        // Pending hides are cleared first, so a second message gets its own full 3000 ms and is
        // not hidden early by the first timer.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> tvMessage.setVisibility(View.GONE), 3000L);
    }

    @Override
    public void changePasswordSuccess(String password) {
        hideLoading();
        // The stored sign-in password (fingerprint sign-in, payments) follows the change.
        SecurePreferences.setValue("pass_word", password);
        Bundle bundle = new Bundle();
        bundle.putString("pass_word", password);
        // The result is handed over before onBackPressed pops this screen.
        callBackFragmentResult(bundle);
        getActivity().onBackPressed();
    }

    @Override
    public void changePasswordFailed(String message) {
        hideLoading();
        showMessage(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending hide, so the lambda never touches tvMessage after unbind has nulled
        // it.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        mPresenter.onDetach();
    }
}
