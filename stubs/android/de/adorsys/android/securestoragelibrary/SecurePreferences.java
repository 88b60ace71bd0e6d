// Stand-in for adorsys' SecurePreferences (de.adorsys.android.securestoragelibrary, not served in a
// usable form): string values kept under a key in the app's private preferences (MODE_PRIVATE),
// without the library's keystore encryption.
package de.adorsys.android.securestoragelibrary;

import android.content.Context;
import android.content.SharedPreferences;

public class SecurePreferences {

    private static final String PREFS = "secure_preferences";

    public static void setValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getStringValue(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    private static SharedPreferences prefs() {
        return currentApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The running application, as no caller hands a Context in. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
