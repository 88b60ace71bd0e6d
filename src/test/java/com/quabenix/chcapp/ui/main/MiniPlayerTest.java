/*
 * Plays services, live audio and worship tracks through a hosted MediaPlayerService. It checks
 * what the mini player shows and which media source the service holds. Every test hosts the
 * service before guest, which launches, skips registration, follows to MainActivity and declines
 * the push prompt. openService picks the services tab on Home and opens one row's detail. text
 * gives "" for an absent view, so waits that use it keep polling instead of failing. Titles,
 * languages and media file names come from the backend fixture.
 */
package com.quabenix.chcapp.ui.main;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/** The mini music player, fed by the screens' ACTION_ADD_TRACK broadcasts and MediaPlayerService. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MiniPlayerTest extends AppTestBase {

    @Test
    public void listeningToAServicePlaysItInTheMiniPlayer() {
        // The returned instance is the one that isPlaying and source are asked about below.
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        openService(0);
        click(R.id.homeServiceDetail_tvListen);
        waitUntil("the service playing", () -> player.isPlaying() && find(R.id.actMain_viewMusicMini) != null
                && text(R.id.playMusicMini_tvTitle).equals("Walking in Faith"));
        assertEquals("English", text(R.id.playMusicMini_tvLanguage));
        // The duration label has a leading slash, and one minute shows as /01:00.
        assertEquals("/01:00", text(R.id.playMusicMini_tvDuration));
        assertEquals(media("svc-1-en.mp3"), source(player));

        click(R.id.playMusicMini_imgPlay);
        // Clicking play while playing pauses, and the play button is then no longer selected.
        waitUntil("paused", () -> !player.isPlaying() && !find(R.id.playMusicMini_imgPlay).isSelected());

        click(R.id.playMusicMini_tvLanguage); // the language list: Chinese
        // The language list opens as a popup, taken as the latest one Robolectric recorded.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView languages = ((ACRecyclerView) popup.getContentView().findViewById(R.id.chooseLanguage_rvLanguageLists)).getRecyclerView();
        // Two rows are expected, and row 1 is Chinese.
        waitUntil("the languages", () -> languages.getChildCount() == 2);
        languages.getChildAt(1).performClick();
        waitUntil("Chinese playing", () -> player.isPlaying() && media("svc-1-zh.mp3").equals(source(player)));
        assertEquals("Chinese", text(R.id.playMusicMini_tvLanguage));

        click(R.id.viewMusicMini_ivBg);
        // A tap on the background closes the mini player, so its view is no longer found.
        assertNull(find(R.id.actMain_viewMusicMini));
    }

    @Test
    public void listeningToAServiceWhoseFirstStreamIsNotEnglishPlaysTheEnglishOne() {
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        openService(2); // Hope for Every Home: Tamil, then English
        click(R.id.homeServiceDetail_tvListen);
        waitUntil("the service playing", () -> player.isPlaying() && text(R.id.playMusicMini_tvTitle).equals("Hope for Every Home"));
        assertEquals("English", text(R.id.playMusicMini_tvLanguage));
        // Though the first stream is Tamil, English is chosen.
        assertEquals(media("svc-3-en.mp3"), source(player));
    }

    @Test
    public void liveAudioPlaysThenNextStepsThroughAServicesWorshipTracks() {
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        RecyclerView sessions = view(R.id.fragFeed_rvLiveSessions);
        waitUntil("the session", () -> sessions.getChildCount() == 1);
        // Plays the only live session from the play frame of its row.
        sessions.getChildAt(0).findViewById(R.id.itemLiveSession_frmPlay).performClick();
        waitUntil("the live audio", () -> player.isPlaying() && media("live-1-en.mp3").equals(source(player)));
        // The action bar's headphone opens the mini player for the live audio.
        click(R.id.actionbarMain_frmHeadPhone);
        assertEquals("Sunday Service Live", text(R.id.playMusicMini_tvTitle));
        assertEquals("English", text(R.id.playMusicMini_tvLanguage));
        // Closes the player before the service is opened.
        click(R.id.viewMusicMini_ivBg);

        openService(0); // a worship track of the service, then next: the service's next track, not a live session
        // The worship list sits inside an ACRecyclerView, and its inner RecyclerView holds the two
        // track rows.
        RecyclerView tracks = ((ACRecyclerView) activity().findViewById(R.id.homeServiceDetail_rvWorship)).getRecyclerView();
        waitUntil("the worship tracks", () -> tracks.getChildCount() == 2);
        tracks.getChildAt(0).findViewById(R.id.itemMusic_frmPlay).performClick();
        waitUntil("the first track", () -> player.isPlaying() && media("wv-1.mp3").equals(source(player)));
        click(R.id.fragDetailService_frmHeadPhone);
        // Next must move to the second track of the same service, wv-2.
        click(R.id.playMusicMini_imvNext);
        waitUntil("the second track", () -> player.isPlaying() && media("wv-2.mp3").equals(source(player)));
        assertEquals("Response Song: Here In Your Presence", text(R.id.playMusicMini_tvTitle));
    }

    @Test
    public void mediaKeysPauseAndResumeThePlayingSong() {
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        openService(0);
        click(R.id.homeServiceDetail_tvListen);
        waitUntil("the service playing", () -> player.isPlaying());
        // Each call sends the play-pause action, so two calls pause and then resume.
        mediaKey();
        waitUntil("paused by the media key", () -> !player.isPlaying());
        mediaKey();
        waitUntil("playing again", () -> player.isPlaying());
    }

    @Test
    public void closingThePlayerOnEventsShowsItsSearchButNoWorshipFilter() {
        MediaPlayerService player = hostService(MediaPlayerService.class);
        guest();
        allSongs().getChildAt(0).findViewById(R.id.itemMusic_frmPlay).performClick();
        waitUntil("the song playing", () -> player.isPlaying());
        // Switches to Events by clicking tab 1 directly.
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(1).view.performClick();
        frames();
        click(R.id.actionbarMain_frmHeadPhone);
        click(R.id.viewMusicMini_ivBg);
        assertNull(find(R.id.actMain_viewMusicMini));
        view(R.id.actionbarMain_ivSearch);
        // After the player closes on Events, the City Worship filter icon must not be found.
        assertNull(find(R.id.actionbarMain_ivFilterCityWorship));
    }

    /**
     * A media key (PLAY, PAUSE or PLAY_PAUSE) as the media session's callback passes it on: it starts
     * the service with ACTION_PLAY_PAUSE (Robolectric's session doesn't route keys to the callback).
     */
    private void mediaKey() {
        app().startService(new Intent(app(), MediaPlayerService.class).setAction("com.rml.chc.ACTION_PLAY_PAUSE"));
    }

    private void guest() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        answer(BUTTON_NEGATIVE);
    }

    private void openService(int row) {
        // Tab 1 of Home's service tabs holds the service package list.
        this.<TabLayout>view(R.id.fragHome_tlService).getTabAt(1).select();
        ACRecyclerView list = view(R.id.fragService_rvServices);
        // Waits until the adapter has more than row items, so position row exists.
        waitUntil("the packages", () -> list.getRecyclerView().getChildCount() > 0 && list.getAdapter().getData().size() > row);
        list.getRecyclerView().scrollToPosition(row);
        // Scrolling and then idling binds the row, since findViewHolderForAdapterPosition gives
        // null for a row that is not laid out.
        ShadowLooper.idleMainLooper();
        list.getRecyclerView().findViewHolderForAdapterPosition(row).itemView.performClick();
        waitUntil("the detail", () -> visibleFragment() instanceof ServiceDetailFragment && !text(R.id.homeServiceDetail_tvTitle).isEmpty());
        // Advances the main looper's clock by one second, running tasks posted with delays up to
        // then before the test clicks on.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private String text(int id) {
        TextView view = (TextView) activity().findViewById(id);
        // An absent view reads as "", so equals checks return false instead of throwing.
        return view == null ? "" : view.getText().toString();
    }
}
