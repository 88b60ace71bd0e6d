/*
 * Tests the card list of a signed-in member. Tapping a card's name area expands it to show the
 * description. Only one card is expanded at a time, and tapping the expanded one collapses it. One
 * test appends a card to the backend's user record, so the seed array is deep-copied once before
 * the class runs, and a fresh copy is written back before each test. Every test therefore starts
 * from the same cards, whatever another test added.
 */
package com.quabenix.chcapp.ui.more.withcard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** CHC Cards (More → CHC Cards): the member's cards, each opening to its description. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardsTest extends AppTestBase {
    private static final String GRACE = "grace@example.org";
    private static JsonArray seedCards;

    @BeforeClass
    public static void keepSeed() {
        seedCards = backend.user(GRACE).getAsJsonArray("memberCards").deepCopy();
    }

    @Before
    public void restoreSeed() {
        // A second deepCopy leaves seedCards itself unchanged when a test then appends to the
        // restored array.
        backend.user(GRACE).add("memberCards", seedCards.deepCopy());
    }

    @Test
    public void membersCardShowsItsDescriptionWhenItsNameIsTapped() {
        signIn(GRACE, "Grace123!");
        openMoreRow("CHC Cards");
        RecyclerView rows = rows(1);
        assertEquals("CHC Cards", ((TextView) view(R.id.actionbarBackMore_tvTitle)).getText().toString());
        assertEquals("CHC Platinum Card", ((TextView) rows.getChildAt(0).findViewById(R.id.itemCard_tvNameCard)).getText().toString());
        // open returns one flag per row, so a single closed card reads as a list holding one
        // false.
        assertEquals(Arrays.asList(false), open(rows));

        tapName(rows, 0);
        assertEquals(Arrays.asList(true), open(rows));
        assertEquals("Priority seating at conferences and 10% off at the bookstore.",
                ((TextView) rows.getChildAt(0).findViewById(R.id.itemCard_tvDescription)).getText().toString());
    }

    @Test
    public void oneCardIsOpenAtATimeAndASecondTapClosesIt() {
        JsonObject volunteer = new JsonObject();
        volunteer.addProperty("name", "Volunteer Card");
        volunteer.addProperty("description", "Free parking on service days.");
        volunteer.addProperty("frontImage", "{base}media/member-card-front.png");
        volunteer.addProperty("backImage", "");
        backend.user(GRACE).getAsJsonArray("memberCards").add(volunteer);
        signIn(GRACE, "Grace123!");
        openMoreRow("CHC Cards");
        RecyclerView rows = rows(2);

        // Worked sequence: tapping row 0 gives true, false; tapping row 1 opens it and closes row
        // 0, giving false, true; tapping row 1 again closes it, giving false, false.
        tapName(rows, 0);
        assertEquals(Arrays.asList(true, false), open(rows));
        tapName(rows, 1);
        assertEquals(Arrays.asList(false, true), open(rows));
        tapName(rows, 1);
        assertEquals(Arrays.asList(false, false), open(rows));
    }

    private RecyclerView rows(int count) {
        ACRecyclerView list = view(R.id.fragWithCard_rvCards);
        // Waits for exactly count attached rows, so a list showing more or fewer cards never
        // satisfies the wait.
        waitUntil(count + " cards", () -> list.getRecyclerView().getChildCount() == count);
        return list.getRecyclerView();
    }

    private static void tapName(RecyclerView rows, int index) {
        // Clicks the name frame inside the row, not the row view itself.
        rows.getChildAt(index).findViewById(R.id.itemCard_frmNameCardContent).performClick();
        // Runs the work the click posted, so the visibility is updated before open reads it.
        ShadowLooper.idleMainLooper();
    }

    /** Whether each card shows its description. */
    private static List<Boolean> open(RecyclerView rows) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++)
            out.add(rows.getChildAt(i).findViewById(R.id.itemCard_tvDescription).getVisibility() == View.VISIBLE);
        return out;
    }
}
