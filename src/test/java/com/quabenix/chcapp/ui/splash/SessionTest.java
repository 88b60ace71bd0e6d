package com.quabenix.chcapp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomTextInput;
import com.quabenix.chcapp.ui.base.BaseApplication;
import com.quabenix.chcapp.ui.payment.AuthenticateDialog;
import com.quabenix.chcapp.ui.splash.register.RegisterFragment;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import chc.backend.LocalBackend;

/** The session around the start: push at start-up, a session the server drops, fingerprint paths, no network. */
public class SessionTest extends AppTestBase {
    private static final String GRACE = "grace@example.org";

    /** The app as started on a device where push was switched on in an earlier run. */
    public static class PushOnApplication extends BaseApplication {
        @Override
        public void onCreate() {
            SharedPrefUtils.saveNotificationStatus(this, true);
            super.onCreate();
        }
    }

    @Test
    @Config(application = PushOnApplication.class)
    public void withPushOnTheStartSubscribesThisDevice() {
        String device = FirebaseMessaging.getInstance().getToken().getResult();
        launch();
        waitUntil("the device subscribed", () -> {
            for (JsonElement d : backend.list("devices")) {
                JsonObject o = d.getAsJsonObject();
                if (device.equals(o.get("registration_id").getAsString()) && o.get("subscribed").getAsBoolean()) return true;
            }
            return false;
        });
    }

    @Test
    public void aSessionTheServerNoLongerAcceptsEndsOnTheLandingSignedOut() {
        signIn(GRACE, "Grace123!");
        ((TabLayout) view(R.id.actMain_tabLayout)).getTabAt(4).view.performClick();
        waitUntil("More greeting her", () -> find(R.id.fragMore_tvUserName) != null
                && "Grace Lim".contentEquals(((TextView) find(R.id.fragMore_tvUserName)).getText())
                && backend.requests().contains("GET messages/unread_count"));
        int port = backend.port(); // the server restarts and forgets the ID tokens it issued
        backend.stop();
        backend = LocalBackend.start(port);

        click(R.id.fragMore_tvEditProfile); // her profile is asked for with the dropped token
        assertTrue(follow() instanceof SplashActivity);
        view(R.id.fragRegister_tvSignIn);
        assertEquals("", SharedPrefUtils.getToken(app()));
        assertEquals("", SharedPrefUtils.getString(app(), "userModel"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        launch(); // the next start stays on the landing
        view(R.id.fragRegister_tvSignIn);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Fingerprint sign-in needs the AndroidKeyStore, which Robolectric lacks; what runs: without
     * hardware a returning member (fingerprint allowed) gets her email filled in and no prompt; with
     * hardware but no print enrolled the allowance is dropped.
     */
    @Test
    public void fingerprintSignInIsSkippedWithoutHardwareAndDroppedWithoutAnEnrolledPrint() {
        signIn(GRACE, "Grace123!");
        SharedPrefUtils.setBoolean(app(), "finger_pirnt", true);
        openMoreRow("Sign Out");
        follow();
        click(R.id.fragRegister_tvSignIn);
        waitUntil("her email filled in", () -> GRACE.equals(input(R.id.fragSignIn_etEmail)));
        assertNull(fingerprintPrompt());
        assertTrue(SharedPrefUtils.getBoolean(app(), "finger_pirnt"));

        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(app().getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        launch();
        click(R.id.fragRegister_tvSignIn);
        view(R.id.fragSignIn_etEmail);
        assertFalse(SharedPrefUtils.getBoolean(app(), "finger_pirnt"));
        assertNull(fingerprintPrompt());
    }

    /** Offline: one network alert per failed start request over a single landing, and sign-in waits for a network. */
    @Test
    public void offlineTheLandingShowsOnceWithANetworkAlertAndSignInSendsNothing() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(1, landingsOnceSettled());
        assertEquals(2, networkAlerts()); // the landing's background and the update notice

        click(R.id.fragRegister_tvSignIn);
        waitUntil("the sign-in screen's own alert", () -> networkAlerts() == 3); // its background
        type(R.id.fragSignIn_etEmail, GRACE);
        type(R.id.fragSignIn_etPassWord, "Grace123!");
        click(R.id.fragSignIn_tvSignIn);
        assertEquals(4, networkAlerts());
        assertFalse(backend.requests().contains("POST auth/signIn"));
    }

    /** Signed in with the backend unreachable: both failed start requests fall back to a single landing, with one alert. */
    @Test
    public void aSignedInStartWithTheBackendDownShowsOneLandingAndOneAlert() {
        signIn(GRACE, "Grace123!");
        int port = backend.port();
        backend.stop();
        long alerts = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
        try {
            assertEquals(1, landingsOnceSettled());
            assertEquals(alerts + 1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        } finally {
            backend = LocalBackend.start(port);
        }
    }

    /** Launches the app and counts its landings once both start requests have had time to fail. */
    private int landingsOnceSettled() {
        launch();
        view(R.id.fragRegister_tvSignIn);
        long end = System.currentTimeMillis() + 600;
        waitUntil("the start to settle", () -> System.currentTimeMillis() > end);
        int landings = 0;
        for (Fragment f : ((FragmentActivity) activity()).getSupportFragmentManager().getFragments())
            if (f instanceof RegisterFragment) landings++;
        return landings;
    }

    private AuthenticateDialog fingerprintPrompt() {
        for (Fragment f : ((FragmentActivity) activity()).getSupportFragmentManager().getFragments())
            if (f instanceof AuthenticateDialog) return (AuthenticateDialog) f;
        return null;
    }

    private int networkAlerts() {
        String text = app().getString(R.string.please_check_internet_connect);
        int n = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()
                    && text.contentEquals(((TextView) d.findViewById(android.R.id.message)).getText())) n++;
        return n;
    }

    private String input(int id) {
        return find(id) == null ? null : ((CustomTextInput) find(id)).getEditText().getText().toString();
    }
}
