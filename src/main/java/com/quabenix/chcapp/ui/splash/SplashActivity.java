/*
 * Acts as the entry screen, choosing between an auth flow and the main screen. A relaunch that
 * only brings the activity to the front passes its extras to notification handling and closes.
 * Otherwise initialize reads the launch extras. With no stored token it shows RegisterFragment, or
 * goes straight to main when a notification id is present. With a token it asks the presenter for
 * the background image and the update message. The presenter's callbacks then load the image and
 * open main after 2 s, chain update message into version check into update dialog, and fall back
 * to RegisterFragment on errors. The fingerprint callbacks replace the screen with register and
 * sign-in fragments.
 */
package com.quabenix.chcapp.ui.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.ResAppVersionModel;
import com.quabenix.chcapp.others.dialog.UpdateAppDialog;
import com.quabenix.chcapp.others.interfaces.FingerPrintListener;
import com.quabenix.chcapp.ui.base.BaseActivity;
import com.quabenix.chcapp.ui.payment.AuthenticateDialog;
import com.quabenix.chcapp.ui.splash.register.RegisterFragment;
import com.quabenix.chcapp.ui.splash.signin.SignInFragment;
import com.quabenix.chcapp.ui.uploadphoto.UploadPhotoFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.quabenix.chcapp.utils.StartActivityUtils;

import java.util.List;

import javax.crypto.Cipher;
import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView,
        FingerPrintListener, AuthenticateDialog.OnClickViewListener {

    /**
     * Set to 1 by both fingerprint-dialog exits.
     */
    public int mSession;
    /**
     * Stays 0 until the first authFailed, which makes every later failure do nothing.
     */
    public int mCount;
    /**
     * Holds the "message_logout" extra: 100 when SettingFragment opened this screen, otherwise -1.
     */
    public int code=-1;
    /**
     * Set to 1 when the launch "code" extra is 15 or 16. Back then closes the whole task once the
     * back stack is empty.
     */
    public int mShare;
    @Inject
    SplashPresenterImp mPresenter;
    @BindView(R.id.actSplash_ivSplash)
    ImageView ivSplash;
    /**
     * True when the stored token is empty, despite the name.
     */
    private boolean isLogged;
    /**
     * Main-thread handler for delayed fragment adds and navigation. onDestroy clears it, so
     * nothing queued fires after destruction.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // The activity closes when an existing task is brought forward. finish() does not stop
        // this method, so the extras are still handed to toNotification.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            StartActivityUtils.toNotification(SplashActivity.this, getIntent().getExtras()); // Handle the notification data

        } else {
            initialize();
        }
    }

    private void initialize() {

        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getIntExtra("message_logout", -1);
            // Code 15 takes the cancel route, which adds a plain SignInFragment. Code 16 takes the
            // option route, which adds SignInFragment.newInstance(true).
            if (getIntent().getIntExtra("code", -1) == 15) {
                mShare = 1;
                onClickCancel();
            } else if (getIntent().getIntExtra("code", -1) == 16) {
                mShare = 1;
                onClickOption();
            }
        }

        isLogged = TextUtils.isEmpty(SharedPrefUtils.getToken(this));
        if (isLogged) {
            // A notification id only bypasses the register screen when it is non-null and
            // non-empty.
            if (intent != null && intent.getStringExtra("notification/id") != null && !intent.getStringExtra("notification/id").isEmpty()) {
                StartActivityUtils.toMain(SplashActivity.this, intent.getExtras());
            }else {
                addFragment(new RegisterFragment(), false, true);
            }
        } else {
            // Both requests run at once. Their failure callbacks can both reach loadError or
            // errorNetWork, which is why those check the tag before adding.
            mPresenter.getSlashScreenBackground();
            getUpdateVersion();
        }
    }

    public void getUpdateVersion(){
        mPresenter.getUpdateMessage();
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it with the same affinity, instead
        // of popping back.
        if (getSupportFragmentManager().getBackStackEntryCount() < 1 && mShare==1) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void loadError(String string) {
        hideLoading();
        // Both failure callbacks fall back to the register screen, once: a landing the other one
        // added is committed first, so the tag finds it.
        getSupportFragmentManager().executePendingTransactions();
        if (getSupportFragmentManager().findFragmentByTag("RegisterFragment") == null)
            addFragment(new RegisterFragment(), false, false);
    }

    @Override
    public void errorNetWork() {
        // Unlike loadError, this first shows the network alert, then falls back to the same
        // screen.
        AppUtils.alertErrorNetWork(SplashActivity.this);
        hideLoading();
        getSupportFragmentManager().executePendingTransactions();
        if (getSupportFragmentManager().findFragmentByTag("RegisterFragment") == null)
            addFragment(new RegisterFragment(), false, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only UploadPhotoFragment instances get the result forwarded. Other fragments never see
        // it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof UploadPhotoFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void loadSplashScreenBackground(String url) {
        hideLoading();
        // Disk and memory caching are both off, so the image is fetched again on every launch.
        Glide.with(SplashActivity.this).load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(ivSplash);
        boolean hasNotification = false;
        Intent intent = getIntent();
        Bundle extras = null;
        if (intent != null) {
            hasNotification = intent.getStringExtra("notification/id") != null && !intent.getStringExtra("notification/id").isEmpty();
            extras=getIntent().getExtras();
        }
        // With a stored token (isLogged false), or a non-empty notification id, main opens 2000 ms
        // after the image request starts.
        if (!isLogged || hasNotification) {
            Bundle finalExtras = extras;
            // The extras are copied into an effectively final local so the lambda can capture
            // them.
            Runnable runnable = () -> StartActivityUtils.toMain(SplashActivity.this, finalExtras);
            mHandler.postDelayed(runnable, 2000);
        }
    }

    @Override
    public void userGuest() {

    }

    @Override
    public void logged() {

    }

    @Override
    public void showDialogAuthenticate() {
        setUpFingerPrint(this, false);
    }

    @Override
    public void autoLogin() {
        // Passes the launch extras on to the main screen.
        StartActivityUtils.toMain(SplashActivity.this, getIntent().getExtras());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.onDetach();
    }

    @Override
    public void promptToAuthDialog(Cipher cipher) {
        // The cipher is wrapped in a CryptoObject for the fingerprint dialog. This activity
        // becomes its listener, so the dialog's results come back through onClickCancel and
        // onClickOption.
        AuthenticateDialog dialog = AuthenticateDialog.newInstance(10, 200, getUser_2(),
                null, false);
        dialog.setCryptoObject(new FingerprintManager.CryptoObject(cipher));
        dialog.setmListener(this);
        dialog.show(getSupportFragmentManager(), "authDialog");
    }

    @Override
    public void promptToAuthDialogPassword() {

    }

    @Override
    public void nullToken() {

    }

    @Override
    public void nullTokenWithoutSignIn() {

    }

    @Override
    public void onClickCancel() {
        mSession = 1;
        addFragment(new RegisterFragment(), false, false);
        // RegisterFragment is added at once and SignInFragment 100 ms later through mHandler, so
        // the two adds never run in the same pass.
        mHandler.postDelayed(() -> addFragment(new SignInFragment(), true, true), 100);
    }

    @Override
    public void onClickOption() {
        mSession = 1;
        addFragment(new RegisterFragment(), false, false);
        mHandler.postDelayed(() -> addFragment(SignInFragment.newInstance(true), true, true), 100);
    }

    @Override
    public void authFailed() {
        // The first failure moves to register/sign-in and shows the fingerprint error. mCount then
        // blocks any repeat of both.
        if (mCount == 0) {
            mCount = 1;
            onClickCancel();
            AppUtils.alertDialog(this, "", getString(R.string.message_finger_print_error));
        }
    }

    @Override
    public void getUpdateMessageSuccess(String updateApp) {
        // The message is saved before the version request, so getVersionAppSuccess can hand it to
        // the dialog. If the message request fails, the version check never runs.
        this.updateApp = updateApp;
        mPresenter.getVersionApp();
    }

    @Override
    public void getVersionAppSuccess(ResAppVersionModel resAppVersionModel) {
        try {
            // The dialog appears only when greaterThan returns true for the installed versionName.
            // A NameNotFoundException for this app's own package is only printed.
            if (resAppVersionModel.greaterThan(getPackageManager().getPackageInfo(getPackageName(), 0).versionName)) {
                UpdateAppDialog.newInstance(updateApp).show(getSupportFragmentManager(), "UpdateAppDialog");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
