/*
 * Checks EventModel.formatDate on start dates read by Gson, with the JVM default time zone set to
 * UTC for each test and put back afterwards.
 */
package com.quabenix.chcapp.data.network.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

/** An event's date line, which rests on AppUtils.convertTime, for both forms the backend sends. */
public class EventModelTest {
    private TimeZone zone;

    @Before
    public void utc() {
        // The old default is kept first because the default zone is shared by the whole JVM, and
        // restore hands it back so later tests keep their own zone.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    private static String dateLine(String startDate) {
        return new Gson().fromJson("{\"startDate\":\"" + startDate + "\"}", EventModel.class).formatDate();
    }

    @Test
    public void formatsIsoAndPlainDates() {
        assertEquals("10 Sep 1970 • Thu • 11:19am", dateLine("1970-09-10T11:19:00.927Z"));
        assertEquals("5 Jan 2020 • Sun • 7pm", dateLine("2020-01-05T19:00:00Z"));
        assertEquals("5 Jan 2020 • Sun • 12am", dateLine("2020-01-05"));
        // Text in neither form gives an empty line, not an exception.
        assertEquals("", dateLine("soon"));
    }
}
