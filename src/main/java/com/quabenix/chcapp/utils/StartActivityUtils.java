package com.quabenix.chcapp.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.splash.SplashActivity;

/**
 * Opens the app's top-level screens.
 */
public class StartActivityUtils {

    /**
     * Opens MainActivity with the extras (may be null) as the only screen of a new task, so the
     * splash and sign-in screens are gone.
     */
    public static void toMain(Context context, Bundle extras) {
        Intent intent = new Intent(context, MainActivity.class);
        if (extras != null) intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens SplashActivity (after sign-out or a lost session) as the only screen of a new task.
     */
    public static void toSplash(Context context, Bundle extras) {
        Intent intent = new Intent(context, SplashActivity.class);
        if (extras != null) intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Hands a notification's extras ("notification/id") to the running app: MainActivity is
     * started afresh on top of the task with them, since it reads them from its launch intent.
     */
    public static void toNotification(Context context, Bundle extras) {
        Intent intent = new Intent(context, MainActivity.class);
        if (extras != null) intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
