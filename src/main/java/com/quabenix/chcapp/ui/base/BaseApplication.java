/*
 * Sets up process-wide state when the app starts: it builds the dependency graph, fills its own
 * injected fields from it, installs a font interceptor, starts the chat instance and keeps a
 * signed-in user's ID token in shared preferences. onCreate must build and inject before any step
 * that reads an injected field. The token is stored as "Bearer <token>" by three paths: once at
 * startup, again on each activity resume, and from an hourly repeating task. Notification
 * subscription reads that stored value back, so it gets the saved form.
 */
package com.quabenix.chcapp.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.quabenix.chcapp.config.AppConfig;
import com.quabenix.chcapp.di.component.ApplicationComponent;
import com.quabenix.chcapp.di.component.DaggerApplicationComponent;
import com.quabenix.chcapp.di.module.ApplicationModule;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.chat.Chat;
import com.quabenix.chcapp.others.message.Notification;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Inject;

/***
 * Entry point of the project
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate and returned by getmContext; it is null until onCreate has run.
     */
    private static BaseApplication mContext;
    private ApplicationComponent mApplicationComponent;
    /**
     * These fields are package-private so the members injector in this package can assign them;
     * they stay null until inject(this) runs.
     */
    @Inject
    CalligraphyConfig calligraphyConfig;
    @Inject
    Chat chat;
    @Inject
    Notification notification;

    /**
     * The cast only succeeds when the app's application class is BaseApplication; any other class
     * throws ClassCastException.
     */
    public static BaseApplication get(Context context) {
        return (BaseApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);

        mContext = this;

        // init component graph
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(new NetworkModule(AppConfig.mConnectType))
                .build();
        // Injection must come before the font interceptor, initChatInstance and
        // firebaseTokenTicker, because each of them reads an injected field that would otherwise
        // be null.
        mApplicationComponent.inject(this);

        // initial view pump, apply calligraphy
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        calligraphyConfig))
                .build());

        initChatInstance();

        // refresh token firebase
        firebaseTokenTicker();

        lifecycle();
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }

    public static BaseApplication getmContext() {
        return mContext;
    }

    private void initChatInstance() {
        chat.initChatInstance(getApplicationContext());
    }

    private void lifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Signed-out users are skipped; for a signed-in user, each resume of any activity
                // forces a fresh ID token.
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser == null) return;
                currentUser.getIdToken(true)
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                // The saved value carries the "Bearer " prefix, e.g. token abc is
                                // stored as "Bearer abc"; a failed task leaves the old value in
                                // place.
                                SharedPrefUtils.saveToken(getApplicationContext(),
                                        String.format("Bearer %s", task.getResult().getToken()));
                            }
                        });
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Does a one-off token refresh and notification subscription, then schedules a refresh that
     * repeats every hour.
     */
    private void firebaseTokenTicker() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser == null) {
            // With no signed-in user, nothing is refreshed; if notifications are enabled, the
            // subscription uses whatever token was saved earlier.
            if (SharedPrefUtils.getNotificationStatus(getApplicationContext()))
                notification.subscribe(SharedPrefUtils.getToken(getApplicationContext()));
        } else {
            currentUser.getIdToken(true)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            SharedPrefUtils.saveToken(getApplicationContext(),
                                    String.format("Bearer %s", task.getResult().getToken()));
                            // Runs only after a successful save, so the token read back here is
                            // the freshly saved "Bearer ..." value.
                            if (SharedPrefUtils.getNotificationStatus(getApplicationContext()))
                                notification.subscribe(SharedPrefUtils.getToken(getApplicationContext()));
                        }
                    });
        }

        // A Handler built with no Looper argument binds to the calling thread's looper, which is
        // the main thread when called from onCreate.
        final Handler h = new Handler();
        final int delay = 3600000; // 3600000 milliseconds = 60 minutes

        h.postDelayed(new Runnable() {
            public void run() {
                FirebaseUser currentUser_1 = FirebaseAuth.getInstance().getCurrentUser();
                if (currentUser_1 != null) {
                    currentUser_1.getIdToken(true)
                            .addOnCompleteListener(task_1 -> {
                                if (task_1.isSuccessful()) {
                                    SharedPrefUtils.saveToken(getApplicationContext(),
                                            String.format("Bearer %s", task_1.getResult().getToken()));
                                }
                            });
                }
                // The task reposts itself with no exit condition, so the hourly refresh goes on
                // for the life of the process; a signed-out user just skips that tick.
                h.postDelayed(this, delay);
            }
        }, delay);
    }

}
