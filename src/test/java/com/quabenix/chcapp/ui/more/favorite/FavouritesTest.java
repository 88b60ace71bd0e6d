/*
 * Tests the Photos and Videos tabs of Favourites for the GRACE account, seeding and reading her
 * favorites array in the test backend directly. keepSeed copies that array once before any test
 * runs. restoreSeed puts a fresh copy back before each test, so one test's additions and removals
 * don't reach the next. Each test opens Favourites from the More tab, waits for RecyclerView
 * children to bind, then acts on rows. It checks the views, the stored favourites, the request log
 * or the hosted media player service.
 */
package com.quabenix.chcapp.ui.more.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.adapter.VideoFavouriteAdapter;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlideFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Favourites (More → Favourites): the Photos and Videos tabs. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavouritesTest extends AppTestBase {
    private static final String GRACE = "grace@example.org";
    /**
     * Shared by every test in the class; it is never handed out itself, only copied again.
     */
    private static JsonArray seedFavourites;

    @BeforeClass
    public static void keepSeed() {
        // deepCopy, so later edits to the live array can't change the saved seed.
        seedFavourites = backend.user(GRACE).getAsJsonArray("favorites").deepCopy();
    }

    /** Each test starts from grace's seeded favourites: photo img-2, highlight hl-1, song cw-2. */
    @Before
    public void restoreSeed() {
        // Gson's add replaces the existing favorites member; adding a copy keeps this test's edits
        // off seedFavourites.
        backend.user(GRACE).add("favorites", seedFavourites.deepCopy());
    }

    @Test
    public void photosOpenAndTwoSelectedAreRemovedTogether() {
        // An extra image favourite, img-5, which together with the seeded img-2 gives the two
        // photos waited for below.
        JsonObject photo = new JsonObject();
        photo.addProperty("id", "fav-9");
        photo.addProperty("contentType", "image");
        photo.addProperty("objectId", "img-5");
        photo.addProperty("createdAt", "2026-03-04T05:00:00.000Z");
        // Added before signIn, so the first load of the grid already includes it.
        backend.user(GRACE).getAsJsonArray("favorites").add(photo);
        signIn(GRACE, "Grace123!");
        openMoreRow("Favourites");
        RecyclerView grid = view(R.id.fragGalleryFavorite_rvGalleryLists);
        waitUntil("two photos", () -> grid.getChildCount() == 2);

        // A plain tap with nothing selected opens the photo viewer instead of selecting.
        grid.getChildAt(0).performClick();
        waitUntil("the photo", () -> visibleFragment() instanceof ImageSlideFragment);
        activity().onBackPressed();
        ShadowLooper.idleMainLooper();

        // A long press starts selecting with that photo; a tap adds another.
        grid.getChildAt(0).performLongClick();
        grid.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // A selected cell shows its itemGallery_imvChecked overlay.
        assertTrue(checked(grid, 0) && checked(grid, 1));
        click(R.id.fragFavourite_ivRemove);
        // Both the stored image favourites and the grid must be empty; with nothing selected the
        // remove icon is gone, as the last assertion checks.
        waitUntil("the photos removed", () -> favourites("image").isEmpty() && grid.getChildCount() == 0);
        assertEquals(View.VISIBLE, view(R.id.fragGalleryFavorite_tvEmpty).getVisibility());
        assertNull(find(R.id.fragFavourite_ivRemove));
    }

    @Test
    public void aSwipedVideoIsRemovedAndASongPlays() {
        // Hosts the service so that its MediaPlayer can be inspected once audio starts.
        MediaPlayerService player = hostService(MediaPlayerService.class);
        signIn(GRACE, "Grace123!");
        openMoreRow("Favourites");
        // The seed gives two video rows: the song cw-2 first, then the highlight hl-1.
        RecyclerView rows = videos(2);
        assertEquals("Here In Your Presence", text(rows.getChildAt(0), R.id.itemVideo_tvTitle));
        assertEquals("City Worship", text(rows.getChildAt(0), R.id.itemVideo_tvLineTwo));
        assertEquals("Baptism Sunday Highlights", text(rows.getChildAt(1), R.id.itemVideo_tvTitle));
        // The highlight's second line is a date, while the song's second line is its City Worship
        // source.
        assertEquals("2 Mar 2026", text(rows.getChildAt(1), R.id.itemVideo_tvLineTwo));

        // Swiped, the row slides left by the width of its Remove button.
        SwipeLayout highlight = rows.getChildAt(1).findViewById(R.id.itemVideo_slVideo);
        swipeLeft(highlight);
        // The surface's X offset must equal minus the Remove panel's width, within half a pixel.
        assertEquals(-highlight.findViewById(R.id.itemVideo_llRemove).getWidth(), highlight.getSurfaceView().getTranslationX(), 0.5f);
        highlight.findViewById(R.id.itemVideo_tvRemove).performClick();
        // The stored hl-1 favourite and its row must both be gone, while the song cw-2 stays, as
        // checked next.
        waitUntil("the highlight removed", () -> !favourites("highlightVideos").contains("hl-1") && rows.getChildCount() == 1);
        assertEquals("Here In Your Presence", text(rows.getChildAt(0), R.id.itemVideo_tvTitle));
        assertEquals(Arrays.asList("cw-2"), favourites("cityWorship"));

        // The song opens on its video; switching to audio goes back to Favourites playing it.
        ((SwipeLayout) rows.getChildAt(0).findViewById(R.id.itemVideo_slVideo)).getSurfaceView().performClick();
        waitUntil("the song's video", () -> visibleFragment() instanceof YTMusicDetailFragment
                && "Here In Your Presence".equals(text(R.id.fragVideoMusicDetail_tvTitle)));
        click(R.id.fragVideoMusicDetail_tvSwitchAudioBelow);
        // Passes only once the service's MediaPlayer exists, is playing and holds the backend's
        // media URL for cw-2, compared as a Robolectric DataSource.
        waitUntil("the song playing", () -> player.mMediaPlayer != null && player.mMediaPlayer.isPlaying()
                && DataSource.toDataSource(backend.baseUrl() + "media/cw-2.mp3").equals(shadowOf(player.mMediaPlayer).getDataSource()));
        // The headphone button on Favourites shows the mini player with the song's title.
        click(R.id.fragFavourite_frmHeadPhone);
        assertEquals("Here In Your Presence", text(R.id.playMusicMini_tvTitle));
    }

    @Test
    public void aFailedRemovalIsReportedAndARefusedTokenSignsOut() {
        signIn(GRACE, "Grace123!");
        openMoreRow("Favourites");
        RecyclerView rows = videos(2);

        // Already removed on another device: the server refuses and the row stays.
        backend.user(GRACE).getAsJsonArray("favorites").remove(1);
        View highlight = rows.getChildAt(1);
        swipeLeft(highlight.findViewById(R.id.itemVideo_slVideo));
        highlight.findViewById(R.id.itemVideo_tvRemove).performClick();
        waitUntil("an error alert", () -> dialog() instanceof AlertDialog);
        // The refused removal leaves both rows in place.
        assertEquals(2, rows.getChildCount());
        dialog().dismiss();

        // A token the server no longer accepts: opening Favourites again signs out and opens sign-in.
        SharedPrefUtils.saveToken(app(), "Bearer expired");
        activity().onBackPressed();
        ShadowLooper.idleMainLooper();
        // Reopening Favourites makes a request with that token; follow then lets the navigation to
        // the splash screen run.
        openMoreRow("Favourites");
        follow();
        assertTrue(activity() instanceof SplashActivity);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", SharedPrefUtils.getToken(app()));
    }

    @Test
    public void anEmptyLaterPageLeavesTheListedVideosWithoutTheEmptyText() {
        // Eleven video favourites: ten on the first page, one on the second.
        JsonArray stored = backend.user(GRACE).getAsJsonArray("favorites");
        // Nine added favourites plus the seeded highlight and song make eleven videos; the seeded
        // photo is not a video, so ten fit on the first page and one on the second.
        String[][] added = {{"cityWorship", "cw-1"}, {"cityWorship", "cw-3"}, {"cityWorship", "cw-4"}, {"cityWorship", "cw-5"},
                {"cityWorship", "cw-6"}, {"worshipVideos", "wv-1"}, {"worshipVideos", "wv-2"}, {"worshipVideos", "wv-3"}, {"highlightVideos", "hl-2"}};
        for (int i = 0; i < added.length; i++) {
            JsonObject video = new JsonObject();
            video.addProperty("id", "fav-" + (10 + i));
            video.addProperty("contentType", added[i][0]);
            video.addProperty("objectId", added[i][1]);
            // The timestamp's day digit is i, so the nine timestamps differ; this stays a valid
            // day only while added has ten entries or fewer.
            video.addProperty("createdAt", "2026-03-1" + i + "T05:00:00.000Z");
            stored.add(video);
        }
        signIn(GRACE, "Grace123!");
        openMoreRow("Favourites");
        ((TabLayout) view(R.id.fragFavourite_tlFavourite)).getTabAt(1).view.performClick();
        RecyclerView rows = view(R.id.fragFavouriteVideo_rvVideos);
        waitUntil("the first page", () -> rows.getChildCount() > 0);
        // No page-two request has been made before scrolling; the message names what would trigger
        // one.
        assertEquals("the second page is asked for once scrolled to the end", 0, videoPages(2));

        // Removed on another device meanwhile: the second page comes back empty.
        synchronized (backend) {
            // Removes the last added favourite, hl-2, while holding the backend's lock, leaving
            // ten videos, so page two has nothing left.
            stored.remove(stored.size() - 1);
        }
        // Position 9 is the last of the ten first-page rows; scrolling there makes the list ask
        // for page two.
        rows.scrollToPosition(9);
        // Waits for a page-two request and for the adapter to stop loading, so the empty reply has
        // been handled.
        waitUntil("the empty second page", () -> videoPages(2) > 0 && !((VideoFavouriteAdapter) rows.getAdapter()).isLoading());
        frames();
        // The empty page adds no rows, and with ten rows listed the empty text is not shown.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertNull(find(R.id.fragFavourite_tvEmpty));
    }

    /** How many times the Videos tab's page n was asked for. */
    private long videoPages(int n) {
        // The regex accepts page=n as any parameter of the video favourites query, and only when
        // followed by & or the end. For n 2, page=20 doesn't match.
        return backend.requests().stream().filter(r -> r.matches("GET profile/favorites/video\\?(.*&)?page=" + n + "(&.*)?")).count();
    }

    /**
     * Switches to Videos and waits for exactly count bound rows, so a different row count keeps it
     * waiting.
     */
    private RecyclerView videos(int count) {
        ((TabLayout) view(R.id.fragFavourite_tlFavourite)).getTabAt(1).view.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = view(R.id.fragFavouriteVideo_rvVideos);
        waitUntil(count + " videos", () -> rows.getChildCount() == count);
        return rows;
    }

    private static boolean checked(RecyclerView grid, int index) {
        return grid.getChildAt(index).findViewById(R.id.itemGallery_imvChecked).getVisibility() == View.VISIBLE;
    }

    /** Object ids of grace's stored favourites of this content type. */
    private List<String> favourites(String contentType) {
        // Reads the store in stored order, so tests check what the backend kept, not what the
        // screen shows.
        List<String> out = new ArrayList<>();
        for (JsonElement e : backend.user(GRACE).getAsJsonArray("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (contentType.equals(f.get("contentType").getAsString())) out.add(f.get("objectId").getAsString());
        }
        return out;
    }

    private String text(int id) {
        TextView v = find(id);
        // Gives null when the view is not on screen, which lets waitUntil conditions call it
        // before the screen opens.
        return v == null ? null : v.getText().toString();
    }

    private static String text(View row, int id) {
        // Unlike text(int), this throws if the row has no TextView with that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
