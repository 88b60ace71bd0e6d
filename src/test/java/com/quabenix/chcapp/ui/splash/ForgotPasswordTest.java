/*
 * Drives the forgot-password screen, reached from the Register landing through Sign in, and checks
 * both what the UI shows and what the local backend recorded. openForgot gives each test the same
 * starting screen. message waits for a string resource in the Forgot screen's message view. resets
 * counts the backend's passwordResets entries for one email, so each UI wait can be paired with a
 * backend count.
 */
package com.quabenix.chcapp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.splash.forgot.ForgotFragment;
import com.quabenix.chcapp.ui.splash.signin.SignInFragment;

import org.junit.Test;

/** Forgot password: Register → Sign in → Forgot → POST account/requestPasswordReset. */
public class ForgotPasswordTest extends AppTestBase {

    @Test
    public void aKnownEmailGetsAResetAndReturnsToSignInWithTheNotice() {
        openForgot();
        type(R.id.fragForgot_etEmail, "john@example.org");
        click(R.id.fragForgot_tvRetrieve);

        // The expected notice is read from resources, so the check follows the app's own wording
        // rather than a copied string.
        String notice = app().getString(R.string.message_reset_password);
        // All three conditions must hold together: Sign in is the visible fragment, its message
        // view exists, and it shows the reset notice.
        waitUntil("Sign in with the reset notice", () -> visibleFragment() instanceof SignInFragment
                && find(R.id.fragSignIn_tvMessage) != null
                && notice.equals(((TextView) find(R.id.fragSignIn_tvMessage)).getText().toString()));
        // Exactly one entry shows the reset reached the backend once for this address.
        assertEquals(1, resets("john@example.org"));
    }

    /** A malformed email is stopped on the phone; an unknown one gets the app's own words, not the server's. */
    @Test
    public void aMalformedOrUnknownEmailStaysOnForgotWithItsMessage() {
        openForgot();
        // Retrieve starts disabled while the email field is empty.
        assertFalse(view(R.id.fragForgot_tvRetrieve).isEnabled());

        type(R.id.fragForgot_etEmail, "john@");
        click(R.id.fragForgot_tvRetrieve);
        message(R.string.valid_email);
        // "john@" fails the on-phone check, so no reset request appears in the backend's request
        // log.
        assertFalse(backend.requests().contains("POST account/requestPasswordReset"));

        type(R.id.fragForgot_etEmail, "nobody@example.org");
        click(R.id.fragForgot_tvRetrieve);
        message(R.string.sorry_we_couldnt_locate_your_account);
        assertTrue(visibleFragment() instanceof ForgotFragment);
        // Zero entries confirm the unknown address got no reset record.
        assertEquals(0, resets("nobody@example.org"));
    }

    private void openForgot() {
        launch();
        click(R.id.fragRegister_tvSignIn);
        click(R.id.fragSignIn_tvForgot);
    }

    private void message(int text) {
        String expected = app().getString(text);
        waitUntil("the message \"" + expected + "\"", () -> find(R.id.fragForgot_tvMessage) != null
                && expected.equals(((TextView) find(R.id.fragForgot_tvMessage)).getText().toString()));
    }

    /**
     * Each passwordResets entry is expected to carry a string "email" field, which is compared
     * exactly.
     */
    private int resets(String email) {
        int n = 0;
        for (JsonElement r : backend.list("passwordResets"))
            if (email.equals(r.getAsJsonObject().get("email").getAsString())) n++;
        return n;
    }
}
