/*
 * Connects UploadPhotoFragment to its layout. The constructor looks up the avatar, upload and skip
 * views, stores the first two in the fragment's fields and routes clicks on all three to
 * onViewClick through a debouncing listener. unbind reverses this by nulling the fragment fields
 * and removing the listeners.
 */
package com.quabenix.chcapp.ui.uploadphoto;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UploadPhotoFragment_ViewBinding implements Unbinder {
  private UploadPhotoFragment target;

  private View ivAvatarView;

  private View tvUploadView;

  /**
   * Skip has a listener but no fragment field, so this reference is what lets unbind clear it.
   */
  private View tvSkipView;

  @UiThread
  public UploadPhotoFragment_ViewBinding(final UploadPhotoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the field or method in the given description, if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.fragUpLoad_ivAvatar, "field 'ivAvatar' and method 'onViewClick'");
    target.ivAvatar = Utils.castView(view, R.id.fragUpLoad_ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragUpLoad_tvUpload, "field 'tvUpload' and method 'onViewClick'");
    target.tvUpload = Utils.castView(view, R.id.fragUpLoad_tvUpload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragUpLoad_tvSkip, "method 'onViewClick'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPhotoFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUpload = null;

    // Removing the listeners stops the views from calling back into the fragment.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
