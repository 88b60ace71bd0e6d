package com.quabenix.chcapp.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.material.snackbar.Snackbar;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.others.interfaces.OnClickConfirmListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: alerts, input checks, date and time text, seek-bar
 * arithmetic, starting audio in MainActivity, screen sizes, snackbar styling and Cast helpers.
 */
public class AppUtils {

    /**
     * The action MainActivity's local receiver takes a new track list from.
     */
    public static final String ACTION_ADD_TRACK = "com.rml.chc.ACTION_ADD_TRACK";

    /**
     * ISO-8601 date-time: date, 'T' or space, hh:mm[:ss], optional fraction, optional zone
     * ('Z' or +hh[:]mm). A missing zone is read as UTC, like 'Z'.
     */
    private static final Pattern ISO_DATE_TIME = Pattern.compile(
            "(\\d{4}-\\d{2}-\\d{2})[T ](\\d{2}:\\d{2})(?::(\\d{2}))?(?:[.,](\\d+))?\\s*(Z|[+-]\\d{2}:?\\d{2})?");

    private static final Pattern PLAIN_DATE = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}");

    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/|live/))([A-Za-z0-9_-]{11})");

    // ---------------------------------------------------------------------------------------
    // Alerts

    /**
     * A dialog with the message and an OK button; an empty title shows none.
     */
    public static void alertDialog(Context context, String title, String message) {
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), (dialog, which) -> dialog.dismiss());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * A dialog that ends only through its buttons: the positive one calls YesListener, the
     * negative one NoListener. An empty negative text shows a single button.
     */
    public static void alertDialogFull(Context context, String title, String message, String negativeText,
                                       String positiveText, OnClickConfirmListener listener) {
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) listener.YesListener();
                });
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                dialog.dismiss();
                if (listener != null) listener.NoListener();
            });
        }
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * The "check your internet connection" alert.
     */
    public static void alertErrorNetWork(Context context) {
        if (context == null) return;
        alertDialog(context, "", context.getString(R.string.please_check_internet_connect));
    }

    // ---------------------------------------------------------------------------------------
    // Input checks

    /**
     * True for a web address, with or without its http(s):// (the job and message links add
     * "http://" when it is missing); null or empty gives false.
     */
    public static boolean isURL(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }

    /**
     * True when the text holds a character other than letters, digits, spaces, '-' and '_'.
     */
    public static boolean checkCharacter(String text) {
        return text != null && !text.matches("[\\p{L}\\p{N} _-]*");
    }

    // ---------------------------------------------------------------------------------------
    // Views

    /**
     * Disables the view for one second, so a double tap acts once.
     */
    public static void preventTwoClick(final View view) {
        if (view == null) return;
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000);
    }

    /**
     * Shows the soft keyboard for the focused field of the activity.
     */
    public static void focusEdittext(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        if (imm != null && focused != null) {
            imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Turns an expand arrow to point up.
     */
    public static void animateExpand(ImageView view) {
        view.animate().rotation(180f).setDuration(200).start();
    }

    /**
     * Turns an expand arrow back to point down.
     */
    public static void animateCollapse(ImageView view) {
        view.animate().rotation(0f).setDuration(200).start();
    }

    /**
     * True when the system's auto-rotate setting is on.
     */
    public static boolean checkRotate(Activity activity) {
        if (activity == null) return false;
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    // ---------------------------------------------------------------------------------------
    // Dates

    /**
     * Formats a server date with the given pattern (English month and day names, device time
     * zone). Accepts ISO-8601 date-times such as "1970-09-10T11:19:00.927Z" (with or without the
     * fraction; 'Z', an offset, or no zone meaning UTC) and plain dates "yyyy-MM-dd" (taken in the
     * device zone, so the day does not move). Null or unreadable input gives "".
     */
    public static String convertTime(String date, String outPattern) {
        Date parsed = parseDate(date);
        if (parsed == null || outPattern == null) return "";
        try {
            SimpleDateFormat out = new SimpleDateFormat(outPattern, Locale.ENGLISH);
            out.setTimeZone(TimeZone.getDefault());
            return out.format(parsed);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Milliseconds since the epoch of a date accepted by convertTime; 0 when unreadable.
     */
    public static long getMillis(String date) {
        Date parsed = parseDate(date);
        return parsed == null ? 0L : parsed.getTime();
    }

    private static Date parseDate(String date) {
        if (date == null) return null;
        String text = date.trim();
        try {
            if (PLAIN_DATE.matcher(text).matches()) {
                SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                in.setTimeZone(TimeZone.getDefault());
                in.setLenient(false);
                return in.parse(text);
            }
            Matcher m = ISO_DATE_TIME.matcher(text);
            if (!m.matches()) return null;
            String seconds = m.group(3) == null ? "00" : m.group(3);
            String fraction = m.group(4) == null ? "000" : (m.group(4) + "00").substring(0, 3);
            String zone = m.group(5);
            if (zone == null || zone.equals("Z")) {
                zone = "+0000";
            } else {
                zone = zone.replace(":", "");
            }
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
            in.setLenient(false);
            return in.parse(m.group(1) + "T" + m.group(2) + ":" + seconds + "." + fraction + zone);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Two digits at least: 5 gives "05", 12 gives "12".
     */
    public static String formatNumber(long number) {
        return String.format(Locale.ENGLISH, "%02d", number);
    }

    /**
     * A name for an uploaded file: "IMG_" with the current time and the given extension.
     */
    public static String generateFileName(String extension) {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(new Date()) + "." + extension;
    }

    // ---------------------------------------------------------------------------------------
    // Player time text and seek bars (seek bars run 0..100)

    /**
     * "mm:ss", or "h:mm:ss" from one hour on. Negative values count as 0.
     */
    public static String formatTime(int millis) {
        long totalSeconds = Math.max(0, millis) / 1000L;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    /**
     * The duration label of the mini player: "/" and the time.
     */
    public static String getDuration(int millis) {
        return "/" + formatTime(millis);
    }

    /**
     * The duration label of a track: "/" and the time.
     */
    public static String getTrackDurationString(int millis) {
        return "/" + formatTime(millis);
    }

    /**
     * The elapsed-time label for the current position, capped at the duration when one is known.
     */
    public static String nextTimeString(int currentMillis, long durationMillis) {
        long current = durationMillis > 0 ? Math.min(currentMillis, durationMillis) : currentMillis;
        return formatTime((int) current);
    }

    /**
     * The elapsed-time label while the seek bar is dragged to progress percent.
     */
    public static String timeStringChange(int progress, int durationMillis) {
        return formatTime(msCurrentSeekBar(progress, durationMillis));
    }

    /**
     * Position as a percentage 0..100 of the total; 0 when the total is not positive.
     */
    public static int percentSeekBar(float current, float total) {
        if (total <= 0) return 0;
        int percent = (int) (current * 100f / total);
        return Math.max(0, Math.min(100, percent));
    }

    /**
     * Milliseconds at progress percent of the duration.
     */
    public static int msCurrentSeekBar(int progress, int durationMillis) {
        return (int) ((long) progress * durationMillis / 100L);
    }

    /**
     * Position as a percentage 0..100 of the total; 0 when the total is not positive.
     */
    public static int getProgressPercentage(long current, long total) {
        if (total <= 0) return 0;
        return (int) Math.max(0, Math.min(100, current * 100L / total));
    }

    /**
     * Milliseconds at progress percent of the total.
     */
    public static int progressToTimer(int progress, int totalMillis) {
        return (int) ((long) progress * totalMillis / 100L);
    }

    // ---------------------------------------------------------------------------------------
    // Audio

    /**
     * Asks MainActivity to play the list from position: a local broadcast of ACTION_ADD_TRACK
     * with "pos" and "track_list".
     */
    public static void playMusic(int position, List<MusicPlayModel> tracks, Context context) {
        if (context == null) return;
        Intent intent = new Intent(ACTION_ADD_TRACK);
        intent.putExtra("pos", position);
        intent.putExtra("track_list", new ArrayList<>(tracks));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * As playMusic, with the song title shown in the player ("name_song").
     */
    public static void playPlaylist(int position, String songTitle, List<MusicPlayModel> tracks, Context context) {
        if (context == null) return;
        Intent intent = new Intent(ACTION_ADD_TRACK);
        intent.putExtra("pos", position);
        intent.putExtra("name_song", songTitle);
        intent.putExtra("track_list", new ArrayList<>(tracks));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.service != null && serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------------------------------
    // Sizes

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The width of a 4:3 frame of the given height.
     */
    public static int getWidthRatio43(int height) {
        return height * 4 / 3;
    }

    /**
     * The width of a 16:9 frame of the given height.
     */
    public static int getWidthRatio169(int height) {
        return height * 16 / 9;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The height that keeps an image's aspect ratio when it is shown across the screen width less
     * the padding. An image without a width keeps its own height.
     */
    public static int heightImg(int imageWidth, int imageHeight, int padding) {
        if (imageWidth <= 0) return imageHeight;
        return (int) ((long) (getScreenWidth() - padding) * imageHeight / imageWidth);
    }

    // ---------------------------------------------------------------------------------------
    // YouTube

    /**
     * The 11-character video id of a YouTube link (watch, youtu.be, embed, v, shorts, live); a
     * bare id is returned as it is; anything else gives "".
     */
    public static String getYoutubeID(String url) {
        if (TextUtils.isEmpty(url)) return "";
        Matcher m = YOUTUBE_ID.matcher(url);
        if (m.find()) return m.group(1);
        String text = url.trim();
        return text.matches("[A-Za-z0-9_-]{11}") ? text : "";
    }

    // ---------------------------------------------------------------------------------------
    // Snackbars

    /**
     * Gives a snackbar the app's look (dark background, white text, blue action). The type tells
     * the callers' snackbars apart: 0 added to playlist, 1 link copied, 2 added to favourites;
     * the link one has no action and shows its text on up to two lines like the others.
     * The caller shows it.
     */
    public static void initSnackBar(Snackbar snackbar, int type) {
        Context context = snackbar.getContext();
        snackbar.setBackgroundTint(ContextCompat.getColor(context, R.color.black_bg));
        snackbar.setTextColor(ContextCompat.getColor(context, R.color.white));
        if (type != 1) {
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.bluePrimary));
        }
    }

    /**
     * Styles the snackbar as initSnackBar does and shows it.
     */
    public static void popupSnackBar(Snackbar snackbar) {
        initSnackBar(snackbar, 1);
        snackbar.show();
    }

    // ---------------------------------------------------------------------------------------
    // Cast

    /**
     * What a Cast receiver plays: the stream URL (HLS when it names an .m3u8 file, else MP4) as a
     * live stream, with the title the screens read back (KEY_TITLE). The image URL is not sent:
     * the receiver shows the title only.
     */
    public static MediaInfo buildMediaInfo(String title, String imageUrl, String videoUrl) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        String contentType = videoUrl != null && videoUrl.toLowerCase(Locale.ENGLISH).contains(".m3u8")
                ? "application/x-mpegurl" : "video/mp4";
        return new MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setContentType(contentType)
                .setMetadata(metadata)
                .build();
    }

    /**
     * Stops the receiver's media and ends the Cast session. isStop also removes the session
     * listener first, so the screen that set it hears nothing more; without it the listener gets
     * onSessionEnded and resumes local playback. With no session there is nothing to end.
     */
    public static void stopCast(RemoteMediaClient remoteMediaClient, CastContext castContext,
                                SessionManagerListener<CastSession> listener, boolean isStop) {
        try {
            SessionManager sessionManager = castContext.getSessionManager();
            if (isStop && listener != null) {
                sessionManager.removeSessionManagerListener(listener, CastSession.class);
            }
            if (remoteMediaClient != null) {
                remoteMediaClient.stop();
            }
            sessionManager.endCurrentSession(true);
        } catch (Exception ignored) {
            // No Cast session or no Cast context: nothing to stop.
        }
    }
}
