/*
 * Covers the Worship music page on the home screen's third tab: its All list, the Playlist tab for
 * a guest, and the tag filter. The filter icon in the action bar is expected only on Worship's All
 * page. Filter tests open the tag panel, tap tags, press Apply, and then watch either the titles
 * shown or the test backend's request log. The log size is taken before Apply, so only requests
 * made afterwards are searched. Several tests also visit the home screen's second tab, whose own
 * filter and service list must not pick up Worship's tags.
 */
package com.quabenix.chcapp.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.allmusic.AllMusicFragment;
import com.quabenix.chcapp.others.view.TagView;
import com.quabenix.chcapp.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Worship music (Home → Worship): the All / Playlist tabs and the City Worship tag filter. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicTabsTest extends AppTestBase {

    @Test
    public void worshipShowsAllSongsAndSendsAGuestToSignInFromPlaylist() {
        launch();
        click(R.id.fragRegister_tvSkip);
        // Skipping registration continues without an account, as the other guest tests here do.
        follow();
        RecyclerView all = worship();
        assertEquals(Arrays.asList("Great Is Your Mercy", "Here In Your Presence", "Light Of The City",
                "O Holy Night (Live)", "Faithful Father", "Sing Hallelujah"), titles(all));

        musicTab(1);
        // For a guest, the Playlist tab starts SplashActivity instead of showing a playlist.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The tag filter (the Worship list narrowing, not the Word list, is HomeTabs/WordTest's):
     * Reset forgets the picked tags; Apply with none picked asks for the whole list again.
     */
    @Test
    public void resetAndApplyWithNoTagKeepOnlyWhatIsPicked() {
        signIn("grace@example.org", "Grace123!");
        RecyclerView all = worship();
        openFilter();
        tag("Praise");
        // Reset drops Praise, so only Christmas, picked after it, is applied, and a single song
        // remains.
        click(R.id.fragFilter_tvReset);
        tag("Christmas");
        click(R.id.fragFilter_tvApply);
        waitUntil("only the Christmas song", () -> titles(all).equals(Arrays.asList("O Holy Night (Live)")));

        openFilter();
        tag("Christmas"); // picked before: this tap unpicks it
        // The log size before Apply; the sublist from here on holds only the requests made after
        // it.
        int asked = backend.requests().size();
        click(R.id.fragFilter_tvApply);
        waitUntil("the whole list asked for again", () -> backend.requests().subList(asked, backend.requests().size())
                .contains("GET content/chc/cityWorship?per_page=10&page=1"));
    }

    /** The City Worship filter shows with Worship's All page at once, again after another bottom tab, and not on Word. */
    @Test
    public void theWorshipFilterShowsOnWorshipsAllPageOnly() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        worship();
        view(R.id.actionbarMain_ivFilterCityWorship);
        TabLayout main = view(R.id.actMain_tabLayout);
        // A round trip through the second bottom tab and back before the icon is looked for again.
        main.getTabAt(1).view.performClick();
        main.getTabAt(0).view.performClick();
        view(R.id.actionbarMain_ivFilterCityWorship);

        // The home screen's second tab holds the Word service list, where the Worship icon must be
        // absent.
        this.<TabLayout>view(R.id.fragHome_tlService).getTabAt(1).view.performClick();
        frames();
        // Reading the service list first makes sure the check below runs on the Word page.
        view(R.id.fragService_rvServices);
        assertNull(find(R.id.actionbarMain_ivFilterCityWorship));
    }

    /** Each filter keeps its own tags: the Word filter, opened after a Worship one is applied, applies no Worship tag. */
    @Test
    public void theWordFilterAfterAWorshipOneAppliesNoWorshipTag() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        RecyclerView all = worship();
        openFilter();
        tag("Christmas");
        click(R.id.fragFilter_tvApply);
        waitUntil("only the Christmas song", () -> titles(all).equals(Arrays.asList("O Holy Night (Live)")));

        this.<TabLayout>view(R.id.fragHome_tlService).getTabAt(1).view.performClick();
        frames();
        click(R.id.actionbarMain_ivFilterService);
        TagView tags = view(R.id.fragFilter_tgvCategories);
        // The Word filter is expected to show one tag for every tag in the backend's list, unlike
        // Worship's three.
        waitUntil("the Word tags", () -> tags.getChildCount() == backend.list("tags").size());
        int asked = backend.requests().size();
        click(R.id.fragFilter_tvApply);
        waitUntil("the whole Word list asked for", () -> backend.requests().subList(asked, backend.requests().size())
                .contains("GET content/chc/servicePackages?per_page=10&page=1"));
        // No request after Apply may carry a tags= parameter. A Christmas tag carried over from
        // Worship would show up here.
        assertFalse(backend.requests().subList(asked, backend.requests().size()).stream().anyMatch(r -> r.contains("tags=")));
    }

    /** Refreshing Worship's All page after a Word filter asks for the whole list, not a tag search. */
    @Test
    public void refreshingWorshipAfterAWordFilterAsksForAllSongs() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
        this.<TabLayout>view(R.id.fragHome_tlService).getTabAt(1).view.performClick();
        frames();
        click(R.id.actionbarMain_ivFilterService);
        TagView tags = view(R.id.fragFilter_tgvCategories);
        waitUntil("the Word tags", () -> tags.getChildCount() == backend.list("tags").size());
        tag("Hope");
        click(R.id.fragFilter_tvApply);
        // The whole log is searched, since no tagged Word request happened earlier in this test.
        waitUntil("the Word list filtered", () -> backend.requests().stream().anyMatch(r -> r.startsWith("GET content/chc/servicePackages?") && r.contains("tags=")));

        RecyclerView all = worship();
        int asked = backend.requests().size();
        // findFragment walks up from the list view to the AllMusicFragment that hosts it.
        FragmentManager.<AllMusicFragment>findFragment(all).onRefresh(); // what the pull on the list calls
        waitUntil("the whole list asked for again", () -> backend.requests().subList(asked, backend.requests().size())
                .contains("GET content/chc/cityWorship?per_page=10&page=1"));
    }

    /** Signing out with Worship on Playlist turns it back to All, but the filter stays off over More. */
    @Test
    public void signingOutFromPlaylistLeavesNoWorshipFilterOverMore() {
        Activity main = signIn("grace@example.org", "Grace123!");
        worship();
        musicTab(1);
        openMoreRow("Sign Out");
        // The icon is read from the activity that signIn returned, whose action bar holds it.
        assertEquals(View.GONE, main.findViewById(R.id.actionbarMain_ivFilterCityWorship).getVisibility());
    }

    private RecyclerView worship() {
        TabLayout home = view(R.id.fragHome_tlService);
        // Index 2 is the third home tab. frames follows each tab click here before the newly shown
        // page is read.
        home.getTabAt(2).view.performClick();
        frames();
        RecyclerView all = view(R.id.fragAllMusic_rvMusics);
        waitUntil("the songs", () -> all.getChildCount() > 0);
        return all;
    }

    private void musicTab(int index) {
        this.<TabLayout>view(R.id.fragMusic_tlMusic).getTabAt(index).view.performClick();
        frames();
    }

    private void openFilter() {
        click(R.id.actionbarMain_ivFilterCityWorship);
        TagView tags = view(R.id.fragFilter_tgvCategories);
        // Worship's filter is expected to offer exactly three tags.
        waitUntil("the tags", () -> tags.getChildCount() == 3);
    }

    private void tag(String text) {
        TagView tags = view(R.id.fragFilter_tgvCategories);
        for (int i = 0; i < tags.getChildCount(); i++)
            if (visibleText(tags.getChildAt(i)).contains(text)) {
                tags.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        // Fails the test when no chip matches, instead of carrying on without a tap.
        throw new AssertionError("no tag " + text);
    }

    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.itemMusic_tvTitle);
            // Rows that are attached but not shown are skipped, so hidden rows drop out of the
            // titles.
            if (title != null && list.getChildAt(i).isShown()) out.add(title.getText().toString());
        }
        return out;
    }
}
