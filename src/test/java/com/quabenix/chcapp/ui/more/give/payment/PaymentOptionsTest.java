/*
 * Drives the payment-card chooser through the UI against the in-test backend, checking both what
 * the screen shows and what the account stores. Grace's tests come in through chooserFromGive,
 * which signs her in, clears the give.link config so More's Give opens the in-app screen, and
 * waits for both of her cards to be listed. John's test reaches the same list from profile
 * settings while he has no card. The static seeded snapshot of grace's record is restored into
 * cards and data before every test, so card changes in one test do not reach the next. row finds a
 * listed card by nickname and mark reads its selection icon.
 */
package com.quabenix.chcapp.ui.more.give.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Payment options, from Give → Change and from Profile: choosing which saved card pays, listing cards. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentOptionsTest extends AppTestBase {
    private static JsonObject seeded;

    /** Each test starts from grace's seeded cards (card-1 "My Visa" default, card-2 "Work Mastercard"). */
    @Before
    public void seededCards() {
        JsonObject grace = backend.user("grace@example.org");
        // Only the first call takes the snapshot. After that, seeded itself is never handed out,
        // only deep copies of its parts.
        if (seeded == null) seeded = grace.deepCopy();
        // Fresh deep copies replace the live cards and data, so a test that edits grace's cards
        // cannot alter the snapshot.
        grace.add("cards", seeded.get("cards").deepCopy());
        grace.add("data", seeded.get("data").deepCopy());
    }

    @Test
    public void anotherSavedCardIsChosenToPay() {
        // Before any click, the default card has the selected icon and the other card has the
        // empty circle.
        RecyclerView list = chooserFromGive();
        assertEquals(R.drawable.ic_selected, mark(row(list, "My Visa")));
        assertEquals(R.drawable.ic_circled, mark(row(list, "Work Mastercard")));

        // Clicking the other card's selection icon moves the mark. Idling the main looper lets the
        // rows rebind before their icons are read again.
        row(list, "Work Mastercard").findViewById(R.id.itemCardNumber_Select).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_circled, mark(row(list, "My Visa")));
        assertEquals(R.drawable.ic_selected, mark(row(list, "Work Mastercard")));

        // Leaving the chooser hands the choice back, so Give's card field then reads Work
        // Mastercard.
        click(R.id.actionbarBackMore_imgBack);
        waitUntil("the chosen card on Give", () -> "Work Mastercard".equals(shown(R.id.viewAfterAddCard_tvCardNumber)));
    }

    /** A card added in Give's chooser reaches Give: it is the one left once Give's two old cards are deleted. */
    @Test
    public void aCardAddedInTheChooserReachesGive() {
        RecyclerView list = chooserFromGive();
        click(R.id.fragPaymentMethod_tvAddNew);
        type(R.id.fragAddCard_etCardNumber, "4111 1111 1111 1111");
        type(R.id.fragAddCard_etNickName, "Spare Visa");
        type(R.id.fragAddCard_etExpiry, "12/29");
        type(R.id.fragAddCard_etCvv, "123");
        type(R.id.fragAddCard_etHolder, "GRACE LIM");
        click(R.id.fragAddCard_tvSave);
        // The list counts three rows only after the add form has closed, which is why both
        // conditions are waited for together.
        waitUntil("the new card listed", () -> find(R.id.fragAddCard_etCardNumber) == null && list.getChildCount() == 3);
        click(R.id.actionbarBackMore_imgBack);

        // Each pass waits until Give shows the current card, opens its edit screen and deletes it
        // with the option icon and the dialog's positive button. My Visa is handled first, then
        // Work Mastercard.
        for (String old : new String[]{"My Visa", "Work Mastercard"}) {
            waitUntil(old + " on Give", () -> find(R.id.fragPayment_rvCard) == null && old.equals(shown(R.id.viewAfterAddCard_tvCardNumber)));
            click(R.id.viewAfterAddCard_tvEdit);
            // The edit form must be showing before its option icon is used.
            view(R.id.fragEditCard_etNickName);
            click(R.id.actionbarBackMore_imvOption);
            answer(DialogInterface.BUTTON_POSITIVE);
            waitUntil("back on Give", () -> find(R.id.fragEditCard_etNickName) == null);
        }
        // With both old cards deleted, Spare Visa is the only card left for Give to show, and the
        // Change link stays visible.
        waitUntil("the added card on Give", () -> "Spare Visa".equals(shown(R.id.viewAfterAddCard_tvCardNumber)));
        assertEquals(View.VISIBLE, view(R.id.fragGive_tvChange).getVisibility());
    }

    /** With no saved card the list offers "Add now"; the first card added there is listed on return. */
    @Test
    public void theFirstCardAddedFromProfileIsListed() {
        signInSkippingPhoto("john@example.org", "John1234"); // john's first sign-in passes the photo step
        // More is tab index 4 here. The looper is idled so the tab switch settles before the
        // edit-profile link is clicked.
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(4).view.performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.fragMore_tvEditProfile);
        click(R.id.fragProflieSetting_frmPaymentMethod);

        // With no card saved, the list offers Add now instead of rows.
        click(R.id.fragPaymentMethod_AddNow);
        type(R.id.fragAddCard_etCardNumber, "5555 5555 5555 4444");
        type(R.id.fragAddCard_etNickName, "Johns Card");
        type(R.id.fragAddCard_etExpiry, "11/29");
        type(R.id.fragAddCard_etCvv, "321");
        type(R.id.fragAddCard_etHolder, "JOHN TAN");
        click(R.id.fragAddCard_tvSave);

        RecyclerView list = ((ACRecyclerView) view(R.id.fragPayment_rvCard)).getRecyclerView();
        // One bound row means the list has left its empty state. The backend count then confirms
        // the card was stored and not only shown.
        waitUntil("the new card listed", () -> find(R.id.fragAddCard_etCardNumber) == null && list.getChildCount() == 1);
        row(list, "Johns Card");
        assertEquals(View.VISIBLE, view(R.id.fragPaymentMethod_tvAddNew).getVisibility());
        assertEquals(1, backend.user("john@example.org").getAsJsonArray("cards").size());
    }

    /** Grace opens Give (with her default card) from More, then its card chooser with both cards. */
    private RecyclerView chooserFromGive() {
        signIn("grace@example.org", "Grace123!");
        for (JsonElement c : backend.list("appConfigs")) // the More tab's Give opens the in-app screen
            if ("give.link".equals(c.getAsJsonObject().get("name").getAsString())) c.getAsJsonObject().addProperty("value", "");
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(4).view.performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.fragMore_tvGive);
        // Give first shows grace's default card, My Visa.
        waitUntil("the default card on Give", () -> "My Visa".equals(shown(R.id.viewAfterAddCard_tvCardNumber)));

        click(R.id.fragGive_tvChange);
        RecyclerView list = ((ACRecyclerView) view(R.id.fragPayment_rvCard)).getRecyclerView();
        // The chooser is ready only once both of grace's cards are bound as rows.
        waitUntil("both cards", () -> list.getChildCount() == 2);
        return list;
    }

    /**
     * Returns null when the view is absent, so wait conditions can read it before the screen
     * exists.
     */
    private String shown(int id) {
        TextView text = find(id);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Only bound child views are searched. A name that matches no row fails the test, with that
     * name in the message.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.itemCardNumber_tvCardNumber);
            if (name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no card " + name);
    }

    /**
     * Returns the drawable resource id the selection icon was created from, as Robolectric's
     * shadow records it, so it can be compared with R.drawable ids.
     */
    private static int mark(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.itemCardNumber_Select)).getDrawable()).getCreatedFromResId();
    }
}
