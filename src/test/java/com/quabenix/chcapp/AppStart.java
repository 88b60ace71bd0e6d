package com.quabenix.chcapp;

import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The start command, not a test (Surefire's patterns don't pick it up):
 * {@code mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 * It does the host's part: the local backend on a loopback port, the base-URL setting, the launcher
 * intent under Robolectric; then it walks the start as a new user would and as a seeded member
 * would, writing each screen reached to target/screens/NN-name.png and printing its visible text.
 */
@GraphicsMode(NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppStart extends AppTestBase {
    /** The app logs every HTTP body; the start prints its screens instead. */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");
    private static int screens;

    @BeforeClass
    public static void clearScreens() {
        HTTP_LOG.setLevel(Level.WARNING);
        File[] old = new File("target/screens").listFiles();
        if (old != null) for (File f : old) f.delete();
    }

    @Test
    public void a_newUserSkipsToHome() throws IOException {
        launch();
        screen("splash");
        view(R.id.fragRegister_tvSkip);
        screen("register");
        click(R.id.fragRegister_tvSkip);
        follow();
        waitUntil("the Home feed", () -> rows(R.id.fragFeed_rvContent) > 0);
        screen("main-home");
        answer(DialogInterface.BUTTON_NEGATIVE); // notifications: Don't allow
        NestedScrollView feed = find(R.id.fragFeed_nsvFeed);
        feed.scrollTo(0, find(R.id.fragFeed_rvContent).getTop()); // scrolls down to the feed list
        screen("home-feed");
    }

    @Test
    public void b_memberSignsIn() throws IOException {
        launch();
        click(R.id.fragRegister_tvSignIn);
        type(R.id.fragSignIn_etEmail, "grace@example.org");
        type(R.id.fragSignIn_etPassWord, "Grace123!");
        screen("sign-in");
        click(R.id.fragSignIn_tvSignIn);
        follow();
        waitUntil("the Home feed", () -> rows(R.id.fragFeed_rvContent) > 0);
        screen("main-signed-in");
        answer(DialogInterface.BUTTON_POSITIVE); // notifications: Allow
        TabLayout tabs = view(R.id.actMain_tabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).view.performClick();
        view(R.id.fragMore_tvUserName);
        RecyclerView more = ((ACRecyclerView) view(R.id.fragMore_rvMore)).getRecyclerView();
        waitUntil("the More rows", () -> more.getChildCount() > 0);
        screen("more");
    }

    private int rows(int id) {
        RecyclerView list = find(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Draws the front activity (and the dialogs showing over it) into a PNG and prints its text. */
    private void screen(String name) throws IOException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the last changes laid out
        DisplayMetrics metrics = app().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity().getWindow().getDecorView(), canvas, metrics, false);
        StringBuilder text = new StringBuilder(visibleText());
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing()) {
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                draw(dialog.getWindow().getDecorView(), canvas, metrics, true);
                text.append("[dialog]\n").append(visibleText(dialog.getWindow().getDecorView()));
            }
        File file = new File("target/screens", String.format("%02d-%s.png", ++screens, name));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== " + file + "  (" + activity().getClass().getSimpleName()
                + (visibleFragment() != null ? " / " + visibleFragment().getClass().getSimpleName() : "") + ")\n" + text);
    }

    private static void draw(View root, Canvas canvas, DisplayMetrics metrics, boolean centred) {
        int wrap = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, centred ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY);
        root.measure(wrap, View.MeasureSpec.makeMeasureSpec(metrics.heightPixels,
                centred ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        int save = canvas.save();
        if (centred)
            canvas.translate((metrics.widthPixels - root.getWidth()) / 2f, (metrics.heightPixels - root.getHeight()) / 2f);
        root.draw(canvas);
        canvas.restoreToCount(save);
    }
}
