/*
 * Exercises the app's start from the splash through the Register landing into Main, with each test
 * launching fresh and waiting on the UI. Expected feed size, package title and display name are
 * read from the local backend's data, so the tests follow its seed rather than fixed values.
 * banner waits for a string resource on the Sign in message view and serves every refusal case.
 * The last two tests read the custom text input's second child as its hint view.
 */
package com.quabenix.chcapp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomTextInput;
import com.quabenix.chcapp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The start: Splash → Register landing → Skip or Sign in → Main, against the local backend. */
public class StartTest extends AppTestBase {
    @Test
    public void skipOpensMainWithTheHomeFeed() {
        launch();
        view(R.id.fragRegister_tvCreateAccount);
        view(R.id.fragRegister_tvSignIn);
        click(R.id.fragRegister_tvSkip);

        assertEquals(MainActivity.class, follow().getClass());
        // Main has five tabs, and index 4 is the More tab used elsewhere.
        assertEquals(5, this.<TabLayout>view(R.id.actMain_tabLayout).getTabCount());
        // The wait compares the adapter count with the backend's whole feed list, so it ends only
        // once every feed item is bound.
        int feed = backend.list("feed").size();
        waitUntil("the Home feed", () -> {
            RecyclerView list = find(R.id.fragFeed_rvContent);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == feed;
        });
        RecyclerView list = find(R.id.fragFeed_rvContent);
        this.<NestedScrollView>find(R.id.fragFeed_nsvFeed).scrollTo(0, list.getTop()); // the user scrolls to the list
        // The svc-1 package's title is expected as the first feed row.
        String first = backend.find("servicePackages", "svc-1").get("title").getAsString();
        waitUntil("the first feed row, " + first, () -> visibleText().contains(first));
    }

    @Test
    public void signInOpensMainSignedInAndTheNextStartGoesStraightToMain() {
        // signIn returns the activity it ends on, which here must be Main.
        assertEquals(MainActivity.class, signIn("grace@example.org", "Grace123!").getClass());

        TabLayout tabs = view(R.id.actMain_tabLayout);
        // Tab 4 is More, where the member's display name is shown.
        tabs.getTabAt(4).view.performClick();
        String name = backend.user("grace@example.org").getAsJsonObject("profile").get("displayName").getAsString();
        waitUntil("the member's name on More", () -> {
            TextView user = find(R.id.fragMore_tvUserName);
            return user != null && user.getText().toString().equals(name);
        });

        launch(); // the token is stored: the splash shows and opens Main by itself
        assertEquals(MainActivity.class, follow().getClass());
    }

    @Test
    public void signInRefusesAnEmptyEmailAWrongPasswordAndAnUnverifiedAccount() {
        launch();
        click(R.id.fragRegister_tvSignIn);
        type(R.id.fragSignIn_etPassWord, "Grace123!");
        // With a password but no email, the sign-in button stays disabled, so no request can be
        // sent.
        assertFalse("sign-in enabled without an email", view(R.id.fragSignIn_tvSignIn).isEnabled());

        type(R.id.fragSignIn_etEmail, "grace@example.org");
        // A known email with a wrong password must produce the invalid-credentials banner.
        type(R.id.fragSignIn_etPassWord, "wrong-password");
        click(R.id.fragSignIn_tvSignIn);
        banner(R.string.you_have_entered_an_invalid_username_or_password);

        // The mark account is expected to be unverified, so correct credentials still get the
        // not-activated banner.
        type(R.id.fragSignIn_etEmail, "mark@example.org");
        type(R.id.fragSignIn_etPassWord, "Mark1234");
        click(R.id.fragSignIn_tvSignIn);
        banner(R.string.not_activated_yet);
        // No activity was started, so each refusal leaves the user on Sign in.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** A field's hint has its style's size on any screen: 16sp is 48px at xxhdpi. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void signInHintsHaveTheirStyleSizeOnADenseScreen() {
        launch();
        click(R.id.fragRegister_tvSignIn);
        CustomTextInput email = view(R.id.fragSignIn_etEmail);
        // Child 1 is the hint TextView; the 0.5 tolerance absorbs float rounding of the scaled
        // size.
        assertEquals(48f, ((TextView) email.getChildAt(1)).getTextSize(), 0.5f);
    }

    /** Focusing an empty field turns its hint to the style's focus colour. */
    @Test
    public void aFocusedEmptyFieldsHintTakesItsFocusColour() {
        launch();
        click(R.id.fragRegister_tvSignIn);
        CustomTextInput email = view(R.id.fragSignIn_etEmail);
        // Child 0 is the editable field; focusing it while empty should recolour the hint.
        email.getChildAt(0).requestFocus();
        // Idling runs the posted focus callbacks before the colour is read.
        ShadowLooper.idleMainLooper();
        assertEquals(app().getColor(R.color.martini), ((TextView) email.getChildAt(1)).getCurrentTextColor());
    }

    private void banner(int message) {
        String text = app().getString(message);
        waitUntil("the banner \"" + text + "\"", () -> {
            // The banner view is null until the Sign in screen has been inflated.
            TextView banner = find(R.id.fragSignIn_tvMessage);
            return banner != null && banner.getText().toString().equals(text);
        });
    }
}
