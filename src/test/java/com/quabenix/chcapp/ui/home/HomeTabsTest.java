/*
 * Checks Home's News, Highlights and Gallery tabs and the photo slider a gallery photo opens, as a
 * guest or a signed-in member. `rows` selects a tab by index (3 News, 4 Highlights, 5 Gallery) and
 * waits until its list holds every backend item before a test taps a row. The member test reads
 * the stored favourite back from the backend's user record and the saved photo from the public
 * DCIM folder. The guest test checks that favouriting leads to the splash activity.
 */
package com.quabenix.chcapp.ui.home;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.home.homegallery.gallerydetail.ImageSlideFragment;
import com.quabenix.chcapp.ui.more.favorite.FavoriteFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

/** Home's News, Highlights and Gallery tabs, and the photo slider a gallery photo opens. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabsTest extends AppTestBase {

    @Test
    public void newsListsTheCityNewsAndOpensAStoryInTheBrowser() {
        guest();
        // Tab 3 is News; the list must hold one row per backend news item.
        RecyclerView news = rows(3, R.id.fragNews_rvNews, backend.list("news").size());
        assertEquals("Food drive feeds 2,000 families",
                ((TextView) news.getChildAt(1).findViewById(R.id.itemNews_tvTitle)).getText().toString());
        // Cleared so the next started activity read below is the one this click causes.
        shadowOf(app()).clearNextStartedActivities();
        news.getChildAt(1).performClick();
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The story opens at exactly its own address in a browser intent.
        assertEquals(backend.baseUrl() + "pages/news-2.html", browser.getDataString());
    }

    @Test
    public void highlightsOpenTheirVideo() {
        guest();
        // Tab 4 is Highlights.
        RecyclerView videos = rows(4, R.id.fragHighLight_rvHighLightLists, backend.list("highlightVideos").size());
        assertEquals("Youth Camp 2026 Recap",
                ((TextView) videos.getChildAt(1).findViewById(R.id.itemHighLightHome_tvTitle)).getText().toString());
        videos.getChildAt(1).performClick();
        waitUntil("the video", () -> visibleFragment() instanceof YTMusicDetailFragment);
    }

    @Test
    public void aMemberFavouritesAndSavesAGalleryPhoto() {
        signIn("grace@example.org", "Grace123!");
        answer(BUTTON_NEGATIVE);
        // Opens the third photo, whose id is expected to be `img-3`.
        openPhoto(2);
        click(R.id.fragSlide_tvFavorite);
        // The favourite is checked in grace's stored user record, not only on screen.
        waitUntil("the favourite stored", () -> favourites().contains("img-3"));
        waitUntil("the snackbar", () -> visibleText().contains(app().getString(R.string.photo_added_to_favorite)));
        // The snackbar's action opens the favourites screen in the activity's container, so
        // `top()` is checked instead of the visible fragment.
        click(com.google.android.material.R.id.snackbar_action);
        waitUntil("the favourites", () -> top() instanceof FavoriteFragment);

        activity().onBackPressed();
        waitUntil("the photo again", () -> top() instanceof ImageSlideFragment);
        // Storage permissions are granted before Save is tapped.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.fragSlide_tvSave);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "The CHC App");
        // Exactly one file must appear in the DCIM folder named for the app.
        waitUntil("the photo saved", () -> folder.listFiles() != null && folder.listFiles().length == 1);
        waitUntil("the saved snackbar", () -> visibleText().contains(app().getString(R.string.message_save_image)));
    }

    @Test
    public void aGuestFavouritingIsSentToSignIn() {
        guest();
        answer(BUTTON_NEGATIVE);
        openPhoto(0);
        click(R.id.fragSlide_tvFavorite);
        // For a guest, favouriting moves on to the splash activity.
        assertTrue(follow() instanceof SplashActivity);
    }

    /** The screen on top of the tabs (MainActivity's container). */
    private androidx.fragment.app.Fragment top() {
        return ((androidx.fragment.app.FragmentActivity) activity()).getSupportFragmentManager().findFragmentById(R.id.frmContainer);
    }

    private void guest() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
    }

    /** Selects the Home tab and waits for its list to show all of the backend's items. */
    private RecyclerView rows(int tab, int listId, int count) {
        // Selects the Home tab at this index.
        this.<TabLayout>view(R.id.fragHome_tlService).getTabAt(tab).select();
        waitUntil("the list of tab " + tab, () -> {
            android.view.View list = find(listId);
            // The list may be an `ACRecyclerView` wrapping a `RecyclerView` or a plain
            // `RecyclerView`, so it is unwrapped either way.
            RecyclerView rows = list instanceof ACRecyclerView ? ((ACRecyclerView) list).getRecyclerView() : (RecyclerView) list;
            // Needs the full backend count in the adapter and at least one laid-out child, so
            // callers can use `getChildAt`.
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0;
        });
        android.view.View list = find(listId);
        return list instanceof ACRecyclerView ? ((ACRecyclerView) list).getRecyclerView() : (RecyclerView) list;
    }

    private void openPhoto(int index) {
        // Tab 5 is the Gallery.
        RecyclerView photos = rows(5, R.id.fragGalleryFavorite_rvGalleryLists, backend.list("galleries").size());
        photos.getChildAt(index).performClick();
        waitUntil("the photo slider", () -> visibleFragment() instanceof ImageSlideFragment && find(R.id.fragSlide_tvFavorite) != null);
        RecyclerView slides = ((ACRecyclerView) find(R.id.fragSlide_rvImages)).getRecyclerView();
        // The slider holds every gallery photo, not only the tapped one.
        assertEquals(backend.list("galleries").size(), slides.getAdapter().getItemCount());
    }

    /** Ids of grace's stored image favourites. */
    private java.util.List<String> favourites() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        // Keeps only entries whose `contentType` is image and collects their `objectId`.
        for (JsonElement f : backend.user("grace@example.org").getAsJsonArray("favorites"))
            if ("image".equals(f.getAsJsonObject().get("contentType").getAsString())) ids.add(f.getAsJsonObject().get("objectId").getAsString());
        return ids;
    }
}
