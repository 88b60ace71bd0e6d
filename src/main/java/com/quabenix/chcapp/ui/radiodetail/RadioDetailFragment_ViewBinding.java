/*
 * Connects the fragment's view fields to views in the inflated layout and sends taps on play,
 * previous, next and share to onViewClicked. The constructor looks up each id under source, checks
 * the view's type and assigns it to the target field. It keeps the four clickable views so unbind
 * can detach their listeners. unbind clears every field and listener, and it may run only once per
 * binding.
 */
package com.quabenix.chcapp.ui.radiodetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class RadioDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a second unbind is detected.
   */
  private RadioDetailFragment target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View ivPlayView;

  private View imvPreviousView;

  private View imvNextView;

  private View tvShareView;

  public RadioDetailFragment_ViewBinding(final RadioDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout, and it also fails when the type does not match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.actionbarBack_tvTitle, "field 'tvTitle'", TextView.class);
    target.ivmTop = Utils.findRequiredViewAsType(source, R.id.fragRadioDetail_ivTop, "field 'ivmTop'", ImageView.class);
    target.tvDJ = Utils.findRequiredViewAsType(source, R.id.fragRadioDetail_tvDJ, "field 'tvDJ'", TextView.class);
    target.tvLyrics = Utils.findRequiredViewAsType(source, R.id.fragRadioDetail_tvLyrics, "field 'tvLyrics'", HtmlTextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.viewPlayMusic_sbProgress, "field 'sbProgress'", SeekBar.class);
    // The view is looked up once for its click listener and then cast for the field, so a missing
    // view names both the field and the method in its error.
    view = Utils.findRequiredView(source, R.id.viewPlayMusic_ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.viewPlayMusic_ivPlay, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // DebouncingOnClickListener ignores a second click that arrives before its posted reset runs,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPlayMusic_ivPrevious, "field 'imvPrevious' and method 'onViewClicked'");
    target.imvPrevious = Utils.castView(view, R.id.viewPlayMusic_ivPrevious, "field 'imvPrevious'", ImageView.class);
    imvPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPlayMusic_ivNext, "field 'imvNext' and method 'onViewClicked'");
    target.imvNext = Utils.castView(view, R.id.viewPlayMusic_ivNext, "field 'imvNext'", ImageView.class);
    imvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.viewPlayMusicCurrentTime, "field 'tvCurrentTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.viewPlayMusicDuration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragRadioDetail_tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.fragRadioDetail_tvShare, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimeLive = Utils.findRequiredViewAsType(source, R.id.viewPlayMusic_tvTimeLive, "field 'tvTimeLive'", TextView.class);
    target.ctlPlayMusic = Utils.findRequiredViewAsType(source, R.id.viewPlayMusic_ctlContent, "field 'ctlPlayMusic'", ConstraintLayout.class);
    target.frmLine = Utils.findRequiredViewAsType(source, R.id.fragDetailRadio_line, "field 'frmLine'", FrameLayout.class);
  }

  /**
   * Nulls the target fields so the fragment holds no views after destruction, then drops each
   * listener so the views no longer reference the fragment.
   */
  @Override
  public void unbind() {
    RadioDetailFragment target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivmTop = null;
    target.tvDJ = null;
    target.tvLyrics = null;
    target.sbProgress = null;
    target.ivPlay = null;
    target.imvPrevious = null;
    target.imvNext = null;
    target.tvCurrentTime = null;
    target.tvDuration = null;
    target.tvShare = null;
    target.tvTimeLive = null;
    target.ctlPlayMusic = null;
    target.frmLine = null;

    // Uses the kept view references, because the target's fields were already cleared above.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    imvPreviousView.setOnClickListener(null);
    imvPreviousView = null;
    imvNextView.setOnClickListener(null);
    imvNextView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
