/*
 * Connects the views of a single-session row to the fields of LiveAdapter.ALiveSessionHolder, and
 * sends taps on its content area and play frame to the holder's onViewClicked. The constructor
 * does every lookup and wires both listeners at once, and fails early if a required view is absent
 * or of the wrong type. unbind undoes both steps and may run only once per instance.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.TagGroup;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveAdapter$ALiveSessionHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the holder's fields; unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private LiveAdapter.ALiveSessionHolder target;

    /**
     * The two clickable views are kept here because unbind has to remove their listeners, not only
     * the holder's references to them.
     */
    private View viewCtlContent;
    private View viewFrmPlay;

    public LiveAdapter$ALiveSessionHolder_ViewBinding(final LiveAdapter.ALiveSessionHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // from source or the view is not of the given class.
        target.imvLiveSession = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_imvMusic, "field 'imvLiveSession'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_tvTitle, "field 'tvTitle'", TextView.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_tvLanguage, "field 'tvLanguage'", TagGroup.class);
        target.progressPlay = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_ProcessPlay, "field 'progressPlay'", CircleProgressBar.class);
        target.imvPlay = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_imvPlay, "field 'imvPlay'", ImageView.class);
        target.imvPlayWhite = Utils.findRequiredViewAsType(source, R.id.itemLiveSession_tvPlayWhite, "field 'imvPlayWhite'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.itemLiveSession_ctlContent, "field 'ctlContent' and method 'onViewClicked'");
        target.ctlContent = Utils.castView(view, R.id.itemLiveSession_ctlContent, "field 'ctlContent'", ConstraintLayout.class);
        viewCtlContent = view;
        // The anonymous listener captures target, so the holder stays reachable from this view
        // until unbind sets its listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.itemLiveSession_frmPlay, "field 'frmPlay' and method 'onViewClicked'");
        target.frmPlay = Utils.castView(view, R.id.itemLiveSession_frmPlay, "field 'frmPlay'", FrameLayout.class);
        viewFrmPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LiveAdapter.ALiveSessionHolder target = this.target;
        // target is cleared on the first unbind, so a repeated call fails here rather than nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvLiveSession = null;
        target.tvTitle = null;
        target.tvLanguage = null;
        target.progressPlay = null;
        target.imvPlay = null;
        target.imvPlayWhite = null;
        target.ctlContent = null;
        target.frmPlay = null;

        // Removing the listeners drops the last references these views hold to the holder through
        // the captured target.
        viewCtlContent.setOnClickListener(null);
        viewCtlContent = null;
        viewFrmPlay.setOnClickListener(null);
        viewFrmPlay = null;
    }
}
