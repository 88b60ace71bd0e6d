/*
 * Shows an email form that asks the server for a password reset and reports the outcome to the
 * fragment that opened it. onCreateView binds the views and attaches the injected presenter.
 * Typing toggles the retrieve button, and a tap validates the address before handing it to the
 * presenter, which calls back forGotSuccess or forGotError. Short messages appear in tvMessage and
 * hide themselves after three seconds through mHandler. onDestroyView clears any pending hide,
 * then unbinds the views and detaches the presenter.
 */
package com.quabenix.chcapp.ui.splash.forgot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;

import javax.inject.Inject;

public class ForgotFragment extends BaseFragment implements ForgotContract.ForgotView, View.OnFocusChangeListener {

    @Inject
    ForgotPresenterImp mPresenter;
    @BindView(R.id.fragForgot_etEmail)
    EditText etEmail;
    @BindView(R.id.fragForgot_tvRetrieve)
    TextView tvRetrieve;
    @BindView(R.id.fragForgot_tvDescription)
    TextView tvDescription;
    @BindView(R.id.fragForgot_tvMessage)
    TextView tvMessage;
    Unbinder unbinder;
    /**
     * Bound to the looper of the thread that constructs the fragment, and used only for the
     * delayed hide of tvMessage.
     */
    private Handler mHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((SplashActivity) getActivity()).getActivityComponent().inject(this);
        // mPresenter is set only by the inject call just above, so attaching must come after it or
        // it would throw on null.
        mPresenter.onAttach(this);
        KeyboardUtils.setupUI(view, getActivity());

        // Starts disabled because the field starts empty; OnTextChanged enables it once any text
        // appears.
        tvRetrieve.setEnabled(false);

        etEmail.setOnFocusChangeListener(this);
        return view;
    }

    @OnClick({R.id.fragForgot_imvClose, R.id.fragForgot_tvRetrieve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragForgot_imvClose:
                getActivity().onBackPressed();
                break;
            case R.id.fragForgot_tvRetrieve:
                checkIsValid();
                break;
        }
        AppUtils.preventTwoClick(view);
    }

    @OnTextChanged(R.id.fragForgot_etEmail)
    public void OnTextChanged(CharSequence text) {
        // Any non-empty text enables the button, even a malformed address; the format is checked
        // only on tap by checkIsValid.
        if (!TextUtils.isEmpty(text)) {
            tvRetrieve.setEnabled(true);
            tvRetrieve.setTextColor(ContextCompat.getColor(getContext(), R.color.black_bg));
            tvRetrieve.setBackgroundResource(R.drawable.shape_blue_radius_8);
        } else {
            tvRetrieve.setEnabled(false);
            tvRetrieve.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvRetrieve.setBackgroundResource(R.drawable.shape_gray_radius_8);
        }
    }

    public void showMessage(String text) {
        // Removes the pending hide from an earlier message, so a message shown 2 s after another
        // still stays for its full 3000 ms instead of vanishing after 1 s.
        mHandler.removeCallbacksAndMessages(null);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(text);
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                tvMessage.setVisibility(View.GONE);
            }
        };
        mHandler.postDelayed(callback, 3000);

    }

    private void checkIsValid() {
        // An empty error string means valid; an empty field reports email_required and never
        // reaches the format check.
        String error = "";
        String strEmail = etEmail.getText().toString();
        if (TextUtils.isEmpty(strEmail)) {
            error = getString(R.string.email_required);
        } else if (!AppUtils.isValidEmail(strEmail)) {
            error = getString(R.string.valid_email);
        }
        if (TextUtils.isEmpty(error)) {
            // forGotSuccess and forGotError hide this indicator again.
            showLoading();
            mPresenter.requestForgot(strEmail);
        } else {
            showMessage(error);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending hide before unbind nulls tvMessage, so the delayed runnable cannot run
        // against a cleared field.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        mPresenter.onDetach();
    }

    @Override
    public void forGotSuccess() {
        hideLoading();
        Intent iGotoSignIn = new Intent();
        iGotoSignIn.putExtra("message_reset_password", getString(R.string.message_reset_password));
        // The opener must have set a target fragment; its onActivityResult receives
        // RESULT_CANCELED with the reset text under the key message_reset_password.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, iGotoSignIn);
        getActivity().onBackPressed();
    }

    @Override
    public void forGotError(String error) {
        hideLoading();
        // The server message passed in is not shown; a fixed string is displayed instead.
        showMessage(getActivity().getString(R.string.sorry_we_couldnt_locate_your_account));
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The description is dimmed to white_60 while the field has focus or holds text, and turns
        // white only when focus leaves an empty field.
        if (hasFocus) {
            tvDescription.setTextColor(ContextCompat.getColor(getContext(), R.color.white_60));
        } else {
            tvDescription.setTextColor(etEmail.getText().toString().isEmpty() ? ContextCompat.getColor(getContext(), R.color.white) :
                    ContextCompat.getColor(getContext(), R.color.white_60));
        }
    }
}
