/*
 * Checks ResAppVersionModel.greaterThan, which compares the server's version read by Gson against
 * an installed version string.
 */
package com.quabenix.chcapp.data.network.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/** The update check: the server's android.version config against the installed versionName. */
public class ResAppVersionModelTest {
    private static ResAppVersionModel server(String version) {
        return new Gson().fromJson("{\"name\":\"android.version\",\"value\":\"" + version + "\"}", ResAppVersionModel.class);
    }

    @Test
    public void onlyAHigherServerVersionPrompts() {
        // 1.2.10 ranks above 1.2.9, so the parts are compared as numbers; a text comparison would
        // put 9 first.
        assertTrue(server("1.2.10").greaterThan("1.2.9"));
        assertTrue(server("2.0").greaterThan("1.9"));
        assertFalse(server("1.2.3").greaterThan("1.2.3"));
        assertFalse(server("1.2.3").greaterThan("1.10.0"));
        assertFalse(server("1.3").greaterThan("1.2.0"));
    }
}
