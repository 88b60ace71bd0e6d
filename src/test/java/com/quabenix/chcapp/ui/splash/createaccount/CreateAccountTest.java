/*
 * Walks a new member through account creation, first checking that a duplicate email is refused,
 * then signing in once the backend marks the new address verified. message waits for given text in
 * a given view and serves both the Create account and the Sign in screens.
 */
package com.quabenix.chcapp.ui.splash.createaccount;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;

import org.junit.Test;

/** Register → Create account → Sign in with the new account, against the local backend. */
public class CreateAccountTest extends AppTestBase {

    @Test
    public void aNewAccountFromTheRegisterScreenCanSignIn() {
        launch();
        click(R.id.fragRegister_tvCreateAccount);
        type(R.id.fragCreateAccount_etName, "Ruth Tan");
        // This address already exists in the backend, so the first attempt must fail with the
        // server's duplicate message.
        type(R.id.fragCreateAccount_etEmail, "grace@example.org");
        type(R.id.fragCreateAccount_etPassWord, "Ruth2024!");
        click(R.id.fragCreateAccount_tvCreateAccount);
        message(R.id.fragCreateAccount_tvMessage, "The email address is already in use by another account.");

        type(R.id.fragCreateAccount_etEmail, "ruth@example.org");
        click(R.id.fragCreateAccount_tvCreateAccount);
        // Success moves to Sign in, whose notice is the verification string formatted with the new
        // email.
        message(R.id.fragSignIn_tvMessageRegister, app().getString(R.string.verification, "ruth@example.org"));
        assertEquals("Ruth Tan", backend.user("ruth@example.org").getAsJsonObject("profile").get("displayName").getAsString());

        // The user follows the link in the verification email.
        backend.user("ruth@example.org").addProperty("emailVerified", true);
        click(R.id.fragSignIn_tvMessageOK);
        type(R.id.fragSignIn_etEmail, "ruth@example.org");
        type(R.id.fragSignIn_etPassWord, "Ruth2024!");
        click(R.id.fragSignIn_tvSignIn);
        // A first sign-in opens the photo screen; skipping it must lead to Main.
        click(R.id.fragUpLoad_tvSkip);
        assertEquals("com.quabenix.chcapp.ui.main.MainActivity", follow().getClass().getName());
    }

    private void message(int id, String text) {
        waitUntil("\"" + text + "\"", () -> {
            TextView view = find(id);
            return view != null && view.getText().toString().equals(text);
        });
    }
}
