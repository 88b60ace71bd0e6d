package com.quabenix.chcapp.ui.more.give.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Payment options, from Give → Change and from Profile: choosing which saved card pays, listing cards (D1 J5). */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaymentOptionsTest extends AppTestBase {

    @Test
    public void anotherSavedCardIsChosenToPay() {
        signIn("grace@example.org", "Grace123!");
        for (JsonElement c : backend.list("appConfigs")) // the More tab's Give opens the in-app screen
            if ("give.link".equals(c.getAsJsonObject().get("name").getAsString())) c.getAsJsonObject().addProperty("value", "");
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(4).view.performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.fragMore_tvGive);
        waitUntil("the default card on Give", () -> "My Visa".equals(shown(R.id.viewAfterAddCard_tvCardNumber)));

        click(R.id.fragGive_tvChange);
        RecyclerView list = ((ACRecyclerView) view(R.id.fragPayment_rvCard)).getRecyclerView();
        waitUntil("both cards", () -> list.getChildCount() == 2);
        assertEquals(R.drawable.ic_selected, mark(row(list, "My Visa")));
        assertEquals(R.drawable.ic_circled, mark(row(list, "Work Mastercard")));

        row(list, "Work Mastercard").findViewById(R.id.itemCardNumber_Select).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_circled, mark(row(list, "My Visa")));
        assertEquals(R.drawable.ic_selected, mark(row(list, "Work Mastercard")));

        click(R.id.actionbarBackMore_imgBack);
        waitUntil("the chosen card on Give", () -> "Work Mastercard".equals(shown(R.id.viewAfterAddCard_tvCardNumber)));
    }

    /** With no saved card the list offers "Add now"; the first card added there is listed on return. */
    @Test
    public void theFirstCardAddedFromProfileIsListed() {
        launch(); // john's first sign-in passes the photo step
        click(R.id.fragRegister_tvSignIn);
        type(R.id.fragSignIn_etEmail, "john@example.org");
        type(R.id.fragSignIn_etPassWord, "John1234");
        click(R.id.fragSignIn_tvSignIn);
        click(R.id.fragUpLoad_tvSkip);
        follow();
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(4).view.performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.fragMore_tvEditProfile);
        click(R.id.fragProflieSetting_frmPaymentMethod);

        click(R.id.fragPaymentMethod_AddNow);
        type(R.id.fragAddCard_etCardNumber, "5555 5555 5555 4444");
        type(R.id.fragAddCard_etNickName, "Johns Card");
        type(R.id.fragAddCard_etExpiry, "11/29");
        type(R.id.fragAddCard_etCvv, "321");
        type(R.id.fragAddCard_etHolder, "JOHN TAN");
        click(R.id.fragAddCard_tvSave);

        RecyclerView list = ((ACRecyclerView) view(R.id.fragPayment_rvCard)).getRecyclerView();
        waitUntil("the new card listed", () -> find(R.id.fragAddCard_etCardNumber) == null && list.getChildCount() == 1);
        row(list, "Johns Card");
        assertEquals(View.VISIBLE, view(R.id.fragPaymentMethod_tvAddNew).getVisibility());
        assertEquals(1, backend.user("john@example.org").getAsJsonArray("cards").size());
    }

    private String shown(int id) {
        TextView text = find(id);
        return text == null ? null : text.getText().toString();
    }

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.itemCardNumber_tvCardNumber);
            if (name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no card " + name);
    }

    private static int mark(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.itemCardNumber_Select)).getDrawable()).getCreatedFromResId();
    }
}
