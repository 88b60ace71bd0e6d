/*
 * Signs in, opens the profile editor from the fifth tab, and picks a country through the search
 * dialog. It then checks the profile the backend saved. The dialog lists 249 countries starting
 * with Afghanistan, and typing a search narrows the list to one row. Picking that row closes the
 * dialog and shows the name, while saving stores the two-letter code.
 */
package com.quabenix.chcapp.ui.dialogcountry;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Profile → Country: the country list from assets json/countries.json, searched and picked. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CountryPickerTest extends AppTestBase {

    @Test
    public void aCountryFoundBySearchIsSavedToTheProfile() {
        signIn("grace@example.org", "Grace123!");
        // Tab index 4 holds the screen with the edit-profile link; the idle lets it attach before
        // that link is clicked.
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(4).view.performClick();
        ShadowLooper.idleMainLooper();
        click(R.id.fragMore_tvEditProfile);
        // find may give null until the profile screen exists, so the wait checks for null before
        // reading the country.
        waitUntil("the profile's country", () -> find(R.id.fragProfileSetting_tvCountry) != null
                && "Singapore".contentEquals(((TextView) find(R.id.fragProfileSetting_tvCountry)).getText()));

        click(R.id.fragProfileSetting_tvCountry);
        waitUntil("the country list", () -> dialog() != null && dialog().findViewById(R.id.dialogCountry_rvCountry) != null);
        Dialog countries = dialog();
        RecyclerView list = countries.findViewById(R.id.dialogCountry_rvCountry);
        assertEquals(249, list.getAdapter().getItemCount());
        assertEquals("Afghanistan", ((TextView) list.getChildAt(0).findViewById(R.id.item_Country_tvCountry)).getText().toString());

        ((EditText) countries.findViewById(R.id.dialogCountry_etSearch)).setText("MALAY");
        // The idle runs the filter set off by the text change; MALAY in capitals still leaves one
        // match, so matching ignores case.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();

        waitUntil("the list closed", () -> !countries.isShowing());
        assertEquals("Malaysia", this.<TextView>view(R.id.fragProfileSetting_tvCountry).getText().toString());
        click(R.id.fragProfileSetting_tvSave);
        // The profile stores the code MY, not the name that is shown.
        waitUntil("the country stored", () -> "MY".equals(backend.user("grace@example.org").getAsJsonObject("profile").get("country").getAsString()));
    }
}
