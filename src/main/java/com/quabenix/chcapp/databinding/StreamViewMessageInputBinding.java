/*
 * Exposes each view of the stream_view_message_input layout as a typed final field, plus two
 * bindable booleans. Callers get an instance from the static inflate or bind factories, which pass
 * the layout id and a binding component to ViewDataBinding; the component is the default one
 * unless a caller supplies it. The setters are abstract, so a subclass must write
 * mActiveMessageSend and mIsAttachFile, because the getters here only read those fields.
 */
package com.quabenix.chcapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.chcapp.R;

public abstract class StreamViewMessageInputBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ConstraintLayout clAddFile;

  @NonNull
  public final ConstraintLayout clCommand;

  @NonNull
  public final ConstraintLayout clSelectPhoto;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivCameraPermission;

  @NonNull
  public final ImageView ivFilePermission;

  @NonNull
  public final ImageView ivMediaPermission;

  @NonNull
  public final ImageView ivOpenAttach;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llComposer;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final ListView lvCommand;

  @NonNull
  public final ListView lvComposer;

  @NonNull
  public final ListView lvFile;

  @NonNull
  public final ListView lvMention;

  @NonNull
  public final ProgressBar progressBarFileLoader;

  @NonNull
  public final RecyclerView rvComposer;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadCamera;

  @NonNull
  public final TextView tvUploadFile;

  @NonNull
  public final TextView tvUploadPhotoVideo;

  @Bindable
  protected boolean mActiveMessageSend;

  /**
   * Read by getIsAttachFile and written only through the subclass setter.
   */
  @Bindable
  protected boolean mIsAttachFile;

  /**
   * Stores views already found in the inflated hierarchy; the parameter order is fixed, so a
   * subclass passing views out of order would assign them to the wrong fields or fail its casts.
   */
  protected StreamViewMessageInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, ConstraintLayout clAddFile, ConstraintLayout clCommand,
      ConstraintLayout clSelectPhoto, ConstraintLayout clTitle, EditText etMessage,
      ImageView ivCameraPermission, ImageView ivFilePermission, ImageView ivMediaPermission,
      ImageView ivOpenAttach, ImageView ivSend, LinearLayout llCamera, LinearLayout llComposer,
      LinearLayout llFile, LinearLayout llMedia, ListView lvCommand, ListView lvComposer,
      ListView lvFile, ListView lvMention, ProgressBar progressBarFileLoader,
      RecyclerView rvComposer, RecyclerView rvMedia, TextView tvCommand, TextView tvTitle,
      TextView tvUploadCamera, TextView tvUploadFile, TextView tvUploadPhotoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.clAddFile = clAddFile;
    this.clCommand = clCommand;
    this.clSelectPhoto = clSelectPhoto;
    this.clTitle = clTitle;
    this.etMessage = etMessage;
    this.ivCameraPermission = ivCameraPermission;
    this.ivFilePermission = ivFilePermission;
    this.ivMediaPermission = ivMediaPermission;
    this.ivOpenAttach = ivOpenAttach;
    this.ivSend = ivSend;
    this.llCamera = llCamera;
    this.llComposer = llComposer;
    this.llFile = llFile;
    this.llMedia = llMedia;
    this.lvCommand = lvCommand;
    this.lvComposer = lvComposer;
    this.lvFile = lvFile;
    this.lvMention = lvMention;
    this.progressBarFileLoader = progressBarFileLoader;
    this.rvComposer = rvComposer;
    this.rvMedia = rvMedia;
    this.tvCommand = tvCommand;
    this.tvTitle = tvTitle;
    this.tvUploadCamera = tvUploadCamera;
    this.tvUploadFile = tvUploadFile;
    this.tvUploadPhotoVideo = tvUploadPhotoVideo;
  }

  /**
   * Implementations must store the value in mActiveMessageSend, or getActiveMessageSend returns a
   * stale value.
   */
  public abstract void setActiveMessageSend(boolean activeMessageSend);

  public boolean getActiveMessageSend() {
    return mActiveMessageSend;
  }

  public abstract void setIsAttachFile(boolean isAttachFile);

  public boolean getIsAttachFile() {
    return mIsAttachFile;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the caller must add the view itself.
   */
  @NonNull
  public static StreamViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the inflation for both three-argument forms by handing the layout id, root, attach flag
   * and component to inflateInternal, which returns the binding for that layout.
   */
  @NonNull
  @Deprecated
  public static StreamViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamViewMessageInputBinding>inflateInternal(inflater, R.layout.stream_view_message_input, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and gets no parent layout
   * parameters until it is added.
   */
  @NonNull
  public static StreamViewMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamViewMessageInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for root and attach flag, which is why both parentless overloads
    // return a detached view.
    return ViewDataBinding.<StreamViewMessageInputBinding>inflateInternal(inflater, R.layout.stream_view_message_input, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, using the default component.
   */
  public static StreamViewMessageInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StreamViewMessageInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to this type.
    return (StreamViewMessageInputBinding)bind(component, view, R.layout.stream_view_message_input);
  }
}
