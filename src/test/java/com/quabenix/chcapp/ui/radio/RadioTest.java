/*
 * Drives the City Radio tab as a guest and checks the radio detail screen against the hosted
 * MediaPlayerService. The tab shows one featured radio in an image and the others in a grid.
 * gridRows orders the grid's cells by top and then left, so grid() and gridRow() follow what the
 * user sees. detail() is the wait used after every navigation: it needs the detail fragment with
 * that title, an enabled play button and a playing service, and only then is the source URL
 * checked. Notification buttons are pressed by sending the PendingIntent of the first notification
 * that the NotificationManager shadow recorded.
 */
package com.quabenix.chcapp.ui.radio;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.ui.radiodetail.RadioDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** City Radio: the list tab, and the radio detail that plays a radio through the player service. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RadioTest extends AppTestBase {

    @Test
    public void radioTabFeaturesTheFirstRadioAndListsTheRestInAGrid() {
        guest();
        radioTab();
        // The grid holds exactly these two radios in visual order; the featured radio is not among
        // them.
        waitUntil("the grid", () -> grid(R.id.itemRadio_tvTitle).equals(Arrays.asList("Worship Hour", "Family Talk")));
        assertEquals(Arrays.asList("Samuel Koh", "Rachel Ng"), grid(R.id.itemRadio_tvDJ));
        // The featured image must have been fetched as radio-101.png, and the image view must now
        // hold a drawable.
        waitUntil("the featured image", () -> backend.requests().contains("GET media/radio-101.png")
                && this.<ImageView>find(R.id.fragRadio_imvRadio).getDrawable() != null);
    }

    @Test
    public void theFeaturedRadioPlaysWithItsDetailAndPausesAndShares() {
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        radioTab();
        // Tapping the featured image opens radio 101, Morning Devotion.
        click(R.id.fragRadio_imvRadio);
        detail("Morning Devotion", player);
        assertEquals("By Grace Ho", text(R.id.fragRadioDetail_tvDJ));
        assertEquals("Start the day with a short reading and prayer.", text(R.id.fragRadioDetail_tvLyrics).trim());
        assertTrue(backend.requests().contains("GET feeds/cityradio?p=101"));
        assertEquals(media("radio-101.mp3"), source(player));
        // The 60 s test audio gives the duration label "/01:00".
        waitUntil("the duration", () -> "/01:00".equals(text(R.id.viewPlayMusicDuration)));

        // The play icon toggles: the first tap pauses and the second resumes.
        click(R.id.viewPlayMusic_ivPlay);
        waitUntil("paused", () -> !player.isPlaying());
        click(R.id.viewPlayMusic_ivPlay);
        waitUntil("playing again", player::isPlaying);

        // The seek bar is a percentage of the track: half way is 30 s of the 60 s.
        SeekBar bar = find(R.id.viewPlayMusic_sbProgress);
        // After the progress is set, the fragment's onStopTrackingTouch is called directly, as
        // when the user lets go of the bar.
        bar.setProgress(50);
        ((RadioDetailFragment) visibleFragment()).onStopTrackingTouch(bar);
        // The position is accepted within 2000 ms of AUDIO_MS / 2, because playback keeps moving
        // while the test waits.
        waitUntil("half way", () -> Math.abs(player.getCurrentPosition() - AUDIO_MS / 2) < 2000);

        click(R.id.fragRadioDetail_tvShare);
        // Share starts a chooser, and the inner intent in EXTRA_INTENT carries radio 101's share
        // URL as its text.
        Intent send = shadowOf(app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(backend.baseUrl() + "share/cityradio/101", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void previousAndNextWrapAroundTheRadiosAndPlayEach() {
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        radioTab();
        click(R.id.fragRadio_imvRadio);
        detail("Morning Devotion", player);

        click(R.id.viewPlayMusic_ivPrevious); // from the first to the last
        detail("Family Talk", player);
        // The detail alone is not enough: the source must also switch to radio 103 and play.
        waitUntil("radio 103 playing", () -> media("radio-103.mp3").equals(source(player)) && player.isPlaying());
        assertEquals(null, find(R.id.fragRadioDetail_tvShare)); // it has no share link

        click(R.id.viewPlayMusic_ivNext); // from the last to the first
        detail("Morning Devotion", player);
        waitUntil("radio 101 playing", () -> media("radio-101.mp3").equals(source(player)) && player.isPlaying());
        // Back on radio 101, the share link is visible again.
        assertEquals(View.VISIBLE, find(R.id.fragRadioDetail_tvShare).getVisibility());
    }

    @Test
    public void theNotificationsPreviousAndNextMoveThroughTheRadios() {
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        radioTab();
        waitUntil("the grid", () -> grid(R.id.itemRadio_tvTitle).size() == 2);
        gridRow(0).performClick(); // Worship Hour, the second radio
        detail("Worship Hour", player);
        // The grid row opens radio 102, whose neighbours are 101 before it and the featured list
        // order around it.
        assertEquals(media("radio-102.mp3"), source(player));

        // From radio 102, "previous" goes to 101, and "next" then returns to 102.
        notificationAction("previous");
        detail("Morning Devotion", player);
        waitUntil("radio 101 playing", () -> media("radio-101.mp3").equals(source(player)) && player.isPlaying());

        notificationAction("next");
        detail("Worship Hour", player);
        waitUntil("radio 102 playing", () -> media("radio-102.mp3").equals(source(player)) && player.isPlaying());
    }

    @Test
    public void aLiveRadioPinsTheBarAndTheFeedsRadioAdPlaysItsRadioAlone() {
        ShadowMediaPlayer.addMediaInfo(media("radio-101.mp3"), new ShadowMediaPlayer.MediaInfo(-1, 0)); // a live stream
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        RecyclerView feed = view(R.id.fragFeed_rvContent);
        waitUntil("the feed", () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        View ad = null;
        // Scrolls the feed's NestedScrollView 300 px at a time, up to 40 times (12000 px). The
        // loop stops as soon as row() finds the ad on screen.
        for (int i = 0; ad == null && i < 40; i++) {
            this.<NestedScrollView>find(R.id.fragFeed_nsvFeed).scrollBy(0, 300); // the user scrolls to the ad
            // Idling lets the feed lay out rows for the new scroll position before row() looks.
            ShadowLooper.idleMainLooper();
            ad = row(feed, "Morning Devotion on City Radio");
        }
        ad.performClick();
        waitUntil("the live radio", () -> visibleFragment() instanceof RadioDetailFragment
                && "Morning Devotion".equals(text(R.id.actionbarBack_tvTitle)) && find(R.id.viewPlayMusic_ivPlay).isEnabled());
        assertTrue(backend.requests().contains("GET feeds/cityradio?p=101"));
        assertEquals(media("radio-101.mp3"), source(player));

        // A live stream shows the live label in place of a duration. The bar is pinned at 100 and
        // disabled, and the duration view is absent.
        waitUntil("the live label", () -> find(R.id.viewPlayMusic_tvTimeLive) != null);
        SeekBar bar = find(R.id.viewPlayMusic_sbProgress);
        assertEquals(100, bar.getProgress());
        assertFalse(bar.isEnabled());
        assertEquals(null, find(R.id.viewPlayMusicDuration));
        // Alone: no previous or next.
        assertFalse(find(R.id.viewPlayMusic_ivPrevious).isEnabled());
        assertFalse(find(R.id.viewPlayMusic_ivNext).isEnabled());
        // The disabled next icon is dimmed to half alpha.
        assertEquals(0.5f, find(R.id.viewPlayMusic_ivNext).getAlpha(), 0.01f);
    }

    @Test
    public void openingARadioUntintsTheSongThatWasPlaying() {
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        RecyclerView songs = allSongs();
        songs.getChildAt(0).findViewById(R.id.itemMusic_frmPlay).performClick();
        // Playing the first song from the song list tints its play icon white.
        waitUntil("the song playing, its row tinted", () -> player.isPlaying() && media("cw-1.mp3").equals(source(player))
                && tint(songs.getChildAt(0)) == R.color.white);

        radioTab();
        click(R.id.fragRadio_imvRadio);
        detail("Morning Devotion", player);
        // Back leaves the detail, and then main tab 0 and Home's service tab 2 bring the song list
        // back.
        activity().onBackPressed();
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(0).view.performClick();
        this.<TabLayout>view(R.id.fragHome_tlService).getTabAt(2).select();
        // The list must be the same RecyclerView instance, so the row checked is the one tinted
        // earlier, now back to black_bg.
        waitUntil("the song's row untinted", () -> find(R.id.fragAllMusic_rvMusics) == songs && tint(songs.getChildAt(0)) == R.color.black_bg);
    }

    @Test
    public void aRadioTheServerNoLongerHasIsReportedAndLoadingEnds() {
        hostService(MediaPlayerService.class);
        guest();
        radioTab();
        JsonObject radio = backend.find("radios", "102");
        // Changing radio 102's id in the backend makes the detail's lookup fail while the grid
        // still shows the radio.
        radio.addProperty("id", "102-gone"); // taken down after the grid loaded
        try {
            gridRow(0).performClick(); // Worship Hour
            waitUntil("the radio's error", () -> alertSays("Radio not found"));
        } finally {
            // finally restores the id, so the shared backend data is unchanged even when the wait
            // fails.
            radio.addProperty("id", "102");
        }
        // Once the error is shown, the loading indicator must be hidden.
        assertFalse(loadingShown());
    }

    // ---- helpers ----

    /** The colour (R.color.white or black_bg) over a song row's play icon. */
    private int tint(View row) {
        // Compares the icon's filter with a MULTIPLY PorterDuffColorFilter built for each colour.
        // It returns the colour resource id that matches, or 0 for any other filter or none.
        ColorFilter filter = ((ImageView) row.findViewById(R.id.itemMusic_imvPlay)).getColorFilter();
        for (int color : new int[]{R.color.white, R.color.black_bg})
            if (new PorterDuffColorFilter(app().getColor(color), PorterDuff.Mode.MULTIPLY).equals(filter))
                return color;
        return 0;
    }


    private void guest() {
        // The app is launched, registration is skipped, follow() runs and the notification prompt
        // is declined, so the tests here run as a guest.
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        answer(BUTTON_NEGATIVE); // no notifications
    }

    private void radioTab() {
        // Main tab 3 is City Radio. Two grid cells mean the list has loaded.
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(3).view.performClick();
        waitUntil("the grid", () -> grid(R.id.itemRadio_tvTitle).size() == 2);
    }

    /** Waits for the radio detail of this title, its controls enabled once the player has the duration. */
    private void detail(String title, MediaPlayerService player) {
        // Also requires player.isPlaying(), so callers can read the source right after this
        // returns.
        waitUntil("the detail of " + title, () -> visibleFragment() instanceof RadioDetailFragment
                && title.equals(text(R.id.actionbarBack_tvTitle)) && find(R.id.viewPlayMusic_ivPlay).isEnabled() && player.isPlaying());
    }

    /** Presses an action of the player's notification, as the user does in the shade. */
    private void notificationAction(String title) {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first recorded notification is searched, and its actions are matched by title
        // with contentEquals because titles are CharSequences.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        for (Notification.Action action : shown.actions)
            if (title.contentEquals(action.title)) {
                try {
                    // A failure to send is rethrown as an AssertionError, so the test fails at
                    // this point.
                    action.actionIntent.send();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                // Runs the work the intent posted before returning, so the following wait starts
                // from the new state.
                ShadowLooper.idleMainLooper();
                return;
            }
        // No action with that title also fails the test.
        throw new AssertionError("no notification action " + title);
    }

    private RecyclerView gridList() {
        ACRecyclerView grid = find(R.id.fragRadio_rvListRadio);
        // The grid is an ACRecyclerView wrapper whose inner RecyclerView holds the cells. Null
        // comes back while the grid is not found.
        return grid == null ? null : grid.getRecyclerView();
    }

    private List<View> gridRows() {
        List<View> rows = new ArrayList<>();
        RecyclerView list = gridList();
        // Without a grid the list stays empty, so waits on grid() keep polling.
        if (list != null) for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        // Sorting by top and then left reads the cells row by row; in a two-column layout, the
        // first row's left cell comes before its right one.
        rows.sort(Comparator.comparingInt(View::getTop).thenComparingInt(View::getLeft));
        return rows;
    }

    private View gridRow(int i) {
        return gridRows().get(i);
    }

    private List<String> grid(int id) {
        List<String> out = new ArrayList<>();
        // Takes one text per cell, in that visual order, from the view with the given id.
        for (View row : gridRows()) out.add(((TextView) row.findViewById(id)).getText().toString());
        return out;
    }

    /** The feed row on the screen showing this text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (onScreen(list.getChildAt(i)) && visibleText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    private String text(int id) {
        TextView v = find(id);
        // A missing view gives null rather than an exception, so callers can compare it with
        // equals.
        return v == null ? null : v.getText().toString();
    }
}
