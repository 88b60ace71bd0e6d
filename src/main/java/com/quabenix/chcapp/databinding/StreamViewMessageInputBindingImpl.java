/*
 * Drives the visibility of three views in the message-input layout from two booleans. Each setter
 * stores its value, ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views tied to set bits.
 * The constructor maps the layout's views into an array, passes them to the parent in its
 * parameter order and calls invalidateAll, so the first pass binds every view.
 */
package com.quabenix.chcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.chcapp.R;
import com.getstream.sdk.chat.adapter.BindingAdapters;

public class StreamViewMessageInputBindingImpl extends StreamViewMessageInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 27 of the bindings array; slots 0 to 3 hold the root and the
     * three bound views, making the 28 slots mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_command, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.cl_add_file, 8);
        sViewsWithIds.put(R.id.ll_media, 9);
        sViewsWithIds.put(R.id.iv_media_permission, 10);
        sViewsWithIds.put(R.id.tv_upload_photo_video, 11);
        sViewsWithIds.put(R.id.ll_camera, 12);
        sViewsWithIds.put(R.id.iv_camera_permission, 13);
        sViewsWithIds.put(R.id.tv_upload_camera, 14);
        sViewsWithIds.put(R.id.ll_file, 15);
        sViewsWithIds.put(R.id.iv_file_permission, 16);
        sViewsWithIds.put(R.id.tv_upload_file, 17);
        sViewsWithIds.put(R.id.cl_select_photo, 18);
        sViewsWithIds.put(R.id.progressBar_file_loader, 19);
        sViewsWithIds.put(R.id.cl_command, 20);
        sViewsWithIds.put(R.id.lv_command, 21);
        sViewsWithIds.put(R.id.lv_mention, 22);
        sViewsWithIds.put(R.id.ll_composer, 23);
        sViewsWithIds.put(R.id.rv_composer, 24);
        sViewsWithIds.put(R.id.lv_composer, 25);
        sViewsWithIds.put(R.id.iv_openAttach, 26);
        sViewsWithIds.put(R.id.et_message, 27);
    }

    /**
     * Bit 0x1 marks isAttachFile, 0x2 activeMessageSend and 0x4 a full refresh; the initial -1
     * sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public StreamViewMessageInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private StreamViewMessageInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must match the parent's parameter order, for example slot 3 to ivSend, 2 to
        // lvFile and 1 to rvMedia; the local field count is 0 because no observable fields are
        // tracked.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.EditText) bindings[27], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[16], (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[26], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[23], (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[9], (android.widget.ListView) bindings[21], (android.widget.ListView) bindings[25], (android.widget.ListView) bindings[2], (android.widget.ListView) bindings[22], (android.widget.ProgressBar) bindings[19], (androidx.recyclerview.widget.RecyclerView) bindings[24], (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[11]);
        // The views in slots 0 to 3 have no entry in sViewsWithIds and were located by tag during
        // mapping, so those tags are cleared once the references are held.
        this.ivSend.setTag(null);
        this.lvFile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMedia.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing is enough, since 0x4 falls in both masks that
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id; the argument is cast to Boolean and unboxed, so a null
        // or non-Boolean value throws.
        boolean variableSet = true;
        // 5 = isAttachFile, 1 = activeMessageSend
        if (5 == variableId) {
            setIsAttachFile((Boolean) variable);
        }
        else if (1 == variableId) {
            setActiveMessageSend((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsAttachFile(boolean IsAttachFile) {
        // The field is written before the bit is set, so the pass that sees the bit reads the new
        // value.
        this.mIsAttachFile = IsAttachFile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setActiveMessageSend(boolean ActiveMessageSend) {
        this.mActiveMessageSend = ActiveMessageSend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter called during this pass sets its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAttachFile = this.mIsAttachFile;
        boolean activeMessageSend = this.mActiveMessageSend;

        // Mask 0x6 is activeMessageSend plus full refresh. After setActiveMessageSend(true) alone,
        // dirtyFlags is 0x2: 0x2 & 0x6 is nonzero, so ivSend gets false, while 0x2 & 0x5 is 0, so
        // lvFile and rvMedia are left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindIsGone(this.ivSend, !activeMessageSend);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // lvFile and rvMedia always get opposite flags, so flipping isAttachFile swaps which
            // one receives true.
            BindingAdapters.bindIsGone(this.lvFile, !isAttachFile);
            BindingAdapters.bindIsGone(this.rvMedia, isAttachFile);
        }
    }
}
