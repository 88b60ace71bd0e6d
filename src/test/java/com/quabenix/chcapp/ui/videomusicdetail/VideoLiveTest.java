/*
 * Drives the live-service screen under Robolectric against a seeded backend, checking playback,
 * language switching, the action links, chat and the Chromecast handoff. Each test first enters as
 * a guest or a signed-in member, then opens the first live session from the feed with live().
 * playing() reads the fragment's private MediaPlayer by reflection and compares its data source
 * with a backend URL. opened() waits for and consumes the next started activity. Tests that change
 * backend data or start a cast undo it in finally blocks, so later tests see the seed again.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.getstream.sdk.chat.view.MessageListView;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.gson.JsonElement;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.TagView;
import com.quabenix.chcapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.Iterator;

/** A live service opened from Home → Feed → Live Now (seed: live-1 with English and Chinese streams). */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoLiveTest extends AppTestBase {

    @Test
    public void liveServicePlaysTheChosenStreamWithItsActions() {
        // The guest path ends on the feed, which live() needs before it can tap a live row.
        guest();
        VideoLiveFragment live = live();
        assertEquals("Join us live for worship and the Word.", text(R.id.fragVideoMusicDetail_tvDescription));
        // The action labels arrive asynchronously, so they are polled together rather than
        // asserted once.
        waitUntil("the actions", () -> "Prayer".equals(text(R.id.fragVideoMusicDetail_tvPrayer))
                && "Sermon Notes".equals(text(R.id.fragVideoMusicDetail_tvSermon))
                && find(R.id.fragVideoMusicDetail_tvGive) != null && find(R.id.fragVideoMusicDetail_tvChat) != null);
        // English plays without any tap. playing() only passes once the player's data source
        // equals the backend URL of that stream.
        waitUntil("the English stream playing", () -> playing(live, "media/live-1-en.m3u8"));
        // The play/pause button's selected state mirrors playback.
        assertTrue(find(R.id.customMedia_ivPlayPause).isSelected());

        TagView tags = view(R.id.fragVideoMusicDetail_tagLanguage);
        // The tags are listed in order, one per line, so child index 1 below is the Chinese tag.
        assertEquals("English\nChinese\n", visibleText(tags));
        tags.getChildAt(1).performClick();
        waitUntil("the Chinese stream playing", () -> playing(live, "media/live-1-zh.m3u8"));
    }

    @Test
    public void sermonPrayerAndGiveOpenTheirPages() {
        // Signed in, so the Give link can carry the member's token.
        signIn("grace@example.org", "Grace123!");
        live();
        click(R.id.fragVideoMusicDetail_tvSermon);
        // opened() consumes each started activity, so each click is checked against its own intent
        // and not a leftover one.
        assertEquals(Uri.parse(backend.baseUrl() + "pages/sermon-notes.html"), opened().getData());
        click(R.id.fragVideoMusicDetail_tvPrayer);
        assertEquals(Uri.parse(backend.baseUrl() + "pages/prayer-request.html"), opened().getData());
        click(R.id.fragVideoMusicDetail_tvGive);
        Uri give = opened().getData();
        // The query is cleared to compare only the page address. The token differs per sign-in, so
        // only its length is checked.
        assertEquals(backend.baseUrl() + "pages/give.html", give.buildUpon().clearQuery().build().toString());
        assertTrue(give.getQueryParameter("idToken").length() > 20);
    }

    @Test
    public void chatSendsTheMembersMessage() {
        signIn("grace@example.org", "Grace123!");
        live();
        click(R.id.fragVideoMusicDetail_tvChat);
        View input = view(R.id.message_input);
        // The message box starts disabled and is enabled only once chat is ready, so typing waits
        // for that.
        waitUntil("the input open", () -> input.findViewById(R.id.et_message).isEnabled());
        ((EditText) input.findViewById(R.id.et_message)).setText("Amen!");
        click(R.id.iv_send);
        MessageListView messages = view(R.id.message_list);
        waitUntil("the message in the chat", () -> visibleText(messages).contains("Amen!"));
        // An emptied box after sending shows the text was taken by the send.
        assertEquals("", ((EditText) input.findViewById(R.id.et_message)).getText().toString());
    }

    @Test
    public void aGuestIsAskedToSignInToChat() {
        guest();
        live();
        click(R.id.fragVideoMusicDetail_tvChat);
        // A guest gets a sign-in prompt in the chat, and tapping it starts SplashActivity.
        click(R.id.message_signIn);
        assertEquals(SplashActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void aBannedMemberCannotWrite() {
        // The ban is set on the seeded member before sign-in. The finally block clears it so later
        // tests get an unbanned member.
        backend.user("grace@example.org").addProperty("chatBanned", true);
        try {
            signIn("grace@example.org", "Grace123!");
            live();
            click(R.id.fragVideoMusicDetail_tvChat);
            View input = view(R.id.message_input);
            // Waiting for the channel request first matters because the box is disabled before
            // chat is ready. Without it, the next check could pass on that early state.
            waitUntil("the input closed", () -> backend.requests().stream().anyMatch(r -> r.startsWith("PUT chat/channel/live-1")));
            waitUntil("the input closed", () -> !input.findViewById(R.id.et_message).isEnabled());
            // The hint tells the banned member why the box is closed.
            assertEquals(app().getString(R.string.chat_banned), ((EditText) input.findViewById(R.id.et_message)).getHint().toString());
        } finally {
            backend.user("grace@example.org").addProperty("chatBanned", false);
        }
    }

    @Test
    public void castingSendsTheStreamToTheDeviceUntilStopped() {
        guest();
        VideoLiveFragment live = live();
        waitUntil("the English stream playing", () -> playing(live, "media/live-1-en.m3u8"));
        // A session started on the shared CastContext should make the screen send its current
        // stream to the device.
        CastContext.getSharedInstance(app()).getSessionManager().startSession(new CastDevice("Living Room TV"));
        CastSession session = CastContext.getSharedInstance(app()).getSessionManager().getCurrentCastSession();
        // The remote content id must be the full backend URL of the stream that was playing
        // locally.
        waitUntil("the TV playing the stream", () -> session.getRemoteMediaClient().getMediaInfo() != null
                && (backend.baseUrl() + "media/live-1-en.m3u8").equals(session.getRemoteMediaClient().getMediaInfo().getContentId())
                && session.getRemoteMediaClient().isPlaying());
        assertTrue(session.getSentMessages().toString().contains("LOAD"));

        CastContext.getSharedInstance(app()).getSessionManager().endCurrentSession(true); // the TV stops
        // Once the session ends, local playback must resume on the same stream.
        waitUntil("the stream back here", () -> playing(live, "media/live-1-en.m3u8"));
    }

    /** The stream chosen by its language tag is the one the TV gets when casting starts. */
    @Test
    public void castingAfterChoosingALanguageSendsThatStream() {
        guest();
        VideoLiveFragment live = live();
        waitUntil("the English stream playing", () -> playing(live, "media/live-1-en.m3u8"));
        // The explicit type argument is needed because the result of view() is used directly
        // instead of being assigned.
        this.<TagView>view(R.id.fragVideoMusicDetail_tagLanguage).getChildAt(1).performClick();
        waitUntil("the Chinese stream playing", () -> playing(live, "media/live-1-zh.m3u8"));
        CastContext.getSharedInstance(app()).getSessionManager().startSession(new CastDevice("Living Room TV"));
        CastSession session = CastContext.getSharedInstance(app()).getSessionManager().getCurrentCastSession();
        try {
            waitUntil("the TV playing the Chinese stream", () -> session.getRemoteMediaClient().getMediaInfo() != null
                    && (backend.baseUrl() + "media/live-1-zh.m3u8").equals(session.getRemoteMediaClient().getMediaInfo().getContentId()));
        } finally {
            // There is no @After in this class, so the session is ended here even when the wait
            // fails.
            CastContext.getSharedInstance(app()).getSessionManager().endCurrentSession(true);
        }
    }

    /** A live screen that was left no longer hears the cast sessions of the next one. */
    @Test
    public void aLiveScreenLeftEarlierIgnoresLaterCasting() {
        guest();
        live();
        // The first screen is closed before a second one is opened. Only the second one's player
        // is checked when the cast ends.
        click(R.id.fragVideoMusicDetail_ivClose);
        VideoLiveFragment live = live();
        CastContext.getSharedInstance(app()).getSessionManager().startSession(new CastDevice("Living Room TV"));
        waitUntil("the TV playing", () -> CastContext.getSharedInstance(app()).getSessionManager().getCurrentCastSession().getRemoteMediaClient().isPlaying());
        CastContext.getSharedInstance(app()).getSessionManager().endCurrentSession(true);
        waitUntil("the stream back here", () -> playing(live, "media/live-1-en.m3u8"));
    }

    /** The action labels come from app configs; without them the default labels still show. */
    @Test
    public void actionsShowWithDefaultLabelsWhenTheirTextsAreMissing() {
        // The "prayer.text" entry is removed through the iterator, which allows removal during the
        // loop. It is kept so the finally block can put it back.
        JsonElement removed = null;
        for (Iterator<JsonElement> it = backend.list("appConfigs").iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if ("prayer.text".equals(e.getAsJsonObject().get("name").getAsString())) {
                removed = e;
                it.remove();
            }
        }
        try {
            guest();
            live();
            // The expected labels are the app's own string resources, used when the config texts
            // are missing.
            waitUntil("the actions", () -> app().getString(R.string.prayer).equals(text(R.id.fragVideoMusicDetail_tvPrayer))
                    && app().getString(R.string.sermon).equals(text(R.id.fragVideoMusicDetail_tvSermon)));
        } finally {
            backend.list("appConfigs").add(removed);
        }
    }

    /**
     * Skips registration and follows on into the main screens as a guest.
     */
    private void guest() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
    }

    private VideoLiveFragment live() {
        RecyclerView lives = view(R.id.fragFeed_rvLiveSessions);
        waitUntil("the live service", () -> lives.getChildCount() > 0);
        lives.getChildAt(0).performClick();
        // Both the fragment type and the bound title are required, since the fragment can be
        // visible before its data shows.
        waitUntil("the live screen", () -> visibleFragment() instanceof VideoLiveFragment
                && "Sunday Service Live".equals(text(R.id.fragVideoMusicDetail_tvTitle)));
        frames();
        // frames() runs first, so the returned fragment has laid out its views.
        return (VideoLiveFragment) visibleFragment();
    }

    private boolean playing(VideoLiveFragment live, String media) {
        try {
            // The player is a private field, so it is read by reflection. Renaming that field
            // turns every playing() check into an AssertionError.
            Field field = VideoLiveFragment.class.getDeclaredField("player");
            field.setAccessible(true);
            MediaPlayer player = (MediaPlayer) field.get(live);
            // The URL is converted with DataSource.toDataSource so it compares in the same form
            // the shadow records.
            return player != null && player.isPlaying()
                    && DataSource.toDataSource(backend.baseUrl() + media).equals(shadowOf(player).getDataSource());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Intent opened() {
        // peek leaves the intent in place while polling; getNextStartedActivity then removes it.
        waitUntil("a page opened", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    private String text(int id) {
        View v = find(id);
        // Returns "" when the view is missing or is not a TextView, so the polled conditions never
        // throw.
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }
}
