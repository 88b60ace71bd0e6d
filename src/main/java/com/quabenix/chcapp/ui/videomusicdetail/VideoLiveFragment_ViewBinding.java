/*
 * Binds the views of a live-video fragment's inflated layout to that fragment's fields, and routes
 * nineteen of them to one click handler, through Butter Knife's Unbinder contract. The constructor
 * does all the binding. For each id it looks the view up under the source view, casts it to the
 * field's widget type and stores it on the target. For each clickable view it also keeps a private
 * reference so the listener can be removed later. unbind reverses this by clearing the target's 44
 * view fields, then detaching and dropping every stored listener; it may run only once after
 * construction, and a second call throws.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.TagView;
import com.getstream.sdk.chat.view.MessageListView;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds the fragment and the click-bound views between binding and unbinding; the target reference
 * also serves as the bound/unbound flag that unbind checks.
 */
public class VideoLiveFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private VideoLiveFragment target;

  /**
   * Each of these View fields keeps one click-bound view so unbind can detach its listener. They
   * are needed even when the same view sits on the target, because unbind nulls the target's
   * fields before it removes listeners.
   */
  private View ivCloseView;

  private View sfVideoView;

  private View ivPlayPauseView;

  private View ivVolumeView;

  private View ivFullscreenView;

  private View tvLanguageView;

  private View tvPrayerView;

  private View tvSermonView;

  private View ivPlayView;

  private View ctlMiniControllerCastView;

  private View ivPlayPauseCastView;

  private View ivCastView;

  private View ivShareView;

  private View tvGiveView;

  private View ivChatCloseView;

  private View tvChatView;

  private View messageSignInView;

  /**
   * This one and tvShareView are the only click-bound views with no field on the target, so these
   * two fields are their sole reference in this class.
   */
  private View miniControllerCloseView;

  private View tvShareView;

  /**
   * source must contain every id used below, including the customMedia_, viewMiniController_ and
   * message_ ones. A missing id or a view of the wrong class makes the Butter Knife lookup throw
   * an IllegalStateException naming the field from its description string, so binding fails at
   * once instead of leaving a null field.
   */
  public VideoLiveFragment_ViewBinding(final VideoLiveFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener; it is
    // reassigned at the start of every such block.
    View view;
    // The description string only appears in the error message; "field ... and method ..." marks
    // that this view serves both the ivClose field and the click handler.
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.fragVideoMusicDetail_ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The anonymous listener captures target. Butter Knife's debouncing base ignores further
    // clicks until its posted re-enable runs, so a fast double tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, so the fragment has to tell
        // the sources apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // The SurfaceView also takes clicks, so a tap on the video surface goes to the same handler as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_sfVideo, "field 'sfVideo' and method 'onViewClicked'");
    target.sfVideo = Utils.castView(view, R.id.fragVideoMusicDetail_sfVideo, "field 'sfVideo'", SurfaceView.class);
    sfVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups bind a field only, with no listener and no private view field;
    // findRequiredViewAsType does the lookup and the cast in one call.
    target.llController = Utils.findRequiredViewAsType(source, R.id.customMediaLive_llController, "field 'llController'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.customMedia_tvDuration, "field 'tvDuration'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.customMedia_tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.customMedia_sbProgress, "field 'sbProgress'", SeekBar.class);
    target.llLandScape = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_llLandScape, "field 'llLandScape'", LinearLayout.class);
    target.frmAppBar = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_frmAppBar, "field 'frmAppBar'", FrameLayout.class);
    target.tvTitleLS = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvTitleLS, "field 'tvTitleLS'", TextView.class);
    target.tvAuthorLS = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvAuthorLS, "field 'tvAuthorLS'", TextView.class);
    // The customMedia_ controls share the handler with the fragment's own buttons, so
    // onViewClicked receives views from both id prefixes.
    view = Utils.findRequiredView(source, R.id.customMedia_ivPlayPause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.customMedia_ivPlayPause, "field 'ivPlayPause'", ImageView.class);
    ivPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customMedia_ivVolume, "field 'ivVolume' and method 'onViewClicked'");
    target.ivVolume = Utils.castView(view, R.id.customMedia_ivVolume, "field 'ivVolume'", ImageView.class);
    ivVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customMedia_ivFullscreen, "field 'ivFullscreen' and method 'onViewClicked'");
    target.ivFullscreen = Utils.castView(view, R.id.customMedia_ivFullscreen, "field 'ivFullscreen'", ImageView.class);
    ivFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLanguage, tvPrayer and tvSermon are TextViews, yet they are click-bound exactly like the
    // image buttons.
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvLanguage, "field 'tvLanguage' and method 'onViewClicked'");
    target.tvLanguage = Utils.castView(view, R.id.fragVideoMusicDetail_tvLanguage, "field 'tvLanguage'", TextView.class);
    tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvPrayer, "field 'tvPrayer' and method 'onViewClicked'");
    target.tvPrayer = Utils.castView(view, R.id.fragVideoMusicDetail_tvPrayer, "field 'tvPrayer'", TextView.class);
    tvPrayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvSermon, "field 'tvSermon' and method 'onViewClicked'");
    target.tvSermon = Utils.castView(view, R.id.fragVideoMusicDetail_tvSermon, "field 'tvSermon'", TextView.class);
    tvSermonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlaceholder = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvPlaceholder, "field 'tvPlaceholder'", TextView.class);
    // frmAction is cast to a Flexbox FlexboxLayout, and tagLanguage further down to the app's
    // TagView; the cast fails if the layout declares a different class for either id.
    target.frmAction = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_frmAction, "field 'frmAction'", FlexboxLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvDescription, "field 'tvDescription'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvDateTime, "field 'tvDateTime'", TextView.class);
    target.clVideoContainer = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_clVideoContainer, "field 'clVideoContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.fragVideoMusicDetail_ivPlay, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tagLanguage = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tagLanguage, "field 'tagLanguage'", TagView.class);
    // btnCast gets no listener from this binding, unlike ivCast below, which is click-bound.
    target.btnCast = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_btnCast, "field 'btnCast'", MediaRouteButton.class);
    // The mini controller's content area and its play/pause button are bound separately. A tap on
    // the button and a tap elsewhere on the bar therefore reach onViewClicked with different
    // views.
    view = Utils.findRequiredView(source, R.id.viewMiniController_ctlContent, "field 'ctlMiniControllerCast' and method 'onViewClicked'");
    target.ctlMiniControllerCast = Utils.castView(view, R.id.viewMiniController_ctlContent, "field 'ctlMiniControllerCast'", ConstraintLayout.class);
    ctlMiniControllerCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMiniController_ivPlayPause, "field 'ivPlayPauseCast' and method 'onViewClicked'");
    target.ivPlayPauseCast = Utils.castView(view, R.id.viewMiniController_ivPlayPause, "field 'ivPlayPauseCast'", ImageView.class);
    ivPlayPauseCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCast = Utils.findRequiredViewAsType(source, R.id.viewMiniControllerCast_tvTitle, "field 'tvTitleCast'", TextView.class);
    target.tvSubTitleCast = Utils.findRequiredViewAsType(source, R.id.viewMiniControllerCast_tvSubTitle, "field 'tvSubTitleCast'", TextView.class);
    // placeSnackBar is found by the cdrPopup id; the field name and the id differ, so search by
    // the id when tracing it in the layout.
    target.placeSnackBar = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_cdrPopup, "field 'placeSnackBar'", CoordinatorLayout.class);
    target.tvChromeCastName = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvChromeCastName, "field 'tvChromeCastName'", TextView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_ivThumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvChromePlayingOn = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_tvChromePlayingOn, "field 'tvChromePlayingOn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_ivCast, "field 'ivCast' and method 'onViewClicked'");
    target.ivCast = Utils.castView(view, R.id.fragVideoMusicDetail_ivCast, "field 'ivCast'", ImageView.class);
    ivCastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.fragVideoMusicDetail_ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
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
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_ivChatClose, "field 'ivChatClose' and method 'onViewClicked'");
    target.ivChatClose = Utils.castView(view, R.id.fragVideoMusicDetail_ivChatClose, "field 'ivChatClose'", ImageView.class);
    ivChatCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvChat, "field 'tvChat' and method 'onViewClicked'");
    target.tvChat = Utils.castView(view, R.id.fragVideoMusicDetail_tvChat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svDescription = Utils.findRequiredViewAsType(source, R.id.fragVideoMusicDetail_svDescription, "field 'svDescription'", ScrollView.class);
    // The chat list and the input get fields only; of the message_ views, messageSignIn is the
    // only one that is click-bound.
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", MessageListView.class);
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.message_input, "field 'messageInput'", MessageInputView.class);
    view = Utils.findRequiredView(source, R.id.message_signIn, "field 'messageSignIn' and method 'onViewClicked'");
    target.messageSignIn = Utils.castView(view, R.id.message_signIn, "field 'messageSignIn'", TextView.class);
    messageSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageClose = Utils.findRequiredViewAsType(source, R.id.message_close, "field 'messageClose'", ConstraintLayout.class);
    // The description names only the method. This view is click-bound but never stored on the
    // target, so unbind reaches it only through miniControllerCloseView.
    view = Utils.findRequiredView(source, R.id.viewMiniControllerCast_ivClose, "method 'onViewClicked'");
    miniControllerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvShare is separate from ivShare, and both go to onViewClicked; like the mini controller's
    // close view, it exists here only as a listener holder.
    view = Utils.findRequiredView(source, R.id.fragVideoMusicDetail_tvShare, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must follow the constructor and run at most once. A first call sets target to null and clears
   * everything; a second call reads null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    VideoLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared up front so this binding stops referencing the fragment; the local copy is used for
    // the steps that follow.
    this.target = null;

    // Nulling these stops the fragment from holding views after its hierarchy goes away. Each of
    // the 44 fields bound in the constructor is cleared here.
    target.ivClose = null;
    target.sfVideo = null;
    target.llController = null;
    target.tvDuration = null;
    target.tvCurrentTime = null;
    target.sbProgress = null;
    target.llLandScape = null;
    target.frmAppBar = null;
    target.tvTitleLS = null;
    target.tvAuthorLS = null;
    target.ivPlayPause = null;
    target.ivVolume = null;
    target.ivFullscreen = null;
    target.tvLanguage = null;
    target.tvPrayer = null;
    target.tvSermon = null;
    target.tvPlaceholder = null;
    target.frmAction = null;
    target.tvDescription = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.clVideoContainer = null;
    target.ivPlay = null;
    target.pbLoading = null;
    target.tagLanguage = null;
    target.btnCast = null;
    target.ctlMiniControllerCast = null;
    target.ivPlayPauseCast = null;
    target.tvTitleCast = null;
    target.tvSubTitleCast = null;
    target.placeSnackBar = null;
    target.tvChromeCastName = null;
    target.ivThumbnail = null;
    target.tvChromePlayingOn = null;
    target.ivCast = null;
    target.ivShare = null;
    target.tvGive = null;
    target.ivChatClose = null;
    target.tvChat = null;
    target.svDescription = null;
    target.messageList = null;
    target.messageInput = null;
    target.messageSignIn = null;
    target.messageClose = null;

    // Each anonymous listener captures the fragment. Without this, a view that outlives the
    // binding would keep the fragment reachable and could still call onViewClicked after
    // unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    sfVideoView.setOnClickListener(null);
    sfVideoView = null;
    ivPlayPauseView.setOnClickListener(null);
    ivPlayPauseView = null;
    ivVolumeView.setOnClickListener(null);
    ivVolumeView = null;
    ivFullscreenView.setOnClickListener(null);
    ivFullscreenView = null;
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    tvPrayerView.setOnClickListener(null);
    tvPrayerView = null;
    tvSermonView.setOnClickListener(null);
    tvSermonView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ctlMiniControllerCastView.setOnClickListener(null);
    ctlMiniControllerCastView = null;
    ivPlayPauseCastView.setOnClickListener(null);
    ivPlayPauseCastView = null;
    ivCastView.setOnClickListener(null);
    ivCastView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvGiveView.setOnClickListener(null);
    tvGiveView = null;
    ivChatCloseView.setOnClickListener(null);
    ivChatCloseView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    messageSignInView.setOnClickListener(null);
    messageSignInView = null;
    // These last two have no target field, so these lines are the only place their listeners are
    // detached.
    miniControllerCloseView.setOnClickListener(null);
    miniControllerCloseView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
