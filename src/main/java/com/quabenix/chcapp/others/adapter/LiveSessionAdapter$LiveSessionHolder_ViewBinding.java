/*
 * Assigns the six image, text, tag and progress views of a LiveSessionAdapter row to its holder's
 * fields, and clears them again on unbind. No click listeners are set, so only the field
 * references need undoing.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.TagGroup;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveSessionAdapter$LiveSessionHolder_ViewBinding implements Unbinder {
    private LiveSessionAdapter.LiveSessionHolder target;

    public LiveSessionAdapter$LiveSessionHolder_ViewBinding(LiveSessionAdapter.LiveSessionHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // or the view has a different class.
        target.imvLiveSession = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_imvMusic, "field 'imvLiveSession'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_tvTitle, "field 'tvTitle'", TextView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_tvLanguage, "field 'tvLanguage'", TagGroup.class);
        target.progressPlay = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_ProcessPlay, "field 'progressPlay'", CircleProgressBar.class);
        target.imvPlay = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_imvPlay, "field 'imvPlay'", ImageView.class);
        target.imvPlayWhite = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_tvPlayWhite, "field 'imvPlayWhite'", ImageView.class);
    }

    @Override
    public void unbind() {
        LiveSessionAdapter.LiveSessionHolder target = this.target;
        // target is nulled by the first unbind, so calling it again throws instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvLiveSession = null;
        target.tvTitle = null;
        target.tvLanguage = null;
        target.progressPlay = null;
        target.imvPlay = null;
        target.imvPlayWhite = null;
    }
}
