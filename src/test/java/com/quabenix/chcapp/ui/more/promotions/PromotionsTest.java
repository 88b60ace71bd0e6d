/*
 * Checks the Promotions list that a guest reaches from More, and each promotion's detail:
 * subtitle, description, a link button that fires ACTION_VIEW, and a share that wraps ACTION_SEND
 * in a chooser. The second test edits one promotion in the backend's data before launch, so that
 * one detail has no link and a share text that is not a link. The helpers chain in order: asGuest
 * skips registration, rows waits for exactly three rows, and open clicks a row and waits until the
 * detail fragment shows that title.
 */
package com.quabenix.chcapp.ui.more.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.more.promotions.promotiondetail.PromotionDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Promotions (More → Promotions): the list, a promotion's detail, its link and its share. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PromotionsTest extends AppTestBase {

    @Test
    public void promotionOpensWithItsLinkAndShare() {
        asGuest();
        openMoreRow("Promotions");
        RecyclerView rows = rows();
        assertEquals("Promotions", text(R.id.fragPromotions_tvTitle));
        // titles reads only attached child views, so this list is the three rows that rows already
        // waited for, in the backend's order.
        assertEquals(Arrays.asList("CHC Bookstore Sale", "Cafe Loyalty Card", "Worship Album Pre-order"), titles(rows));

        open(rows, 0, "CHC Bookstore Sale");
        assertEquals("20% off all books this month", text(R.id.fragPromotionDetail_tvSubTitle));
        assertEquals("Visit the bookstore after service for the March sale.", text(R.id.fragPromotionDetail_tvDescription));
        assertEquals("Shop now", text(R.id.fragPromotionDetail_tvMoreDetails));

        click(R.id.fragPromotionDetail_tvMoreDetails);
        Intent page = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The link resolves against the test backend, so the expected data is its base URL plus
        // the page path.
        assertEquals(backend.baseUrl() + "pages/bookstore.html", page.getDataString());

        click(R.id.fragPromotionDetail_tvShare);
        Intent chooser = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT. The shared text is a share
        // path built from the section name and the promotion id pr-1.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(backend.baseUrl() + "share/Promotions/pr-1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linkButtonFollowsTheLinkAndItsTextAndOnlyALinkIsShared() {
        // Changed before launch so the app loads it. The share value here is plain text rather
        // than a link.
        backend.find("promotions", "pr-2").addProperty("share", "Ask at the cafe counter");
        asGuest();
        openMoreRow("Promotions");
        RecyclerView rows = rows();

        // No link: no button; a share that is not a link: nothing to share.
        open(rows, 1, "Cafe Loyalty Card");
        assertNull(find(R.id.fragPromotionDetail_frmMoreDetail));
        click(R.id.fragPromotionDetail_tvShare);
        // With a share that is not a link, clicking Share starts nothing, so the next started
        // activity is null.
        assertNull(shadowOf(activity()).getNextStartedActivity());
        activity().onBackPressed();
        // Back pops the detail fragment, and idling the main looper lets the pop finish before the
        // next row is clicked in the list that rows returned earlier.
        ShadowLooper.idleMainLooper();

        // A link without its own text: the button says "More details".
        open(rows, 2, "Worship Album Pre-order");
        assertEquals("More details", text(R.id.fragPromotionDetail_tvMoreDetails));
        click(R.id.fragPromotionDetail_tvMoreDetails);
        assertEquals(backend.baseUrl() + "pages/album.html", shadowOf(activity()).getNextStartedActivity().getDataString());
    }

    private void asGuest() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
    }

    private RecyclerView rows() {
        ACRecyclerView list = view(R.id.fragPromotions_rvPromotion);
        waitUntil("the promotions", () -> list.getRecyclerView().getChildCount() == 3);
        return list.getRecyclerView();
    }

    private void open(RecyclerView rows, int index, String title) {
        // getChildAt counts attached child views; rows ensured there are three, so indexes 0 to 2
        // reach the three promotions.
        rows.getChildAt(index).performClick();
        // Both conditions are needed. The fragment type alone could pass while an earlier
        // promotion's detail is still showing.
        waitUntil("the promotion " + title, () -> visibleFragment() instanceof PromotionDetailFragment
                && title.equals(text(R.id.fragPromotionDetail_tvTitle)));
    }

    private static List<String> titles(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.itemPromotion_tvTitle)).getText().toString());
        return out;
    }

    private String text(int id) {
        TextView v = find(id);
        // An absent view gives null, so an assertEquals on it fails with a mismatch rather than an
        // exception.
        return v == null ? null : v.getText().toString();
    }
}
