/*
 * Drives a password change through the screens and checks what follows from it. A signed-in member
 * opens the profile from the fifth bottom tab. A wrong current password shows an error, and the
 * right one succeeds. The test then checks that the stored token is replaced, that no other
 * activity starts, and that only the new password authenticates with Firebase. The helpers message
 * and signsIn poll with waitUntil instead of asserting at once, because the screens and the
 * sign-in update asynchronously.
 */
package com.quabenix.chcapp.ui.more.profile.changepassword;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomTextInput;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import org.junit.Test;

/** More → Profile → Change password, then sign-in with the new and the old password. */
public class ChangePasswordTest extends AppTestBase {

    @Test
    public void aPasswordChangedFromProfileSignsInAndTheOldOneNoLonger() {
        signIn("grace@example.org", "Grace123!");
        // Index 4 is the fifth bottom tab, which holds the Edit Profile row clicked next.
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(4).view.performClick();
        click(R.id.fragMore_tvEditProfile);
        click(R.id.fragProfileSetting_tvChange);
        type(R.id.fragChangePassword_etCurrentPassword, "not-my-password");
        type(R.id.fragChangePassword_etNewPassword, "Grace456!");
        type(R.id.fragChangePassword_etConfirmPassword, "Grace456!");
        click(R.id.fragChangePassword_tvSave);
        message(R.id.fragChangePassword_tvMessage, "Wrong password");

        // The token is read after the failed attempt and before the successful one, so the wait
        // further down can tell a newly stored token from this one.
        String token = SharedPrefUtils.getToken(app());
        // The new and confirm fields keep their earlier text, so only the current password is
        // typed again. Success is then reported on the profile screen, not on the change-password
        // one.
        type(R.id.fragChangePassword_etCurrentPassword, "Grace123!");
        click(R.id.fragChangePassword_tvSave);
        message(R.id.fragProfileSetting_tvMessage, app().getString(R.string.update_password_successfully));
        // A profile saved afterwards tells of the profile, not of the password again.
        type(R.id.fragProfileSetting_etPhone, "98765432");
        click(R.id.fragProfileSetting_tvSave);
        message(R.id.fragProfileSetting_tvMessage, app().getString(R.string.update_profile_successfully));

        // Profile signs in again with the new password; the token it stores keeps the member signed in.
        waitUntil("the new token", () -> !SharedPrefUtils.getToken(app()).equals(token));
        click(R.id.actionbarBackMore_imgBack);
        click(R.id.fragMore_tvEditProfile);
        waitUntil("the profile to load", () -> {
            CustomTextInput name = find(R.id.fragProfileSetting_etName);
            return name != null && name.getEditText().getText().toString().equals("Grace Lim");
        });
        // Nothing was started on the application, so storing the new token did not move the member
        // to another activity.
        assertNull(shadowOf(app()).getNextStartedActivity());

        assertTrue("the new password signs in", signsIn("Grace456!"));
        assertFalse("the old password still signs in", signsIn("Grace123!"));
    }

    private boolean signsIn(String password) {
        // This signs in through FirebaseAuth directly, without the UI. The Task completes
        // asynchronously, so isSuccessful is read only after isComplete turns true.
        Task<AuthResult> task = FirebaseAuth.getInstance().signInWithEmailAndPassword("grace@example.org", password);
        waitUntil("the sign-in to finish", task::isComplete);
        return task.isSuccessful();
    }

    private void message(int id, String text) {
        // Polls until the view exists and shows exactly text. A null from find counts as not yet,
        // since the fragment may still be replacing the previous one.
        waitUntil("\"" + text + "\"", () -> {
            TextView view = find(id);
            return view != null && view.getText().toString().equals(text);
        });
    }
}
