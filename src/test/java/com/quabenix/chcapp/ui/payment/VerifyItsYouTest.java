/*
 * Runs the fingerprint sign-in on a simulated device. Setup turns on the fingerprint feature,
 * hardware detection, one enrolled print and the permission. It also registers an in-memory JCA
 * provider named AndroidKeyStore, so KeyStore and AES KeyGenerator lookups under that name succeed
 * in the JVM. The test signs in, accepts the fingerprint prompt, signs out from More back to the
 * splash, taps sign-in and lets the shadow fingerprint manager succeed. It then checks the dialog
 * texts, the splash's result and email extra, and that a Bearer token is stored again.
 */
package com.quabenix.chcapp.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * "Verify it's you" (AuthenticateDialog) as the app reaches it: code 13, signing in with the
 * fingerprint after sign-out, on a device with a sensor. Codes 10 (Splash) and 14 (shared links) have
 * no caller: SplashPresenterImp.checkFingerPrint and MainActivity.authenticateFingerPrint are never called.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VerifyItsYouTest extends AppTestBase {
    /**
     * A new one is made for each test instance, so every test starts with an empty key map.
     */
    private final Provider keyStore = new DeviceKeyStore();

    @Before
    public void fingerprintDevice() {
        // Each of these four lines sets one condition that a check of the device's fingerprint
        // support can test: the feature, the hardware, an enrolled print and the permission.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        fingerprints().setIsHardwareDetected(true);
        fingerprints().setDefaultFingerprints(1);
        shadowOf(app()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // addProvider appends at the lowest priority and does nothing if a provider with this name
        // is already installed. Removing it in @After lets the next test install its own instance.
        Security.addProvider(keyStore);
    }

    @After
    public void removeKeyStore() {
        Security.removeProvider(keyStore.getName());
    }

    @Test
    public void afterSignOutTheFingerprintSignsInAgain() {
        signIn("grace@example.org", "Grace123!");
        assertEquals(app().getString(R.string.message_use_finger_print), alertMessage());
        // Accepting the prompt stores the boolean flag that is read on the next line.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(SharedPrefUtils.getBoolean(app(), "finger_pirnt"));

        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(4).view.performClick();
        RecyclerView rows = ((ACRecyclerView) view(R.id.fragMore_rvMore)).getRecyclerView();
        waitUntil("the Sign Out row", () -> {
            // The More list recycles rows, so it is scrolled to its last adapter item to bring the
            // Sign Out row, expected at the end, into the attached children that signOut searches.
            if (rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0) rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return signOut(rows) != null;
        });
        signOut(rows).performClick();
        Activity splash = follow();
        assertTrue(splash instanceof SplashActivity);
        assertEquals("", SharedPrefUtils.getToken(app()));

        click(R.id.fragRegister_tvSignIn);
        // Waits until a dialog is showing and contains the authenticate title view.
        waitUntil("the fingerprint dialog", () -> dialog() != null && dialog().findViewById(R.id.dialogAuthenticate_tvTitle) != null);
        assertEquals(app().getString(R.string.please_login), ((TextView) dialog().findViewById(R.id.dialogAuthenticate_tvTitle)).getText().toString());
        assertEquals("Authenticate with your Fingerprint ID", ((TextView) dialog().findViewById(R.id.dialogAuthenticate_tvSubTitle)).getText().toString());

        // Reports a successful scan to the callback registered with the shadow FingerprintManager.
        fingerprints().authenticationSucceeds();
        waitUntil("the sign-in to finish", splash::isFinishing);
        assertEquals(444, shadowOf(splash).getResultCode());
        assertEquals("grace@example.org", shadowOf(splash).getResultIntent().getStringExtra("email"));
        assertTrue(SharedPrefUtils.getToken(app()).startsWith("Bearer "));
    }

    private static View signOut(RecyclerView rows) {
        // Returns the attached child whose title reads Sign Out, or null while that row is not
        // laid out. contentEquals compares the CharSequence directly.
        for (int i = 0; i < rows.getChildCount(); i++)
            if ("Sign Out".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.itemMore_tvTitle)).getText()))
                return rows.getChildAt(i);
        return null;
    }

    private static ShadowFingerprintManager fingerprints() {
        // Going through the application's system service gives the same shadow in setup and in the
        // test, so the print configured there is the one authenticated here.
        return Shadow.extract(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    private String alertMessage() {
        // Only an AppCompat AlertDialog counts; a dialog of another type keeps the wait going.
        waitUntil("an alert", () -> dialog() instanceof androidx.appcompat.app.AlertDialog);
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Stands in for the device's "AndroidKeyStore" security provider, which Robolectric lacks: a key
     * store in memory and an AES key generator that stores its key under the KeyGenParameterSpec's alias.
     */
    private static final class DeviceKeyStore extends Provider {
        /**
         * Shared by Generator and Store, so a key generated under an alias is what the store later
         * returns for that alias.
         */
        private final Map<String, Key> keys = new HashMap<>();

        DeviceKeyStore() {
            super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
            // newInstance is overridden to build the inner classes directly. The default Service
            // creates classes by name through a no-argument constructor, which these private inner
            // classes do not have.
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Store();
                }
            });
            // Registered for AES only, so a key generator for any other algorithm has to come from
            // another provider.
            putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return new Generator();
                }
            });
        }

        private final class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override
            protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                // Only the alias is kept, and the other fields of the spec are ignored. A spec of
                // any other type throws ClassCastException.
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }

            @Override
            protected void engineInit(SecureRandom random) {
                // Without a spec there is no alias to store the key under, so both engineInit
                // overloads that take no spec refuse.
                throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
            }

            @Override
            protected void engineInit(int keySize, SecureRandom random) {
                throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // 16 random bytes make a 128-bit AES key, whatever size the spec asked for.
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                // A second key under the same alias replaces the first.
                keys.put(alias, key);
                return key;
            }
        }

        private final class Store extends KeyStoreSpi {
            @Override
            public Key engineGetKey(String alias, char[] password) {
                // The password is ignored, and an unknown alias gives null.
                return keys.get(alias);
            }

            @Override
            public boolean engineContainsAlias(String alias) {
                return keys.containsKey(alias);
            }

            @Override
            public Enumeration<String> engineAliases() {
                return Collections.enumeration(keys.keySet());
            }

            @Override
            public int engineSize() {
                return keys.size();
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                // Every stored entry is a key, so this is the same test as containsAlias.
                return keys.containsKey(alias);
            }

            @Override
            public void engineDeleteEntry(String alias) {
                keys.remove(alias);
            }

            @Override
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                keys.put(alias, key);
            }

            /**
             * Nothing needs loading, since the map starts empty. KeyStore still needs load to be
             * called before its other methods work.
             */
            @Override
            public void engineLoad(InputStream stream, char[] password) {
            }

            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
                // Only Key objects are stored; encoded key bytes are refused.
                throw new UnsupportedOperationException();
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void engineStore(OutputStream stream, char[] password) {
                throw new UnsupportedOperationException();
            }

            /**
             * No certificates are ever stored, so each certificate query answers null or false.
             */
            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                return null;
            }

            @Override
            public Certificate engineGetCertificate(String alias) {
                return null;
            }

            @Override
            public Date engineGetCreationDate(String alias) {
                return null;
            }

            @Override
            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            @Override
            public String engineGetCertificateAlias(Certificate cert) {
                return null;
            }
        }
    }
}
