/*
 * Drives the More tab and the Announcements tab with Robolectric against the AppTestBase backend.
 * It checks views, the records the backend stores and the backend's request log. Each test either
 * signs in or skips registration as a guest, selects a tab by index and waits for the list to bind
 * before it acts on rows. The push-switch tests share the before field: pushSwitchedOn records the
 * request count, and assertPushStillOn looks only at requests made after that point, so it must
 * run after pushSwitchedOn in the same test.
 */
package com.quabenix.chcapp.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MoreModel;
import com.quabenix.chcapp.ui.more.announcements.announcementdetail.AnnouncementDetailFragment;
import com.quabenix.chcapp.ui.more.jobs.JobsFragment;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The More tab and an announcement opened from the Announcements tab. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreTabTest extends AppTestBase {

    /** The backend's request count when grace signed in. */
    private int before;

    @Test
    public void moreTabListsRowsSwitchesPushAndOpensARow() {
        signIn("grace@example.org", "Grace123!");
        selectTab(4);
        // The ACRecyclerView wraps a RecyclerView whose children are the row views currently
        // bound; clicks and switch lookups go through those children.
        RecyclerView list = ((ACRecyclerView) view(R.id.fragMore_rvMore)).getRecyclerView();
        waitUntil("the More rows", () -> list.getChildCount() > 0);

        // Titles come from the wrapper adapter's MoreModel data rather than from child views, so
        // rows scrolled out of view are included in the twelve-title comparison.
        List<String> titles = new ArrayList<>();
        for (Object row : ((ACRecyclerView) find(R.id.fragMore_rvMore)).getAdapter().getData())
            titles.add(((MoreModel) row).getTitle());
        assertEquals(Arrays.asList("Notification Inbox", "Favourites", "CHC Cards", "Promotions", "Job Listing",
                "Announcements", "Terms of Use", "Resources", "CMS Access", "About Us", "Contact Us", "Sign Out"), titles);
        assertEquals("View your profile", ((TextView) view(R.id.fragMore_tvEditProfile)).getText().toString());

        // The push switch on row 0 subscribes this device and stores its setting for the member.
        Switch push = list.getChildAt(0).findViewById(R.id.itemMore_swOnOffNotification);
        push.performClick();
        // Both records must be stored with their flag true; stored counts only items whose uid is
        // u-grace.
        waitUntil("the device subscribed", () -> stored("devices", "subscribed") && stored("notificationConfigs", "status"));

        // row searches only attached children, so Job Listing has to be on screen at this screen
        // size.
        row(list, "Job Listing").performClick();
        waitUntil("the job list", () -> visibleFragment() instanceof JobsFragment
                && ((ACRecyclerView) find(R.id.fragJobs_rvJobs)).getRecyclerView().getChildCount() > 0);
        assertEquals("Job Listing", ((TextView) view(R.id.fragJobs_tvTitle)).getText().toString());
    }

    @Test
    public void pushStaysOnWhenReadingAMessageChangesTheBadge() {
        // Leaves the switch on, with before marking where this test's own requests start.
        RecyclerView list = pushSwitchedOn();

        // Reading an unread message lowers the badge on row 0, which is bound again.
        openMoreRow("Notification Inbox");
        RecyclerView messages = ((ACRecyclerView) view(R.id.fragMessages_rvMessages)).getRecyclerView();
        waitUntil("the messages", () -> messages.getChildCount() > 0);
        // Tapping the content area of the first message opens its detail, which marks it read.
        messages.getChildAt(0).findViewById(R.id.itemMessage_ctlContent).performClick();
        waitUntil("the message", () -> find(R.id.fragMessageDetail_tvTitle) != null);
        // Two back presses, first off the message detail and then off the inbox, before waiting
        // for More to show again.
        activity().onBackPressed();
        activity().onBackPressed();
        frames();
        // The list captured earlier is checked again once More's list view exists and has rebound
        // rows.
        waitUntil("back on More", () -> find(R.id.fragMore_rvMore) != null && list.getChildCount() > 0);
        assertPushStillOn(list);
    }

    /** Rows bound while scrolling reuse row 0's view, and their binding is no tap on its switch. */
    @Test
    public void pushStaysOnWhenTheListIsScrolledDownAndBack() {
        RecyclerView list = pushSwitchedOn();
        // A large offset; the RecyclerView stops at its end, as the Sign Out check below confirms,
        // and the same offset upward returns to the top.
        list.scrollBy(0, 10_000);
        frames();
        assertEquals("Sign Out", ((TextView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.itemMore_tvTitle)).getText().toString());
        list.scrollBy(0, -10_000);
        frames();
        assertPushStillOn(list);
    }

    /** A guest's Sign Out row hides its title and icon; the row that reuses its view while scrolling shows them. */
    @Test
    public void aGuestsRowsKeepTheirTitlesWhenTheListIsScrolledDownAndBack() {
        guest();
        selectTab(4);
        // A guest sees More without signing in, so the rows come from the guest state.
        RecyclerView list = ((ACRecyclerView) view(R.id.fragMore_rvMore)).getRecyclerView();
        waitUntil("the More rows", () -> list.getChildCount() > 0);
        list.scrollBy(0, 10_000);
        frames();
        list.scrollBy(0, -10_000);
        frames();
        // Only attached children are checked, which after scrolling back are the top rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.itemMore_tvTitle).getVisibility());
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.itemMore_imvIcon).getVisibility());
        }
    }

    /** Grace on More, her push switch tapped on; the More list. */
    private RecyclerView pushSwitchedOn() {
        signIn("grace@example.org", "Grace123!");
        // Counted after sign-in, so later checks ignore the requests that sign-in itself made.
        before = backend.requests().size();
        selectTab(4);
        RecyclerView list = ((ACRecyclerView) view(R.id.fragMore_rvMore)).getRecyclerView();
        waitUntil("the More rows", () -> list.getChildCount() > 0);
        Switch push = list.getChildAt(0).findViewById(R.id.itemMore_swOnOffNotification);
        push.performClick();
        // Waits on the request log: the subList from before to the current size holds only
        // requests made since sign-in.
        waitUntil("the device subscribed", () -> backend.requests().subList(before, backend.requests().size()).contains("POST messages/subscribe"));
        return list;
    }

    private void assertPushStillOn(RecyclerView list) {
        // The setting is checked in three places: row 0's switch, the locally saved status and the
        // absence of any unsubscribe request since before.
        assertTrue(((Switch) list.getChildAt(0).findViewById(R.id.itemMore_swOnOffNotification)).isChecked());
        assertTrue(SharedPrefUtils.getNotificationStatus(app()));
        assertFalse(backend.requests().subList(before, backend.requests().size()).contains("POST messages/unsubscribe"));
    }

    @Test
    public void announcementOpensItsDetail() {
        guest();
        // Tab index 2 is the announcements list, laid out with promotion item views.
        selectTab(2);
        RecyclerView list = ((ACRecyclerView) view(R.id.fragPromotions_rvPromotion)).getRecyclerView();
        waitUntil("the announcements", () -> list.getChildCount() > 0);
        String title = ((TextView) list.getChildAt(0).findViewById(R.id.itemPromotion_tvTitle)).getText().toString();
        // Finds the backend record whose title equals the first row's title; if titles repeat, the
        // last match wins, and if none matches, announcement stays null.
        JsonObject announcement = null;
        for (JsonElement e : backend.list("announcements"))
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) announcement = e.getAsJsonObject();

        list.getChildAt(0).performClick();
        // Waits until the detail shows that same title, so the subtitle and description are
        // compared with the matching record.
        waitUntil("the announcement detail", () -> visibleFragment() instanceof AnnouncementDetailFragment
                && find(R.id.fragPromotionDetail_tvTitle) != null
                && title.equals(((TextView) find(R.id.fragPromotionDetail_tvTitle)).getText().toString()));
        assertEquals(announcement.get("subtitle").getAsString(), ((TextView) view(R.id.fragPromotionDetail_tvSubTitle)).getText().toString());
        assertEquals(announcement.get("description").getAsString(), ((TextView) view(R.id.fragPromotionDetail_tvDescription)).getText().toString());
    }

    private void guest() {
        // Launches the app and skips registration, so no account is signed in.
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
    }

    private void selectTab(int index) {
        TabLayout tabs = view(R.id.actMain_tabLayout);
        // Clicks the tab's own view as a user would, then drains the main looper so the fragment
        // switch is done before the caller looks up views.
        tabs.getTabAt(index).view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Whether grace's stored item of this kind has the flag set. */
    private boolean stored(String kind, String flag) {
        // Scans every stored item of this kind; an item counts only if it is owned by uid u-grace
        // and its flag is present and true, so a missing or false flag gives false.
        for (JsonElement e : backend.list(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("uid") && "u-grace".equals(o.get("uid").getAsString()) && o.has(flag) && o.get(flag).getAsBoolean())
                return true;
        }
        return false;
    }

    /**
     * Only attached children are searched, so a row scrolled off screen is reported with an
     * AssertionError, not skipped.
     */
    private View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.itemMore_tvTitle);
            if (title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }
}
