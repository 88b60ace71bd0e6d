/*
 * Wraps Android's FingerprintManager so a caller can start and stop a fingerprint scan and hear
 * back through its own Callback on success, a rejected finger or an error. startListening checks
 * for hardware and enrolled fingers, creates a new CancellationSignal and registers this object as
 * the platform's authentication callback. stopListening cancels that signal and clears it. The
 * mSelfCancelled flag links the two paths, so the error the platform reports after a cancel made
 * by stopListening is not passed on.
 */
package com.quabenix.chcapp.others.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Small helper class that runs fingerprint authentication and forwards its results to a callback.
 */
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {

    private final FingerprintManager mFingerprintManager;
    private final Callback mCallback;

    private CancellationSignal mCancellationSignal;

    private boolean mSelfCancelled;

    public FingerprintHelper(FingerprintManager fingerprintManager, Callback callback) {
        mFingerprintManager = fingerprintManager;
        mCallback = callback;
    }

    public boolean isFingerprintAuthAvailable() {
        return mFingerprintManager.isHardwareDetected()
                && mFingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // Returns without scanning when there is no hardware or no enrolled finger, so no callback
        // then fires.
        if (!isFingerprintAuthAvailable()) {
            return;
        }
        mCancellationSignal = new CancellationSignal();
        mSelfCancelled = false;
        mFingerprintManager
                .authenticate(cryptoObject, mCancellationSignal, 0 /* flags */, this, null);
    }

    public void stopListening() {
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        if (!mSelfCancelled) {
            mCallback.onError(errString);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, final CharSequence helpString) {

    }

    @Override
    public void onAuthenticationFailed() {
        mCallback.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        mCallback.onAuthenticated();
    }



    public interface Callback {

        void onAuthenticated();

        void onError(CharSequence helper);

        void onAuthenticationFailed();
    }
}
