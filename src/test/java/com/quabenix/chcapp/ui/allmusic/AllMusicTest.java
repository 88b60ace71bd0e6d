/*
 * Drives the Worship → All song list through the AppTestBase helpers (launch, signIn, allSongs,
 * click, waitUntil) on a fixed 360×640dp screen. Each step is checked against the local backend's
 * stored data and its request log. It covers paging, playback in MediaPlayerService with its
 * notification and mini player, the per-song options sheet, and adding to the playlist. It also
 * covers the refusals for songs with no links, for duplicates and for guests. The two helpers at
 * the end read the options sheet's titles and the user's stored playlist ids.
 */
package com.quabenix.chcapp.ui.allmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home → Worship → All: the City Worship songs, playing one, and its options. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AllMusicTest extends AppTestBase {

    @Test
    public void songsAreListedPageByPage() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        RecyclerView all = allSongs();
        all.scrollBy(0, 2000); // to the end of the list
        TextView artist = all.getChildAt(2).findViewById(R.id.itemMusic_tvAuthor);
        // The artist is compared with the backend's stored record for cw-3, not a literal, so the
        // check follows the fixture data.
        assertEquals(backend.find("cityWorship", "cw-3").get("artist").getAsString(), artist.getText().toString());
        // The 6 songs fit one page; the list still asks for the next one, which comes back empty.
        waitUntil("page 2 asked for", () -> backend.requests().stream().anyMatch(r -> r.startsWith("GET content/chc/cityWorship?") && r.contains("page=2")));
        // The count stays at the six songs of the first page.
        assertEquals(6, all.getAdapter().getItemCount());
    }

    @Test
    public void playButtonPlaysTheSongInTheBackground() {
        // hostService gives the service instance whose mMediaPlayer the waits below read.
        MediaPlayerService player = hostService(MediaPlayerService.class);
        signIn("grace@example.org", "Grace123!");
        RecyclerView all = allSongs();
        all.getChildAt(0).findViewById(R.id.itemMusic_frmPlay).performClick();
        waitUntil("the song playing", () -> player.mMediaPlayer != null && player.mMediaPlayer.isPlaying());
        // The data source is the backend's media URL for cw-1, the song in the first row.
        assertEquals(DataSource.toDataSource(backend.baseUrl() + "media/cw-1.mp3"), shadowOf(player.mMediaPlayer).getDataSource());
        // The service's notification is looked up by id 1221, and its title is the playing song's.
        Notification shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1221);
        assertEquals("Great Is Your Mercy", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // The headphone button in the action bar opens the mini player, which shows the song and a
        // clock that moves on from 00:00.
        click(R.id.actionbarMain_frmHeadPhone);
        assertEquals("Great Is Your Mercy", this.<TextView>view(R.id.playMusicMini_tvTitle).getText().toString());
        waitUntil("the time moving", () -> !"00:00".equals(this.<TextView>view(R.id.playMusicMini_tvCurrentTime).getText().toString()));

        all.getChildAt(0).findViewById(R.id.itemMusic_frmPlay).performClick(); // the same row again pauses
        waitUntil("the song paused", () -> !player.mMediaPlayer.isPlaying());
    }

    @Test
    public void addToPlaylistStoresTheSongAndViewNowOpensThePlaylist() {
        signIn("grace@example.org", "Grace123!");
        RecyclerView all = allSongs();
        // The second row's more button opens the options sheet; a song with every link gets all
        // five options in this order.
        all.getChildAt(1).findViewById(R.id.itemMusic_imvMore).performClick();
        assertEquals(Arrays.asList("Share", "Add Audio to Playlist", "Copy Link", "View Lyrics", "View Chords"), options());
        option("Add Audio to Playlist");
        waitUntil("the song stored in the playlist", () -> playlist("grace@example.org").contains("cw-2"));
        // Runs the pending main-thread work so the snackbar is laid out before its action is
        // clicked.
        ShadowLooper.idleMainLooper();

        // The snackbar action opens the playlist, which then counts four songs including the one
        // just added.
        click(com.google.android.material.R.id.snackbar_action);
        frames();
        RecyclerView songs = view(R.id.fragPlaylist_rvSongs);
        waitUntil("the playlist with the new song", () -> "4 songs".equals(this.<TextView>view(R.id.fragPlaylist_tvSongs).getText().toString())
                && visibleText(songs).contains("Here In Your Presence"));
    }

    /** A song with no audio, share or lyrics; a song already in the playlist; a guest adding. */
    @Test
    public void missingLinksDuplicatesAndGuestsAreRefused() {
        signIn("grace@example.org", "Grace123!");
        RecyclerView all = allSongs();
        // The sixth row is the fixture song with no audio link, so play shows the unavailable-link
        // alert instead of starting the player service.
        View last = all.getChildAt(5);
        last.findViewById(R.id.itemMusic_frmPlay).performClick();
        waitUntil("the alert", () -> dialog() != null);
        assertEquals(app().getString(R.string.unavailable_link), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().dismiss();
        // No service start was queued, so playback was never asked for.
        assertTrue(shadowOf(app()).peekNextStartedService() == null);

        last.findViewById(R.id.itemMusic_imvMore).performClick();
        // Share, lyrics and chords are dropped for this song, leaving two options.
        assertEquals(Arrays.asList("Add Audio to Playlist", "Copy Link"), options());
        dialog().dismiss();
        // Lets the dismissed sheet finish closing before the next row opens a new one.
        ShadowLooper.idleMainLooper();

        // A snapshot taken before the duplicate add; the equality check afterwards shows the
        // stored playlist did not change.
        List<String> before = playlist("grace@example.org");
        // The first row's song is already in the playlist, so adding it again is refused with an
        // alert.
        all.getChildAt(0).findViewById(R.id.itemMusic_imvMore).performClick();
        option("Add Audio to Playlist");
        waitUntil("the refusal", () -> alertSays("already in your playlist"));
        assertEquals(before, playlist("grace@example.org"));
    }

    @Test
    public void aGuestAddingToThePlaylistIsSentToSignIn() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        RecyclerView all = allSongs();
        all.getChildAt(0).findViewById(R.id.itemMusic_imvMore).performClick();
        option("Add Audio to Playlist");
        // A guest who adds to the playlist is sent to SplashActivity instead.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The request log is checked as one string, so any logged request that contains the POST
        // fails the test.
        assertFalse(backend.requests().toString().contains("POST profile/playlist"));
    }

    /**
     * Reads the sheet's laid-out rows in display order and returns their titles.
     */
    private List<String> options() {
        List<String> out = new ArrayList<>();
        RecyclerView list = optionList();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.itemOption_tvTitle)).getText().toString());
        return out;
    }


    /**
     * The song ids of a user's stored playlist, read straight from the backend's JSON in stored
     * order.
     */
    private List<String> playlist(String email) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : backend.user(email).getAsJsonArray("playlist"))
            ids.add(e.getAsJsonObject().get("songId").getAsString());
        return ids;
    }
}
