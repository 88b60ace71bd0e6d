/*
 * Drives the search screen for each kind of content. It checks the request sent to the test
 * backend, the result rows, the detail a row opens, and the recent searches kept in shared
 * preferences. Each test opens a tab, either a main tab through tab() or a Home service tab
 * through homeTab(), then taps the action bar's search icon and types into actionbarSearch_etKey.
 * rows() reads the result list's attached children sorted by top, so comparisons follow the
 * screen. typedSearchBox sets touch mode before starting as a guest, for the tests that type with
 * setText and race the 500 ms delay of a typed search.
 */
package com.quabenix.chcapp.ui.search;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.eventdetail.EventDetailFragment;
import com.quabenix.chcapp.ui.home.HomeFragment;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment;
import com.quabenix.chcapp.ui.more.announcements.announcementdetail.AnnouncementDetailFragment;
import com.quabenix.chcapp.ui.more.jobs.jobdetail.JobDetailFragment;
import com.quabenix.chcapp.ui.more.promotions.promotiondetail.PromotionDetailFragment;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The search screen: opened from the action bar and the More lists, one search per kind of content. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchTest extends AppTestBase {

    @Test
    public void eventSearchListsMatchingEventsAndOpensOne() {
        guest();
        tab(1);
        click(R.id.actionbarMain_ivSearch);
        assertEquals("Search events", this.<EditText>view(R.id.actionbarSearch_etKey).getHint().toString());

        // Each typed word sends GET content/chc/events/all?query=<word>, here with "conf".
        type(R.id.actionbarSearch_etKey, "conf");
        waitUntil("the conferences", () -> rows(R.id.itemEventSearch_tvTitle).equals(Arrays.asList("Leadership Conference 2027", "Worship Conference")));
        assertTrue(backend.requests().contains("GET content/chc/events/all?query=conf"));
        // Both results share the same venue text.
        assertEquals(Arrays.asList("The Star Performing Arts Centre", "The Star Performing Arts Centre"), rows(R.id.itemEventSearch_tvVenus));

        type(R.id.actionbarSearch_etKey, "zzz");
        // A word that matches nothing shows the not-found frame in place of rows.
        waitUntil("not found", () -> find(R.id.fragSearch_frmSearchNotFound) != null);

        type(R.id.actionbarSearch_etKey, "worship conf");
        // Both words must match, so of the two conferences only Worship Conference remains.
        waitUntil("one result", () -> rows(R.id.itemEventSearch_tvTitle).equals(Arrays.asList("Worship Conference")));
        results().getChildAt(0).performClick();
        waitUntil("its detail", () -> visibleFragment() instanceof EventDetailFragment
                && "Worship Conference".equals(text(R.id.fragEventDetail_tvTitleEvent)));
        // The detail opened from search shows "Sign up" as its register label.
        assertEquals("Sign up", text(R.id.fragEventDetail_tvRegister));
    }

    /** A found event's detail is asked for under the event's type, not its venue. */
    @Test
    public void aFoundEventsDetailIsAskedForUnderItsType() {
        guest();
        tab(1);
        click(R.id.actionbarMain_ivSearch);
        type(R.id.actionbarSearch_etKey, "leadership");
        waitUntil("the conference", () -> rows(R.id.itemEventSearch_tvTitle).equals(Arrays.asList("Leadership Conference 2027")));
        results().getChildAt(0).performClick();
        waitUntil("its detail", () -> "Leadership Conference 2027".equals(text(R.id.fragEventDetail_tvTitleEvent)));
        // The detail path is events/<type>/<event>, here type et-2 and event ev-4.
        assertTrue(backend.requests().contains("GET content/chc/events/et-2/ev-4"));
    }

    @Test
    public void theKeyboardSearchActionSearchesAtOnce() {
        EditText key = typedSearchBox(() -> tab(1));
        key.setText("conf");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // before the 500 ms of the typed search pass
        // The keyboard action stores the word at once under the event_search key.
        assertEquals(Arrays.asList("conf"), SharedPrefUtils.getRecentSearch(app(), "event_search"));
        waitUntil("the conferences", () -> rows(R.id.itemEventSearch_tvTitle).equals(Arrays.asList("Leadership Conference 2027", "Worship Conference")));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the typed search, had it still been queued
        // The recent list still holds a single "conf", so the typed search added no second entry.
        assertEquals(Arrays.asList("conf"), SharedPrefUtils.getRecentSearch(app(), "event_search"));
    }

    /** Leaving the search screen within the 500 ms of a typed search drops that search with the screen. */
    @Test
    public void leavingRightAfterTypingSendsNoSearch() throws InterruptedException {
        EditText key = typedSearchBox(() -> tab(1));
        // Only requests sent after this index are checked, so those made while opening the screen
        // do not count.
        int before = backend.requests().size();
        key.setText("conf");
        // Back is pressed right after setText, before the typed search's delay has passed.
        activity().onBackPressed();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the typed search, had it still been queued
        Thread.sleep(500); // its reply, had it been sent
        frames();
        // None of the requests since the box opened may be the search for "conf".
        assertFalse(backend.requests().subList(before, backend.requests().size()).contains("GET content/chc/events/all?query=conf"));
    }

    @Test
    public void theKeyboardSearchActionSearchesTheWordSubTabAtOnce() {
        EditText key = typedSearchBox(() -> homeTab(1));
        key.setText("faith");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // before the 500 ms of the typed search pass
        // Home sub-tabs keep their recent words under home_search, apart from event_search.
        assertEquals(Arrays.asList("faith"), SharedPrefUtils.getRecentSearch(app(), "home_search"));
        waitUntil("the service", () -> rows(R.id.itemHomeSearch_tvTitle).equals(Arrays.asList("Walking in Faith")));
    }

    /** The keyboard's Search key on a Home sub-tab searches the box as it is, not a word typed and cleared. */
    @Test
    public void theKeyboardSearchActionOnHomeSearchesTheClearedBox() {
        EditText key = typedSearchBox(() -> homeTab(1));
        key.setText("well");
        // Clearing the box after typing leaves nothing to search but the empty box.
        key.setText("");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty box is searched with the bare servicePackages path, and no request may carry
        // query=well.
        waitUntil("the search of the empty box", () -> backend.requests().contains("GET content/chc/servicePackages"));
        assertFalse(backend.requests().contains("GET content/chc/servicePackages?query=well"));
    }

    @Test
    public void recentSearchesKeepTheLastThreeOfEachKindNewestFirst() {
        guest();
        tab(1);
        click(R.id.actionbarMain_ivSearch);
        // A kind with no searches yet shows the "No recent searches" label.
        assertEquals("No recent searches", text(R.id.fragSearch_tvRecent));
        for (String word : new String[]{"prayer", "easter", "picnic", "conf"}) {
            type(R.id.actionbarSearch_etKey, word);
            // Every title must contain the word in lower case, so rows still showing the previous
            // word's results fail the wait.
            waitUntil("results for " + word, () -> !rows(R.id.itemEventSearch_tvTitle).isEmpty()
                    && rows(R.id.itemEventSearch_tvTitle).stream().allMatch(t -> t.toLowerCase().contains(word)));
        }
        // Clearing the box brings back the recent list, newest first and cut to three, so "prayer"
        // drops out.
        click(R.id.actionbarSearch_tvClear);
        assertEquals("Recent Searches", text(R.id.fragSearch_tvRecent));
        waitUntil("the last three", () -> recent().equals(Arrays.asList("conf", "picnic", "easter")));

        // A recent row puts its word back in the box and searches it again.
        recentRow("picnic").performClick(); // searches it again
        waitUntil("the picnic", () -> rows(R.id.itemEventSearch_tvTitle).equals(Arrays.asList("Family Picnic")));
        assertEquals("picnic", this.<EditText>view(R.id.actionbarSearch_etKey).getText().toString());

        // Each kind keeps its own: the announcement search has none yet.
        activity().onBackPressed();
        ShadowLooper.idleMainLooper();
        tab(2);
        click(R.id.actionbarMain_ivSearch);
        assertEquals("Search announcements", this.<EditText>view(R.id.actionbarSearch_etKey).getHint().toString());
        // Announcements keep their own recent list, which is still empty.
        assertEquals("No recent searches", text(R.id.fragSearch_tvRecent));
        activity().onBackPressed();
        ShadowLooper.idleMainLooper();

        tab(1);
        click(R.id.actionbarMain_ivSearch);
        // Searching "picnic" again puts it on top without removing the older entry, so [conf,
        // picnic, easter] becomes [picnic, conf, picnic].
        waitUntil("the picnic on top", () -> recent().equals(Arrays.asList("picnic", "conf", "picnic")));
        click(R.id.fragSearch_tvClearAll);
        assertEquals("No recent searches", text(R.id.fragSearch_tvRecent));
        // Clear all also removes the clear-all view from the screen.
        assertEquals(null, find(R.id.fragSearch_tvClearAll));
        // The event_search preference is left as an empty string, not removed.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app()).getString("event_search", null));
    }

    @Test
    public void homeSearchSearchesTheSubTabsContentAndOpensTheResultsScreen() {
        guest();
        // Word: service packages, opened in their detail.
        homeTab(1);
        click(R.id.actionbarMain_ivSearch);
        type(R.id.actionbarSearch_etKey, "faith");
        waitUntil("the service", () -> rows(R.id.itemHomeSearch_tvTitle).equals(Arrays.asList("Walking in Faith")));
        // Home sub-tab 1 searches service packages with the typed word as query.
        assertTrue(backend.requests().contains("GET content/chc/servicePackages?query=faith"));
        results().getChildAt(0).performClick();
        waitUntil("the service detail", () -> visibleFragment() instanceof ServiceDetailFragment
                && "Walking in Faith".equals(text(R.id.homeServiceDetail_tvTitle)));
        // Two back presses leave the detail and then the search screen before the next sub-tab.
        back(2);

        // Worship: the songs, opened in the music video screen.
        homeTab(2);
        click(R.id.actionbarMain_ivSearch);
        type(R.id.actionbarSearch_etKey, "mercy");
        waitUntil("the song", () -> rows(R.id.itemMusicSearch_tvNameSong).equals(Arrays.asList("Great Is Your Mercy")));
        // Song results show the singer in a second text view.
        assertEquals(Arrays.asList("City Worship"), rows(R.id.itemMusicSearch_tvSinger));
        assertTrue(backend.requests().contains("GET content/chc/cityWorship?query=mercy"));
        results().getChildAt(0).performClick();
        waitUntil("the song's video", () -> visibleFragment() instanceof YTMusicDetailFragment);
        back(2);

        // Highlights: the highlight videos, opened in the video screen.
        homeTab(4);
        click(R.id.actionbarMain_ivSearch);
        type(R.id.actionbarSearch_etKey, "camp");
        waitUntil("the highlight", () -> rows(R.id.itemHomeSearch_tvTitle).equals(Arrays.asList("Youth Camp 2026 Recap")));
        // Home sub-tab 4 searches the highlight videos.
        assertTrue(backend.requests().contains("GET content/chc/highlightVideos?query=camp"));
        results().getChildAt(0).performClick();
        waitUntil("the highlight video", () -> visibleFragment() instanceof YTMusicDetailFragment);
    }

    @Test
    public void addingASongOpenedFromSearchToThePlaylistClosesBothScreens() {
        // Signs in as grace, whose playlist the add must change.
        signIn("grace@example.org", "Grace123!");
        answer(BUTTON_NEGATIVE); // no notifications
        homeTab(2);
        click(R.id.actionbarMain_ivSearch);
        type(R.id.actionbarSearch_etKey, "presence");
        waitUntil("the song", () -> rows(R.id.itemMusicSearch_tvNameSong).equals(Arrays.asList("Here In Your Presence")));
        results().getChildAt(0).performClick();
        waitUntil("the song's video", () -> visibleFragment() instanceof YTMusicDetailFragment);

        click(R.id.fragVideoMusicDetail_tvAddToPlaylist);
        // Waits both for cw-2 in the stored playlist and for "View now" to be on screen.
        waitUntil("the song in the playlist", () -> playlist().contains("cw-2")
                && withText(activity().getWindow().getDecorView(), "View now") != null);
        // The song is added after the three already there.
        assertEquals(Arrays.asList("cw-1", "cw-3", "cw-5", "cw-2"), playlist());
        withText(activity().getWindow().getDecorView(), "View now").performClick(); // the snackbar's action
        // The snackbar's action closes the video and search screens and lands on Home.
        waitUntil("back on Home", () -> visibleFragment() instanceof HomeFragment);
    }

    @Test
    public void announcementPromotionAndJobSearchesOpenTheirDetail() {
        guest();
        // Main tab 2 searches announcements, whose rows use the promotion search layout.
        tab(2);
        click(R.id.actionbarMain_ivSearch);
        type(R.id.actionbarSearch_etKey, "baptism");
        waitUntil("the announcement", () -> rows(R.id.itemPromotionSearch_tvTitle).equals(Arrays.asList("Baptism classes open")));
        results().getChildAt(0).performClick();
        waitUntil("its detail", () -> visibleFragment() instanceof AnnouncementDetailFragment
                && "Baptism classes open".equals(text(R.id.fragPromotionDetail_tvTitle)));
        back(2);

        tab(4);
        // Main tab 4 holds the More list, where Promotions and Job Listing open lists with their
        // own search icons.
        moreRow("Promotions");
        click(R.id.fragPromotions_ivSearch);
        assertEquals("Search promotions", this.<EditText>view(R.id.actionbarSearch_etKey).getHint().toString());
        type(R.id.actionbarSearch_etKey, "cafe");
        waitUntil("the promotion", () -> rows(R.id.itemPromotionSearch_tvTitle).equals(Arrays.asList("Cafe Loyalty Card")));
        assertTrue(backend.requests().contains("GET content/chc/promotions?query=cafe"));
        results().getChildAt(0).performClick();
        waitUntil("the promotion detail", () -> visibleFragment() instanceof PromotionDetailFragment
                && visibleText().contains("Every tenth coffee free"));
        // Three back presses leave the promotion detail, its search and the promotions list,
        // returning to the More list.
        back(3);

        moreRow("Job Listing");
        click(R.id.fragJobs_ivSearch);
        type(R.id.actionbarSearch_etKey, "media");
        waitUntil("the job", () -> rows(R.id.itemJob_tvTitle).equals(Arrays.asList("Media Producer")));
        // Jobs are searched under marketplaceListing.
        assertTrue(backend.requests().contains("GET content/chc/marketplaceListing?query=media"));
        results().getChildAt(0).performClick();
        waitUntil("the job detail", () -> visibleFragment() instanceof JobDetailFragment && visibleText().contains("Media Producer"));
    }

    // ---- helpers ----

    private void guest() {
        // Starts the app, skips registration, runs follow() and declines notifications, so each
        // test here starts as a guest.
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        answer(BUTTON_NEGATIVE); // no notifications
    }

    /** A guest opens the tab and its search box, to type on the screen. */
    private EditText typedSearchBox(Runnable openTab) {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // the user types on the screen
        guest();
        // The tab is opened only after touch mode is set and the guest is in.
        openTab.run();
        click(R.id.actionbarMain_ivSearch);
        // The box is returned so tests can call setText and onEditorAction on it directly.
        return view(R.id.actionbarSearch_etKey);
    }

    private void tab(int index) {
        // The tab's view is tapped, then the main looper runs what the tap posted.
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(index).view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void homeTab(int index) {
        // Home's service tabs are selected through TabLayout rather than tapped.
        this.<TabLayout>view(R.id.fragHome_tlService).getTabAt(index).select();
        ShadowLooper.idleMainLooper();
    }

    private void back(int times) {
        for (int i = 0; i < times; i++) {
            // Each press is followed by idling, so the next press acts on the screen the previous
            // one left.
            activity().onBackPressed();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens a row of the More list by its title. */
    private void moreRow(String title) {
        RecyclerView list = ((ACRecyclerView) view(R.id.fragMore_rvMore)).getRecyclerView();
        // Waits for the rows, then matches itemMore_tvTitle exactly; a title that is missing fails
        // with an AssertionError.
        waitUntil("the More rows", () -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++)
            if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.itemMore_tvTitle)).getText())) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        throw new AssertionError("no More row " + title);
    }

    private RecyclerView results() {
        ACRecyclerView list = find(R.id.fragSearch_rvSearchList);
        // Null while no search list is found, which texts() turns into an empty list.
        return list == null ? null : list.getRecyclerView();
    }

    /** The text of a view in each result row on the screen, top to bottom. */
    private List<String> rows(int id) {
        return texts(results(), id);
    }

    private List<String> recent() {
        // Recent words are read from the itemEvent_tvName views, in on-screen order.
        return texts(((ACRecyclerView) view(R.id.fragSearch_rvRecent)).getRecyclerView(), R.id.itemEvent_tvName);
    }

    private View recentRow(String word) {
        RecyclerView list = ((ACRecyclerView) find(R.id.fragSearch_rvRecent)).getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++)
            if (word.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.itemEvent_tvName)).getText()))
                return list.getChildAt(i);
        // A word not shown fails with an AssertionError.
        throw new AssertionError("no recent " + word);
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // An absent or off-screen list gives an empty list, so waits on rows keep polling until
        // results show.
        if (list == null || !onScreen(list)) return out;
        List<View> children = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) children.add(list.getChildAt(i));
        // Sorting by top gives the order from the top of the screen down.
        children.sort(Comparator.comparingInt(View::getTop));
        for (View row : children) {
            TextView t = row.findViewById(id);
            // Rows with no view of this id are skipped.
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** Song ids in grace's stored playlist, in order. */
    private static List<String> playlist() {
        List<String> ids = new ArrayList<>();
        // The backend is read fresh on each call, so waits see the song as soon as it is stored.
        for (JsonElement e : backend.user("grace@example.org").getAsJsonArray("playlist"))
            ids.add(e.getAsJsonObject().get("songId").getAsString());
        return ids;
    }

    /** The view on the screen showing exactly this text, or null. */
    private static View withText(View v, String text) {
        // Searches depth first from v, and a view that onScreen rejects is skipped along with its
        // whole subtree.
        if (!onScreen(v)) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                // The first match in child order is returned.
                if (found != null) return found;
            }
        return null;
    }

    private String text(int id) {
        TextView v = find(id);
        // A missing view gives null, which the equals checks in the tests compare against
        // directly.
        return v == null ? null : v.getText().toString();
    }
}
