/*
 * Keeps one custom token in a lazily created shared instance and treats it as valid for 30 minutes
 * after it is set. Readers get null once that time has passed, and setting null or an empty string
 * clears both fields.
 */
package com.quabenix.chcapp.others.manager;

import java.util.Calendar;
import java.util.Date;

public class TokenManager {
    private static TokenManager tm;

    private String customToken;
    private Date customTokenExpiry;


    public String getCustomToken() {
        // The expiry is only read when a token is stored, because setCustomToken always sets or
        // clears token and expiry together.
        if(customToken != null && customTokenExpiry.after(new Date())) {
            return customToken;
        } else {
            return null;
        }
    }

    public void setCustomToken(String token) {
        if(token == null || token.isEmpty()) {
            this.customToken = null;
            this.customTokenExpiry = null;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            cal.add(Calendar.MINUTE, 30);
            this.customToken = token;
            this.customTokenExpiry = cal.getTime();
        }
    }

    public void clear() {
        setCustomToken(null);
    }

    public static TokenManager getInstance() {
        if(tm == null)
            tm = new TokenManager();
        return tm;
    }
}
