/*
 * Checks the start-up update prompt by editing the local backend's appConfigs entries before each
 * launch. The seed list is copied once before any test and restored after each one, so a changed
 * android.version or a removed update.app.notice does not leak into the next test. prompt waits
 * for the dialog by its fragment tag, and press clicks a button in it and drains the main looper.
 * landings counts Register fragments to show a start adds only one. Request counts taken before
 * and after a launch prove the app asked for a config.
 */
package com.quabenix.chcapp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.splash.register.RegisterFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/** The update prompt at the start (app config android.version against the installed versionName "1.0"). */
public class UpdatePromptTest extends AppTestBase {
    private static JsonArray seedConfigs;

    @BeforeClass
    public static void keepSeed() {
        // A deep copy, so later edits to the backend's objects do not alter the saved seed.
        seedConfigs = backend.list("appConfigs").deepCopy();
    }

    @After
    public void restoreSeed() {
        // The list is cleared from the front and refilled in place, each seed entry copied again
        // so the saved seed stays untouched for the next restore.
        JsonArray configs = backend.list("appConfigs");
        while (configs.size() > 0) configs.remove(0);
        seedConfigs.forEach(c -> configs.add(c.deepCopy()));
    }

    @Test
    public void aNewerVersionPromptsAtTheStartNotNowClosesItAndUpdateOpensTheStorePage() {
        // 1.1 against the installed 1.0 is newer, so a prompt is expected.
        config("android.version").addProperty("value", "1.1");
        // The notice is HTML paragraphs: stripping "<p>" and splitting on "</p>" turns
        // "<p>A</p><p>B</p>" into ["A", "B"], and the prompt must contain the first two.
        String[] notice = config("update.app.notice").get("value").getAsString().replace("<p>", "").split("</p>");
        launch();
        DialogFragment prompt = prompt();
        String shown = ((TextView) prompt.getDialog().findViewById(R.id.dialogUpdate_tvTitle)).getText().toString();
        assertTrue(shown, shown.contains(notice[0]) && shown.contains(notice[1]));

        // Not now must close the prompt without starting any activity.
        press(prompt, R.id.dialogUpdate_tvNotnow);
        assertNull(currentPrompt());
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(R.id.fragRegister_tvSignIn); // the landing goes on as before
        view(R.id.fragSignIn_etEmail);

        launch();
        // A new launch has a new dialog, so prompt() is looked up again.
        press(prompt(), R.id.dialogUpdate_tvUpdate);
        assertNull(currentPrompt());
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Update must open a market: details URI for the app's own package.
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
    }

    /**
     * No prompt for the installed version or one that isn't a number; a start without the notice
     * text shows the landing once and stops asking (it used to add landing after landing, each
     * asking again).
     */
    @Test
    public void noPromptForTheSameOrAnUnreadableVersionAndAMissingNoticeIsAskedOnce() {
        // "1.0" equals the installed version and "1.1 beta" is not a readable number, so neither
        // should prompt.
        for (String version : new String[]{"1.0", "1.1 beta"}) {
            config("android.version").addProperty("value", version);
            // Counting before the launch lets the wait see a new request rather than one from an
            // earlier start.
            int asked = count("GET content/chc/appConfigs/android.version");
            launch();
            waitUntil("the version asked", () -> count("GET content/chc/appConfigs/android.version") > asked);
            // Waiting after the answer gives a late prompt or an extra landing time to appear
            // before the checks.
            settle();
            assertNull("prompted for " + version, currentPrompt());
            assertEquals(1, landings());
        }

        // Removing the config leaves the backend with no notice to serve.
        backend.list("appConfigs").remove(config("update.app.notice"));
        int asked = count("GET content/chc/appConfigs/update.app.notice");
        launch();
        view(R.id.fragRegister_tvSignIn);
        settle();
        // Exactly one more request means the app asked once and did not retry.
        assertEquals(asked + 1, count("GET content/chc/appConfigs/update.app.notice"));
        assertEquals(1, landings());
        assertNull(currentPrompt());
    }

    private JsonObject config(String name) {
        for (JsonElement c : backend.list("appConfigs"))
            if (name.equals(c.getAsJsonObject().get("name").getAsString())) return c.getAsJsonObject();
        // An absent config fails the test at once instead of returning null.
        throw new AssertionError("no app config " + name);
    }

    private int count(String request) {
        // Requests are matched by their exact logged text.
        return (int) backend.requests().stream().filter(request::equals).count();
    }

    private DialogFragment currentPrompt() {
        // Lookup by tag returns null when no prompt is attached.
        return (DialogFragment) ((FragmentActivity) activity()).getSupportFragmentManager().findFragmentByTag("UpdateAppDialog");
    }

    private DialogFragment prompt() {
        // The fragment can be added before its Dialog exists or shows, so all three are checked.
        waitUntil("the update prompt", () -> currentPrompt() != null && currentPrompt().getDialog() != null
                && currentPrompt().getDialog().isShowing());
        return currentPrompt();
    }

    private static void press(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        // Idling runs the work the click posts, such as a dismissal or a started activity, before
        // the test asserts.
        ShadowLooper.idleMainLooper();
    }

    private int landings() {
        int n = 0;
        for (Fragment f : ((FragmentActivity) activity()).getSupportFragmentManager().getFragments())
            if (f instanceof RegisterFragment) n++;
        return n;
    }

    /** Lets the app's pending answers and delays (a few seconds of its clock) pass. */
    private void settle() {
        long end = System.currentTimeMillis() + 600;
        waitUntil("a moment", () -> System.currentTimeMillis() > end);
    }
}
