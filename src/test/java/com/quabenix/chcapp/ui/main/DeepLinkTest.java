/*
 * Checks that view links, meaning ACTION_VIEW on a path under /s/, reach MainActivity and end with
 * the matching detail screen in its container, or with Home alone when the path has no id. link
 * asks the package manager which activity the manifest's filters pick and addresses the intent to
 * it. open starts that intent and polls until the expected fragment, and its backend title when
 * one is asked for, appears. The live-session test edits the backend's webcast feed before launch
 * and hands the link to the running activity as a new intent.
 */
package com.quabenix.chcapp.ui.main;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;
import com.quabenix.chcapp.ui.eventdetail.EventDetailFragment;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment;
import com.quabenix.chcapp.ui.more.announcements.announcementdetail.AnnouncementDetailFragment;
import com.quabenix.chcapp.ui.more.promotions.promotiondetail.PromotionDetailFragment;
import com.quabenix.chcapp.ui.radiodetail.RadioDetailFragment;
import com.quabenix.chcapp.ui.videomusicdetail.VideoLiveFragment;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Shared links (ACTION_VIEW) opening MainActivity: MainPresenterImp.processDataShare and the screens it opens. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeepLinkTest extends AppTestBase {

    @Test
    public void eachKindOfLinkOpensItsScreen() {
        hostService(MediaPlayerService.class); // the radio plays as it opens
        // Each call gives the path, the screen expected on top, a title view id, and the backend
        // kind and id whose title that view must show. The kind is lower-case even where the path
        // segment is capitalised. For events the record checked is the last path segment, ev-4.
        open("/s/servicePackages/svc-2", ServiceDetailFragment.class, R.id.homeServiceDetail_tvTitle, "servicePackages", "svc-2");
        open("/s/events/et-2/ev-4", EventDetailFragment.class, R.id.fragEventDetail_tvTitleEvent, "events", "ev-4");
        open("/s/Promotions/pr-2", PromotionDetailFragment.class, R.id.fragPromotionDetail_tvTitle, "promotions", "pr-2");
        open("/s/Announcements/an-3", AnnouncementDetailFragment.class, R.id.fragPromotionDetail_tvTitle, "announcements", "an-3");
        // A titleId of 0 makes open wait only for the screen type, with no title lookup.
        open("/s/cityradio/102", RadioDetailFragment.class, 0, null, null);
        // Reads MainActivity's handleDuration straight after the radio screen has opened; the test
        // expects 22.
        assertEquals(22, ((MainActivity) activity()).handleDuration);
        open("/s/cityWorship/cw-1", YTMusicDetailFragment.class, 0, null, null);
        // A null screen makes open wait for Home's feed and then require an empty container.
        open("/s/servicePackages", null, 0, null, null); // no id: nothing opens over Home
    }

    @Test
    public void aLiveLinkOpensThatSessionWhenTheFeedHasLoaded() {
        // Copies the first session of the first webcastStatus record's live array and gives it a
        // new id and title. This has to happen before launch so that the feed's first load already
        // holds two sessions.
        JsonArray live = backend.list("webcastStatus").get(0).getAsJsonObject().getAsJsonArray("live");
        JsonObject second = live.get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "live-2");
        second.addProperty("title", "Midweek Prayer Live");
        live.add(second);
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        answer(BUTTON_NEGATIVE);
        // The link is sent only once the list shows both sessions, so the test covers a link that
        // arrives after the feed has loaded.
        waitUntil("both sessions", () -> find(R.id.fragFeed_rvLiveSessions) != null
                && ((RecyclerView) find(R.id.fragFeed_rvLiveSessions)).getAdapter().getItemCount() == 2);

        // Delivers the link through newIntent on the last recorded activity instead of starting a
        // new one, so the running MainActivity handles it.
        activities.get(activities.size() - 1).newIntent(link("/s/webcastServices/live-2"));
        waitUntil("the live session", () -> top() instanceof VideoLiveFragment && find(R.id.fragVideoMusicDetail_tvTitle) != null);
        // Only the copied session carries this title, so a match shows that live-2 opened and not
        // the first session.
        assertEquals("Midweek Prayer Live", this.<TextView>view(R.id.fragVideoMusicDetail_tvTitle).getText().toString());
    }

    /** Opens the link as the system does (the manifest's filter picks the activity) and waits for the screen. */
    private void open(String path, Class<? extends Fragment> screen, int titleId, String kind, String id) {
        start(link(path));
        if (screen == null) {
            waitUntil("the Home feed", () -> find(R.id.fragFeed_rvContent) != null);
            assertNull(path, top());
            return;
        }
        // isInstance gives false on a null top, so the wait keeps polling while the container is
        // empty.
        waitUntil(path + " to open " + screen.getSimpleName(), () -> screen.isInstance(top()));
        if (titleId == 0) return;
        // Reads the expected title from the backend's record, so the check follows the fixture
        // data.
        String title = backend.find(kind, id).get("title").getAsString();
        waitUntil(path + " to show " + title, () -> find(titleId) != null && title.equals(((TextView) find(titleId)).getText().toString()));
    }

    /** The screen on top of the tabs (MainActivity's container). */
    private Fragment top() {
        // Gives null when nothing sits over the tabs, which the no-id case requires.
        return ((FragmentActivity) activity()).getSupportFragmentManager().findFragmentById(R.id.frmContainer);
    }

    private Intent link(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://chc.example" + path));
        // With flags 0 this returns the activity whose intent filter matches the link. When none
        // matches, the next line throws and fails the test.
        ResolveInfo target = app().getPackageManager().resolveActivity(intent, 0);
        // Setting the class name makes the intent explicit, so start goes to the resolved
        // activity.
        return intent.setClassName(app(), target.activityInfo.name);
    }
}
