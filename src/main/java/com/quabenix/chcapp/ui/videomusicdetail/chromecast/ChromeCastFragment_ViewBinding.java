/*
 * Finds each of the fragment's bound views in the inflated layout by resource ID, stores them in
 * the fragment's fields, and routes clicks on six views to onViewClicked. The six view7f fields
 * keep those clickable views so unbind can detach their listeners. unbind nulls every view field
 * on the fragment and can run once per binding.
 */
package com.quabenix.chcapp.ui.videomusicdetail.chromecast;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class ChromeCastFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ChromeCastFragment target;

  private View view7f090184;

  private View view7f09018d;

  private View view7f090185;

  private View view7f090187;

  private View view7f09018c;

  private View view7f090183;

  public ChromeCastFragment_ViewBinding(final ChromeCastFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is missing from the layout or the view has another
    // type. The quoted text names the field in the error message.
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.fragChromeCast_ivThumbnail, "field 'ivThumbnail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragChromeCast_ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.fragChromeCast_ivClose, "field 'ivClose'", ImageView.class);
    view7f090184 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragChromeCast_tvTitle, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.fragChromeCast_tvTitle, "field 'tvTitle'", TextView.class);
    view7f09018d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.fragChromeCast_tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.fragChromeCast_tvDuration, "field 'tvDuration'", TextView.class);
    target.sbbProcess = Utils.findRequiredViewAsType(source, R.id.fragChromeCast_sbProcess, "field 'sbbProcess'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.fragChromeCast_ivPlayPause, "field 'ivPlayPause' and method 'onViewClicked'");
    target.ivPlayPause = Utils.castView(view, R.id.fragChromeCast_ivPlayPause, "field 'ivPlayPause'", ImageView.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragChromeCast_ivVolume, "field 'ivVolume' and method 'onViewClicked'");
    target.ivVolume = Utils.castView(view, R.id.fragChromeCast_ivVolume, "field 'ivVolume'", ImageView.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragChromeCast_tvLanguage, "field 'tvLanguage' and method 'onViewClicked'");
    target.tvLanguage = Utils.castView(view, R.id.fragChromeCast_tvLanguage, "field 'tvLanguage'", TextView.class);
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.fragChromeCast_tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.ctlContent = Utils.findRequiredViewAsType(source, R.id.fragChromeCast_ctlContent, "field 'ctlContent'", ConstraintLayout.class);
    target.btnCast = Utils.findRequiredViewAsType(source, R.id.fragChromeCast_btnCast, "field 'btnCast'", MediaRouteButton.class);
    // The cast icon has no field on the fragment and only its click is bound, so view7f090183 is
    // the one reference to it here.
    view = Utils.findRequiredView(source, R.id.fragChromeCast_ivCast, "method 'onViewClicked'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChromeCastFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views once its view is destroyed. After
    // this point, ChromeCastFragment's status callback sees ivPlayPause as null.
    target.ivThumbnail = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvCurrentTime = null;
    target.tvDuration = null;
    target.sbbProcess = null;
    target.ivPlayPause = null;
    target.ivVolume = null;
    target.tvLanguage = null;
    target.tvDeviceName = null;
    target.ctlContent = null;
    target.btnCast = null;

    // Listeners are removed from each clicked view so those views no longer point to this binding
    // or the fragment.
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
  }
}
