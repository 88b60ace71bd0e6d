/*
 * Drives the Worship playlist screen as the member grace and checks it against the playlist stored
 * in the test backend. Each test reaches the list through playlist(), which signs in, picks two
 * tabs and waits until there is one row per stored song. storedIds and storedTitles read the
 * backend's copy, and titles reads the rows on screen. Tests change the shared stored playlist, so
 * the @Before step puts back a deep copy of the seeded one. Playback checks read the player
 * service's media player and the data source its Robolectric shadow reports.
 */
package com.quabenix.chcapp.ui.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Home → Worship → Playlist: the member's own playlist (grace's, shared by the tests here). */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlaylistTest extends AppTestBase {
    /**
     * Grace's playlist as first found in the backend. It is static because JUnit builds a new test
     * instance for every test method, and this copy has to outlive each one.
     */
    private static JsonArray seeded;

    /** Each test starts from the seeded playlist, whatever the one before changed. */
    @Before
    public void seededPlaylist() {
        JsonObject grace = backend.user("grace@example.org");
        // Only the first run takes the copy, so later tests are seeded from the untouched list
        // even after earlier ones removed or reordered songs.
        if (seeded == null) seeded = grace.getAsJsonArray("playlist").deepCopy();
        // A fresh deep copy is stored each time, so edits made through the backend during a test
        // never reach seeded.
        grace.add("playlist", seeded.deepCopy());
    }

    @Test
    public void playlistShowsMySongsInTheirOrder() {
        RecyclerView songs = playlist();
        List<String> stored = storedTitles();
        // playlist() already waited for one child per stored song, so titles sees every row and
        // the order must match the stored one.
        assertEquals(stored, titles(songs));
        // The header is the count followed by " songs"; for example, three stored songs give "3
        // songs".
        assertEquals(stored.size() + " songs", this.<TextView>view(R.id.fragPlaylist_tvSongs).getText().toString());
    }

    @Test
    public void removeTakesTheSongOffMyPlaylist() {
        RecyclerView songs = playlist();
        // The title is kept before the click because index 1 holds a different song once the row
        // is removed.
        String gone = titles(songs).get(1);
        int count = songs.getChildCount();
        songs.getChildAt(1).findViewById(R.id.itemPlaylist_imvMore).performClick();
        option("Remove from Playlist");
        // The backend is checked first, then the rows, so a row that only vanished from the screen
        // does not pass.
        waitUntil("the song off the stored playlist", () -> !storedTitles().contains(gone));
        waitUntil("the row gone", () -> !titles(songs).contains(gone));
        // With count rows before the removal, for example 4, the header must now read "3 songs".
        assertEquals((count - 1) + " songs", this.<TextView>view(R.id.fragPlaylist_tvSongs).getText().toString());
    }

    @Test
    public void dragAndDoneStoreTheNewOrder() {
        RecyclerView songs = playlist();
        List<String> before = titles(songs);
        // The filter icon turns on reordering before the drag moves the last row to index 0.
        click(R.id.fragPlaylist_imvFilter);
        drag(songs, before.size() - 1, 0);
        List<String> expected = new ArrayList<>(before);
        // The expected order moves the last title to the front; for example, [A, B, C] becomes [C,
        // A, B].
        expected.add(0, expected.remove(before.size() - 1));
        assertEquals(expected, titles(songs));
        // The action text saves the order. The backend must then hold it, and a PUT to the order
        // endpoint must have been sent.
        click(R.id.fragPlaylist_tvAction);
        waitUntil("the new order stored", () -> storedTitles().equals(expected));
        assertTrue(backend.requests().toString().contains("PUT profile/playlist/order"));
        // At least two playlist GETs are needed: one loaded the screen and a later one refreshed
        // it after saving. The rows must still show the new order after the refresh.
        waitUntil("the list fetched again", () -> backend.requests().stream().filter(r -> r.startsWith("GET profile/playlist")).count() >= 2);
        assertEquals(expected, titles(songs));
    }

    @Test
    public void rowPlaysThePlaylistAndGoesOnToTheNextSong() {
        // The service is hosted before the screen opens, so the test can read its mMediaPlayer and
        // mTrackLists fields.
        MediaPlayerService player = hostService(MediaPlayerService.class);
        RecyclerView songs = playlist();
        List<String> ids = storedIds();
        // The first song's URL gets an 8000 ms duration in the shadow player, so the second song
        // is reached by the first one ending.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "media/" + ids.get(0) + ".mp3"),
                new ShadowMediaPlayer.MediaInfo(8000, 0)); // a short first song
        songs.getChildAt(0).performClick();
        waitUntil("the first song playing", () -> playing(player, ids.get(0)));
        // One tapped row loads the whole stored playlist as the service's track list.
        assertEquals(ids.size(), player.mTrackLists.size());

        waitUntil("the second song playing", () -> playing(player, ids.get(1)));
        // The headphone icon in the action bar brings up the mini player, whose title must be the
        // second stored song.
        click(R.id.actionbarMain_frmHeadPhone);
        assertEquals(storedTitles().get(1), this.<TextView>view(R.id.playMusicMini_tvTitle).getText().toString());
    }

    @Test
    public void watchVideoOpensTheSongAndSwitchToAudioPlaysIt() {
        MediaPlayerService player = hostService(MediaPlayerService.class);
        RecyclerView songs = playlist();
        // Row 1's title is kept so it can be compared on the video screen and later in the mini
        // player.
        String title = titles(songs).get(1);
        songs.getChildAt(1).findViewById(R.id.itemPlaylist_imvMore).performClick();
        option("Watch Video");
        waitUntil("the song's video", () -> visibleFragment() instanceof YTMusicDetailFragment
                && title.equals(this.<TextView>view(R.id.fragVideoMusicDetail_tvTitle).getText().toString()));

        // Switching to audio must play the same song, the second stored id.
        click(R.id.fragVideoMusicDetail_tvSwitchAudioBelow);
        waitUntil("the song playing", () -> playing(player, storedIds().get(1)));
        // find gives null until the mini player exists, so the null check comes before its text is
        // read.
        waitUntil("the mini player", () -> find(R.id.playMusicMini_tvTitle) != null
                && title.equals(this.<TextView>find(R.id.playMusicMini_tvTitle).getText().toString()));
    }

    /** A song already taken off the stored playlist (from another device) can't be removed again. */
    @Test
    public void removingASongAlreadyGoneShowsTheErrorAndKeepsTheRow() {
        RecyclerView songs = playlist();
        String title = titles(songs).get(0);
        // The song is taken out of the backend only after the rows loaded, so the screen still
        // offers it for removal.
        backend.user("grace@example.org").getAsJsonArray("playlist").remove(0);
        songs.getChildAt(0).findViewById(R.id.itemPlaylist_imvMore).performClick();
        option("Remove from Playlist");
        // The remove must fail with an alert mentioning "Playlist entry", and the first row must
        // keep its title.
        waitUntil("the error", () -> alertSays("Playlist entry"));
        assertEquals(title, titles(songs).get(0));
    }

    /**
     * True only when the service has a media player, that player is playing, and the shadow's data
     * source equals baseUrl followed by media/<songId>.mp3.
     */
    private boolean playing(MediaPlayerService player, String songId) {
        return player.mMediaPlayer != null && player.mMediaPlayer.isPlaying()
                && DataSource.toDataSource(backend.baseUrl() + "media/" + songId + ".mp3").equals(shadowOf(player.mMediaPlayer).getDataSource());
    }

    /**
     * Signs grace in, then taps Home's service tab at index 2 and the music view's tab at index 1.
     * frames() runs after each tap, before the next view is looked up.
     */
    private RecyclerView playlist() {
        signIn("grace@example.org", "Grace123!");
        this.<TabLayout>view(R.id.fragHome_tlService).getTabAt(2).view.performClick();
        frames();
        this.<TabLayout>view(R.id.fragMusic_tlMusic).getTabAt(1).view.performClick();
        frames();
        RecyclerView songs = view(R.id.fragPlaylist_rvSongs);
        // The list counts as loaded once its child count equals the number of stored ids.
        waitUntil("the playlist", () -> songs.getChildCount() == storedIds().size());
        return songs;
    }

    /** Drags a row by a long press and a finger moved onto the target row, as ItemTouchHelper follows it. */
    private void drag(RecyclerView list, int from, int to) {
        // The finger starts at the centre of the dragged row and ends 2 px below the top of the
        // target row, so it lands inside that row.
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        float end = list.getChildAt(to).getY() + 2;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long click follows ACTION_DOWN at the same point, so the drag starts on the pressed
        // row.
        row.performLongClick();
        // A 1 px move comes first, then the jump to the target row. The events are spaced 20 ms
        // apart and all share the down time t.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, end, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, end, 0));
        // Runs a second's worth of main-looper work so what the drag posted is done before the
        // rows are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }


    /**
     * Reads the title of each attached row, in child index order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.itemPlaylist_tvTitle)).getText().toString());
        return out;
    }

    /**
     * Reads the backend on every call, so it sees removals and reorders made during the test.
     */
    private List<String> storedIds() {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : backend.user("grace@example.org").getAsJsonArray("playlist"))
            ids.add(e.getAsJsonObject().get("songId").getAsString());
        return ids;
    }

    private List<String> storedTitles() {
        List<String> out = new ArrayList<>();
        // Each id is looked up in the backend's cityWorship collection, and its songTitle is
        // taken.
        for (String id : storedIds()) out.add(backend.find("cityWorship", id).get("songTitle").getAsString());
        return out;
    }
}
