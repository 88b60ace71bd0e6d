/*
 * Plays a video in a SurfaceView with custom play/pause, mute, fullscreen and seek controls, and
 * restyles the screen for portrait or landscape. onCreateView binds the views and calls
 * initialize, which starts async preparation of a MediaPlayer through setupView, applies per-type
 * visibility and builds an orientation listener. onPrepared then attaches the surface, starts
 * playback and runs a repeating RxJava loop that pushes the playback position into the seek bar
 * and time label. Configuration changes swap the styling and re-enable the orientation listener,
 * and picking a language in onItemClicked releases the player and rebuilds it on another source.
 * onDestroyView unbinds the views and releases the listener, the player and the loop.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.others.viewholder.LanguageHolder;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class VideoMusicDetailFragment extends BaseFragment implements
    ACRecyclerView.OnItemListener,
    MediaPlayer.OnPreparedListener,
    SurfaceHolder.Callback,
    SeekBar.OnSeekBarChangeListener {

  @BindView(R.id.fragVideoMusicDetail_frmAppBar) FrameLayout frmAppBar;
  @BindView(R.id.fragVideoMusicDetail_frmVideoContainer) FrameLayout frmVideoContainer;
  @BindView(R.id.fragVideoMusicDetail_ivCast) ImageView imvCast;
  @BindView(R.id.fragVideoMusicDetail_sfVideo) SurfaceView sfVideo;
  @BindView(R.id.fragVideoMusicDetail_tvFavorite) TextView tvFavorite;
  @BindView(R.id.fragVideoMusicDetail_tvLanguage) TextView tvLanguage;
  @BindView(R.id.customMedia_sbProgress) SeekBar sbProgress;
  @BindView(R.id.customMedia_tvCurrentTime) TextView tvCurrentTime;
  @BindView(R.id.customMedia_tvDuration) TextView tvDuration;
  @BindView(R.id.customMedia_ivPlayPause) ImageView ivPlayPause;
  @BindView(R.id.customMedia_ivVolume) ImageView ivVolume;
  @BindView(R.id.customMedia_ivFullscreen) ImageView ivFullscreen;
  @BindView(R.id.customMedia_llController) LinearLayout llController;
  @BindView(R.id.fragVideoMusicDetail_ivClose) ImageView ivClose;
  @BindView(R.id.fragVideoMusicDetail_tvTitle) TextView tvTitle;
  @BindView(R.id.fragVideoMusicDetail_tvAuthor) TextView tvAuthor;
  @BindView(R.id.fragVideoMusicDetail_llLandScape) LinearLayout llLandScape;
  @BindView(R.id.fragVideoMusicDetail_tvTitleLS) TextView tvTitleLS;
  @BindView(R.id.fragVideoMusicDetail_tvAuthorLS) TextView tvAuthorLS;

  private Unbinder unbinder;

  private MediaPlayer player;
  private SurfaceHolder videoHolder;
  /**
   * Set only in onConfigurationChanged from the new configuration, so it stays false until the
   * first change arrives.
   */
  private boolean portrait;
  private OrientationEventListener mOrientationEventListener;
  private LiveModel mLive;

  private List<LanguageModel> mLanguageLists;
  private ACRecyclerView rvLanguageList;
  private PopupWindow mPopUpLanguage;
  /**
   * Index of the checked language; the selection handlers treat -1 as a state in which no flags
   * move, and as an int field it starts at 0.
   */
  private int lastPosition;
  private int lastPositionPopup;
  /**
   * Subscription of the progress loop; it is disposed on destroy and before the player is rebuilt.
   */
  private Disposable timeCount;
  /**
   * Mute state shared by the volume button and setupView, always 1 or 0.
   */
  private float volume;

  /**
   * The type goes into the arguments because initialize and handlePortrait read it back from there
   * rather than from a field.
   */
  public static VideoMusicDetailFragment newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt("type", type);
    VideoMusicDetailFragment videoMusicDetailFragment = new VideoMusicDetailFragment();
    videoMusicDetailFragment.setArguments(args);
    return videoMusicDetailFragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_video_music_detail, container, false);
    unbinder = ButterKnife.bind(this, root);

    initialize();

    return root;
  }

  /**
   * The annotation lists raw resource ids, while the switch compares against R.id constants.
   */
  @OnClick({ 2131296939, 2131296915, 2131296928, 2131296937, 2131296925, 2131296506, 2131296507, 2131296918,
      2131296505 })
  public void  onViewClicked(View view) {
    switch (view.getId()) {

      case R.id.customMedia_ivPlayPause:
        // The icon flips without checking the player; onPrepared, the completion listener and the
        // orientation handlers set it again later.
        ivPlayPause.setSelected(!ivPlayPause.isSelected());
        if (player.isPlaying()) {
          player.pause();
        } else {
          player.start();
        }
        break;

      case R.id.customMedia_ivVolume:
        // Flips between full and zero gain on both channels, e.g. 1 becomes 0 (muted) and 0
        // becomes 1.
        volume = volume == 1 ? 0 : 1;
        player.setVolume(volume, volume);
        ivVolume.setSelected(!ivVolume.isSelected());
        break;

      case R.id.customMedia_ivFullscreen:
        ivFullscreen.setSelected(!ivFullscreen.isSelected());
        // Requests the opposite of the current orientation; the restyling happens later in
        // onConfigurationChanged, not here.
        getActivity().setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        break;

      case R.id.fragVideoMusicDetail_sfVideo:
        llController.setVisibility(llController.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        // Only landscape toggles the app bar, because handlePortrait always makes it visible
        // again.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
          frmAppBar.setVisibility(frmAppBar.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
        break;

      case R.id.fragVideoMusicDetail_tvLanguage:
        initViewPopLanguage();
        break;

      case R.id.fragVideoMusicDetail_ivClose:
        // Close leaves the screen only from portrait; from landscape it first returns to portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
          getActivity().onBackPressed();
        else
          getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        break;

      default:

        break;
    }
  }

  private void initialize() {
    // Preparation starts before the type is read, so the player is created for every type.
    setupView("http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
    // USER lets the device's rotation setting decide the orientation until a button or the
    // listener asks for another one.
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    int type = getArguments().getInt("type");
    // Type 10 shows cast and creates an empty language list, 11 shows cast but hides the language
    // label, and 6 hides cast; other values change neither view.
    if (type == 10) {
      mLanguageLists = new ArrayList<>();
      imvCast.setVisibility(View.VISIBLE);
    } else if (type == 11) {
      imvCast.setVisibility(View.VISIBLE);
      tvLanguage.setVisibility(View.GONE);
    } else if (type == 6) {
      imvCast.setVisibility(View.GONE);
    }

    // The activity's service media is paused only when handleDuration is positive and the service
    // exists, so the two players do not sound at once.
    if (((MainActivity)getActivity()).handleDuration > 0)
      if (((MainActivity)getActivity()).mService != null)
        ((MainActivity)getActivity()).mService.pauseMedia();
    // Only builds the listener; it starts receiving angles when onConfigurationChanged enables it.
    handlerOrientation();
  }

  /**
   * Each call creates a new MediaPlayer and overwrites the field, so a caller must release the old
   * player first, as onItemClicked does.
   */
  private void setupView(String urlVideo) {
    llController.setVisibility(View.VISIBLE);
    sfVideo.setVisibility(View.VISIBLE);
    tvCurrentTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
    tvDuration.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
    videoHolder = sfVideo.getHolder();
    videoHolder.addCallback(this);
    videoHolder.setFormat(PixelFormat.TRANSPARENT);
    videoHolder.setFormat(PixelFormat.OPAQUE);
    player = new MediaPlayer();
    sbProgress.setOnSeekBarChangeListener(this);
    // A new player starts unmuted at volume 1.
    volume = 1f;
    player.setVolume(volume, volume);

    try {
      player.setAudioStreamType(AudioManager.STREAM_MUSIC);
      player.setDataSource(getActivity(), Uri.parse(urlVideo));

      player.setOnPreparedListener(this);
      // On completion the icon is deselected so it shows the play state.
      player.setOnCompletionListener(mp -> {
        ivPlayPause.setSelected(false);
      });
      player.setScreenOnWhilePlaying(true);
      // Returns at once; onPrepared runs when preparation finishes, and only then is the display
      // attached.
      player.prepareAsync();
    } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds a new popup and list view on each tap over the same mLanguageLists, so the check flags
   * carry over between openings.
   */
  private void initViewPopLanguage() {
    LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    int[] location = new int[2];
    // Screen coordinates of the label place the popup's top-left corner over it.
    tvLanguage.getLocationOnScreen(location);
    View customView = mLayoutInflater.inflate(R.layout.view_choose_language, null, false);
    mPopUpLanguage = new PopupWindow(customView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true);
    rvLanguageList = customView.findViewById(R.id.chooseLanguage_rvLanguageLists);
    rvLanguageList.setAdapter(LanguageHolder.class, mLanguageLists);
    rvLanguageList.setOnItemListener((view, position) -> {

      // Same flag logic as onItemClicked, but it only updates the label and dismisses the popup
      // and does not change the source. Example: lastPosition 0, tap 2 checks item 2, clears item
      // 0 and sets lastPosition to 2.
      if (lastPosition == position) {
        mLanguageLists.get(position).setTextColor(true);
        mLanguageLists.get(position).setCheck(true);

      } else if (lastPosition != -1) {
        mLanguageLists.get(position).setTextColor(true);
        mLanguageLists.get(position).setCheck(true);

        mLanguageLists.get(lastPosition).setTextColor(false);
        mLanguageLists.get(lastPosition).setCheck(false);
        lastPosition = position;
      }

      // The label is updated on every tap, even when the flags did not move.
      tvLanguage.setText(mLanguageLists.get(position).getLanguage());
      rvLanguageList.notifyDataSetChanged();

      mPopUpLanguage.dismiss();
    });

    mPopUpLanguage.setTouchable(true);
    mPopUpLanguage.setFocusable(true);
    // With outside touch enabled, a tap outside the popup dismisses it.
    mPopUpLanguage.setOutsideTouchable(true);
    mPopUpLanguage.showAtLocation(tvLanguage, Gravity.NO_GRAVITY, location[0], location[1]);
  }

  /**
   * Receives MATCH_PARENT params from onConfigurationChanged; zero margins let the video fill the
   * screen.
   */
  private void handleLandScape(FrameLayout.LayoutParams params) {
    llLandScape.setVisibility(View.VISIBLE);
    imvCast.setVisibility(View.GONE);
    ivFullscreen.setSelected(true);
    frmAppBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_40));
    llController.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_40));
    tvCurrentTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    tvDuration.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    params.setMargins(0, 0, 0, 0);
    sfVideo.setLayoutParams(params);
    // The fullscreen window flag hides the status bar while in landscape.
    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Copies the portrait title and author into the landscape overlay.
    tvAuthorLS.setText(tvAuthor.getText());
    tvTitleLS.setText(tvTitle.getText());
    ivVolume.setColorFilter(getContext().getResources().getColor(R.color.white));
    ivPlayPause.setImageResource(R.drawable.selector_play_pause_white);
    ivFullscreen.setColorFilter(getContext().getResources().getColor(R.color.white));
    // Changing the image resource swaps the selector, so the selected state is set again when the
    // player is playing.
    if (player.isPlaying()) ivPlayPause.setSelected(true);
  }

  private void handlePortrait(FrameLayout.LayoutParams params) {
    // Same type rule as initialize: only type 6 hides the cast icon.
    imvCast.setVisibility(getArguments().getInt("type") == 6 ? View.GONE : View.VISIBLE);
    frmAppBar.setVisibility(View.VISIBLE);
    ivFullscreen.setSelected(false);
    // INVISIBLE rather than GONE keeps the overlay's space in the layout.
    llLandScape.setVisibility(View.INVISIBLE);
    frmAppBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_bg));
    llController.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_bg));
    tvCurrentTime.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
    tvDuration.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
    // Width stays MATCH_PARENT while the height becomes a fixed dimension, and the top margin
    // leaves room for the app bar above the video.
    params.height = getContext().getResources().getDimensionPixelSize(R.dimen._260dp);
    params.setMargins(0, getContext().getResources().getDimensionPixelSize(R.dimen._70dp), 0, 0);
    sfVideo.setLayoutParams(params);
    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    ivPlayPause.setImageResource(R.drawable.selector_play_pause_grey);
    ivFullscreen.setColorFilter(getContext().getResources().getColor(R.color.gray));
    ivVolume.setColorFilter(getContext().getResources().getColor(R.color.gray));
    if (player.isPlaying()) ivPlayPause.setSelected(true);
  }

  private void handlerOrientation() {
    mOrientationEventListener = new OrientationEventListener(getActivity()) {
      @Override
      public void onOrientationChanged(int orientation) {
        if (!AppUtils.checkRotate(getActivity())) return;
        // Angles are in degrees. Since && binds tighter than ||, 0–30, 330 and up, and 150–210
        // count as upright; 90–120 and 240–300 count as sideways; any other angle, e.g. 45, does
        // nothing.
        if ((orientation >= 0) && (orientation <= 30) || (orientation >= 330) || (orientation >= 150) && (orientation <= 210)) {
          if (portrait) {
            // Once the physical angle matches the current configuration, SENSOR gives rotation
            // control back to the sensor, and disabling stops repeat requests until the next
            // configuration change enables the listener again.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            mOrientationEventListener.disable();
          }

        } else if ((orientation >= 90) && (orientation <= 120) || (orientation >= 240) && (orientation <= 300)) {
          if (!portrait) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            mOrientationEventListener.disable();
          }
        }
      }
    };
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Fresh MATCH_PARENT params on each change; each handler adjusts them before applying them to
    // the surface.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      handleLandScape(params);
    } else {
      handlePortrait(params);
    }
    // Updated after styling so the listener compares angles against the orientation just applied.
    portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
    mOrientationEventListener.enable();
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
  }

  @Override
  public void errorNetWork() {
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    // The surface is attached only now, when the player is prepared.
    player.setDisplay(videoHolder);
    mp.start();

    // The views may already be unbound when preparation finishes, hence the null checks.
    if (ivPlayPause != null)
      ivPlayPause.setSelected(true);

    int duration = mp.getDuration();
    Calendar calen = Calendar.getInstance();
    calen.setTimeInMillis(duration);
    // Durations over one hour use hours, e.g. 3,725,000 ms shows as 01:02:05, while 90,000 ms
    // shows as 01:30.
    SimpleDateFormat dateFormat = duration > 60 * 60 * 1000
        ? new SimpleDateFormat("HH:mm:ss")
        : new SimpleDateFormat("mm:ss");
    // Durations are formatted as times, so the local zone offset must not be added
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    if (tvDuration != null)
      tvDuration.setText("/" + dateFormat.format(calen.getTime()));

    // The emitted numbers are ignored; each item only triggers a read of the position, and repeat
    // resubscribes with no end until timeCount is disposed.
    timeCount = Observable.range(0, 100)
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .repeat()
        .subscribe(seconds -> {
          // Reuses the same Calendar and formatter, so the current time uses the same pattern as
          // the duration.
          long currentDuration = mp.getCurrentPosition();
          calen.setTimeInMillis(currentDuration);
          int progress = AppUtils.getProgressPercentage(currentDuration, duration);
          if (sbProgress != null && tvCurrentTime != null) {
            sbProgress.setProgress(progress);
            tvCurrentTime.setText(dateFormat.format(calen.getTime()));
          }
        });
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // Seeking happens only when the thumb is released; AppUtils.progressToTimer maps the bar value
    // back to milliseconds of the total duration.
    int totalDuration = player.getDuration();
    int currentDuration = AppUtils.progressToTimer(seekBar.getProgress(), totalDuration);
    player.seekTo(currentDuration);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {

  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
    // Stops the angle callbacks, which call getActivity after the view is gone.
    if (mOrientationEventListener != null) mOrientationEventListener.disable();
    if (player != null) {
      player.stop();
      player.release();
    }
    // Ends the loop that reads the position of the released player.
    if (timeCount != null) timeCount.dispose();
  }

  /**
   * After moving the check flags this always tears down playback and rebuilds it on the stream
   * source, even when the same item is picked again.
   */
  @Override
  public void onItemClicked(View v, int position) {
    if (lastPosition == position) {
      mLanguageLists.get(position).setTextColor(true);
      mLanguageLists.get(position).setCheck(true);

    } else if (lastPosition != -1) {
      mLanguageLists.get(position).setTextColor(true);
      mLanguageLists.get(position).setCheck(true);

      mLanguageLists.get(lastPosition).setTextColor(false);
      mLanguageLists.get(lastPosition).setCheck(false);
      lastPosition = position;
      tvLanguage.setText(mLanguageLists.get(position).getLanguage());
    }
    // Released and nulled before setupView, which creates the replacement player.
    player.stop();
    player.release();
    player = null;
    // The old loop is disposed because it reads the released player; the new onPrepared starts a
    // fresh one.
    if (timeCount != null) timeCount.dispose();
    setupView("http://media.example/hls/manifest.m3u8");
    if (rvLanguageList != null) rvLanguageList.notifyDataSetChanged();
  }
}
