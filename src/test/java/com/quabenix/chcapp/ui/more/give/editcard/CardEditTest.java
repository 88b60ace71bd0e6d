/*
 * Tests editing saved payment cards reached through More, the profile link and Payment methods. It
 * covers renaming a card, making a card the default, deleting, bad nicknames and a card deleted
 * elsewhere. seededCards snapshots the GRACE account before the first test. Before every test it
 * restores the cards and data from that snapshot, so a rename, default change or deletion does not
 * carry into the next test. Helpers find rows by their shown nickname and read the stored cards
 * and giving.card.default straight from the backend.
 */
package com.quabenix.chcapp.ui.more.give.editcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Profile → Payment methods → Edit: renaming, making default and deleting a saved card. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardEditTest extends AppTestBase {
    private static final String GRACE = "grace@example.org";
    /**
     * The GRACE account as it was before the first test of this class; only its cards and data are
     * copied back.
     */
    private static JsonObject seeded;

    /** Each test starts from grace's seeded cards (card-1 "My Visa" default, card-2 "Work Mastercard"). */
    @Before
    public void seededCards() {
        JsonObject grace = backend.user(GRACE);
        // Taken only once, since the static field keeps its value between tests in this class.
        if (seeded == null) seeded = grace.deepCopy();
        // Fresh copies replace both members, so the snapshot itself is never edited.
        grace.add("cards", seeded.get("cards").deepCopy());
        grace.add("data", seeded.get("data").deepCopy());
    }

    @Test
    public void aCardIsRenamedAndMadeTheDefault() {
        RecyclerView list = openPaymentMethods();
        // A row's select marker is GONE when the list is opened from Profile rather than for
        // picking a card.
        assertEquals("nothing is being chosen from Profile", View.GONE, row(list, "My Visa").findViewById(R.id.itemCardNumber_Select).getVisibility());
        edit(list, "Work Mastercard");
        assertEquals("Work Mastercard", this.<EditText>view(R.id.fragEditCard_etNickName).getText().toString());
        // Work Mastercard is not the default, so the set-as-default marker starts unselected.
        assertFalse(view(R.id.fragEditCard_ivSetMethod).isSelected());

        type(R.id.fragEditCard_etNickName, "Travel Card");
        // Tapping set-as-default makes card-2 the default on save.
        click(R.id.fragEditCard_tvSetMethod);
        click(R.id.fragEditCard_tvSave);

        // Waits for the edit screen to close and the list to show the new nickname.
        waitUntil("the renamed card in the list", () -> hasRow(list, "Travel Card") && find(R.id.fragEditCard_etNickName) == null);
        JsonObject card = card("card-2");
        assertEquals("Travel Card", card.get("name").getAsString());
        // The expiry is unchanged; only the name and default change.
        assertEquals("06/27", card.get("expiry").getAsString());
        assertEquals("card-2", defaultCard());
    }

    @Test
    public void aCardIsDeletedAfterConfirming() {
        RecyclerView list = openPaymentMethods();
        edit(list, "My Visa");
        // On the edit screen, the action bar's option button asks to delete the card.
        click(R.id.actionbarBackMore_imvOption);
        assertEquals(app().getString(R.string.confirm_delete_payment), alertMessage());
        answer(DialogInterface.BUTTON_POSITIVE);

        waitUntil("the list without the card", () -> find(R.id.fragEditCard_etNickName) == null
                && list.getChildCount() == 1 && hasRow(list, "Work Mastercard"));
        assertNull(card("card-1"));
        assertEquals(1, cards().size());
        // Deleting the default card, card-1, leaves no default stored.
        assertEquals("", defaultCard());
    }

    @Test
    public void renamingACardThatIsNotTheDefaultKeepsTheDefault() {
        RecyclerView list = openPaymentMethods();
        edit(list, "Work Mastercard");
        type(R.id.fragEditCard_etNickName, "Work MC");
        click(R.id.fragEditCard_tvSave);
        waitUntil("the renamed card in the list", () -> hasRow(list, "Work MC") && find(R.id.fragEditCard_etNickName) == null);
        // Saving card-2 without tapping set-as-default leaves card-1 the default.
        assertEquals("card-1", defaultCard());

        edit(list, "My Visa");
        assertTrue("My Visa is still shown as the default", view(R.id.fragEditCard_ivSetMethod).isSelected());
    }

    /** An empty or odd nickname is refused without a request; a card already deleted elsewhere (404) counts as deleted. */
    @Test
    public void badNicknamesAreRefusedAndACardGoneElsewhereCountsAsDeleted() {
        RecyclerView list = openPaymentMethods();
        edit(list, "My Visa");
        // Two bad nicknames, one empty and one with angle brackets, each go through the same save
        // and error cycle.
        for (String nickname : new String[]{"", "Visa<script>"}) {
            type(R.id.fragEditCard_etNickName, nickname);
            click(R.id.fragEditCard_tvSave);
            assertEquals(View.VISIBLE, view(R.id.fragEditCard_tvError).getVisibility());
            // After five seconds of looper time the error text has gone, so each round starts
            // without it.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            assertNull(find(R.id.fragEditCard_tvError));
        }
        // Neither refused nickname sent an update request for card-1.
        assertFalse(backend.requests().contains("PUT payment/cardTokens/card-1"));
        assertEquals("My Visa", card("card-1").get("name").getAsString());

        // With card-1 gone from the store, the delete finds no card; the app then shows
        // card_deleted and, after OK, returns to a list of one.
        cards().remove(card("card-1")); // removed on another device meanwhile
        click(R.id.actionbarBackMore_imvOption);
        // Confirms the delete prompt.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app().getString(R.string.card_deleted), alertMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the list without the card", () -> find(R.id.fragEditCard_etNickName) == null
                && list.getChildCount() == 1 && hasRow(list, "Work Mastercard"));
    }

    private RecyclerView openPaymentMethods() {
        signIn(GRACE, "Grace123!");
        // Tab 4 is More.
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(4).view.performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.fragMore_tvEditProfile);
        click(R.id.fragProflieSetting_frmPaymentMethod);
        RecyclerView list = ((ACRecyclerView) view(R.id.fragPayment_rvCard)).getRecyclerView();
        // Both seeded cards must be bound before tests look for rows by name.
        waitUntil("both cards", () -> list.getChildCount() == 2);
        return list;
    }

    private void edit(RecyclerView list, String name) {
        // Taps the Edit link on the row with that nickname.
        row(list, name).findViewById(R.id.itemCardNumber_tvEdit).performClick();
        waitUntil("the edit screen", () -> find(R.id.fragEditCard_etNickName) != null);
    }

    private static boolean hasRow(RecyclerView list, String name) {
        // Does the same search as row, but gives false instead of throwing, so it can run inside
        // waitUntil.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.itemCardNumber_tvCardNumber);
            if (name.contentEquals(text.getText())) return true;
        }
        return false;
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.itemCardNumber_tvCardNumber);
            if (name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no card " + name);
    }

    private JsonArray cards() {
        return backend.user(GRACE).getAsJsonArray("cards");
    }

    private JsonObject card(String id) {
        // Looks the card up by id in the live array; null once it has been removed.
        for (int i = 0; i < cards().size(); i++)
            if (id.equals(cards().get(i).getAsJsonObject().get("id").getAsString())) return cards().get(i).getAsJsonObject();
        return null;
    }

    private String defaultCard() {
        // The id stored under giving.card.default in the account's data.
        return backend.user(GRACE).getAsJsonObject("data").get("giving.card.default").getAsString();
    }

    private String alertMessage() {
        waitUntil("an alert", () -> dialog() instanceof androidx.appcompat.app.AlertDialog);
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }
}
