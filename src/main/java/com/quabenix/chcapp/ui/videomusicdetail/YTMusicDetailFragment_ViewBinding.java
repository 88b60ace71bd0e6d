/*
 * Binds the detail fragment's views and click handling to the inflated layout, and later releases
 * them. The constructor looks up each id under the given root view, casts it to the fragment
 * field's type and stores it on the fragment. For 22 views it also sets a debouncing click
 * listener, and every one of those listeners forwards to the same onViewClicked method. The views
 * that carry listeners are also kept in this object's own fields. unbind() then nulls the
 * fragment's fields, detaches those listeners and drops them, so it must run once, after
 * construction.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomNestedScrollView;
import com.quabenix.chcapp.others.view.TagView;
import com.google.android.flexbox.FlexboxLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

/**
 * One instance serves one bind: it is built against a fragment and its root view, and it can be
 * unbound only once.
 */
public class YTMusicDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that unbind checks to
   * refuse a second call.
   */
  private YTMusicDetailFragment target;

  /**
   * Each of these View fields holds the exact view that received a click listener, so unbind can
   * detach that listener even after the fragment's own field has been nulled.
   */
  private View tvAddPlayListView;

  private View ivCastLSView;

  private View ivCloseView;

  private View tvFavoriteView;

  private View tvSwitchAudioView;

  private View viewYoutubeView;

  private View ivFavoriteLSView;

  private View ivAddToPlaylistLSView;

  private View ivShareLSView;

  private View ivVolumePTView;

  private View ivPlayPausePTView;

  private View ivFullScreenPTView;

  private View tvLanguageView;

  private View tvLyricsView;

  private View tvChordsView;

  private View ivPlayPauseCastView;

  private View ctlContentCastView;

  private View tvSwitchAudioBelowView;

  private View tvShareView;

  private View tvGiveView;

  private View ivCloseCastView;

  private View frmVideoContainerView;

  /**
   * Precondition: the source tree must contain every id below. Utils throws IllegalStateException,
   * quoting the description string, when a required view is missing or has the wrong type. Fields
   * assigned before such a failure stay set on the fragment.
   */
  public YTMusicDetailFragment_ViewBinding(final YTMusicDetailFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a listener, so the
    // raw View is on hand for setOnClickListener.
    View view;
    // Views without a click handler use the one-step lookup-and-cast, and no reference is kept
    // here because there is nothing to detach later.
    target.frmAppBar = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_frmAppBar, "field 'frmAppBar'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvAuthor, "field 'tvAuthor'", TextView.class);
    // Clickable views are found first as plain Views, then cast separately, so the same object can
    // be typed for the fragment and also kept untyped for listener cleanup. The description names
    // both the field and the method, so an error message points at both.
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvAddToPlaylist, "field 'tvAddPlayList' and method 'onViewClicked'");
    target.tvAddPlayList = Utils.castView(view, R.id.fragVideoMusicDetail_tvAddToPlaylist, "field 'tvAddPlayList'", TextView.class);
    // Kept so that unbind can clear this view's listener.
    tvAddPlayListView = view;
    // ButterKnife's DebouncingOnClickListener runs doClick only while its shared enabled flag is
    // set, then re-enables it on a later main-thread pass. A second click that arrives in between,
    // on this or any other debounced view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 22 listeners call this one method with the clicked view, so the fragment must tell
        // them apart by the view's id. The listener captures the constructor's final target
        // parameter, not this.target.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_ivCastLS, "field 'ivCast' and method 'onViewClicked'");
    // Binding goes by resource id, not by name. This id ends in LS but fills the field ivCast, so
    // renaming either one means changing the id and the field together.
    target.ivCast = Utils.castView(view, R.id.fragVideoMusicDetail_ivCastLS, "field 'ivCast'", ImageView.class);
    ivCastLSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.fragVideoMusicDetail_ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a typed reference. The fragment gets the CoordinatorLayout itself, with no
    // listener attached here.
    target.placeSnackBar = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_cdLayoutPlaceSnackBar, "field 'placeSnackBar'", CoordinatorLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvDescription, "field 'tvDescription'", TextView.class);
    target.tagLanguage = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tagLanguage, "field 'tagLanguage'", TagView.class);
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvFavorite, "field 'tvFavorite' and method 'onViewClicked'");
    target.tvFavorite = Utils.castView(view, R.id.fragVideoMusicDetail_tvFavorite, "field 'tvFavorite'", TextView.class);
    tvFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLine = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_vLine, "field 'vLine'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvSwitchAudio, "field 'tvSwitchAudio' and method 'onViewClicked'");
    target.tvSwitchAudio = Utils.castView(view, R.id.fragVideoMusicDetail_tvSwitchAudio, "field 'tvSwitchAudio'", TextView.class);
    tvSwitchAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_viewYoutube, "field 'youtubeView' and method 'onViewClicked'");
    // castView fails with IllegalStateException if the layout element at this id is not a
    // YouTubePlayerView, so changing the view type in the layout requires changing the field type
    // to match.
    target.youtubeView = Utils.castView(view, R.id.fragVideoMusicDetail_viewYoutube, "field 'youtubeView'", YouTubePlayerView.class);
    viewYoutubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_ivFavoriteLS, "field 'ivFavoriteLS' and method 'onViewClicked'");
    target.ivFavoriteLS = Utils.castView(view, R.id.fragVideoMusicDetail_ivFavoriteLS, "field 'ivFavoriteLS'", ImageView.class);
    ivFavoriteLSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_ivAddToPlaylistLS, "field 'ivAddToPlaylistLS' and method 'onViewClicked'");
    target.ivAddToPlaylistLS = Utils.castView(view, R.id.fragVideoMusicDetail_ivAddToPlaylistLS, "field 'ivAddToPlaylistLS'", ImageView.class);
    ivAddToPlaylistLSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_ivShareLS, "field 'ivShareLS' and method 'onViewClicked'");
    target.ivShareLS = Utils.castView(view, R.id.fragVideoMusicDetail_ivShareLS, "field 'ivShareLS'", ImageView.class);
    ivShareLSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids use a different prefix from the rest but are still searched under the same source,
    // so the inflated tree must include the landscape views as well.
    target.tvTitleLs = Utils.findRequiredViewAsType(source, R.id.fragYTDetail_tvTitleLS, "field 'tvTitleLs'", TextView.class);
    target.tvAuthorLs = Utils.findRequiredViewAsType(source, R.id.fragYTDetail_tvAuthorLS, "field 'tvAuthorLs'", TextView.class);
    target.llLandScape = Utils.findRequiredViewAsType(source, R.id.fragYTDetail_llLandScape, "field 'llLandScape'", LinearLayout.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_nsvScroll, "field 'nsvScroll'", CustomNestedScrollView.class);
    target.frmAction = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_frmAction, "field 'frmAction'", FlexboxLayout.class);
    // The player-control ids are looked up under the same source too, so that control layout must
    // be part of the fragment's tree when this runs, not inflated later.
    target.tvCurrentTimePT = Utils.findRequiredViewAsType(source, R.id.customMedia_tvCurrentTime, "field 'tvCurrentTimePT'", TextView.class);
    target.tvDurationPT = Utils.findRequiredViewAsType(source, R.id.customMedia_tvDuration, "field 'tvDurationPT'", TextView.class);
    target.sbProgressPT = Utils.findRequiredViewAsType(source, R.id.customMedia_sbProgress, "field 'sbProgressPT'", SeekBar.class);
    target.llControllerPT = Utils.findRequiredViewAsType(source, R.id.customMedia_llController, "field 'llControllerPT'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.customMedia_ivVolume, "field 'ivVolumePT' and method 'onViewClicked'");
    target.ivVolumePT = Utils.castView(view, R.id.customMedia_ivVolume, "field 'ivVolumePT'", ImageView.class);
    ivVolumePTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play/pause, volume and fullscreen controls share onViewClicked with every other button,
    // so their ids must stay distinct from every other clickable id for the fragment's branching
    // to work.
    view = Utils.findRequiredView(source, R.id.customMedia_ivPlayPause, "field 'ivPlayPausePT' and method 'onViewClicked'");
    target.ivPlayPausePT = Utils.castView(view, R.id.customMedia_ivPlayPause, "field 'ivPlayPausePT'", ImageView.class);
    ivPlayPausePTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customMedia_ivFullscreen, "field 'ivFullScreenPT' and method 'onViewClicked'");
    target.ivFullScreenPT = Utils.castView(view, R.id.customMedia_ivFullscreen, "field 'ivFullScreenPT'", ImageView.class);
    ivFullScreenPTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frmBlack = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_frmBlack, "field 'frmBlack'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvLanguage, "field 'tvLanguage' and method 'onViewClicked'");
    target.tvLanguage = Utils.castView(view, R.id.fragVideoMusicDetail_tvLanguage, "field 'tvLanguage'", TextView.class);
    tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_pbLoading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvLyrics, "field 'tvLyrics' and method 'onViewClicked'");
    target.tvLyrics = Utils.castView(view, R.id.fragVideoMusicDetail_tvLyrics, "field 'tvLyrics'", TextView.class);
    tvLyricsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvChords, "field 'tvChords' and method 'onViewClicked'");
    target.tvChords = Utils.castView(view, R.id.fragVideoMusicDetail_tvChords, "field 'tvChords'", TextView.class);
    tvChordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frmLineBottom = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_frmLineBottom, "field 'frmLineBottom'", FrameLayout.class);
    target.frmLyricsChords = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_frmLyricsChords, "field 'frmLyricsChords'", FrameLayout.class);
    // The cast mini controller's title views use one id prefix while its play/pause and content
    // views below use another. Each id must match its layout exactly.
    target.tvTitleCast = Utils.findRequiredViewAsType(source, R.id.viewMiniControllerCast_tvTitle, "field 'tvTitleCast'", TextView.class);
    target.tvSubTitleCast = Utils.findRequiredViewAsType(source, R.id.viewMiniControllerCast_tvSubTitle, "field 'tvSubTitleCast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewMiniController_ivPlayPause, "field 'ivPlayPauseCast' and method 'onViewClicked'");
    target.ivPlayPauseCast = Utils.castView(view, R.id.viewMiniController_ivPlayPause, "field 'ivPlayPauseCast'", ImageView.class);
    ivPlayPauseCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMiniController_ctlContent, "field 'ctlContentCast' and method 'onViewClicked'");
    // A whole ConstraintLayout is made clickable, so taps anywhere on that content area reach
    // onViewClicked with this container as the view.
    target.ctlContentCast = Utils.castView(view, R.id.viewMiniController_ctlContent, "field 'ctlContentCast'", ConstraintLayout.class);
    ctlContentCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_ivThumbnail, "field 'ivThumbnail'", ImageView.class);
    // The MediaRouteButton is only handed to the fragment. Any route selection or click behaviour
    // for it is set up elsewhere, not here.
    target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_mrCast, "field 'mediaRouteButton'", MediaRouteButton.class);
    target.tvChromeCastName = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvChromeCastName, "field 'tvChromeCastName'", TextView.class);
    target.tvChromePlayingOn = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvChromePlayingOn, "field 'tvChromePlayingOn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvSwitchAudioBelow, "field 'tvSwitchAudioBelow' and method 'onViewClicked'");
    target.tvSwitchAudioBelow = Utils.castView(view, R.id.fragVideoMusicDetail_tvSwitchAudioBelow, "field 'tvSwitchAudioBelow'", TextView.class);
    tvSwitchAudioBelowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.fragVideoMusicDetail_tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvGive, "field 'tvGive' and method 'onViewClicked'");
    target.tvGive = Utils.castView(view, R.id.fragVideoMusicDetail_tvGive, "field 'tvGive'", TextView.class);
    tvGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvPlaceholder, "field 'tvPlaceholder'", TextView.class);
    // No fragment field receives this view: its only binding is the listener, and this object
    // keeps the View only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.viewMiniControllerCast_ivClose, "method 'onViewClicked'");
    ivCloseCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the close button above. The container is clickable but is not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_frmVideoContainer, "method 'onViewClicked'");
    frmVideoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached. The fragment's fields are nulled first, then
   * each listener is removed and its View reference dropped.
   */
  @Override
  public void unbind() {
    YTMusicDetailFragment target = this.target;
    // A second unbind, or one after a failed clear, throws here. Because this.target is nulled
    // right after, the check also works as a one-shot guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a call made later sees null and fails fast instead
    // of nulling fields again.
    this.target = null;

    // After this the fragment's bound view fields read null, so code that runs after unbind and
    // touches them gets a NullPointerException, not a stale view. All 47 typed fields set by the
    // constructor are listed here.
    target.frmAppBar = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvAddPlayList = null;
    target.ivCast = null;
    target.ivClose = null;
    target.placeSnackBar = null;
    target.tvDescription = null;
    target.tagLanguage = null;
    target.tvFavorite = null;
    target.vLine = null;
    target.tvSwitchAudio = null;
    target.youtubeView = null;
    target.ivFavoriteLS = null;
    target.ivAddToPlaylistLS = null;
    target.ivShareLS = null;
    target.tvTitleLs = null;
    target.tvAuthorLs = null;
    target.llLandScape = null;
    target.nsvScroll = null;
    target.frmAction = null;
    target.tvCurrentTimePT = null;
    target.tvDurationPT = null;
    target.sbProgressPT = null;
    target.llControllerPT = null;
    target.ivVolumePT = null;
    target.ivPlayPausePT = null;
    target.ivFullScreenPT = null;
    target.frmBlack = null;
    target.tvLanguage = null;
    target.pbLoading = null;
    target.tvLyrics = null;
    target.tvChords = null;
    target.frmLineBottom = null;
    target.frmLyricsChords = null;
    target.tvTitleCast = null;
    target.tvSubTitleCast = null;
    target.ivPlayPauseCast = null;
    target.ctlContentCast = null;
    target.ivThumbnail = null;
    target.mediaRouteButton = null;
    target.tvChromeCastName = null;
    target.tvChromePlayingOn = null;
    target.tvSwitchAudioBelow = null;
    target.tvShare = null;
    target.tvGive = null;
    target.tvPlaceholder = null;

    // Detaching each listener is needed because the listeners hold the constructor's captured
    // target. Without it, the views would keep a route to the fragment even though this.target is
    // null.
    tvAddPlayListView.setOnClickListener(null);
    tvAddPlayListView = null;
    ivCastLSView.setOnClickListener(null);
    ivCastLSView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvFavoriteView.setOnClickListener(null);
    tvFavoriteView = null;
    tvSwitchAudioView.setOnClickListener(null);
    tvSwitchAudioView = null;
    viewYoutubeView.setOnClickListener(null);
    viewYoutubeView = null;
    ivFavoriteLSView.setOnClickListener(null);
    ivFavoriteLSView = null;
    ivAddToPlaylistLSView.setOnClickListener(null);
    ivAddToPlaylistLSView = null;
    ivShareLSView.setOnClickListener(null);
    ivShareLSView = null;
    ivVolumePTView.setOnClickListener(null);
    ivVolumePTView = null;
    ivPlayPausePTView.setOnClickListener(null);
    ivPlayPausePTView = null;
    ivFullScreenPTView.setOnClickListener(null);
    ivFullScreenPTView = null;
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    tvLyricsView.setOnClickListener(null);
    tvLyricsView = null;
    tvChordsView.setOnClickListener(null);
    tvChordsView = null;
    ivPlayPauseCastView.setOnClickListener(null);
    ivPlayPauseCastView = null;
    ctlContentCastView.setOnClickListener(null);
    ctlContentCastView = null;
    tvSwitchAudioBelowView.setOnClickListener(null);
    tvSwitchAudioBelowView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvGiveView.setOnClickListener(null);
    tvGiveView = null;
    // These last two views have no fragment field, so this is the only place their listeners are
    // removed.
    ivCloseCastView.setOnClickListener(null);
    ivCloseCastView = null;
    frmVideoContainerView.setOnClickListener(null);
    frmVideoContainerView = null;
  }
}
