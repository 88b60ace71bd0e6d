/*
 * Exercises the More tab's header, Give, link rows and Sign Out, as a guest through asGuest or as
 * a member signed in through signIn. Links that leave the app are read back with nextBrowser,
 * which polls the activity's started intents until one appears and requires ACTION_VIEW. A custom
 * tab is told apart from a plain browser by CustomTabsIntent's session extra. Page addresses are
 * built from backend.baseUrl. A member's pages carry the stored token as an idToken query
 * parameter, and withToken builds that form for comparison.
 */
package com.quabenix.chcapp.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MoreModel;
import com.quabenix.chcapp.others.view.CustomTextInput;
import com.quabenix.chcapp.ui.home.webview.WebViewFragment;
import com.quabenix.chcapp.ui.more.profile.ProfileSettingFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The More tab's header (profile or sign-in, Give), its link rows and Sign Out. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreLinksTest extends AppTestBase {
    /**
     * The member's email, used with the password Grace123! across the tests.
     */
    private static final String GRACE = "grace@example.org";

    @Test
    public void headerSignsAGuestInAndThenOpensHerProfile() {
        asGuest();
        tab(4);
        assertEquals("Guest user", text(R.id.fragMore_tvUserName));

        // For a guest, the edit-profile text leads to SplashActivity with message_logout 100. A
        // default of -1 means a missing extra fails the check.
        click(R.id.fragMore_tvEditProfile);
        follow();
        assertTrue(activity() instanceof SplashActivity);
        assertEquals(100, activity().getIntent().getIntExtra("message_logout", -1));
        click(R.id.fragRegister_tvSignIn);
        type(R.id.fragSignIn_etEmail, GRACE);
        type(R.id.fragSignIn_etPassWord, "Grace123!");
        click(R.id.fragSignIn_tvSignIn);
        // Once sign-in finishes, returnResult is called and More is expected to greet the member
        // by name.
        waitUntil("sign-in to finish", () -> activity().isFinishing());
        returnResult();
        waitUntil("grace greeted on More", () -> "Grace Lim".equals(text(R.id.fragMore_tvUserName)));
        assertEquals("View your profile", text(R.id.fragMore_tvEditProfile));

        click(R.id.fragMore_tvUserName);
        // The profile's name field is a CustomTextInput, whose inner EditText holds the text.
        waitUntil("her profile", () -> visibleFragment() instanceof ProfileSettingFragment
                && "Grace Lim".contentEquals(((CustomTextInput) find(R.id.fragProfileSetting_etName)).getEditText().getText()));
    }

    @Test
    public void giveOpensTheGivePageInACustomTabWithTheMembersToken() {
        signIn(GRACE, "Grace123!");
        tab(4);
        click(R.id.fragMore_tvGive);
        Intent page = nextBrowser();
        assertTrue(page.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // clearQuery removes idToken, so the remaining address compares with the give page.
        assertEquals(backend.baseUrl() + "pages/give.html", page.getData().buildUpon().clearQuery().build().toString());
        // The query carries the same token the app stored, and that token starts with "Bearer ".
        assertEquals(SharedPrefUtils.getToken(app()), page.getData().getQueryParameter("idToken"));
        assertTrue(SharedPrefUtils.getToken(app()).startsWith("Bearer "));
    }

    @Test
    public void giveLinkThatCannotBeReadShowsAnAlert() {
        JsonObject link = config("give.link");
        // With the give.link record gone, Give must show an alert and start nothing.
        backend.list("appConfigs").remove(link);
        try {
            asGuest();
            tab(4);
            click(R.id.fragMore_tvGive);
            waitUntil("an alert", () -> dialog() instanceof AlertDialog);
            assertEquals("Something went wrong with this link.", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
            // No intent is started, so no page opens.
            assertNull(shadowOf(activity()).getNextStartedActivity());
        } finally {
            backend.list("appConfigs").add(link);
        }
    }

    @Test
    public void termsAndAboutUsOpenTheirPagesInACustomTab() {
        asGuest();
        openMoreRow("Terms of Use");
        Intent terms = nextBrowser();
        assertTrue(terms.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // Guest pages are compared as whole strings because they carry no token query.
        assertEquals(backend.baseUrl() + "pages/terms.html", terms.getDataString());

        openMoreRow("About Us");
        Intent about = nextBrowser();
        assertTrue(about.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals(backend.baseUrl() + "pages/about-us.html", about.getDataString());
    }

    @Test
    public void contactUsOpensInTheAppsWebView() {
        asGuest();
        openMoreRow("Contact Us");
        waitUntil("the contact page", () -> visibleFragment() instanceof WebViewFragment);
        assertEquals("Contact Us", text(R.id.fragWebView_tvTitle));
        // Contact Us stays in the app: the WebViewFragment's WebView last loaded the contact page.
        assertEquals(backend.baseUrl() + "pages/contact-us.html", shadowOf((WebView) view(R.id.fragWebView_webView)).getLastLoadedUrl());
    }

    @Test
    public void resourcesOpenInACustomTabAndCmsInTheBrowserBothWithTheToken() {
        signIn(GRACE, "Grace123!");
        String token = SharedPrefUtils.getToken(app());
        openMoreRow("Resources");
        Intent resources = nextBrowser();
        assertTrue(resources.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // Compared as Uri values, since the builder encodes the token's space in the query.
        assertEquals(withToken("pages/resources.html", token), resources.getData());

        // Its config names browser "1": the link goes to the browser app, not a custom tab.
        openMoreRow("CMS Access");
        Intent cms = nextBrowser();
        assertEquals(Intent.ACTION_VIEW, cms.getAction());
        assertFalse(cms.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals(withToken("pages/cms.html", token), cms.getData());
    }

    @Test
    public void signOutTurnsMoreToAGuestsAndOpensSignIn() {
        signIn(GRACE, "Grace123!");
        openMoreRow("Sign Out");
        // After Sign Out the header goes back to the guest texts and the Sign Out row is hidden.
        assertEquals("Guest user", text(R.id.fragMore_tvUserName));
        assertEquals("Sign in or create account", text(R.id.fragMore_tvEditProfile));
        assertEquals(View.GONE, rowTitle("Sign Out").getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The stored token and name_user are cleared to empty strings, and Firebase has no current
        // user.
        assertEquals("", SharedPrefUtils.getToken(app()));
        assertEquals("", SharedPrefUtils.getString(app(), "name_user"));

        // Sign Out also starts SplashActivity with message_logout 100, the same extra the guest
        // header uses.
        Intent signIn = shadowOf(activity()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(100, signIn.getIntExtra("message_logout", -1));
    }

    private void asGuest() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        answer(DialogInterface.BUTTON_NEGATIVE); // the push prompt, so that later alerts stand alone
    }

    private void tab(int index) {
        ((TabLayout) view(R.id.actMain_tabLayout)).getTabAt(index).view.performClick();
        // Idling lets the tab change run before the next lookup.
        ShadowLooper.idleMainLooper();
    }

    private Intent nextBrowser() {
        // A one-element array holds the result because the lambda cannot assign a local. The
        // assignment inside the condition keeps the intent it found.
        Intent[] next = {null};
        waitUntil("a page opened", () -> (next[0] = shadowOf(activity()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        return next[0];
    }

    private Uri withToken(String page, String token) {
        // appendQueryParameter encodes the token, giving the form the tests compare against the
        // started intent's data.
        return Uri.parse(backend.baseUrl() + page).buildUpon().appendQueryParameter("idToken", token).build();
    }

    private JsonObject config(String name) {
        // A linear scan by name returns the first matching record, or throws AssertionError when
        // there is none.
        for (JsonElement c : backend.list("appConfigs"))
            if (name.equals(c.getAsJsonObject().get("name").getAsString())) return c.getAsJsonObject();
        throw new AssertionError("no config " + name);
    }

    private TextView rowTitle(String title) {
        ACRecyclerView rows = view(R.id.fragMore_rvMore);
        List<?> data = rows.getAdapter().getData();
        // Finds the row's index in the adapter data by MoreModel title, then reads the title view
        // of the holder at that adapter position.
        for (int i = 0; i < data.size(); i++)
            if (title.equals(((MoreModel) data.get(i)).getTitle()))
                return rows.getRecyclerView().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.itemMore_tvTitle);
        throw new AssertionError("no row " + title);
    }

    private String text(int id) {
        TextView v = find(id);
        // Gives null for an absent view, whereas MiniPlayerTest's text gives "".
        return v == null ? null : v.getText().toString();
    }
}
