/*
 * Drives the Give flow opened from the More tab: adding a card, paying with the default card
 * behind a password dialog, and a card list the server fails to return. openGive blanks the
 * give.link app config so that More's Give button opens the in-app screen. backend.setPaymentsPaid
 * sets whether a payment comes back paid. Payment tests compare the size of the GRACE account's
 * stored history before and after. Alerts and the password dialog are read from Robolectric's list
 * of shown dialogs.
 */
package com.quabenix.chcapp.ui.more.give;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.more.history.DonationHistoryFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Giving: the Give screen opened from the More tab, adding a card and paying. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GiveTest extends AppTestBase {
    private static final String GRACE = "grace@example.org";

    @Test
    public void addedCardAppearsSelected() {
        // john has no cards; his first sign-in passes the photo step.
        signInSkippingPhoto("john@example.org", "John1234");
        openGive();

        click(R.id.fragAddCard_AddNow);
        // A Visa test number; the card-type icon must show once it is typed.
        type(R.id.fragAddCard_etCardNumber, "4111 1111 1111 1111");
        assertEquals(View.VISIBLE, view(R.id.fragAddCard_ivCardType).getVisibility());
        type(R.id.fragAddCard_etNickName, "Family Visa");
        type(R.id.fragAddCard_etExpiry, "12/29");
        type(R.id.fragAddCard_etCvv, "123");
        type(R.id.fragAddCard_etHolder, "JOHN TAN");
        // Ticks set-as-default, which the giving.card.default check at the end relies on.
        click(R.id.fragAddCard_tvSetMethod);
        click(R.id.fragAddCard_tvSave);

        // Waits for the add-card form to close and Give to show the new card under its nickname.
        waitUntil("the new card on Give", () -> find(R.id.fragAddCard_etCardNumber) == null && find(R.id.viewAfterAddCard_tvCardNumber) != null);
        assertEquals("Family Visa", ((TextView) view(R.id.viewAfterAddCard_tvCardNumber)).getText().toString());
        JsonObject card = backend.user("john@example.org").getAsJsonArray("cards").get(0).getAsJsonObject();
        assertEquals("visa", card.get("card_type").getAsString());
        // Only the rdp- prefix of the stored token is checked.
        assertTrue(card.get("token").getAsString().startsWith("rdp-"));
        // The new card's id is stored as john's default card.
        assertEquals(card.get("id").getAsString(), backend.user("john@example.org").getAsJsonObject("data").get("giving.card.default").getAsString());
    }

    @Test
    public void wrongPasswordIsRefusedAndADeclinedPaymentLeavesNoHistory() {
        // Payments are declined for this whole test.
        backend.setPaymentsPaid(false);
        int history = history().size();
        signIn(GRACE, "Grace123!");
        openGive();
        // startPayment first waits for the seeded default card, My Visa.
        startPayment("25");

        enterPassword("wrong-pass");
        // A wrong password keeps the dialog up and shows the incorrect-password hint in its
        // password field.
        waitUntil("the incorrect-password hint", () -> app().getString(R.string.you_entered_an_incorrect_password)
                .equals(String.valueOf(((EditText) inDialog(R.id.dialogAuthenticate_etPassWord)).getHint())));

        // The right password passes the check, and the declined payment then raises the failure
        // alert.
        enterPassword("Grace123!");
        assertEquals(app().getString(R.string.message_payment_failed), alertMessage());
        // A declined payment adds no history entry.
        assertEquals(history, history().size());
    }

    @Test
    public void paidPaymentShowsSuccessAndGoesIntoHistory() {
        backend.setPaymentsPaid(true);
        int history = history().size();
        signIn(GRACE, "Grace123!");
        openGive();
        startPayment("40");
        enterPassword("Grace123!");

        assertEquals(app().getString(R.string.payment_successful), alertMessage());
        assertEquals(history + 1, history().size());
        // The new entry sits at the old size, the end of the array; its total has two decimals, so
        // 40 is stored as 40.00.
        JsonObject paid = history().get(history).getAsJsonObject();
        assertEquals("40.00", paid.get("total").getAsString());

        // Dismisses the success alert with OK before Give is opened again.
        answer(DialogInterface.BUTTON_POSITIVE);
        openGive();
        // On Give, the action bar's option button leads to the donation history.
        click(R.id.actionbarBackMore_imvOption);
        waitUntil("the payment in the donation history", () -> visibleFragment() instanceof DonationHistoryFragment
                && visibleText().contains("Reference No. : " + paid.get("transactionId").getAsString()));
        assertTrue(visibleText().contains("40.00 SGD"));
    }

    @Test
    public void aCardListTheServerFailsToGiveIsReportedAndLoadingEnds() {
        signIn(GRACE, "Grace123!");
        JsonArray cards = backend.user(GRACE).getAsJsonArray("cards");
        cards.add("unreadable"); // a stored card the server fails on
        // try/finally takes the bad entry out even if the wait fails, so the shared cards array is
        // left as it was found.
        try {
            openGive();
            waitUntil("the card list's error", () -> alertSays("unreadable"));
        } finally {
            cards.remove(cards.size() - 1);
        }
        // Loading must have ended once the error was reported.
        assertFalse(loadingShown());
    }

    /** The More tab's Give button opens the in-app Give screen when give.link is not a web page. */
    private void openGive() {
        // Blanks the value of every give.link config before the tab is opened.
        for (JsonElement c : backend.list("appConfigs"))
            if ("give.link".equals(c.getAsJsonObject().get("name").getAsString())) c.getAsJsonObject().addProperty("value", "");
        TabLayout tabs = view(R.id.actMain_tabLayout);
        // Tab 4 is More.
        tabs.getTabAt(4).view.performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.fragMore_tvGive);
        // Looks up the donation list only to be sure Give is on screen; the result is unused.
        view(R.id.fragGive_rvDonation);
    }

    private void startPayment(String amount) {
        // Waits until the shown default card is My Visa, so the amount is typed into the loaded
        // form.
        waitUntil("the default card", () -> find(R.id.viewAfterAddCard_tvCardNumber) != null
                && "My Visa".equals(((TextView) find(R.id.viewAfterAddCard_tvCardNumber)).getText().toString()));
        type(R.id.itemDonation_etAmount, amount);
        click(R.id.viewTotal_tvProceedToGive);
    }

    private void enterPassword(String password) {
        waitUntil("the password dialog", () -> inDialog(R.id.dialogAuthenticate_etPassWord) != null);
        ((EditText) inDialog(R.id.dialogAuthenticate_etPassWord)).setText(password);
        // Taps the use-password button and drains the looper so the check's result shows before
        // the caller continues.
        inDialog(R.id.dialogAuthenticate_tvUsePassword).performClick();
        ShadowLooper.idleMainLooper();
    }

    private View inDialog(int id) {
        // Robolectric keeps every dialog shown so far, so closed ones are skipped and the first
        // open dialog holding the view wins.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        return null;
    }

    private String alertMessage() {
        waitUntil("an alert", () -> dialog() instanceof androidx.appcompat.app.AlertDialog);
        // Reads the standard android.R.id.message view of the current alert.
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private JsonArray history() {
        // The live stored array, so its size reflects payments made during the test.
        return backend.user(GRACE).getAsJsonArray("history");
    }
}
