// Stand-in for Firebase Auth (a sign-in service, not rebuilt): signs in against the app's own
// backend with POST {chc.baseUrl}auth/signIn {"email","password"}, which answers 200
// {"uid","idToken","email","emailVerified"} or 400 {"error": message}. The signed-in user and its
// ID token are kept in memory and in the app's private preferences, so a restart keeps them.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FirebaseAuth {

    private static final String PREFS = "com.google.firebase.auth";
    private static final String KEY_ID_TOKEN = "idToken";

    private static FirebaseAuth sInstance;

    private final Context mContext;
    private FirebaseUser mCurrentUser;

    private FirebaseAuth(Context context) {
        mContext = context;
        String idToken = prefs().getString(KEY_ID_TOKEN, null);
        mCurrentUser = idToken == null ? null : new FirebaseUser(idToken);
    }

    /** One instance per application (a new application, as after a restart, reads the preferences). */
    public static synchronized FirebaseAuth getInstance() {
        Context application = currentApplication();
        if (sInstance == null || sInstance.mContext != application)
            sInstance = new FirebaseAuth(application);
        return sInstance;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public void signOut() {
        mCurrentUser = null;
        prefs().edit().remove(KEY_ID_TOKEN).apply();
    }

    /**
     * The request runs on its own thread; the task completes on the main thread. A refused
     * sign-in fails the task with the backend's message.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String idToken = requestSignIn(email, password);
                mainThread.post(() -> {
                    mCurrentUser = new FirebaseUser(idToken);
                    prefs().edit().putString(KEY_ID_TOKEN, idToken).apply();
                    source.setResult(new AuthResult());
                });
            } catch (Exception e) {
                mainThread.post(() -> source.setException(e));
            }
        }, "FirebaseAuth-signIn").start();
        return source.getTask();
    }

    private static String requestSignIn(String email, String password) throws Exception {
        String baseUrl = System.getProperty("chc.baseUrl");
        if (baseUrl == null) throw new IOException("No sign-in server: chc.baseUrl is not set");
        JSONObject body = new JSONObject();
        body.put("email", email);
        body.put("password", password);
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "auth/signIn").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK)
                return new JSONObject(read(connection.getInputStream())).getString("idToken");
            InputStream error = connection.getErrorStream();
            String message = error == null ? null : new JSONObject(read(error)).optString("error", null);
            throw new Exception(message != null ? message : "Sign-in failed: HTTP " + code);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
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
