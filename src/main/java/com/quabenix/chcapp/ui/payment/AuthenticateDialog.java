/*
 * Shows a dialog that checks the user by fingerprint or by typed password, then passes the outcome
 * to AuthenticatePresenterImp and reacts to its callbacks. The arguments set by newInstance drive
 * everything: code picks the host activity used for injection, the title and the presenter's
 * branch, while pass_word decides whether the dialog opens in password mode or starts a
 * FingerprintHelper. Fingerprint success and the Proceed button both call the presenter's
 * onAuthenticated. Its answers go to the target fragment, to a listener or to navigation. The
 * presenter is attached in onCreateView and detached in onDestroyView.
 */
package com.quabenix.chcapp.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.others.chat.Chat;
import com.quabenix.chcapp.others.fingerprint.FingerprintHelper;
import com.quabenix.chcapp.ui.base.BaseActivity;
import com.quabenix.chcapp.ui.base.BaseApplication;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.quabenix.chcapp.utils.StartActivityUtils;

import javax.inject.Inject;

public class AuthenticateDialog extends DialogFragment implements FingerprintHelper.Callback, AuthenticateContract.AuthenticateView {

    @BindView(R.id.dialogAuthenticate_tvTitle)
    TextView tvTitle;

    @BindView(R.id.dialogAuthenticate_tvSubTitle)
    TextView tvSubTitle;

    @BindView(R.id.dialogAuthenticate_ivFinger)
    FrameLayout ivFinger;

    @BindView(R.id.dialogAuthenticate_tvCancel)
    TextView dialogAuthenticateTvCancel;

    @BindView(R.id.dialogAuthenticate_tvUsePassword)
    TextView tvUsePassword;

    @BindView(R.id.dialogAuthenticate_etPassWord)
    EditText etPassword;

    private Unbinder unbinder;

    /**
     * Set by any button click. Once true, onError ignores sensor errors instead of showing a toast
     * and dismissing.
     */
    private boolean isClick;

    /**
     * True once the dialog has switched to password mode, so onStart does not start fingerprint
     * listening again.
     */
    private boolean isFingerprintUiHelper;

    @Inject
    Chat chat;

    /**
     * Copy of the code argument, read in onCreateView before initialize and the callbacks use it.
     */
    private int mCode;

    /**
     * Counts rejected fingerprints; the third one dismisses the dialog.
     */
    private int countFailed;

    /**
     * Once true, every text change restores the normal password styling through
     * updateUIetPassword(false).
     */
    private boolean isFailed;

    private FingerprintHelper mFingerprintUiHelper;

    /**
     * Passed to startListening in onStart. It stays null unless setCryptoObject is called before
     * the dialog starts.
     */
    private FingerprintManager.CryptoObject mCryptoObject;

    /**
     * Injected in onCreateView through the host activity's component, and it must be set before
     * onAttach is called there.
     */
    @Inject
    public AuthenticatePresenterImp mPresenter;

    /**
     * Packs the arguments read later: code and type steer the presenter, userModel or name_user
     * give the title name, and pass_word opens the dialog straight in password mode.
     */
    public static AuthenticateDialog newInstance(int code, int type, UserModel userModel, String userName, boolean passWord) {
        Bundle args = new Bundle();
        args.putSerializable("userModel", userModel);
        args.putInt("type", type);
        args.putInt("code", code);
        args.putBoolean("pass_word", passWord);
        args.putString("name_user", userName);
        AuthenticateDialog fragment = new AuthenticateDialog();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Same as the other factory, but also stores status under message, which initialize shows as
     * the subtitle when it is not empty.
     */
    public static AuthenticateDialog newInstance(int code, int type, UserModel userModel, String userName, boolean passWord, String status) {
        Bundle args = new Bundle();
        args.putSerializable("userModel", userModel);
        args.putInt("type", type);
        args.putInt("code", code);
        args.putBoolean("pass_word", passWord);
        args.putString("name_user", userName);
        args.putString("message", status);
        AuthenticateDialog fragment = new AuthenticateDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public AuthenticateDialog() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authenticate, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments must be present, so the dialog has to be created through newInstance.
        mCode = getArguments().getInt("code");
        // Codes 11 and 14 are hosted by MainActivity, all others by SplashActivity
        if (mCode == 11 || mCode == 14) {
            ((MainActivity) getActivity()).getActivityComponent().inject(this);
        } else {
            ((SplashActivity) getActivity()).getActivityComponent().inject(this);
        }
        // Attaching must follow injection, because mPresenter stays null until inject runs.
        mPresenter.onAttach(this);
        initialize();
        // Back presses and outside taps cannot close the dialog; only the dismiss calls in this
        // class do.
        setCancelable(false);
        return view;
    }

    @OnClick({R.id.dialogAuthenticate_tvCancel, R.id.dialogAuthenticate_tvUsePassword})
    public void onViewClicked(View view) {
        // Recorded first so that later onError callbacks are ignored.
        isClick = true;
        switch (view.getId()) {
            case R.id.dialogAuthenticate_tvCancel:
                dismiss();
                if (mListener != null) {
                    mListener.onClickCancel();
                }
                break;
            case R.id.dialogAuthenticate_tvUsePassword:
                // One button serves both modes, and its label tells which. "Use password" switches
                // modes. Any other label submits the typed text with 201 in place of mCode, which
                // makes the presenter's last branch pick authPassword.
                if(tvUsePassword.getText().toString().equals(getContext().getString(R.string.use_password))){
                    onClickUserPassword();
                } else {
                    mPresenter.onAuthenticated(getArguments(), etPassword.getText().toString(), 201);
                }
                break;
        }
    }

    @OnTextChanged(R.id.dialogAuthenticate_etPassWord)
    public void onTextChange(CharSequence charSequence) {
        // After a failure, the first edit clears the red border and the error hint.
        if (isFailed) {
            updateUIetPassword(false);
        }
        // Proceed stays disabled while the field is empty. For example, typing one character
        // enables it and deleting it disables it again.
        changeUIetPassWord(charSequence.toString().length() > 0);
    }

    /**
     * With a listener set, the listener owns the password path and the dialog just closes.
     * Otherwise the dialog swaps the fingerprint area for the password field in place.
     */
    public void onClickUserPassword() {
        if (mListener != null) {
            dismiss();
            mListener.onClickOption();
        } else {
            // The label check lets the switch run only once, because afterwards the label reads
            // Proceed.
            if (TextUtils.equals(tvUsePassword.getText().toString(), getContext().getString(R.string.use_password))) {
                ivFinger.setVisibility(View.GONE);
                etPassword.setVisibility(View.VISIBLE);
                tvUsePassword.setText(R.string.proceed);
                changeUIetPassWord(false);
                tvSubTitle.setText(R.string.enter_your_password);
                // Null when the dialog opened in password mode, since initialize then never
                // creates the helper.
                if (mFingerprintUiHelper != null) {
                    mFingerprintUiHelper.stopListening();
                }
                // Stops onStart from resuming fingerprint listening, for example after the app
                // returns from the background.
                isFingerprintUiHelper = true;
            }
        }
    }

    private OnClickViewListener mListener;

    private void initialize() {
        UserModel userModel = (UserModel) getArguments().getSerializable("userModel");
        // In password mode no FingerprintHelper is created, so onStart and onPause skip it.
        if (getArguments().getBoolean("pass_word")) {
            onClickUserPassword();
        } else {
            mFingerprintUiHelper = new FingerprintHelper(getActivity().getSystemService(FingerprintManager.class), this);
        }
        String nameUser;
        // The stored user's display name takes priority over the name_user string.
        if (userModel != null) {
            nameUser = userModel.getProfile().getDisplayName();
        } else {
            nameUser = getArguments().getString("name_user");
        }
        // Defaults to empty, which leaves the layout's subtitle unchanged.
        String message = getArguments().getString("message", "");
        if (!TextUtils.isEmpty(message)) {
            tvSubTitle.setText(message);
        }
        // Only code 11 shows the personalised title with the user name formatted in; every other
        // code shows the plain login title.
        tvTitle.setText(mCode == 11 ? String.format(getContext().getString(R.string.hey_user_verify_its_you), nameUser) : getString(R.string.please_login));
    }

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        mCryptoObject = cryptoObject;
    }

    /**
     * Sets isFailed in both branches. Passing true clears the field and shows the red border with
     * an error hint; passing false restores the black border and an empty hint.
     */
    public void updateUIetPassword(boolean failed) {
        isFailed = true;
        if (failed) {
            etPassword.setText("");
            etPassword.setHint(R.string.you_entered_an_incorrect_password);
            etPassword.setBackgroundResource(R.drawable.shape_border_red_4);
        } else {
            etPassword.setHint("");
            etPassword.setBackgroundResource(R.drawable.shape_border_black_4);
        }
    }

    /**
     * Passing true enables Proceed with dark text; passing false disables it in the muted colour.
     */
    public void changeUIetPassWord(boolean bool) {
        if (bool) {
            tvUsePassword.setTextColor(ContextCompat.getColor(getContext(), R.color.black_bg));
            tvUsePassword.setEnabled(true);
        } else {
            tvUsePassword.setTextColor(ContextCompat.getColor(getContext(), R.color.martini));
            tvUsePassword.setEnabled(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listening starts only in fingerprint mode. onPause stops it, so it resumes each time the
        // dialog is started again.
        if (mFingerprintUiHelper != null && !isFingerprintUiHelper) {
            mFingerprintUiHelper.startListening(mCryptoObject);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFingerprintUiHelper != null) {
            mFingerprintUiHelper.stopListening();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases what onCreateView set up: the presenter attachment and the ButterKnife
        // bindings.
        mPresenter.onDetach();
        unbinder.unbind();
    }

    @Override
    public void onAuthenticated() {
        // Passes mCode, so for codes outside 10, 13 and 14 with type 200 the presenter answers
        // with authFingerprint.
        mPresenter.onAuthenticated(getArguments(), etPassword.getText().toString(), mCode);
    }

    @Override
    public void onAuthenticationFailed() {
        Toast.makeText(BaseApplication.getmContext(), "Invalid finger print", Toast.LENGTH_SHORT).show();
        // For example, three rejected reads dismiss the dialog. Under code 10 the listener hears
        // authFailed first.
        countFailed++;
        if (countFailed == 3) {
            if (mCode == 10 && mListener != null) {
                mListener.authFailed();
            }
            dismiss();
        }
    }

    @Override
    public void onError(CharSequence fingerError) {
        // Ignored once a button was clicked. Otherwise any sensor error closes the dialog and,
        // under code 10, notifies the listener.
        if (!isClick) {
            Toast.makeText(BaseApplication.getmContext(), fingerError, Toast.LENGTH_SHORT).show();
            if (mCode == 10 && mListener != null) {
                mListener.authFailed();
            }
            dismiss();
        }
    }

    @Override
    public void returnErrorResult(String result) {
        // Shows the sign-in error with an empty title and removes the loading indicator the
        // presenter started.
        AppUtils.alertDialog(getContext(), "", result);
        hideLoading();
    }

    @Override
    public void signUpFinish() {
        // Needs a target fragment set through setTargetFragment. The OK result carries no data.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        dismiss();
    }

    @Override
    public void returnSignInResult(String token, UserModel userResult) {
        hideLoading();
        dismiss();
        // Code 14 notifies the share listener and stays on the current screen; other codes open
        // the main screen.
        if (mCode == 14) {
            if (mShareListener != null) {
                mShareListener.signInSuccess();
            }
        } else {
            StartActivityUtils.toMain(getContext(), null);
        }

    }

    @Override
    public void authFingerprint() {
        // Dismisses before reporting. authPassword, by contrast, leaves the dialog open.
        dismiss();
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
    }

    @Override
    public void authPassword(String passWord) {
        // Returns the typed password to the target fragment under the pass_word extra.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, new Intent().putExtra("pass_word", passWord));
    }

    /**
     * The fragment navigation in the view contract does nothing in this dialog.
     */
    @Override
    public void addFragment(BaseFragment fragment, boolean isAddToBackState, boolean isAnimation) {

    }

    @Override
    public void replaceFragment(BaseFragment fragment, boolean isAddToBackState, boolean isAnimation) {

    }

    @Override
    public void showLoading() {
        // Loading is shown by the host activity only when it is a BaseActivity; otherwise nothing
        // happens.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoading();
    }

    @Override
    public boolean isNetworkConnected() {
        // Returns false when the host is not a BaseActivity.
        return getActivity() instanceof BaseActivity && (((BaseActivity) getActivity()).isNetworkConnected());
    }

    @Override
    public void loadError(String error) {
        AppUtils.alertDialog(getContext(), getString(R.string.error), error);
        hideLoading();
    }

    @Override
    public void errorNetWork() {
        hideLoading();
        AppUtils.alertErrorNetWork(getContext());
    }


    @Override
    public void nullToken() {
        // Drops the stored token and restarts at the splash screen.
        SharedPrefUtils.removeToken(getActivity());
        StartActivityUtils.toSplash(getContext(), null);
    }

    @Override
    public void nullTokenWithoutSignIn() {
        // Drops the stored token without navigating anywhere.
        SharedPrefUtils.removeToken(getActivity());
    }

    public void setmListener(OnClickViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * When set by the host, it takes over cancel, the password option, and the failure after three
     * fingerprint misses or a sensor error under code 10.
     */
    public interface OnClickViewListener {
        void onClickCancel();

        void onClickOption();

        void authFailed();
    }

    private ShareListener mShareListener;

    public void setmShareListener(ShareListener mShareListener) {
        this.mShareListener = mShareListener;
    }

    /**
     * Notified after a successful sign-in under code 14, in place of opening the main screen.
     */
    public interface ShareListener {

        void signInSuccess();
    }

}
