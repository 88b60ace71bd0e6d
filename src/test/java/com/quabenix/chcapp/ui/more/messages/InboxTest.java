/*
 * Checks the Notification Inbox and the More tab's unread badge against the in-test backend, which
 * holds the message list and, for each user, the ids read and deleted. keepSeed snapshots grace's
 * read and deleted state and the message list once for the class. restoreSeed puts deep copies of
 * them back before each test and records the size of the request log, so pages counts only the
 * current test's page requests. rows waits until the list is bound and its second page has
 * answered. open clicks a row's content and waits for the matching detail. moreTabIcon reports
 * which drawable the More tab's icon was created from.
 */
package com.quabenix.chcapp.ui.more.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MessageModel;
import com.quabenix.chcapp.ui.more.messages.messagedetail.MessageDetailFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Notification Inbox (More → Notification Inbox) and the More tab's unread badge. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InboxTest extends AppTestBase {
    private static final String GRACE = "grace@example.org";
    /**
     * Grace's stored read and deleted ids before any test. They are handed out only as deep
     * copies.
     */
    private static JsonObject seedState;
    private static JsonArray seedMessages;
    /**
     * Size of the backend's request log when the current test began. pages counts from this point.
     */
    private int requestsBefore;

    @BeforeClass
    public static void keepSeed() {
        // Taken in @BeforeClass, so the snapshot comes before any test's changes.
        seedState = backend.user(GRACE).getAsJsonObject("messages").deepCopy();
        seedMessages = backend.list("messages").deepCopy();
    }

    /** Each test starts from the seeded four messages, grace having read msg-3 and msg-4. */
    @Before
    public void restoreSeed() {
        // Replaces grace's whole message state with a fresh copy.
        backend.user(GRACE).add("messages", seedState.deepCopy());
        // The list is emptied and refilled in place, keeping the same array object, while deep
        // copies leave the snapshot untouched.
        JsonArray messages = backend.list("messages");
        while (messages.size() > 0) messages.remove(0);
        seedMessages.forEach(m -> messages.add(m.deepCopy()));
        requestsBefore = backend.requests().size();
    }

    @Test
    public void openingAMessageMarksItReadAndRemoveDeletesIt() {
        signIn(GRACE, "Grace123!");
        openMoreRow("Notification Inbox");
        RecyclerView rows = rows(4);
        assertEquals("Notification Inbox", text(R.id.fragMessages_tvTitle));
        assertEquals(Arrays.asList("Welcome to the CHC app", "Easter service tickets", "Prayer Night this Friday",
                "New worship song released"), titles(rows));
        // The HTML body is previewed as plain text.
        assertEquals("Light Of The City is out now in the app.", text(rows.getChildAt(3), R.id.itemMessage_tvSubTitle));
        // The seed has msg-3 and msg-4 read, so only the first two rows carry an unread dot.
        assertEquals(Arrays.asList(true, true, false, false), unreadDots(rows));
        // The More tab uses its notification selector while unread messages remain.
        waitUntil("the More tab's unread dot", () -> moreTabIcon() == R.drawable.selector_tab_more_notification);

        // Opening a message stores its id as read on the backend. This one has no link, so its
        // more-details button is absent.
        open(rows, 0, "Welcome to the CHC app");
        assertEquals("Posted on 3 Mar 2026", text(R.id.fragMessageDetail_tvDateTime));
        assertEquals("Hello!\nThank you for installing the app. Watch services, give, and keep up with church life here.",
                text(R.id.fragMessageDetail_tvDescription));
        assertNull(find(R.id.fragMessageDetail_tvMoreDetails));
        assertTrue(stored("read").contains("msg-1"));
        back();
        // After returning, only the second row is unread, and the tab keeps its dot because one
        // unread message remains.
        assertEquals(Arrays.asList(false, true, false, false), unreadDots(rows));
        assertEquals(R.drawable.selector_tab_more_notification, moreTabIcon());

        open(rows, 1, "Easter service tickets");
        assertEquals("Get tickets", text(R.id.fragMessageDetail_tvMoreDetails));
        back();
        // The last unread message read: the count reaches 0 and the tab's dot goes.
        assertEquals(R.drawable.selector_tab_more, moreTabIcon());

        View prayer = rows.getChildAt(2);
        View remove = prayer.findViewById(R.id.itemMessage_tvRemove);
        // The Remove button is reached only after a left swipe brings it on screen.
        swipeLeft(prayer.findViewById(R.id.itemMessage_slMessage));
        assertTrue(onScreen(remove));
        remove.performClick();
        // The backend record and the snackbar are waited for together, so the test does not depend
        // on which comes first.
        waitUntil("the deletion stored and confirmed", () -> stored("deleted").contains("msg-3")
                && find(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Notification deleted", text(com.google.android.material.R.id.snackbar_text));
        // The three remaining titles keep their order.
        assertEquals(Arrays.asList("Welcome to the CHC app", "Easter service tickets", "New worship song released"), titles(rows));
    }

    @Test
    public void moreTabShowsADotWhileTheServerCountsUnreadMessages() {
        signIn(GRACE, "Grace123!");
        // Opening More is enough for the server's unread count to set the dot.
        tab(4);
        waitUntil("the More tab's unread dot", () -> moreTabIcon() == R.drawable.selector_tab_more_notification);

        // Read on another device: the next visit to More asks the server again.
        JsonArray read = backend.user(GRACE).getAsJsonObject("messages").getAsJsonArray("read");
        read.add("msg-1");
        read.add("msg-2");
        // Leaving More and coming back asks for a fresh count, and the dot goes once that count is
        // zero.
        tab(0);
        tab(4);
        waitUntil("the dot gone", () -> moreTabIcon() == R.drawable.selector_tab_more);
    }

    @Test
    public void guestSeesAllReadAndRemoveAsksToSignInThenTheInboxReloads() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        openMoreRow("Notification Inbox");
        RecyclerView rows = rows(4);
        // A guest has no read state, so no row shows a dot.
        assertEquals(Arrays.asList(false, false, false, false), unreadDots(rows));

        // Remove is clicked without a swipe. For a guest it leads to sign-in instead of a
        // deletion.
        rows.getChildAt(0).findViewById(R.id.itemMessage_tvRemove).performClick();
        ShadowLooper.idleMainLooper();
        follow();
        assertTrue(activity() instanceof SplashActivity);
        // The splash screen is opened with the extra message_logout set to 100. getIntExtra's
        // default of -1 would mean the extra was missing.
        assertEquals(100, activity().getIntent().getIntExtra("message_logout", -1));
        // Nothing was stored as deleted, and the guest's list still holds four items.
        assertEquals(0, stored("deleted").size());
        assertEquals(4, rows.getAdapter().getItemCount());

        click(R.id.fragRegister_tvSignIn);
        type(R.id.fragSignIn_etEmail, GRACE);
        type(R.id.fragSignIn_etPassWord, "Grace123!");
        click(R.id.fragSignIn_tvSignIn);
        // Sign-in counts as finished once its activity is finishing.
        waitUntil("sign-in to finish", () -> activity().isFinishing());
        returnResult();

        // Reloaded from page 1 as grace (her two unread messages), and More greets her.
        waitUntil("grace's inbox", () -> rows.getChildCount() == 4 && unreadDots(rows).equals(Arrays.asList(true, true, false, false)));
        // Still four items, so the reload replaced the guest's list instead of adding to it.
        assertEquals(4, rows.getAdapter().getItemCount());
        waitUntil("grace's name on More", () -> "Grace Lim".equals(text(R.id.fragMore_tvUserName)));
    }

    @Test
    public void detailLinkGetsItsSchemeAndAMessageGoneMeanwhileClosesTheDetail() {
        // The link is written with the {host} placeholder. The detail must open it as
        // backend.baseUrl() followed by the path.
        JsonObject prayer = backend.find("messages", "msg-3");
        prayer.addProperty("webLink", "{host}pages/prayer-request.html");
        prayer.addProperty("webLabel", "Send a prayer request");
        signIn(GRACE, "Grace123!");
        openMoreRow("Notification Inbox");
        RecyclerView rows = rows(4);

        open(rows, 2, "Prayer Night this Friday");
        // The link button starts a view intent, which Robolectric records.
        click(R.id.fragMessageDetail_tvMoreDetails);
        Intent page = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(backend.baseUrl() + "pages/prayer-request.html", page.getDataString());
        back();

        // Deleted on another device after the list loaded: the detail closes again.
        backend.user(GRACE).getAsJsonObject("messages").getAsJsonArray("deleted").add("msg-4");
        // The click tries to open msg-4, which is already deleted on the backend. The wait passes
        // once the inbox fragment is visible again.
        rows.getChildAt(3).findViewById(R.id.itemMessage_ctlContent).performClick();
        waitUntil("back on the inbox", () -> visibleFragment() instanceof MessagesFragment);
        // No detail title remains on screen.
        assertNull(find(R.id.fragMessageDetail_tvTitle));
    }

    @Test
    public void aLongInboxLoadsItsNextPageOnceScrolledToTheEnd() {
        List<String> expected = new ArrayList<>(Arrays.asList("Welcome to the CHC app", "Easter service tickets",
                "Prayer Night this Friday", "New worship song released"));
        // Adds eight notices, msg-5 to msg-12, for twelve in all. Their published day counts down
        // from 25 for msg-5 to 18 for msg-12, so each is older than the one before, matching the
        // expected order.
        for (int i = 5; i <= 12; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("id", "msg-" + i);
            notice.addProperty("title", "Notice " + i);
            notice.addProperty("body", "Details of notice " + i);
            notice.addProperty("published", "2026-01-" + (30 - i) + "T02:00:00.000Z");
            backend.list("messages").add(notice);
            expected.add("Notice " + i);
        }
        // The long inbox is browsed as a guest.
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        openMoreRow("Notification Inbox");
        ACRecyclerView list = view(R.id.fragMessages_rvMessages);
        // Ten come first; the second page follows once the list nears its end, and an empty third stops paging.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        // Scrolling to the last of the twelve brings the end of the list near, which leads to the
        // request for page 3.
        list.getRecyclerView().scrollToPosition(11);
        // Once page 3 has been asked for, idling lets any further paging show before the counts
        // are checked.
        waitUntil("paging to stop", () -> pages(3) == 1);
        ShadowLooper.idleMainLooper();
        // Each page was requested exactly once.
        assertEquals(1, pages(1));
        assertEquals(1, pages(2));
        List<String> titles = new ArrayList<>();
        // The adapter's data holds MessageModel items, whose titles must follow the seed first and
        // then the notices.
        for (Object m : list.getAdapter().getData()) titles.add(((MessageModel) m).getTitle());
        assertEquals(expected, titles);
    }

    /** How many times the inbox's page n was asked for since the test began. */
    private long pages(int n) {
        // Only requests logged since restoreSeed count. The pattern accepts page=n as the first or
        // a later query parameter, and the number must be followed by & or the end of the request.
        // So for n = 1, page=12 does not match.
        return backend.requests().subList(requestsBefore, backend.requests().size()).stream()
                .filter(r -> r.matches("GET messages\\?(.*&)?page=" + n + "(&.*)?")).count();
    }

    /** The inbox once listed: its rows, after the (empty) next page has answered too. */
    private RecyclerView rows(int count) {
        ACRecyclerView list = view(R.id.fragMessages_rvMessages);
        // The request for the second page must have been made and loading finished, so later
        // checks see a settled list.
        waitUntil(count + " messages", () -> list.getRecyclerView().getChildCount() == count
                && pages(2) > 0 && !list.getAdapter().isLoading());
        return list.getRecyclerView();
    }

    private void open(RecyclerView rows, int index, String title) {
        // The click goes to the row's content view.
        rows.getChildAt(index).findViewById(R.id.itemMessage_ctlContent).performClick();
        waitUntil("the message " + title, () -> visibleFragment() instanceof MessageDetailFragment
                && title.equals(text(R.id.fragMessageDetail_tvTitle)));
    }

    private void back() {
        // Back and an idle loop return to the inbox with its rows rebound.
        activity().onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    private void tab(int index) {
        ((TabLayout) view(R.id.actMain_tabLayout)).getTabAt(index).view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The resource the More tab's icon was loaded from. */
    private int moreTabIcon() {
        // Tab 4's custom view holds the icon as its first child, and the shadow reports the
        // drawable resource it came from.
        View more = ((TabLayout) find(R.id.actMain_tabLayout)).getTabAt(4).getCustomView();
        return shadowOf(((ImageView) ((android.view.ViewGroup) more).getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private List<String> titles(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) out.add(text(rows.getChildAt(i), R.id.itemMessage_tvTitle));
        return out;
    }

    private List<Boolean> unreadDots(RecyclerView rows) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            out.add(rows.getChildAt(i).findViewById(R.id.itemMessage_imageView1).getVisibility() == View.VISIBLE);
        return out;
    }

    /** Message ids grace's account stores under "read" or "deleted". */
    private List<String> stored(String kind) {
        List<String> out = new ArrayList<>();
        // kind names one of the two arrays in grace's message state, read or deleted.
        backend.user(GRACE).getAsJsonObject("messages").getAsJsonArray(kind).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private String text(int id) {
        // Returns null when the view is absent, for use in wait conditions.
        TextView v = find(id);
        return v == null ? null : v.getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
