/*
 * Reaches Home's Word tab through `word()` and checks the service package list, its tag filter,
 * the separate City Worship filter, and a package's detail with its sections and comments. Listed
 * titles are read from the adapter's data and compared in order with the backend's
 * `servicePackages`. `openDetail` finds a package by id in that data, scrolls to it and taps it,
 * and `tap` opens a detail section, returns to the detail and lets one second of looper time pass
 * before the next tap. Comment tests check the backend's `comments` list to see what was stored.
 */
package com.quabenix.chcapp.ui.home;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.ServiceModel;
import com.quabenix.chcapp.ui.home.filter.FilterFragment;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlideFragment;
import com.quabenix.chcapp.ui.home.homeservicedetail.ServiceDetailFragment;
import com.quabenix.chcapp.ui.home.webview.WebViewFragment;
import com.quabenix.chcapp.ui.music.filter.FilterCityWorshipFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Home → Word: the service package list, its tag filter, and a package's detail with its sections and comments. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WordTest extends AppTestBase {

    @Test
    public void wordListsThePackagesAndOneOpensItsDetail() {
        guest();
        ACRecyclerView list = word();
        // Titles must match the backend's packages in the same order.
        assertEquals(titles(backend.list("servicePackages")), shownTitles(list));
        list.getRecyclerView().getChildAt(0).performClick();
        waitUntil("the detail", () -> visibleFragment() instanceof ServiceDetailFragment && text(R.id.homeServiceDetail_tvTitle).equals("Walking in Faith"));
        assertEquals("Sunday Service, 1 March 2026", text(R.id.homeServiceDetail_tvDate));
        assertEquals("Pastor Daniel Tan", text(R.id.homeServiceDetail_tvName));
        assertEquals("Available in: English, Chinese", text(R.id.homeServiceDetail_tvAvailable));
        // The package's tags appear in the visible text, one per line.
        assertTrue(visibleText().contains("Faith\nPrayer\n"));
        // The lyrics field shows the package's description.
        assertEquals(backend.find("servicePackages", "svc-1").get("description").getAsString(), text(R.id.homeServiceDetail_tvLyrics));
    }

    @Test
    public void tagFilterNarrowsTheListAndResetBringsItBack() {
        guest();
        ACRecyclerView list = word();
        click(R.id.actionbarMain_ivFilterService);
        ViewGroup tags = tags();
        tags.getChildAt(3).performClick(); // Hope
        click(R.id.fragFilter_tvApply);
        waitUntil("the filtered list", () -> shownTitles(list).equals(List.of("Hope for Every Home")));
        // Applying the filter sends the chosen tag's id as the `tags` query parameter.
        assertTrue(backend.requests().contains("GET content/chc/servicePackages?tags=tag-4"));

        click(R.id.actionbarMain_ivFilterService);
        tags = tags();
        // Reopening the filter keeps the applied tag selected.
        assertTrue("the applied tag stays chosen", tags.getChildAt(3).isSelected());
        click(R.id.fragFilter_tvReset);
        // Reset clears the selection at once, but the list changes only on Apply.
        assertFalse(tags.getChildAt(3).isSelected());
        click(R.id.fragFilter_tvApply);
        waitUntil("the whole list again", () -> shownTitles(list).equals(titles(backend.list("servicePackages"))));
    }

    @Test
    public void cityWorshipFilterNarrowsTheWorshipListNotTheWordList() {
        guest();
        ACRecyclerView word = word();
        // Tab 2 is City Worship, which has its own filter screen and tag list.
        this.<TabLayout>view(R.id.fragHome_tlService).getTabAt(2).select();
        click(R.id.actionbarMain_ivFilterCityWorship);
        tags(FilterCityWorshipFragment.class, "cityWorshipTags").getChildAt(2).performClick(); // Christmas
        click(R.id.fragFilter_tvApply);
        // Waits for a `cityWorship` request carrying the Christmas tag id and for exactly one song
        // in the music list.
        waitUntil("the Christmas songs", () -> backend.requests().stream().anyMatch(r -> r.startsWith("GET content/chc/cityWorship?") && r.contains("tags=cwt-3"))
                && find(R.id.fragAllMusic_rvMusics) != null && ((RecyclerView) find(R.id.fragAllMusic_rvMusics)).getAdapter().getItemCount() == 1);
        // The Word list keeps every package after the City Worship filter.
        assertEquals(titles(backend.list("servicePackages")), shownTitles(word));
    }

    @Test
    public void detailSectionsOpenTheirScreens() {
        guest();
        openDetail("svc-1");
        // Each `tap` returns to the detail; an index of -1 taps the Play view itself.
        tap(R.id.itemHighLights_rvHighLightLists, 0, YTMusicDetailFragment.class);
        tap(R.id.itemPhoto_rvPhotoLists, 1, ImageSlideFragment.class);
        tap(R.id.itemNewServiceDetail_rvNews, 0, WebViewFragment.class);
        tap(R.id.homeServiceDetail_tvPlay, -1, YTMusicDetailFragment.class);
        // Tapping the speaker's name shows a dialog with that speaker's bio from the backend.
        click(R.id.homeServiceDetail_tvName);
        String bio = backend.find("speakers", "spk-1").get("bio").getAsString();
        waitUntil("the speaker's story", () -> dialog() != null && dialog().findViewById(R.id.diaLogPastor_tvContent) != null
                && bio.contentEquals(((TextView) dialog().findViewById(R.id.diaLogPastor_tvContent)).getText()));
    }

    /** Six photos fill the six tiles, so none is hidden and no tile counts more. */
    @Test
    public void sixPhotosShowNoMoreCount() {
        // Pads svc-2's photos with deep copies of its first photo until there are six.
        JsonArray photos = backend.find("servicePackages", "svc-2").getAsJsonArray("photos");
        while (photos.size() < 6) photos.add(photos.get(0).deepCopy());
        guest();
        openDetail("svc-2");
        RecyclerView grid = (RecyclerView) activity().findViewById(R.id.itemPhoto_rvPhotoLists);
        waitUntil("six tiles", () -> grid.getChildCount() == 6);
        // The sixth tile's extra count is hidden.
        assertEquals(View.GONE, grid.getChildAt(5).findViewById(R.id.itemChildPhoto_tvMore).getVisibility());
    }

    @Test
    public void aMemberPostsACommentAndSeesItListed() {
        signIn("grace@example.org", "Grace123!");
        answer(BUTTON_NEGATIVE);
        openDetail("svc-1");
        // svc-1 starts with two comments in the backend.
        waitUntil("2 comments", () -> text(R.id.homeServiceDetail_tvTotalComments).equals("2 Comments"));
        comment("Amen, thank you!");
        waitUntil("3 comments", () -> text(R.id.homeServiceDetail_tvTotalComments).equals("3 Comments"));
        JsonObject stored = null;
        // Keeps the last stored comment with this text, then checks it is tied to svc-1 and to
        // grace's uid.
        for (JsonElement c : backend.list("comments"))
            if ("Amen, thank you!".equals(c.getAsJsonObject().get("text").getAsString())) stored = c.getAsJsonObject();
        assertEquals("svc-1", stored.get("OBJECT_ID").getAsString());
        assertEquals("u-grace", stored.get("uid").getAsString());
        RecyclerView comments = (RecyclerView) activity().findViewById(R.id.homeServiceDetail_rvCommentLists);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < comments.getChildCount(); i++)
            shown.add(((TextView) comments.getChildAt(i).findViewById(R.id.itemComment_tvComment)).getText().toString());
        // The message lists the shown comments if the assertion fails.
        assertTrue(shown.toString(), shown.contains("Amen, thank you!"));

        // Counted before the blank comment, to prove nothing new is stored.
        int count = backend.list("comments").size();
        comment("   "); // blank: asked to write something, nothing sent
        // A dialog with the `please_input_text` message is shown.
        waitUntil("the request to write", () -> dialog() != null && app().getString(R.string.please_input_text)
                .contentEquals(((TextView) dialog().findViewById(android.R.id.message)).getText()));
        assertEquals(count, backend.list("comments").size());
    }

    @Test
    public void aGuestCommentingIsSentToSignIn() {
        guest();
        answer(BUTTON_NEGATIVE);
        openDetail("svc-2");
        int comments = backend.list("comments").size();
        comment("Hello");
        // The attempt moves a guest to the splash activity, and no comment is stored.
        Activity next = follow();
        assertTrue(next instanceof SplashActivity);
        assertEquals(comments, backend.list("comments").size());
    }

    private void guest() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
    }

    private ACRecyclerView word() {
        TabLayout inner = view(R.id.fragHome_tlService);
        // Tab 1 is Word; this waits only for at least one laid-out row, not the full count.
        inner.getTabAt(1).select();
        ACRecyclerView list = view(R.id.fragService_rvServices);
        waitUntil("the packages", () -> list.getRecyclerView().getChildCount() > 0);
        return list;
    }

    private void openDetail(String id) {
        ACRecyclerView list = word();
        // Position is looked up in the adapter's data by package id.
        List<?> packages = list.getAdapter().getData();
        for (int i = 0; i < packages.size(); i++)
            if (id.equals(((ServiceModel) packages.get(i)).getId())) {
                list.getRecyclerView().scrollToPosition(i);
                // Lets the scroll lay out the row so its holder exists before the click.
                ShadowLooper.idleMainLooper();
                list.getRecyclerView().findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        String title = backend.find("servicePackages", id).get("title").getAsString();
        // Done once the detail shows the package's title from the backend.
        waitUntil("the detail of " + id, () -> visibleFragment() instanceof ServiceDetailFragment && text(R.id.homeServiceDetail_tvTitle).equals(title));
    }

    private ViewGroup tags() {
        return tags(FilterFragment.class, "tags");
    }

    private ViewGroup tags(Class<? extends Fragment> screen, String kind) {
        // Waits for the given filter screen to show one tag per item of the backend list named by
        // `kind`.
        waitUntil("the tags", () -> screen.isInstance(visibleFragment()) && find(R.id.fragFilter_tgvCategories) != null
                && ((ViewGroup) find(R.id.fragFilter_tgvCategories)).getChildCount() == backend.list(kind).size());
        return find(R.id.fragFilter_tgvCategories);
    }

    private void comment(String text) {
        EditText box = (EditText) activity().findViewById(R.id.homeServiceDetail_etComment);
        box.setText(text);
        // Sends the text as the keyboard's send action would, then idles the main looper so the
        // resulting work runs.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the child at index of the list with this id (or the view itself for -1), waits for the screen, then goes back. */
    private void tap(int id, int index, Class<? extends Fragment> screen) {
        View view = activity().findViewById(id);
        // Unwraps an `ACRecyclerView`; a view that is not a list gives null, which is used only
        // with index -1.
        RecyclerView list = view instanceof ACRecyclerView ? ((ACRecyclerView) view).getRecyclerView() : view instanceof RecyclerView ? (RecyclerView) view : null;
        (index < 0 ? view : list.getChildAt(index)).performClick();
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(visibleFragment()));
        activity().onBackPressed();
        waitUntil("the detail again", () -> visibleFragment() instanceof ServiceDetailFragment);
        // Lets one second pass on the main looper before the next tap.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // the double-tap guard
    }

    private String text(int id) {
        TextView view = (TextView) activity().findViewById(id);
        // Returns an empty string while the view is absent, so polling conditions can run before
        // the detail exists.
        return view == null ? "" : view.getText().toString();
    }

    private static List<String> shownTitles(ACRecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data, so rows not laid out are included.
        for (Object o : list.getAdapter().getData()) titles.add(((ServiceModel) o).getTitle());
        return titles;
    }

    private static List<String> titles(com.google.gson.JsonArray items) {
        List<String> titles = new ArrayList<>();
        // Titles in the backend's order.
        for (JsonElement e : items) titles.add(e.getAsJsonObject().get("title").getAsString());
        return titles;
    }
}
