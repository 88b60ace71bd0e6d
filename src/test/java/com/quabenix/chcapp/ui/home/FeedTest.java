/*
 * Drives the app as a guest from launch to the Home feed, then checks the feed list, banner and
 * live strip against the `backend` fake and taps rows to reach the screens they open. `openFeed`
 * is the shared entry path, and `open` returns to the feed before each tap, so a test can open row
 * after row. `backend` is reached from static helpers, so it is static state that outlives one
 * test. Tests that edit its live sessions, upcoming date or app configs put the values back in
 * `finally` blocks so later tests see the usual data.
 */
package com.quabenix.chcapp.ui.home;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.ui.home.feed.FeedFragment;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlideFragment;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment;
import com.quabenix.chcapp.ui.home.webview.WebViewFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.radiodetail.RadioDetailFragment;
import com.quabenix.chcapp.ui.videomusicdetail.VideoLiveFragment;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The Home tab's Feed: the feed list, the banner, the live strip and the screens its rows open. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FeedTest extends AppTestBase {

    @Test
    public void feedShowsTheBackendFeedBannerAndLiveSessions() {
        openFeed();
        RecyclerView rows = find(R.id.fragFeed_rvContent);
        // The adapter must hold exactly one row per backend feed item, and the first row is the
        // featured package.
        assertEquals(backend.list("feed").size(), rows.getAdapter().getItemCount());
        assertEquals("Walking in Faith", text(rows.getChildAt(0), R.id.itemServiceFeatured_tvTitle));
        assertEquals(View.VISIBLE, this.<ImageView>view(R.id.fragFeed_ivBanner).getVisibility());
        // The live strip fills in on its own, so it is polled until its single default session is
        // laid out.
        waitUntil("the live strip", () -> find(R.id.fragFeed_rvLiveSessions) != null
                && ((RecyclerView) find(R.id.fragFeed_rvLiveSessions)).getChildCount() == 1);
        assertEquals("Live Now", this.<TextView>view(R.id.fragFeed_tvTitleLiveNow).getText().toString());
        assertTrue(visibleText().contains("Sunday Service Live"));
    }

    @Test
    public void eachKindOfFeedRowOpensItsScreen() {
        // Hosted before any row is tapped, because row 4 opens the radio screen.
        hostService(MediaPlayerService.class); // the radio plays as it opens
        // Gives post-3 a PDF address, which the Weekly Bulletin row later hands to the document
        // viewer as its `url` query parameter.
        backend.find("feed", "post-3").addProperty("url", backend.baseUrl() + "pages/bulletin-2026-03.pdf");
        openFeed();
        // `open` returns the id it was given, so `title` is the title view's id; the title text
        // fills in after the screen appears, hence the second wait.
        int title = open(0, ServiceDetailFragment.class, R.id.homeServiceDetail_tvTitle);
        waitUntil("the package's title", () -> "Walking in Faith".equals(this.<TextView>view(title).getText().toString()));
        // A view id of 0 makes `open` wait only for the screen type.
        open(1, YTMusicDetailFragment.class, 0);
        // The id returned by `open` is fed straight into `view`, giving the slider's close button,
        // whose drawable must come from `ic_close`.
        ImageView close = view(open(2, ImageSlideFragment.class, R.id.fragSlide_imvBack));
        assertEquals(R.drawable.ic_close, shadowOf(close.getDrawable()).getCreatedFromResId());
        WebView advert = view(open(3, WebViewFragment.class, R.id.fragWebView_webView));
        Uri url = Uri.parse(shadowOf(advert).getLastLoadedUrl());
        assertEquals("/pages/camp-2027.html", url.getPath());
        // The advert page is loaded with an `idToken` parameter that is present even though it is
        // empty for a guest.
        assertEquals("", url.getQueryParameter("idToken")); // a guest's (empty) ID token goes along
        open(4, RadioDetailFragment.class, 0);
        // After row 4 opens the radio screen, the activity's `handleDuration` must read 22.
        assertEquals(22, ((MainActivity) activity()).handleDuration);
        // The radio screen is still on top here, so `open` presses back first before tapping row
        // 6.
        assertEquals("Weekly Bulletin", this.<TextView>view(open(6, WebViewFragment.class, R.id.fragWebView_tvTitle)).getText().toString());
        assertEquals(backend.baseUrl() + "pages/bulletin-2026-03.pdf", Uri.parse(shadowOf((WebView) view(R.id.fragWebView_webView))
                .getLastLoadedUrl()).getQueryParameter("url")); // a PDF opens in the document viewer
        // Leaves through the viewer's own close button rather than back, then waits for Home to
        // return.
        click(R.id.fragWebView_imvClose);
        waitUntil("the feed again", () -> visibleFragment() instanceof HomeFragment);
        // The row 7 web page shows its share button.
        assertEquals(View.VISIBLE, find(open(7, WebViewFragment.class, R.id.fragWebView_imvShare)).getVisibility());
    }

    @Test
    public void aLiveSessionOpensInAppOrAtItsRedirectAddress() {
        // `liveSessions` returns the backend's own array, so adding to it changes what the backend
        // serves.
        JsonArray live = liveSessions();
        // A deep copy, so setting the new id and redirect address leaves the first session
        // unchanged.
        JsonObject redirected = live.get(0).getAsJsonObject().deepCopy();
        redirected.addProperty("id", "live-2");
        redirected.addProperty("redirectUrl", backend.baseUrl() + "pages/watch.html");
        live.add(redirected);
        // The `finally` removes the added copy so later tests see the single default session.
        try {
            openFeed();
            waitUntil("both sessions", () -> find(R.id.fragFeed_rvLiveSessions) != null
                    && ((RecyclerView) find(R.id.fragFeed_rvLiveSessions)).getChildCount() == 2);
            RecyclerView sessions = find(R.id.fragFeed_rvLiveSessions);
            sessions.getChildAt(0).findViewById(R.id.itemLiveSession_ctlContent).performClick();
            waitUntil("the live video", () -> visibleFragment() instanceof VideoLiveFragment && find(R.id.fragVideoMusicDetail_tvTitle) != null);
            assertEquals("Sunday Service Live", this.<TextView>view(R.id.fragVideoMusicDetail_tvTitle).getText().toString());
            activity().onBackPressed();
            waitUntil("the feed again", () -> visibleFragment() instanceof HomeFragment);

            // Clears recorded starts so the next started activity read below is the one this tap
            // causes.
            shadowOf(app()).clearNextStartedActivities();
            // After returning to Home the strip is polled again until both sessions are laid out
            // before the second is tapped.
            waitUntil("both sessions again", () -> find(R.id.fragFeed_rvLiveSessions) != null
                    && ((RecyclerView) find(R.id.fragFeed_rvLiveSessions)).getChildCount() == 2);
            ((RecyclerView) find(R.id.fragFeed_rvLiveSessions)).getChildAt(1).findViewById(R.id.itemLiveSession_ctlContent).performClick();
            // A session with `redirectUrl` starts an external `ACTION_VIEW` activity instead of an
            // in-app screen.
            Intent browser = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            Uri page = browser.getData();
            assertEquals("/pages/watch.html", page.getPath());
            assertEquals("thechcapp", page.getQueryParameter("source"));
            // The address carries a fixed `source` and a `redirect` path built from the session
            // id, e.g. live-2 gives /live/live-2.
            assertEquals("/live/live-2", page.getQueryParameter("redirect"));
        } finally {
            live.remove(1);
        }
    }

    @Test
    public void withNothingLiveTheFeedShowsTheNextServiceOrHidesTheBlock() {
        JsonArray live = liveSessions();
        // Removing the only session leaves nothing live; it is re-added in `finally`.
        JsonObject session = live.remove(0).getAsJsonObject();
        try {
            openFeed();
            waitUntil("the join-us block", () -> find(R.id.fragFeed_clCountDown) != null);
            // With nothing live, the title names the upcoming service through
            // `join_us_live_on_custom`.
            assertEquals(app().getString(R.string.join_us_live_on_custom, "Saturday Evening Service"),
                    this.<TextView>view(R.id.fragFeed_tvTitleLive).getText().toString());
            // The default upcoming date (restored in `finally` as 5 January) shows at the start of
            // the hours field.
            assertTrue(this.<TextView>view(R.id.fragFeed_tvHrs).getText().toString().startsWith("5 Jan,"));

            JsonObject upcoming = backend.list("webcastStatus").get(0).getAsJsonObject().getAsJsonObject("upcoming");
            upcoming.addProperty("dateTime", "2020-01-05T09:00:00.000Z"); // already past: the counter stops at zero
            // Calls the feed's refresh so the edited upcoming date is fetched again.
            refreshFeed();
            waitUntil("the stopped counter", () -> app().getString(R.string.join_us_live_in)
                    .equals(((TextView) find(R.id.fragFeed_tvTitleLive)).getText().toString()));
            assertEquals("00", this.<TextView>view(R.id.fragFeed_tvHrs).getText().toString());

            // Turning `webcastcounter.display` off makes the next refresh remove the countdown
            // block.
            setConfig("webcastcounter.display", "no");
            refreshFeed();
            waitUntil("the block hidden", () -> find(R.id.fragFeed_clCountDown) == null);
        } finally {
            // Restores the live session, the upcoming date and the config flag in that order, so
            // later tests see the defaults.
            live.add(session);
            backend.list("webcastStatus").get(0).getAsJsonObject().getAsJsonObject("upcoming").addProperty("dateTime", "2030-01-05T09:00:00.000Z");
            setConfig("webcastcounter.display", "yes");
        }
    }

    /**
     * Launches the app, skips registration as a guest, calls `follow()`, dismisses a dialog with
     * its negative button, then waits for the feed.
     */
    private void openFeed() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        answer(BUTTON_NEGATIVE);
        // Waits until every feed item has a laid-out row, so `getChildAt` and position lookups in
        // the tests find their rows.
        waitUntil("the feed", () -> find(R.id.fragFeed_rvContent) != null
                && ((RecyclerView) find(R.id.fragFeed_rvContent)).getChildCount() == backend.list("feed").size());
    }

    /**
     * Precondition: Home must be the visible fragment, or the cast fails; the feed is reached as
     * Home's child fragment.
     */
    private void refreshFeed() {
        HomeFragment home = (HomeFragment) visibleFragment();
        FeedFragment feed = home.getFeedFragment();
        feed.onRefresh(); // what the pull on fragFeed_srlContent calls
    }

    /** Taps feed row i, waits for the screen and returns viewId (or 0); then goes back to the feed. */
    private int open(int row, Class<? extends Fragment> screen, int viewId) {
        RecyclerView rows = find(R.id.fragFeed_rvContent);
        // If a previous `open` left another screen on top, press back and look the list up again.
        if (!(visibleFragment() instanceof HomeFragment)) {
            activity().onBackPressed();
            waitUntil("the feed again", () -> visibleFragment() instanceof HomeFragment);
            rows = find(R.id.fragFeed_rvContent);
        }
        // Row index is an adapter position; the row must be laid out, or the holder lookup returns
        // null.
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Waits for the screen type and, when a non-zero id is given, for that view too.
        waitUntil("row " + row + " to open " + screen.getSimpleName(),
                () -> screen.isInstance(visibleFragment()) && (viewId == 0 || find(viewId) != null));
        return viewId;
    }

    /**
     * Reads a child text view of a feed row; the id must exist in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The `live` array of the first `webcastStatus` entry, returned as the backend's own object.
     */
    private static JsonArray liveSessions() {
        return backend.list("webcastStatus").get(0).getAsJsonObject().getAsJsonArray("live");
    }

    /**
     * Sets `value` on every `appConfigs` entry with this name; an unknown name changes nothing.
     */
    private static void setConfig(String name, String value) {
        for (com.google.gson.JsonElement e : backend.list("appConfigs"))
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) e.getAsJsonObject().addProperty("value", value);
    }
}
