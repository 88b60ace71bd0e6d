/*
 * ButterKnife binding for FavouriteVideosFragment. The constructor looks up four views by id in
 * the inflated layout and assigns them to the fragment's annotated fields, and unbind clears them.
 * The fragment gets this object from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.quabenix.chcapp.ui.more.favorite.videos;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class FavouriteVideosFragment_ViewBinding implements Unbinder {
    private FavouriteVideosFragment target;

    @UiThread
    public FavouriteVideosFragment_ViewBinding(FavouriteVideosFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted field name appears in that error.
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.fragFavouriteVideo_rvVideos, "field 'rvVideo'", RecyclerView.class);
        target.frmUndo = Utils.findRequiredViewAsType(source, R.id.fragFavourite_frmUndo, "field 'frmUndo'", FrameLayout.class);
        target.srlVideo = Utils.findRequiredViewAsType(source, R.id.fragFavouriteVideo_srlVideo, "field 'srlVideo'", SwipeRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.fragFavourite_tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavouriteVideosFragment target = this.target;
        // A second unbind fails here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops references to the destroyed view hierarchy while the fragment
        // instance may live on.
        target.rvVideo = null;
        target.frmUndo = null;
        target.srlVideo = null;
        target.tvEmpty = null;
    }
}
