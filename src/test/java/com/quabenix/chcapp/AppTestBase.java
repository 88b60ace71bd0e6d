package com.quabenix.chcapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.quabenix.chcapp.data.local.MoreModel;
import com.quabenix.chcapp.others.dialog.LoadingDialog;
import com.quabenix.chcapp.others.service.background.MediaPlayerService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import chc.backend.LocalBackend;

/**
 * The host's part for tests that run the app as it starts on a device: one local backend per test
 * class on a loopback port, the base-URL setting pointed at it before any Application is created
 * (Robolectric runs @BeforeClass in the sandbox, ahead of each test's Application), the launcher
 * intent, the activities the app starts, and the main looper run until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final long TIMEOUT_MS = 10_000;
    /** Length ShadowMediaPlayer gives every audio file the backend names. */
    protected static final int AUDIO_MS = 60_000;

    protected static LocalBackend backend;
    /** Every activity started so far, oldest first; the last one is in front. */
    protected final List<ActivityController<? extends Activity>> activities = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        backend = LocalBackend.start(0);
        System.setProperty("chc.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("chc.baseUrl");
    }

    /**
     * ButterKnife ignores clicks from one click until its re-enable task, posted to the main looper,
     * runs; Robolectric drops that task when a test ends, which would leave the (static) switch off
     * for every later test. Each test starts with it on, as a new process does.
     */
    @Before
    public void enableButterKnifeClicks() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Closes the test's activities as leaving the app does, so their screens drop their requests and
     * timers; otherwise replies still on their way (or refused by the stopped backend) reach the next
     * test's main looper.
     */
    @After
    public void closeActivities() {
        RuntimeException failed = null;
        for (int i = activities.size() - 1; i >= 0; i--) {
            try {
                activities.get(i).destroy();
            } catch (RuntimeException e) { // the others still close; the failure is reported below
                if (failed == null) failed = e;
            }
        }
        activities.clear();
        ShadowLooper.idleMainLooper();
        if (failed != null) throw failed;
    }

    /** Audio and video files named in the backend's seed data become playable for ShadowMediaPlayer. */
    @Before
    public void registerMedia() throws IOException {
        Pattern media = Pattern.compile("\\{base}(media/[^\"\\s]+\\.(?:mp3|m3u8|wav|mp4))");
        try (Stream<Path> files = Files.list(Paths.get(System.getProperty("chc.backend.seed", "stubs/backend/seed")))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Matcher m = media.matcher(new String(Files.readAllBytes(file), "UTF-8"));
                while (m.find())
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + m.group(1)),
                            new ShadowMediaPlayer.MediaInfo(AUDIO_MS, 0));
            }
        }
    }

    private ServiceController<? extends Service> hosted;
    private boolean hostedCreated;
    private Intent lastStart;

    /**
     * Hosts one of the app's services as the system would, for tests that play audio: the app's
     * bindService gets this service's own binder, and waitUntil hands it each intent with an action
     * that the app passes to startService (Robolectric also lists bound intents as started, so the
     * same Intent started and then bound counts once), creating it on the first; from then on it
     * counts as running (ActivityManager.getRunningServices).
     */
    protected <T extends Service> T hostService(Class<T> type) {
        ServiceController<T> service = Robolectric.buildService(type);
        hosted = service;
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), type), service.get().onBind(null));
        return service.get();
    }

    private void runStartedServices() {
        for (Intent i; hosted != null && (i = shadowOf(app()).getNextStartedService()) != null; ) {
            if (i == lastStart || i.getAction() == null || i.getComponent() == null
                    || !i.getComponent().getClassName().equals(hosted.get().getClass().getName())) continue;
            lastStart = i;
            if (!hostedCreated) {
                hosted.create();
                hostedCreated = true;
                ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
                running.service = i.getComponent();
                shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
            }
            hosted.withIntent(i).startCommand(0, 1);
            ShadowLooper.idleMainLooper();
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as the launcher does: the package's launch intent (SplashActivity). */
    protected Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Waits for the activity that the app starts next and brings it to the front. */
    protected Activity follow() {
        Intent[] next = new Intent[1];
        waitUntil("an activity to be started", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Creates and resumes the intent's activity; the one in front pauses and stops (destroyed on CLEAR_TASK). */
    protected Activity start(Intent intent) {
        ActivityController<? extends Activity> previous = activities.isEmpty() ? null : activities.get(activities.size() - 1);
        if (previous != null) previous.pause();
        ActivityController<? extends Activity> next;
        try {
            next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity " + intent.getComponent(), e);
        }
        next.setup();
        if (previous != null) previous.stop();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> old : activities) old.destroy();
            activities.clear();
        }
        activities.add(next);
        ShadowLooper.idleMainLooper();
        return next.get();
    }

    /** The activity in front. */
    protected Activity activity() {
        return activities.get(activities.size() - 1).get();
    }

    /** The last added fragment of the front activity that is on the screen. */
    protected Fragment visibleFragment() {
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) activity()).getSupportFragmentManager().getFragments())
            if (f.isVisible() && onScreen(f.getView())) shown = f;
        return shown;
    }

    /** The shown view with this id in the front activity (topmost first; it may need scrolling to), or null. */
    protected <T extends View> T find(int id) {
        return find(activity().getWindow().getDecorView(), id);
    }

    /** Shown and at least partly on the screen (not on another page of a ViewPager, say). */
    protected static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) { // topmost first
                T found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** Waits until the view with this id is shown and returns it. */
    protected <T extends View> T view(int id) {
        waitUntil("view " + app().getResources().getResourceEntryName(id) + " to show", () -> find(id) != null);
        return find(id);
    }

    /** Clicks the view as a user would, once it is shown and enabled. */
    protected void click(int id) {
        waitUntil(app().getResources().getResourceEntryName(id) + " to show enabled",
                () -> find(id) != null && find(id).isEnabled());
        find(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types into the view with this id, or into the first EditText inside it. */
    protected void type(int id, String text) {
        editText(view(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    /** The dialog showing on top, or null. */
    protected Dialog dialog() {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) top = d;
        return top;
    }

    /** Whether the dialog on top shows a message containing this text. */
    protected boolean alertSays(String text) {
        View message = dialog() == null ? null : dialog().findViewById(android.R.id.message);
        return message instanceof TextView && ((TextView) message).getText().toString().contains(text);
    }

    /** Whether the app's loading indicator is showing. */
    protected static boolean loadingShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof LoadingDialog && d.isShowing()) return true;
        return false;
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, _NEGATIVE) of the alert showing on top. */
    protected void answer(int which) {
        waitUntil("an alert", () -> dialog() instanceof AlertDialog);
        ((AlertDialog) dialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Signs a seeded user in through the app's screens (Register → Sign in) and returns MainActivity. */
    protected Activity signIn(String email, String password) {
        submitSignIn(email, password);
        return follow();
    }

    /** As signIn, for a user's first sign-in, which shows the photo step: it is skipped. */
    protected Activity signInSkippingPhoto(String email, String password) {
        submitSignIn(email, password);
        click(R.id.fragUpLoad_tvSkip);
        return follow();
    }

    private void submitSignIn(String email, String password) {
        launch();
        click(R.id.fragRegister_tvSignIn);
        type(R.id.fragSignIn_etEmail, email);
        type(R.id.fragSignIn_etPassWord, password);
        click(R.id.fragSignIn_tvSignIn);
    }

    /**
     * Lets what moves as frames are drawn (a ViewPager's smooth scroll to a chosen tab) finish, as
     * a device's next frames would: Robolectric lays out but draws nothing by itself.
     */
    protected void frames() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = activity().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    /** Text of the front activity's views on the screen, one per line, in view order. */
    protected String visibleText() {
        return activities.isEmpty() ? "" : visibleText(activity().getWindow().getDecorView());
    }

    protected static String visibleText(View root) {
        StringBuilder out = new StringBuilder();
        text(root, out);
        return out.toString();
    }

    private static void text(View v, StringBuilder out) {
        if (!onScreen(v)) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text(((ViewGroup) v).getChildAt(i), out);
    }

    protected void waitUntil(BooleanSupplier condition) {
        waitUntil("condition", condition);
    }

    /**
     * Runs the main looper, its clock moving 50 ms per 10 ms of real time (so the app's delays pass),
     * while the backend and the app's threads work, until the condition holds; fails after TIMEOUT_MS.
     */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        ShadowLooper.idleMainLooper();
        runStartedServices();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("Timed out waiting for " + what + "; the screen shows:\n" + visibleText());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            runStartedServices();
        }
    }

    /**
     * Opens Home's Worship tab and returns its All music list once its six songs and the empty page
     * after them have come. A finger on the list lays out its pending changes; scrollBy does the same,
     * so a tap lands on the rows the adapter holds.
     */
    protected RecyclerView allSongs() {
        ((TabLayout) view(R.id.fragHome_tlService)).getTabAt(2).view.performClick();
        frames();
        RecyclerView all = view(R.id.fragAllMusic_rvMusics);
        waitUntil("the songs, and the empty page after them", () -> all.getChildCount() >= 6 && all.getAdapter().getItemCount() == 6
                && backend.requests().stream().anyMatch(r -> r.startsWith("GET content/chc/cityWorship?") && r.contains("page=2")));
        all.scrollBy(0, 0);
        return all;
    }

    /** Opens the More tab (MainActivity's tab 4) and taps its row with this title once listed. */
    protected void openMoreRow(String title) {
        ((TabLayout) view(R.id.actMain_tabLayout)).getTabAt(4).view.performClick();
        ACRecyclerView rows = view(R.id.fragMore_rvMore);
        int[] at = {0};
        waitUntil("the More row " + title, () -> {
            List<?> data = rows.getAdapter() == null ? Collections.emptyList() : rows.getAdapter().getData();
            for (at[0] = 0; at[0] < data.size(); at[0]++)
                if (title.equals(((MoreModel) data.get(at[0])).getTitle())) return true;
            return false;
        });
        rows.getRecyclerView().scrollToPosition(at[0]);
        ShadowLooper.idleMainLooper();
        rows.getRecyclerView().findViewHolderForAdapterPosition(at[0]).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The front activity, started for a result and now finished, goes away, and the one below
     * restarts, gets its result (onActivityResult) and resumes, as the system does.
     */
    protected Activity returnResult() {
        ActivityController<? extends Activity> done = activities.remove(activities.size() - 1);
        ActivityController<? extends Activity> caller = activities.get(activities.size() - 1);
        done.pause();
        caller.restart();
        shadowOf(caller.get()).receiveResult(done.get().getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        caller.resume();
        done.stop().destroy();
        ShadowLooper.idleMainLooper();
        return caller.get();
    }

    /** Drags a finger leftwards across most of the view (opens a swipe row's action). */
    protected void swipeLeft(View v) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f, x = v.getWidth() * 0.9f, step = v.getWidth() * 0.08f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * step, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x - 10 * step, y, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** The rows of the options dialog once it shows. */
    protected RecyclerView optionList() {
        waitUntil("the options", () -> dialog() != null && dialog().findViewById(R.id.dialogOptions_rvOptions) != null);
        RecyclerView list = ((ACRecyclerView) dialog().findViewById(R.id.dialogOptions_rvOptions)).getRecyclerView();
        waitUntil("the option rows", () -> list.getChildCount() > 0);
        return list;
    }

    /** Taps the options dialog's row with this title. */
    protected void option(String title) {
        RecyclerView list = optionList();
        for (int i = 0; i < list.getChildCount(); i++)
            if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.itemOption_tvTitle)).getText())) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        throw new AssertionError("no option " + title);
    }

    /** A media file the local backend serves. */
    protected DataSource media(String file) {
        return DataSource.toDataSource(backend.baseUrl() + "media/" + file);
    }

    /** What the service's player was last given to play. */
    protected static DataSource source(MediaPlayerService service) {
        try {
            Field field = MediaPlayerService.class.getDeclaredField("mMediaPlayer");
            field.setAccessible(true);
            MediaPlayer player = (MediaPlayer) field.get(service);
            return player == null ? null : shadowOf(player).getDataSource();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
