/*
 * Exercises the YouTube-based detail screen for songs from the All music list and for service
 * videos, with a simulated YouTube player whose durations some tests set before loading. Tests
 * reach the screen through song(row) or service(). They then check the shown details against the
 * backend's seed records, the member's stored favourites and playlist, the outgoing intents, the
 * handoff to MediaPlayerService audio, and Chromecast through the remote fragment. After every
 * test, endCast() ends any cast session so the next one starts without it. stored() reads a
 * member's saved list from the backend, url() fills the "{base}" placeholder, and next() consumes
 * the next started activity.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.SimulatedYouTubePlayer;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.others.view.TagView;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.ui.videomusicdetail.chromecast.ChromeCastFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The YouTube detail screen of a song (All music row) or a service video (Word → service → Play). */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class YTMusicDetailTest extends AppTestBase {

    @After
    public void endCast() {
        // Runs even when a test fails mid-cast, so no session leaks into the next test.
        CastContext.getSharedInstance(app()).getSessionManager().endCurrentSession(true);
    }

    @Test
    public void songVideoPlaysWithItsDetailsAndControls() {
        // Set before the video loads: 95 seconds is 1 min 35 s, which the duration label shows as
        // "/01:35".
        SimulatedYouTubePlayer.setVideoDuration("CwPresence2", 95);
        guest();
        song(1);
        // Row 1 of All music is the seed record cw-2, so the screen's texts are compared with its
        // fields.
        JsonObject song = backend.find("cityWorship", "cw-2");
        assertEquals(song.get("songTitle").getAsString(), text(R.id.fragVideoMusicDetail_tvTitle));
        assertEquals(song.get("artist").getAsString(), text(R.id.fragVideoMusicDetail_tvAuthor));
        assertEquals(song.get("description").getAsString(), text(R.id.fragVideoMusicDetail_tvDescription));
        waitUntil("the video's length", () -> "/01:35".equals(text(R.id.customMedia_tvDuration))); // CwPresence2 loaded
        // Reaching "00:02" shows the position is advancing.
        waitUntil("the video playing", () -> "00:02".equals(text(R.id.customMedia_tvCurrentTime)));

        click(R.id.customMedia_ivPlayPause);
        // The time is captured right after pausing. If it is unchanged after frames(), playback
        // really stopped.
        String paused = text(R.id.customMedia_tvCurrentTime);
        frames(); // a second passes
        assertEquals(paused, text(R.id.customMedia_tvCurrentTime));
        assertFalse(find(R.id.customMedia_ivPlayPause).isSelected());
    }

    @Test
    public void favouriteIsStoredAndViewNowOpensFavourites() {
        signIn("grace@example.org", "Grace123!");
        song(2);
        click(R.id.fragVideoMusicDetail_tvFavorite);
        // Row 2 is cw-3. The wait polls the backend's stored favourites rather than the UI.
        waitUntil("the favourite stored", () -> stored("grace@example.org", "favorites", "objectId").contains("cw-3"));
        // The snackbar's action leads to the favourites list.
        click(com.google.android.material.R.id.snackbar_action);
        waitUntil("the favourites with the song", () -> visibleText().contains(app().getString(R.string.favourites))
                && visibleText().contains("Light Of The City"));
    }

    @Test
    public void addToPlaylistIsStoredAndViewNowShowsThePlaylist() {
        signIn("grace@example.org", "Grace123!");
        // The seeded playlist may already hold songs, so the test expects the count before plus
        // one.
        int count = stored("grace@example.org", "playlist", "songId").size();
        song(3);
        click(R.id.fragVideoMusicDetail_tvAddToPlaylist);
        waitUntil("the song stored", () -> stored("grace@example.org", "playlist", "songId").contains("cw-4"));
        click(com.google.android.material.R.id.snackbar_action);
        // Lets the playlist screen appear before its RecyclerView is looked up.
        frames();
        RecyclerView songs = view(R.id.fragPlaylist_rvSongs);
        waitUntil("the playlist", () -> ((count + 1) + " songs").equals(text(R.id.fragPlaylist_tvSongs))
                && visibleText(songs).contains("O Holy Night (Live)"));
    }

    @Test
    public void switchToAudioPlaysTheSongAndOpensTheMiniPlayer() {
        // The service is held directly so its mMediaPlayer can be inspected.
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        song(0);
        click(R.id.fragVideoMusicDetail_tvSwitchAudioBelow);
        // The audio must be the song's mp3 at the backend URL, not the video.
        waitUntil("the song's audio", () -> player.mMediaPlayer != null && player.mMediaPlayer.isPlaying()
                && DataSource.toDataSource(backend.baseUrl() + "media/cw-1.mp3").equals(shadowOf(player.mMediaPlayer).getDataSource()));
        waitUntil("the mini player", () -> find(R.id.playMusicMini_tvTitle) != null && "Great Is Your Mercy".equals(text(R.id.playMusicMini_tvTitle)));
        // The detail title is gone, so switching to audio closed the video screen.
        assertNull(find(R.id.fragVideoMusicDetail_tvTitle));
    }

    @Test
    public void lyricsChordsAndShareOpenTheSongsLinks() {
        guest();
        song(0);
        JsonObject song = backend.find("cityWorship", "cw-1");
        click(R.id.fragVideoMusicDetail_tvLyrics);
        // The seed links hold a "{base}" placeholder, which url() swaps for the backend address.
        assertEquals(Uri.parse(url(song.getAsJsonObject("lyrics"), "lyricsUrl")), next().getData());
        click(R.id.fragVideoMusicDetail_tvChords);
        assertEquals(Uri.parse(url(song.getAsJsonObject("lyrics"), "chordsUrl")), next().getData());
        click(R.id.fragVideoMusicDetail_tvShare);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text travels inside the chooser as the wrapped intent's EXTRA_TEXT.
        assertEquals(url(song, "share"), chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void serviceVideoPlaysTheChosenLanguage() {
        // Different durations tell the streams apart: 100 s shows "/01:40" (English), 200 s shows
        // "/03:20" (Chinese).
        SimulatedYouTubePlayer.setVideoDuration("SvcWalkFait", 100);
        SimulatedYouTubePlayer.setVideoDuration("SvcWalkFaZh", 200);
        guest();
        service();
        TagView tags = view(R.id.fragVideoMusicDetail_tagLanguage);
        waitUntil("English first", () -> "/01:40".equals(text(R.id.customMedia_tvDuration)));
        assertEquals("English\nChinese\n", visibleText(tags));
        tags.getChildAt(1).performClick();
        waitUntil("the Chinese stream", () -> "/03:20".equals(text(R.id.customMedia_tvDuration)));
    }

    @Test
    public void giveOpensTheGivingPageWithTheMembersToken() {
        signIn("grace@example.org", "Grace123!");
        service();
        click(R.id.fragVideoMusicDetail_tvGive);
        waitUntil("the giving page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Uri page = next().getData();
        assertEquals(backend.baseUrl() + "pages/give.html", page.buildUpon().clearQuery().build().toString());
        // The token differs per sign-in, so only its length is checked.
        assertTrue(page.getQueryParameter("idToken").length() > 20);
    }

    @Test
    public void castingPlaysTheVideoOnTheDeviceAndTheRemoteControlsIt() {
        guest();
        song(0);
        // The mm:ss labels have a fixed width, so string order matches time order. "00:02" passes,
        // while "" or "00:00" does not.
        waitUntil("the video playing", () -> "00:01".compareTo(text(R.id.customMedia_tvCurrentTime)) <= 0);
        CastContext.getSharedInstance(app()).getSessionManager().startSession(new CastDevice("Living Room TV"));
        waitUntil("playing on the TV", () -> find(R.id.fragVideoMusicDetail_tvChromeCastName) != null
                && "Playing on Living Room TV".equals(text(R.id.fragVideoMusicDetail_tvChromeCastName)));
        MainActivity main = (MainActivity) activity();
        // The activity's cast player is the simulated one in tests, so the cast exposes the loaded
        // video id.
        waitUntil("the TV loading the video", () -> "CwGreatMerc".equals(((SimulatedYouTubePlayer) main.mChromeCastYoutube).getVideoId()));

        click(R.id.viewMiniController_ctlContent);
        waitUntil("the remote", () -> visibleFragment() instanceof ChromeCastFragment);
        assertEquals("Casting to Living Room TV", text(R.id.fragChromeCast_tvDeviceName));
        waitUntil("shown playing", () -> find(R.id.fragChromeCast_ivPlayPause).isSelected());
        // Pauses from the remote. The two frames() calls let time pass, and the unchanged time
        // proves the pause.
        click(R.id.fragChromeCast_ivPlayPause);
        String at = text(R.id.fragChromeCast_tvCurrentTime);
        frames();
        frames();
        assertEquals(at, text(R.id.fragChromeCast_tvCurrentTime));
    }

    /** The remote, once left, no longer hears the cast session: ending the cast keeps the song's screen. */
    @Test
    public void endingTheCastAfterLeavingTheRemoteKeepsTheSongScreen() {
        castSongToRemote();
        // Back leaves the remote before the session is ended from the song screen's cast mini
        // controller.
        activity().onBackPressed();
        waitUntil("the song screen", () -> visibleFragment() instanceof YTMusicDetailFragment);
        click(R.id.viewMiniControllerCast_ivClose);
        waitUntil("the cast ended", () -> CastContext.getSharedInstance(app()).getSessionManager().getCurrentCastSession() == null);
        // Lets any late session callback run before checking that the song screen stayed.
        frames();
        assertTrue(visibleFragment() instanceof YTMusicDetailFragment);
    }

    /** The TV ending the cast while the remote shows closes the remote alone. */
    @Test
    public void theTvEndingTheCastClosesOnlyTheRemote() {
        castSongToRemote();
        // Passes false, unlike the true used elsewhere, to stand for the TV ending the session.
        CastContext.getSharedInstance(app()).getSessionManager().endCurrentSession(false);
        frames();
        waitUntil("the song screen", () -> visibleFragment() instanceof YTMusicDetailFragment);
    }

    @Test
    public void videoPausesTheSongPlayingAndGivesItBackOnClose() {
        MediaPlayerService player = hostService(MediaPlayerService.class);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        guest();
        RecyclerView all = allSongs();
        // The row's play button starts the song's audio in the service without opening the detail.
        all.getChildAt(0).findViewById(R.id.itemMusic_frmPlay).performClick();
        waitUntil("the song playing", () -> player.mMediaPlayer != null && player.mMediaPlayer.isPlaying());

        // Tapping the row itself opens the video, which must pause the audio.
        all.getChildAt(1).performClick();
        waitUntil("the video", () -> find(R.id.fragVideoMusicDetail_tvTitle) != null);
        waitUntil("the song paused", () -> !player.mMediaPlayer.isPlaying());
        // While the video shows, the notification with id 1221 is absent. It returns on close
        // while the song stays paused.
        assertNull(shadowOf(notifications).getNotification(1221));

        click(R.id.fragVideoMusicDetail_ivClose);
        waitUntil("the paused song's notification back", () -> shadowOf(notifications).getNotification(1221) != null);
        assertFalse(player.mMediaPlayer.isPlaying());
    }

    /** A guest, a song already in the playlist, and a song with no audio, lyrics or share link. */
    @Test
    public void guestsDuplicatesAndMissingLinksAreRefused() {
        guest();
        song(5);
        // Row 5 shows none of the three link actions.
        assertFalse(find(R.id.fragVideoMusicDetail_tvLyrics) != null || find(R.id.fragVideoMusicDetail_tvChords) != null
                || find(R.id.fragVideoMusicDetail_tvShare) != null);
        click(R.id.fragVideoMusicDetail_tvSwitchAudioBelow);
        waitUntil("the alert", () -> dialog() != null);
        // With no audio link, switching to audio shows the unavailable_link alert instead of
        // playing.
        assertEquals(app().getString(R.string.unavailable_link), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // Dismissed before the next click so the dialog does not sit over the screen.
        dialog().dismiss();
        click(R.id.fragVideoMusicDetail_tvFavorite);
        // A guest who taps favourite is sent to SplashActivity.
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void addingASongAlreadyInThePlaylistShowsTheRefusal() {
        signIn("grace@example.org", "Grace123!");
        // Row 0 is already in the member's seeded playlist, so the list taken before must equal
        // the list after.
        List<String> before = stored("grace@example.org", "playlist", "songId");
        song(0);
        click(R.id.fragVideoMusicDetail_tvAddToPlaylist);
        waitUntil("the refusal", () -> alertSays("already in your playlist"));
        assertEquals(before, stored("grace@example.org", "playlist", "songId"));
        // No snackbar means no view-now action is offered on a refusal.
        assertNull(find(com.google.android.material.R.id.snackbar_action));
    }

    private void guest() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
    }

    /** A guest casts the first song and opens the remote from the mini controller. */
    private void castSongToRemote() {
        guest();
        song(0);
        CastContext.getSharedInstance(app()).getSessionManager().startSession(new CastDevice("Living Room TV"));
        MainActivity main = (MainActivity) activity();
        waitUntil("the TV loading the video", () -> "CwGreatMerc".equals(((SimulatedYouTubePlayer) main.mChromeCastYoutube).getVideoId()));
        click(R.id.viewMiniController_ctlContent);
        waitUntil("the remote", () -> visibleFragment() instanceof ChromeCastFragment);
    }

    /** Opens the detail of the All music row. */
    private void song(int row) {
        // The title must also be non-empty, since the view can exist before the song's data is
        // bound.
        allSongs().getChildAt(row).performClick();
        waitUntil("the song's video", () -> find(R.id.fragVideoMusicDetail_tvTitle) != null
                && !text(R.id.fragVideoMusicDetail_tvTitle).isEmpty());
        frames();
    }

    /** Word → the first service package → Play. */
    private void service() {
        // Tab 1 of the home tabs is Word, and frames() lets its list appear.
        this.<TabLayout>view(R.id.fragHome_tlService).getTabAt(1).view.performClick();
        frames();
        ACRecyclerView list = view(R.id.fragService_rvServices);
        // ACRecyclerView wraps a RecyclerView, whose rows are the service packages.
        waitUntil("the packages", () -> list.getRecyclerView().getChildCount() > 0);
        list.getRecyclerView().getChildAt(0).performClick();
        waitUntil("the package", () -> "Walking in Faith".equals(text(R.id.homeServiceDetail_tvTitle)));
        click(R.id.homeServiceDetail_tvPlay);
        waitUntil("the service video", () -> find(R.id.fragVideoMusicDetail_tvTitle) != null
                && "Walking in Faith".equals(text(R.id.fragVideoMusicDetail_tvTitle)));
        frames();
    }

    private String url(JsonObject item, String field) {
        // Swaps every "{base}" in the seed value for the backend address.
        return item.get(field).getAsString().replace("{base}", backend.baseUrl());
    }

    private Intent next() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        // Fails at once instead of waiting, so callers either wait first or expect the activity to
        // be started synchronously.
        if (next == null) throw new AssertionError("nothing opened");
        return next;
    }

    private String text(int id) {
        View v = find(id);
        // Returns "" for a missing or non-text view, so polled conditions never throw.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    /** The ids in this field of the member's stored list ("favorites", "playlist"). */
    private List<String> stored(String email, String kind, String field) {
        List<String> ids = new ArrayList<>();
        // Each element of the member's array yields the given field as a string, in stored order.
        for (JsonElement e : backend.user(email).getAsJsonArray(kind)) ids.add(e.getAsJsonObject().get(field).getAsString());
        return ids;
    }
}
