/*
 * Drives the Events tab as a guest against the local backend and checks both what each screen
 * shows and which requests it sends. eventsTab launches the app, skips sign-in, declines
 * notifications and waits for the EventsFragment. page, list, date and titles then reach into the
 * selected type's page through the fragment's view pager. conferencesFirstPage and addConferences
 * grow the fixture so the Conferences list needs two pages of 20, and pickMonth drives the month
 * bottom sheet. The tests cover tabs and featured slides, the month filter, paging and a retry
 * after a failed load, the detail with register, share and a deep link, and adding to the
 * calendar.
 */
package com.quabenix.chcapp.ui.events;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.EventModel;
import com.quabenix.chcapp.others.adapter.EventListAdapter;
import com.quabenix.chcapp.others.adapter.ViewPagerCustomAdapter;
import com.quabenix.chcapp.ui.eventdetail.EventDetailFragment;
import com.quabenix.chcapp.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import chc.backend.LocalBackend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The Events tab (types, featured slides, a paged list per type with a month filter) and an event's detail. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventsTest extends AppTestBase {

    @Test
    public void eventsTabShowsATabPerTypeItsSlidesAndItsEventsByDate() {
        EventsFragment events = eventsTab();
        // The two type tabs come from the backend fixture.
        assertEquals(Arrays.asList("Church Events", "Conferences"), Arrays.asList(tabTitle(events, 0), tabTitle(events, 1)));
        assertEquals(Arrays.asList("Prayer Night", "Easter Celebration", "Family Picnic"), titles(events));
        View row = list(events).getChildAt(0);
        assertEquals("CHC Jurong West", text(row, R.id.itemEvent_tvVenus));
        assertEquals("2 Jurong West Central 3, Singapore 648886", text(row, R.id.itemEvent_tvAddress));
        // The shown text is passed as the message, so a failure prints what the row held.
        assertTrue(text(row, R.id.itemEvent_tvDateTime), text(row, R.id.itemEvent_tvDateTime).contains("2027"));

        // Church Events has two featured events: two slides with dots, turning every 3 s.
        waitUntil("two slides", () -> events.vpTop.getAdapter().getCount() == 2);
        // One dot for each slide.
        assertEquals(2, events.tlDots.getTabCount());
        assertEquals(View.VISIBLE, events.tlDots.getVisibility());
        int first = events.vpTop.getCurrentItem();
        // Any change counts, since the timer moves on from whichever slide is current.
        waitUntil("the slides to turn", () -> events.vpTop.getCurrentItem() != first);

        events.tlCategories.getTabAt(1).view.performClick();
        waitUntil("the Conferences slide", () -> events.vpTop.getAdapter().getCount() == 1);
        // Switching type loads that type's featured events; with only one slide, the dots are
        // hidden.
        assertTrue(backend.requests().contains("GET content/chc/events/et-2/featured"));
        assertEquals(View.GONE, events.tlDots.getVisibility());
        waitUntil("the Conferences list", () -> titles(events).equals(Arrays.asList("Leadership Conference 2027", "Worship Conference")));
    }

    @Test
    public void monthFilterListsEventsFromThatMonthOnAndShowAllListsThemAll() {
        EventsFragment events = eventsTab();
        // DatePicker counts months from 0, so 4 is May and 9 is October.
        pickMonth(events, 2027, 4, R.id.bottomSheetPicker_tvDone); // May 2027
        waitUntil("May onwards", () -> titles(events).equals(Arrays.asList("Family Picnic")));
        assertEquals("May 2027", date(events).getText().toString());
        // The filter starts from the first of the chosen month and restarts paging at page 1 with
        // 20 per page.
        assertTrue(asked("content/chc/events/et-1", "since=2027-05-01", "page=1", "per_page=20"));

        pickMonth(events, 2027, 9, R.id.bottomSheetPicker_tvDone); // October: nothing left
        // An empty result swaps the list for the empty note instead of leaving a blank list.
        waitUntil("the empty note", () -> page(events).findViewById(R.id.fragEventsList_tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(events).getVisibility());

        // Show all drops the picked month and brings back the Upcoming Events label.
        pickMonth(events, 2027, 9, R.id.bottomSheetPicker_tvShowAll);
        waitUntil("all events again", () -> titles(events).size() == 3 && list(events).getVisibility() == View.VISIBLE);
        assertEquals("Upcoming Events", date(events).getText().toString());
    }

    @Test
    public void scrollingLoadsTheNextPageAndAfterShowAllItIsUnfiltered() {
        // Conferences then hold 32 events: the two fixture conferences plus the 30 added days,
        // with 20 on the first page.
        EventsFragment events = conferencesFirstPage();
        scrollToEnd(events);
        waitUntil("the second page", () -> titles(events).size() == 32);
        // The last of the 32 sorts after every added day.
        assertEquals("Worship Conference", titles(events).get(31));

        // From March on: Day 29, Day 30 and the two conferences.
        pickMonth(events, 2027, 2, R.id.bottomSheetPicker_tvDone);
        waitUntil("March onwards", () -> titles(events).size() == 4);
        pickMonth(events, 2027, 2, R.id.bottomSheetPicker_tvShowAll);
        waitUntil("all again, first page", () -> titles(events).size() == 20);
        scrollToEnd(events);
        waitUntil("the second page", () -> titles(events).size() == 32);
        // Index 20 is the first row of page two: Days 1 to 20 fill page one, so after Show all,
        // paging started again from the start instead of going on from the March filter.
        assertEquals("Day 21", titles(events).get(20));
    }

    @Test
    public void aPageThatFailsToLoadIsAskedForAgainOnTheNextScroll() {
        EventsFragment events = conferencesFirstPage();
        int port = backend.port();
        // Stopping the backend makes the next-page request fail; answering the alert's positive
        // button closes it.
        backend.stop();
        try {
            scrollToEnd(events);
            answer(DialogInterface.BUTTON_POSITIVE);
        } finally {
            // Restarted on the same port so the app's base URL still reaches it, in the finally so
            // this happens even if the scroll throws.
            backend = LocalBackend.start(port);
        }
        // The restarted backend starts from its fixture, so the extra conferences are added again.
        addConferences();
        // Still 20: the failed load took away its loading row and added nothing.
        assertEquals(20, list(events).getAdapter().getItemCount()); // no loading row left
        // Scrolling up and back down asks again for the page that failed instead of skipping it.
        list(events).scrollBy(0, -10); // back up a little and down again
        scrollToEnd(events);
        waitUntil("the second page", () -> titles(events).size() == 32);
        backend.stop(); // a fresh server for the other tests
        backend = LocalBackend.start(port);
    }

    @Test
    public void anEventOpensItsDetailToRegisterAndShare() {
        EventsFragment events = eventsTab();
        list(events).getChildAt(1).performClick(); // Easter Celebration
        waitUntil("the detail", () -> visibleFragment() instanceof EventDetailFragment
                && "Easter Celebration".equals(shown(R.id.fragEventDetail_tvTitleEvent)));
        // The venue name and the address share one label, split by a newline.
        assertEquals("The Star Performing Arts Centre\n1 Vista Exchange Green, Singapore 138617", shown(R.id.fragEventDetail_tvAddress));
        assertEquals("Celebrate Easter with the whole church family. Bring a friend!", shown(R.id.fragEventDetail_tvDescription));
        assertTrue(shown(R.id.fragEventDetail_tvDateTime).contains("Mar 2027"));
        assertEquals("Register now", shown(R.id.fragEventDetail_tvRegister));

        click(R.id.fragEventDetail_tvRegister);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Register opens the event's registration link with ACTION_VIEW.
        assertEquals(backend.baseUrl() + "pages/register-ev-1.html", open.getDataString());

        click(R.id.fragEventDetail_tvShare);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        // Share goes through a chooser, so the send intent is the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is a link built from the type id and the event id.
        assertEquals(backend.baseUrl() + "share/events/et-1/ev-1", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The detail is asked for under the list's event type, the path's first id, not the venue's. */
    @Test
    public void anEventsDetailIsAskedForUnderItsType() {
        EventsFragment events = eventsTab();
        list(events).getChildAt(1).performClick(); // Easter Celebration, at venue ven-1
        waitUntil("the detail", () -> "Easter Celebration".equals(shown(R.id.fragEventDetail_tvTitleEvent)));
        assertTrue(backend.requests().contains("GET content/chc/events/et-1/ev-1"));
    }

    @Test
    public void registerShowsOnlyForALinkAndASharedLinkOpensItsEvent() {
        EventsFragment events = eventsTab();
        list(events).getChildAt(2).performClick(); // Family Picnic: no register link
        waitUntil("Family Picnic", () -> "Family Picnic".equals(shown(R.id.fragEventDetail_tvTitleEvent)));
        // find gives null, so no register button is shown for an event without a link.
        assertEquals(null, find(R.id.fragEventDetail_tvRegister));

        // A shared link to Leadership Conference (a register link, no link text) opens the app on it.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://chc.example/x/events/et-2/ev-4")).setClass(app(), MainActivity.class));
        // The link's et-2 and ev-4 segments become the path of the detail request.
        waitUntil("the conference", () -> "Leadership Conference 2027".equals(shown(R.id.fragEventDetail_tvTitleEvent)));
        assertTrue(backend.requests().contains("GET content/chc/events/et-2/ev-4"));
        // With no link text, the button label falls back to Register.
        assertEquals("Register", shown(R.id.fragEventDetail_tvRegister));
    }

    @Test
    public void addToCalendarAsksForThePermissionAndOpensTheCalendarInsert() {
        EventsFragment events = eventsTab();
        list(events).getChildAt(0).performClick(); // Prayer Night
        waitUntil("the detail", () -> "Prayer Night".equals(shown(R.id.fragEventDetail_tvTitleEvent)));

        // Refused: a toast, no calendar.
        click(R.id.fragEventDetail_tvAddToCalendar);
        // The result is delivered by hand with -1, PackageManager.PERMISSION_DENIED, for both
        // permissions, under the request code the activity itself used.
        FragmentActivity main = (FragmentActivity) activity();
        main.onRequestPermissionsResult(requestCode(main), new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR},
                new int[]{-1, -1});
        ShadowLooper.idleMainLooper();
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());
        // The only started activity is the permission request; no calendar insert comes after it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app()).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        // Once both permissions are granted, the click goes straight to the insert intent.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
        click(R.id.fragEventDetail_tvAddToCalendar);
        Intent insert = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Prayer Night", insert.getStringExtra(CalendarContract.Events.TITLE));
        // Begin and end are the event's start and end instants in epoch milliseconds.
        assertEquals(Instant.parse("2027-01-22T11:30:00Z").toEpochMilli(), insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(Instant.parse("2027-01-22T14:00:00Z").toEpochMilli(), insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals("2 Jurong West Central 3, Singapore 648886", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
    }

    // ---- helpers ----

    /** As a guest: Main → the Events tab, with the first type's list shown. */
    private EventsFragment eventsTab() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        answer(BUTTON_NEGATIVE); // no notifications
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(1).view.performClick();
        // A one-element array, so the lambda can store the fragment it finds.
        EventsFragment[] events = new EventsFragment[1];
        waitUntil("the events list", () -> {
            for (Fragment f : ((FragmentActivity) activity()).getSupportFragmentManager().getFragments())
                if (f instanceof EventsFragment) events[0] = (EventsFragment) f;
            // Waits until the type pager has its adapter and the first list has rows, so callers
            // can read titles at once.
            return events[0] != null && events[0].vpCategories.getAdapter() != null && titles(events[0]).size() > 0;
        });
        return events[0];
    }

    /** The event list page of the selected type. */
    private static View page(EventsFragment events) {
        // Takes the pager adapter's fragment for the current item, so it follows whichever type
        // tab is selected.
        return ((ViewPagerCustomAdapter) events.vpCategories.getAdapter()).getItem(events.vpCategories.getCurrentItem()).getView();
    }

    private static RecyclerView list(EventsFragment events) {
        return page(events).findViewById(R.id.fragEventsList_rvEvents);
    }

    private static TextView date(EventsFragment events) {
        return page(events).findViewById(R.id.fragEventsList_tvDate);
    }

    /** Titles of the rows the list holds (the loading footer left out). */
    private static List<String> titles(EventsFragment events) {
        List<String> out = new ArrayList<>();
        RecyclerView list = list(events);
        if (list != null && list.getAdapter() != null)
            for (EventModel e : ((EventListAdapter) list.getAdapter()).getmData()) if (e != null) out.add(e.getTitle());
        return out;
    }

    private static String tabTitle(EventsFragment events, int i) {
        return ((TextView) events.tlCategories.getTabAt(i).getCustomView().findViewById(R.id.tabTitle_tvTitle)).getText().toString();
    }

    private void scrollToEnd(EventsFragment events) {
        RecyclerView list = list(events);
        // Jumps to the last row and lets layout settle for 100 ms. It then scrolls by 10px,
        // because scrollBy reports a real scroll distance and scrollToPosition alone does not.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.scrollBy(0, 10);
        ShadowLooper.idleMainLooper();
    }

    /** The Conferences list, 30 more conferences added, with its first page of 20 shown. */
    private EventsFragment conferencesFirstPage() {
        addConferences();
        EventsFragment events = eventsTab();
        events.tlCategories.getTabAt(1).view.performClick();
        // 20 is the size of the first page.
        waitUntil("the first page", () -> titles(events).size() == 20);
        return events;
    }

    /** 30 more conferences, one a day from 1 Feb 2027: the list pages them 20 at a time. */
    private static void addConferences() {
        // Entries go into the backend's live events store, so later requests return them.
        JsonArray store = backend.list("events");
        // Each copy starts from ev-4, a Conferences event, so it lands under that type.
        JsonObject template = backend.find("events", "ev-4");
        for (int i = 1; i <= 30; i++) {
            JsonObject e = template.deepCopy();
            e.addProperty("id", "ev-x" + i);
            e.addProperty("title", "Day " + i);
            e.addProperty("featured", false);
            // Day i starts at 01:00 UTC, i days after 31 Jan 2027: Day 1 falls on 1 Feb and Day 29
            // on 1 Mar.
            e.addProperty("startDate", Instant.parse("2027-01-31T01:00:00Z").plusSeconds(86400L * i).toString());
            store.add(e);
        }
    }

    /** Opens the month picker above the list, sets the month and presses a button. */
    private void pickMonth(EventsFragment events, int year, int month, int button) {
        date(events).performClick();
        ShadowLooper.idleMainLooper();
        // The picker lives in the bottom sheet dialog's window, so its views are found from that
        // window's decor view.
        View sheet = dialog().getWindow().getDecorView();
        ((DatePicker) sheet.findViewById(R.id.bottomSheetPicker_dp)).updateDate(year, month, 1);
        // The day is fixed at 1, and the date is set before the button is pressed.
        sheet.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String shown(int id) {
        TextView v = find(id);
        // null when the view is not on screen, so waits can poll before the screen exists.
        return v == null ? null : v.getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the backend was sent a GET of this path with these query parameters. */
    private static boolean asked(String path, String... params) {
        // Query order does not matter: the part after ? is split on & and must hold every given
        // pair, while extra pairs are allowed.
        for (String r : backend.requests())
            if (r.startsWith("GET " + path + "?") && Arrays.asList(r.substring(r.indexOf('?') + 1).split("&")).containsAll(Arrays.asList(params)))
                return true;
        return false;
    }

    /** The request code of the permission request the activity last made. */
    private static int requestCode(FragmentActivity activity) {
        // Reads the last permission request Robolectric recorded for the activity.
        return shadowOf(activity).getLastRequestedPermission().requestCode;
    }
}
