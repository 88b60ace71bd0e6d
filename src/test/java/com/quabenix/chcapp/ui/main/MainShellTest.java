/*
 * Drives MainActivity's shell as a guest or as a signed-in member. It checks the tabs' titles and
 * search icon, the More tab's unread badge, the push, fingerprint and update prompts, Back, and
 * where a push message lands. Tests that change a stored app config through config put the old
 * value back in finally, so a failing assertion still restores it. guest launches, skips
 * registration and returns the activity that follow reaches. selectTab clicks a tab and idles the
 * main looper so the page change has run before the next check.
 */
package com.quabenix.chcapp.ui.main;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.events.EventsFragment;
import com.quabenix.chcapp.ui.home.HomeFragment;
import com.quabenix.chcapp.ui.more.MoreFragment;
import com.quabenix.chcapp.ui.more.announcements.AnnouncementsFragment;
import com.quabenix.chcapp.ui.more.messages.messagedetail.MessageDetailFragment;
import com.quabenix.chcapp.ui.radio.RadioFragment;
import com.quabenix.chcapp.ui.search.SearchFragment;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** MainActivity's shell: the five tabs, the More badge, the start-up prompts, push messages and Back. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainShellTest extends AppTestBase {

    @Test
    public void tabsShowTheirScreenTitleAndSearch() {
        // A custom value for the announcement title proves that the third tab's title is read from
        // this config rather than from a string resource.
        config("announcement.display").addProperty("value", "Church Notices");
        try {
            guest();
            answer(BUTTON_NEGATIVE);
            // screens and titles are parallel arrays indexed by tab position, 0 to 4.
            Class<?>[] screens = {HomeFragment.class, EventsFragment.class, AnnouncementsFragment.class, RadioFragment.class, MoreFragment.class};
            String[] titles = {app().getString(R.string.home), app().getString(R.string.events), "Church Notices",
                    app().getString(R.string.cityradio), app().getString(R.string.more)};
            for (int i = 0; i < 5; i++) {
                selectTab(i);
                // Copied into a local because the lambda below needs an effectively final value.
                String title = titles[i];
                waitUntil("the title " + title, () -> title.equals(this.<TextView>view(R.id.actionbarMain_tvTitle).getText().toString()));
                assertSame(screens[i], visibleFragment().getClass());
                // The search icon is expected only on tabs 1 and 2. find gives null for an absent
                // view, which turns the presence check into a boolean.
                assertEquals("search icon on tab " + i, i == 1 || i == 2, find(R.id.actionbarMain_ivSearch) != null);
            }
            selectTab(1);
            click(R.id.actionbarMain_ivSearch);
            waitUntil("the event search", () -> visibleFragment() instanceof SearchFragment);
            // The search opened from the Events tab receives type_search set to event_search.
            assertEquals("event_search", visibleFragment().getArguments().getString("type_search"));
        } finally {
            config("announcement.display").addProperty("value", "Announcements");
        }
    }

    /** Without its config on the server the Announcements tab keeps its own title, and the app runs on. */
    @Test
    public void theAnnouncementsTabKeepsItsTitleWithoutItsConfig() {
        // The record object itself is removed, and the same object is added back in finally.
        JsonObject title = config("announcement.display");
        backend.list("appConfigs").remove(title);
        List<Throwable> crashes = new ArrayList<>(); // what would end the app on a device
        // Collects only OnErrorNotImplementedException, the error Rx raises for a subscription
        // that has no error handler. Any other error is ignored here, and reset in finally removes
        // the handler.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof OnErrorNotImplementedException) crashes.add(e);
        });
        try {
            guest();
            answer(BUTTON_NEGATIVE);
            selectTab(2);
            // With no config, the title must fall back to the announcements string resource.
            waitUntil("the title", () -> app().getString(R.string.announcements).equals(this.<TextView>view(R.id.actionbarMain_tvTitle).getText().toString()));
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            RxJavaPlugins.reset();
            backend.list("appConfigs").add(title);
        }
    }

    @Test
    public void moreTabIconShowsAMemberHasUnreadMessages() {
        signIn("grace@example.org", "Grace123!");
        TabLayout tabs = view(R.id.actMain_tabLayout);
        // The More tab's custom view is a FrameLayout whose first child is the icon.
        ImageView more = (ImageView) ((FrameLayout) tabs.getTabAt(4).getCustomView()).getChildAt(0);
        // getCreatedFromResId tells which drawable resource the icon was built from, here the
        // selector with the notification mark.
        waitUntil("the unread badge", () -> more.getDrawable() != null
                && shadowOf(more.getDrawable()).getCreatedFromResId() == R.drawable.selector_tab_more_notification);
    }

    @Test
    public void pushPromptIsAskedOnceAndAllowSubscribesTheDevice() {
        guest();
        // The positive button allows notifications.
        answer(BUTTON_POSITIVE);
        // Scans every device record and skips those without a subscribed key. It succeeds on the
        // first one that is true.
        waitUntil("the device subscribed", () -> {
            for (JsonElement d : backend.list("devices"))
                if (d.getAsJsonObject().has("subscribed") && d.getAsJsonObject().get("subscribed").getAsBoolean()) return true;
            return false;
        });
        assertTrue(SharedPrefUtils.getBoolean(app(), "is_notification"));
        selectTab(1); // every page change asks again while the answer is not stored
        // This also passes when dialog() is null, so it requires only that no AlertDialog is
        // showing.
        assertFalse(dialog() instanceof AlertDialog);
    }

    @Test
    public void fingerprintPromptStoresTheMembersChoice() {
        // Gives the device a fingerprint feature, detected hardware and one enrolled fingerprint
        // before sign-in, so that the fingerprint question follows.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        FingerprintManager fingerprints = app().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager shadowFingerprints = Shadow.extract(fingerprints);
        shadowFingerprints.setIsHardwareDetected(true);
        shadowFingerprints.setDefaultFingerprints(1);
        signIn("grace@example.org", "Grace123!");
        String question = app().getString(R.string.message_use_finger_print);
        waitUntil("the fingerprint question", () -> dialog() != null
                && question.contentEquals(((TextView) dialog().findViewById(android.R.id.message)).getText()));
        answer(BUTTON_POSITIVE);
        // Accepting stores both preference flags as true.
        assertTrue(SharedPrefUtils.getBoolean(app(), "finger_pirnt"));
        assertTrue(SharedPrefUtils.getBoolean(app(), "is_finger_print"));
    }

    @Test
    public void aNewerServerVersionShowsTheUpdateNotice() {
        // Keeps the text before the first closing p tag and drops the opening tag. For example,
        // "<p>Update now</p><p>Later</p>" gives "Update now".
        String notice = config("update.app.notice").get("value").getAsString().split("</p>")[0].replace("<p>", "");
        config("android.version").addProperty("value", "1.1"); // installed: 1.0
        try {
            FragmentActivity main = (FragmentActivity) guest();
            // The update dialog is found by its fragment tag, UpdateAppDialog.
            waitUntil("the update notice", () -> main.getSupportFragmentManager().findFragmentByTag("UpdateAppDialog") != null);
            DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UpdateAppDialog");
            assertTrue(((TextView) update.getDialog().findViewById(R.id.dialogUpdate_tvTitle)).getText().toString().contains(notice));
            update.getDialog().findViewById(R.id.dialogUpdate_tvNotnow).performClick();
            // Idling lets the dismissal run before the tag lookup below.
            ShadowLooper.idleMainLooper();
            assertNull(main.getSupportFragmentManager().findFragmentByTag("UpdateAppDialog"));
        } finally {
            config("android.version").addProperty("value", "1.0");
        }
    }

    @Test
    public void backReturnsThroughTheTabsLeftThenLeavesTheApp() {
        Activity main = guest();
        answer(BUTTON_NEGATIVE);
        // Visits tab 1 and then tab 3. The first Back returns to 1, the second to 0, and the test
        // then expects a started intent with CATEGORY_HOME.
        selectTab(1);
        selectTab(3);
        main.onBackPressed();
        assertEquals(1, this.<TabLayout>view(R.id.actMain_tabLayout).getSelectedTabPosition());
        main.onBackPressed();
        assertEquals(0, this.<TabLayout>view(R.id.actMain_tabLayout).getSelectedTabPosition());
        Intent home = shadowOf(app()).getNextStartedActivity();
        assertTrue("the app goes to the launcher", home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void pushMessageOpensItsDetailOnMore() {
        JsonObject message = backend.find("messages", "msg-2");
        // The app's own launch intent carries the notification/id extra, as a push would, and is
        // started before follow moves on to the main screen.
        Intent push = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        push.putExtra("notification/id", "msg-2");
        start(push);
        follow();
        waitUntil("the message", () -> visibleFragment() instanceof MessageDetailFragment
                && find(R.id.fragMessageDetail_tvTitle) != null
                && ((TextView) find(R.id.fragMessageDetail_tvTitle)).getText().toString().equals(message.get("title").getAsString()));
        // The message detail is opened with the More tab, index 4, selected.
        assertEquals(4, this.<TabLayout>view(R.id.actMain_tabLayout).getSelectedTabPosition());
    }

    private Activity guest() {
        launch();
        click(R.id.fragRegister_tvSkip);
        return follow();
    }

    private void selectTab(int index) {
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(index).view.performClick();
        // Idling the main looper lets the click's page change finish before callers check the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    /** The backend's stored app config with this name. */
    static JsonObject config(String name) {
        // A linear scan by name returns the first match. A missing config throws AssertionError,
        // so a fixture without it fails straight away.
        for (JsonElement e : backend.list("appConfigs"))
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no config " + name);
    }
}
