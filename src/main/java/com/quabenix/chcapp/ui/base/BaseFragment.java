/*
 * Base for the app's fragments. It forwards loading, navigation, action-bar and fingerprint calls
 * to the host activity when the host is a BaseActivity. It also reads and clears the stored auth
 * token, builds token-bearing URIs, sends the user to the splash screen on sign-out, and passes
 * results between fragments through a stored listener and request code. Several helpers cast the
 * host to BaseActivity or MainActivity without checking, so those hosts are a precondition.
 */
package com.quabenix.chcapp.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.others.interfaces.FingerPrintListener;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.interfaces.OnClickPopUpListener;
import com.quabenix.chcapp.others.mixpanel.TrackingMixpanel;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.quabenix.chcapp.utils.StartActivityUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.List;

/**
 * BaseFragment: base class of each fragment
 */
public abstract class BaseFragment extends Fragment implements MvpView {
    private Unbinder mUnBinder;
    private FragmentResultListener resultListener;
    /**
     * Request code saved by setFragmentForResult and handed back unchanged by
     * callBackFragmentResult.
     */
    private int mCodeRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created while the screen is in landscape asks its activity to switch to
        // portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * When the host is not a BaseActivity, this and the similar forwarding methods below do
     * nothing.
     */
    @Override
    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        // Returns false when the host is not a BaseActivity, whatever the real network state.
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isNetworkConnected();
    }

    @Override
    public void addFragment(BaseFragment fragment, boolean isAddToBackStack, boolean isAnimate) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addFragment(fragment, isAddToBackStack, isAnimate);
        }
    }

    @Override
    public void replaceFragment(BaseFragment fragment, boolean isAddToBackStack, boolean isAnimate) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).replaceFragment(fragment, isAddToBackStack, isAnimate);
        }
    }

    /**
     * When no user is signed in, this clears the stored token, opens the splash screen and returns
     * ""; otherwise it returns the stored value, which may be empty.
     */
    public String getToken(Activity activity) {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser == null) {
            SharedPrefUtils.removeToken(activity);
            StartActivityUtils.toSplash(getContext(), null);
            return "";
        } else {
            return SharedPrefUtils.getToken(getContext());
        }
    }

    /**
     * True only when a user is signed in and a non-empty token is stored.
     */
    protected boolean hasToken() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser == null) return false;
        String token = SharedPrefUtils.getToken(getContext());

        return !TextUtils.isEmpty(token);
    }

    protected void showSplashScreen() {
        Intent i = new Intent(getActivity(), SplashActivity.class);
        i.putExtra("message_logout", 100);
        // Uses the same extra (100) and request code (111) as the fallback branch of logOut.
        startActivityForResult(i, 111);
    }

    /**
     * The first param is the base URI, and later params are key/value pairs. For example, (base,
     * "a", "1", "b") gives base?idToken=<token>&a=1, and the unpaired "b" is dropped.
     */
    public Uri getURLWithIDToken(String... params) {
        if (params == null) return null;
        if (params.length == 0) return null;

        Uri b = Uri.parse(params[0]);

        if (b == null) return null;

        final String token = getToken();

        Uri.Builder builder = b.buildUpon()
                .appendQueryParameter("idToken", token != null ? token : "");

        // remaining params are key/value pairs
        int i = 1;
        while (true) {
            // The loop stops once fewer than two params are left, so a trailing key with no value
            // is never read.
            if (i + 1 >= params.length) break;
            // The left operand is evaluated first, so params[i] is the key and params[i+1] is the
            // value, and i moves forward by two.
            builder = builder.appendQueryParameter(params[i++], params[i++]);
        }

        return builder.build();

    }

    public UserModel getUser() {
        // Casts the host without checking, so it throws ClassCastException unless the host is a
        // BaseActivity.
        return ((BaseActivity) getActivity()).getUser_2();
    }

    /**
     * Signs out and clears the token, stored user model and user image, then opens the splash
     * screen; nullTokenWithoutSignIn does the same clearing but does not navigate.
     */
    @Override
    public void nullToken() {
        FirebaseAuth.getInstance().signOut();
        SharedPrefUtils.removeToken(getActivity());
        SharedPrefUtils.setString(getContext(), "userModel", "");
        SharedPrefUtils.setString(getContext(), "img_user", "");
        StartActivityUtils.toSplash(getContext(), null);
    }

    @Override
    public void nullTokenWithoutSignIn() {
        FirebaseAuth.getInstance().signOut();
        SharedPrefUtils.removeToken(getActivity());
        SharedPrefUtils.setString(getContext(), "userModel", "");
        SharedPrefUtils.setString(getContext(), "img_user", "");
    }

    public String getToken() {
        return SharedPrefUtils.getToken(getContext());
    }

    @Override
    public void onDestroy() {
        // Releases the view bindings registered through setUnBinder before the fragment is
        // destroyed.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        super.onDestroy();
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    public void clearAllBackStack() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).clearAllBackStack();
        }
    }

    public void setActionBarTitle(View view, String titleActionBar) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setActionBarTitle(view, titleActionBar);
        }
    }

    public void setActionBarClose(View view, String titleActionBar) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setActionBarClose(view, titleActionBar);
        }
    }

    public void setUpFingerPrint(FingerPrintListener fingerPrintListener, boolean isBackHome) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setUpFingerPrint(fingerPrintListener, isBackHome);
        }
    }

    /**
     * Unlike the methods above, this casts without checking, so the host must be a BaseActivity.
     */
    public void setActionBarMore(View view, String titleActionBar, int drawId) {
        ((BaseActivity) getActivity()).setActionBarMore(view, titleActionBar, drawId);
    }

    public void share(String data) {
        if (data == null) return;

        // Data that is not a URL according to AppUtils.isURL is silently ignored, with no share
        // sheet.
        if (!AppUtils.isURL(data)) return;

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_TEXT, data);

        startActivity(Intent.createChooser(intent, getString(R.string.choose_one)));
    }

    @Override
    public void errorNetWork() {
        hideLoading();
        AppUtils.alertErrorNetWork(getContext());
    }

    @Override
    public void loadError(String message) {
        // Two exact host-resolution failure messages (case-insensitive) are replaced with the
        // localized "check internet connection" text; anything else is shown as is. The message
        // must be non-null.
        String em = message.equalsIgnoreCase("Unable to resolve host \"api.church-app.example\": No address associated with hostname") || message.equalsIgnoreCase("Unable to resolve host \"test.church-app.example\": No address associated") ? getString(R.string.please_check_internet_connect) : message;
        AppUtils.alertDialog(getContext(), getString(R.string.error), em);
        hideLoading();
    }

    public FragmentResultListener getResultListener() {
        return resultListener;
    }

    /**
     * Keeps a single listener; a later call replaces both the listener and the request code.
     */
    public void setFragmentForResult(int requestCode, FragmentResultListener fragmentResultListener) {
        resultListener = fragmentResultListener;
        mCodeRequest = requestCode;
    }

    protected void callBackFragmentResult(Bundle data) {
        // With no listener set, the result is dropped.
        if (resultListener != null) {
            resultListener.onFragmentForResult(mCodeRequest, data);
        }
    }

    /**
     * Requires the host to be a MainActivity.
     */
    public void initViewPopLanguage(TextView v, List<LanguageModel> list, int difItem, OnClickPopUpListener onClickPopUpListener) {
        ((MainActivity) getActivity()).initViewPopLanguage(v, list, difItem, onClickPopUpListener, null);
    }

    public void logOut(Activity activity) {
        // When handleDuration equals 24, playback is stopped (only if the service exists), and the
        // splash screen is started and the activity finished; otherwise the splash screen is
        // opened for a result.
        if (((MainActivity) activity).handleDuration == 24) {
            if (((MainActivity) activity).mService != null) {
                ((MainActivity) activity).stopMyPlaylist();
                ((MainActivity) activity).removeCallbacks();
            }

            Intent i = new Intent(activity, SplashActivity.class);
            activity.startActivity(i);
            activity.finish();
        } else {
            Intent i = new Intent(activity, SplashActivity.class);
            i.putExtra("message_logout", 100);
            startActivityForResult(i, 111);
        }
    }

    public TrackingMixpanel getTrackingMixpanel() {
        return ((BaseActivity) getActivity()).getTrackingMixpanel();
    }

}
