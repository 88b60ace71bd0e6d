/*
 * Sign-in screen for the splash flow. The fragment binds its views, passes credentials to the
 * injected presenter, and reacts to the presenter through the SignInView callbacks. On creation it
 * attaches the presenter, checks the arguments and fingerprint support, prefills any stored email
 * and asks for the background image. Two text watchers keep the Show label colour and the sign-in
 * button in step with the fields. A fingerprint dialog with code 13 replays sign-in with the
 * credentials in SecurePreferences. On success the token and user go to SharedPrefUtils, and the
 * fragment either returns a result to the calling activity or opens the main screen.
 */
package com.quabenix.chcapp.ui.splash.signin;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.UpdateProfileEventBus;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.others.chat.Chat;
import com.quabenix.chcapp.others.interfaces.FingerPrintListener;
import com.quabenix.chcapp.others.view.CustomTextInput;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.payment.AuthenticateDialog;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.ui.splash.forgot.ForgotFragment;
import com.quabenix.chcapp.ui.uploadphoto.UploadPhotoFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;
import com.quabenix.chcapp.utils.NetworkUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.quabenix.chcapp.utils.StartActivityUtils;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import java.util.Objects;

import javax.crypto.Cipher;
import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is the presenter's view, the fingerprint listener, and the listener for the
 * authentication dialog's option and cancel buttons.
 */
public class SignInFragment extends BaseFragment implements SignInContract.SignInView, FingerPrintListener, AuthenticateDialog.OnClickViewListener {
    @BindView(R.id.fragSignIn_etEmail)
    CustomTextInput etEmail;
    @BindView(R.id.fragSignIn_etPassWord)
    CustomTextInput etPassword;
    @BindView(R.id.fragSignIn_tvShow)
    TextView tvShow;
    @BindView(R.id.fragSignIn_ivScreenSignIn)
    ImageView ivScreenSignIn;
    @BindView(R.id.fragSignIn_tvForgot)
    TextView tvForgot;
    @BindView(R.id.fragSignIn_tvMessage)
    TextView tvMessage;
    @Inject
    SignInPresenterImp mPresenter;
    @BindView(R.id.fragSignIn_tvSignIn)
    TextView tvSignIn;
    @BindView(R.id.fragSignIn_tvMessageRegister)
    TextView tvMessageRegister;
    @BindView(R.id.fragSignIn_frmMessage)
    FrameLayout frmMessage;
    @Inject
    Chat chat;

    /**
     * Runs the delayed hide that showMessage posts for the tvMessage banner. onDestroyView removes
     * every pending callback on it, so no hide reaches a view after unbind.
     */
    private Handler mHandler = new Handler();
    /**
     * Set in onCreateView and released in onDestroyView, after which all bound view fields are
     * null.
     */
    private Unbinder unbinder;

    /**
     * The email argument is later passed to the presenter's checkArguments, and the whole bundle,
     * including isShow and name_user, goes to checkFingerPrint.
     */
    public static SignInFragment newInstance(final String email, final String nameUser, final boolean isShow) {
        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("name_user", nameUser);
        args.putBoolean("isShow", isShow);
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets only is_focus_email, so when initialize reads the email key from this bundle,
     * checkArguments receives null.
     */
    public static SignInFragment newInstance(boolean isFocusEmail) {
        Bundle args = new Bundle();
        args.putBoolean("is_focus_email", isFocusEmail);
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sign_in, container, false);
        unbinder = ButterKnife.bind(this, v);
        KeyboardUtils.setupUI(v, getActivity());
        ((SplashActivity) getActivity()).getActivityComponent().inject(this);
        // Injection must come before this call and before initialize, because both use mPresenter,
        // which stays null until the activity component fills it.
        mPresenter.onAttach(this);
        KeyboardUtils.setupUI(v, getActivity());
        initialize();
        etPassword.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // no-ops
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // Grey while the password is empty and blue once it holds any character, so the
                // Show label looks active only when there is something to reveal.
                tvShow.setTextColor(ContextCompat.getColor(getContext(), TextUtils.isEmpty(charSequence) ? R.color.gray : R.color.bluePrimary));
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // no-ops
            }
        });
        // The same watcher sits on both fields, so an edit to either one re-evaluates the button
        // state.
        etPassword.getEditText().addTextChangedListener(signIn);
        etEmail.getEditText().addTextChangedListener(signIn);
        return v;
    }

    /**
     * initialize runs on every view creation.
     */
    private void initialize() {
        if (getArguments() != null) {
            // Only the email argument goes to the presenter here, and only when arguments exist.
            // checkFingerPrint below still receives the bundle even when it is null.
            mPresenter.checkArguments(getArguments().getString("email"));
        }
        FingerprintManagerCompat mFingerPrintManagerCompat = FingerprintManagerCompat.from(getContext());
        mPresenter.checkFingerPrint(mFingerPrintManagerCompat, getArguments());
        // A stored email from an earlier successful sign-in is placed in the field, replacing
        // whatever the arguments led to.
        if (!TextUtils.isEmpty(SecurePreferences.getStringValue("email", ""))) {
            etEmail.setText(SecurePreferences.getStringValue("email", ""));
        }
        mPresenter.getLoginScreenBackground();
        // The button starts disabled. The watchers are attached only after initialize returns, so
        // the prefill above does not enable it; only later edits to either field can.
        tvSignIn.setEnabled(false);
    }

    // Enables the sign-in button only when both email and password are filled in
    private TextWatcher signIn = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            // no - ops
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            if (!etEmail.getEditText().getText().toString().isEmpty() && !etPassword.getEditText().getText().toString().isEmpty()) {
                tvSignIn.setEnabled(true);
                tvSignIn.setTextColor(ContextCompat.getColor(getContext(), R.color.black_bg));
                tvSignIn.setBackgroundResource(R.drawable.shape_blue_radius_8);
            } else {
                tvSignIn.setEnabled(false);
                tvSignIn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                tvSignIn.setBackgroundResource(R.drawable.shape_gray_radius_8);
            }
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // no - ops
        }
    };

    /**
     * One handler serves five views. After the switch, preventTwoClick is applied to the clicked
     * view whichever branch ran.
     */
    @OnClick({R.id.fragSignIn_tvForgot, R.id.fragSignIn_tvShow, R.id.fragSignIn_imvBack, R.id.fragSignIn_tvSignIn, R.id.fragSignIn_tvMessageOK})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragSignIn_tvForgot:
                ForgotFragment forgotFragment = new ForgotFragment();
                // Request code 100 sends ForgotFragment's reply to the first branch of
                // onActivityResult, which shows the reset message in the non-error style.
                forgotFragment.setTargetFragment(this, 100);
                addFragment(forgotFragment, true, true);
                break;
            case R.id.fragSignIn_tvShow:
                // The state is read from the label text. If it reads hide, the password is masked
                // again and the label becomes show. Otherwise the password is shown as plain text
                // and the label becomes hide.
                if (tvShow.getText().toString().equalsIgnoreCase(getString(R.string.hide))) {
                    tvShow.setText(getString(R.string.show));
                    etPassword.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    tvShow.setText(getString(R.string.hide));
                    etPassword.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.fragSignIn_imvBack:
                getActivity().onBackPressed();
                break;
            case R.id.fragSignIn_tvSignIn:
                String email = etEmail.getEditText().getText().toString();
                String password = etPassword.getEditText().getText().toString();
                // Validation runs before the network check, and loading is shown only when a
                // request is really sent. returnSignInResult, toUploadPhoto, userNotVerified and
                // returnErrorResult each call hideLoading.
                if (checkValidInput(email, password)) {
                    if (NetworkUtils.isNetworkConnected(getContext())) {
                        showLoading();
                        mPresenter.signIn(email, password);
                    } else {
                        AppUtils.alertErrorNetWork(getContext());
                    }
                }
                break;
            case R.id.fragSignIn_tvMessageOK:
                frmMessage.setVisibility(View.GONE);
                break;
        }
        AppUtils.preventTwoClick(view);
    }

    /**
     * Kiếm tra dữ liệu đầu vào đúnd hay không
     *
     * @param email    email đăng nhập
     * @param password mật khẩu
     */
    private boolean checkValidInput(final String email, final String password) {
        // kiếm tra email có rỗng hay không
        if (TextUtils.isEmpty(email)) {
            // error_empty_input is a format template with the field name filled in. The same
            // template serves the password check below.
            showMessage(String.format(getString(R.string.error_empty_input), getString(R.string.email)), true);
            return false;
        }
        // kiểm tra tính hợp lệ của email
        if (!AppUtils.isValidEmail(email)) {
            showMessage(getString(R.string.valid_email), true);
            return false;
        }
        // kiểm tra mật khẩu có rỗng không
        if (TextUtils.isEmpty(password)) {
            showMessage(String.format(getString(R.string.error_empty_input), getString(R.string.password)), true);
            return false;
        }
        return true;
    }

    /**
     * Hiển thị thông báo
     *
     * @param message message
     */
    private void showMessage(final String message, boolean isError) {
        // Errors use white text on red. Other messages use dark text on white.
        tvMessage.setBackgroundColor(isError ? ContextCompat.getColor(getContext(), R.color.red_400) : ContextCompat.getColor(getContext(), R.color.white));
        tvMessage.setTextColor(isError ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.black_bg));
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(message);

        Runnable runnable = () -> {
            tvMessage.setVisibility(View.GONE);
        };
        // Hides the banner 3000 ms later. onDestroyView removes any hide that is still pending.
        mHandler.postDelayed(runnable, 3000L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the forgot-password reply. It re-enables the forgot link and shows the
        // message_reset_password extra as a non-error. getContext is checked because showMessage
        // needs a context for its colours.
        if (data != null && requestCode == 100 && getContext() != null) {
            tvForgot.setEnabled(true);
            showMessage(data.getStringExtra("message_reset_password"), false);
        }
        // Code 13 is the fingerprint dialog's target code from promptToAuthDialog. data is not
        // checked on this path. Sign-in replays the email and password that returnSignInResult
        // stored last time.
        if (requestCode == 13) {
            showLoading();
            mPresenter.signIn(SecurePreferences.getStringValue("email", ""), SecurePreferences.getStringValue("pass_word", ""));
        }
    }

    @Override
    public void returnSignInResult(String token, UserModel user) {
        // A non-empty field wins. An empty field, as on the fingerprint path, falls back to the
        // stored value.
        String password = TextUtils.isEmpty(etPassword.getEditText().getText().toString()) ? SecurePreferences.getStringValue("pass_word", "") : etPassword.getEditText().getText().toString();
        String email = TextUtils.isEmpty(etEmail.getEditText().getText().toString()) ? SecurePreferences.getStringValue("email", "") : etEmail.getEditText().getText().toString();
        //  khoi tao fingerprint
        SharedPrefUtils.setBoolean(getContext(), "is_finger_print", TextUtils.equals(email, SecurePreferences.getStringValue("email", "")));
        SharedPrefUtils.saveToken(getContext(), token);
        SharedPrefUtils.setString(getContext(), "img_user", user.getProfile().getPhotoUrl());
        SharedPrefUtils.setString(getContext(), "name_user", user.getProfile().getDisplayName());
        SharedPrefUtils.saveUser(getContext(), user);
        SecurePreferences.setValue("pass_word", password);
        SecurePreferences.setValue("email", email);

        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        // SplashActivity's code picks the exit. With 100, the email goes back with result code
        // 444, the activity finishes and a profile-update event is posted. With any other value,
        // the main screen opens with code 60 in the bundle.
        if (((SplashActivity) Objects.requireNonNull(getActivity())).code == 100) {
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(444, intent);
                getActivity().finish();
                hideLoading();
            } else {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                getActivity().setResult(444, intent);
                getActivity().finish();
                hideLoading();
            }
            EventBus.getDefault().post(new UpdateProfileEventBus(true));
        } else {
            bundle.putInt("code", 60);
            StartActivityUtils.toMain(getContext(), bundle);
            hideLoading();
        }
        // tracking mix panel
        getTrackingMixpanel().login(user.getEmail(), user.getProfile().getDisplayName(), user.getUid());
    }

    @Override
    public void userNotVerified() {
        // Loading is hidden because this ends a request that started with showLoading.
        hideLoading();
        tvMessage.setBackgroundResource(R.color.red_400);
        showMessage(getString(R.string.not_activated_yet), true);
    }

    @Override
    public void autoLogin() {

    }

    @Override
    public void showMessageVerify(final String email) {
        // Unlike the timed tvMessage banner, this frame stays visible until the OK button hides
        // it.
        frmMessage.setVisibility(View.VISIBLE);
        tvMessageRegister.setText(String.format(getString(R.string.verification), email));
    }

    @Override
    public void toUploadPhoto(String token, final UserModel user) {
        // Stores the same token and profile values as returnSignInResult but skips the
        // SecurePreferences credentials and the fingerprint flag. It then pushes
        // UploadPhotoFragment with the typed email and the token.
        hideLoading();
        SharedPrefUtils.saveToken(getContext(), token);
        SharedPrefUtils.setString(getContext(), "img_user", user.getProfile().getPhotoUrl());
        SharedPrefUtils.setString(getContext(), "name_user", user.getProfile().getDisplayName());
        SharedPrefUtils.saveUser(getContext(), user);
        addFragment(UploadPhotoFragment.newInstance(etEmail.getEditText().getText().toString(), token), true, true);
        EventBus.getDefault().post(new UpdateProfileEventBus(true));
    }

    @Override
    public void loadLoginScreenBackground(final String urlImage) {
        // The disk cache and the memory cache are both skipped, so each load fetches the image
        // again.
        Glide.with(getContext()).load(urlImage).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.skipMemoryCacheOf(true)).into(ivScreenSignIn);
    }

    @Override
    public void doNotFingerPrint() {

    }

    @Override
    public void hasNotEnrolledFingerprints() {
        // Records that fingerprint sign-in is unavailable. fingerPrint reads the same finger_pirnt
        // key.
        SharedPrefUtils.setBoolean(getContext(), "finger_pirnt", false);
    }

    @Override
    public void fingerPrint() {
        // Fingerprint is offered only when no token is held and finger_pirnt is true, which
        // promptToAuthDialog sets.
        if (TextUtils.isEmpty(getToken()) && SharedPrefUtils.getBoolean(getContext(), "finger_pirnt")) {
            setUpFingerPrint(this, false);
        }
    }

    @Override
    public void promptToAuthDialogPassword() {
    }

    @Override
    public void focusEmail() {
        etEmail.requestFocus();
        AppUtils.focusEdittext(getActivity());
        // The cursor goes to the end of the refilled email so typing continues after it.
        etEmail.getEditText().setText(SecurePreferences.getStringValue("email", ""));
        etEmail.getEditText().setSelection(etEmail.getEditText().getText().length());
    }

    @Override
    public void returnErrorResult(String error) {
        // Network loss is checked before the error text, so an offline failure always shows the
        // network error. Only a case-insensitive match with account_disabled gets the
        // not-activated text. Every other error reads as wrong credentials.
        if (!AppUtils.isNetworkAvailable(getContext())) {
            super.errorNetWork();
        } else if (error.equalsIgnoreCase(getString(R.string.account_disabled))) {
            showMessage(getActivity().getString(R.string.the_account_has_not_been_activated_please_check_your_email), true);
        } else {
            showMessage(getActivity().getString(R.string.you_have_entered_an_invalid_username_or_password), true);
        }
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. Pending hides are then removed and the presenter
        // detached, so neither touches those fields later.
        unbinder.unbind();
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.onDetach();
    }

    @Override
    public void promptToAuthDialog(final Cipher cipher) {
        // Set before the dialog shows, so later fingerPrint calls may offer fingerprint again.
        SharedPrefUtils.setBoolean(getContext(), "finger_pirnt", true);
        AuthenticateDialog authenticateDialog = AuthenticateDialog.newInstance(13, 200, null, null, false, "Authenticate with your Fingerprint ID");
        // Target code 13 sends this dialog's result to the credential replay in onActivityResult.
        authenticateDialog.setTargetFragment(this, 13);
        // The presenter's cipher is wrapped in a CryptoObject so the dialog can authenticate with
        // it.
        FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
        authenticateDialog.setCryptoObject(cryptoObject);
        authenticateDialog.setmListener(this);
        authenticateDialog.show(getFragmentManager(), getClass().getName());
    }

    @Override
    public void onClickOption() {
        // The dialog's option button falls back to typed sign-in: the email field is focused and
        // refilled from storage.
        focusEmail();
    }

    @Override
    public void onClickCancel() {

    }

    @Override
    public void authFailed() {
        // The alert is shown with an empty title.
        AppUtils.alertDialog(getContext(), "", getString(R.string.message_finger_print_error));
    }
}
