/*
 * Opens Job Listing as a guest and checks the three listed jobs, their detail screens, and the
 * site that each detail's button opens. asGuest launches the app and skips registration. rows
 * waits for exactly three bound rows, and open clicks one of them and waits for the detail
 * fragment showing the expected title. Site links are read from the next activity Robolectric
 * records as started, and are compared against the backend's base URL.
 */
package com.quabenix.chcapp.ui.more.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.more.jobs.jobdetail.JobDetailFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Job Listing (More → Job Listing): the list, a job's detail and its company site. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class JobsTest extends AppTestBase {

    @Test
    public void featuredJobOpensWithItsCompanySite() {
        asGuest();
        openMoreRow("Job Listing");
        RecyclerView rows = rows();
        // Row 0 is the featured card, without a date; the others show when they were published.
        assertEquals("Media Producer", text(rows.getChildAt(0), R.id.itemJob_tvTitle));
        assertEquals("CHC Media", text(rows.getChildAt(0), R.id.itemJob_tvTitle2));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.itemJob_tvDateTime).getVisibility());
        assertEquals("Children's Ministry Coordinator", text(rows.getChildAt(1), R.id.itemJob_tvTitle));
        assertEquals("Published 20 February 2026", text(rows.getChildAt(1), R.id.itemJob_tvDateTime));

        open(rows, 0, "Media Producer");
        assertEquals("CHC Media", text(R.id.fragJobDetail_tvTitle2));
        assertEquals("1 March 2026", text(R.id.fragJobDetail_tvDateTime));
        String description = text(R.id.fragJobDetail_tvDescription);
        // The description must read as plain text: the expected phrases are present and no markup
        // is left.
        assertTrue(description, description.startsWith("Produce weekly service videos") && description.contains("2 years of video editing")
                && !description.contains("<"));
        assertEquals("Apply", text(R.id.fragJobDetail_tvMoreDetails));

        // The listing gives the site without "http://"; it is added.
        click(R.id.fragJobDetail_tvMoreDetails);
        // The click starts a view intent. Robolectric records it instead of launching it, and
        // getNextStartedActivity reads it back.
        Intent site = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(backend.baseUrl() + "pages/careers-media-producer.html", site.getDataString());
    }

    @Test
    public void jobWithoutASiteHasNoButtonAndOneWithoutLinkTextSaysCompanyWebsite() {
        asGuest();
        openMoreRow("Job Listing");
        RecyclerView rows = rows();

        open(rows, 1, "Children's Ministry Coordinator");
        // find returns null here: a job without a site shows no more-details frame.
        assertNull(find(R.id.fragJobDetail_frmMoreDetail));
        // Back returns to the list, and idling lets it show before the next row is clicked.
        activity().onBackPressed();
        ShadowLooper.idleMainLooper();

        open(rows, 2, "Accounts Executive");
        // A job with a site but no link text falls back to the label Company website.
        assertEquals("Company website", text(R.id.fragJobDetail_tvMoreDetails));
        click(R.id.fragJobDetail_tvMoreDetails);
        assertEquals(backend.baseUrl() + "pages/careers-accounts.html", shadowOf(activity()).getNextStartedActivity().getDataString());
    }

    private void asGuest() {
        launch();
        click(R.id.fragRegister_tvSkip);
        follow();
    }

    private RecyclerView rows() {
        ACRecyclerView list = view(R.id.fragJobs_rvJobs);
        // Waits for all three jobs to be bound, then returns the inner RecyclerView of the library
        // list.
        waitUntil("the jobs", () -> list.getRecyclerView().getChildCount() == 3);
        return list.getRecyclerView();
    }

    private void open(RecyclerView rows, int index, String title) {
        // The index is a bound child position. Matching the title as well stops an earlier detail
        // screen from satisfying the wait.
        rows.getChildAt(index).performClick();
        waitUntil("the job " + title, () -> visibleFragment() instanceof JobDetailFragment
                && title.equals(text(R.id.fragJobDetail_tvTitle)));
    }

    private String text(int id) {
        // Returns null when the view is absent, for waits on screens that are still loading.
        TextView v = find(id);
        return v == null ? null : v.getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
