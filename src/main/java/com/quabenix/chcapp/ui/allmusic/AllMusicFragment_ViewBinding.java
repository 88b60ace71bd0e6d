/*
 * Finds the fragment's three views by id in the inflated layout and stores them in its fields, and
 * unbind sets those fields back to null. ButterKnife.bind in onCreateView creates this binder and
 * onDestroyView calls unbind.
 */
package com.quabenix.chcapp.ui.allmusic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class AllMusicFragment_ViewBinding implements Unbinder {
    private AllMusicFragment target;

    public AllMusicFragment_ViewBinding(AllMusicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.rvMusics = Utils.findRequiredViewAsType(source, R.id.fragAllMusic_rvMusics, "field 'rvMusics'", RecyclerView.class);
        target.srlMusic = Utils.findRequiredViewAsType(source, R.id.fragAllMusic_srlMusic, "field 'srlMusic'", SwipeRefreshLayout.class);
        target.tvNotFound = Utils.findRequiredViewAsType(source, R.id.fragAllMusic_tvNotFound, "field 'tvNotFound'", TextView.class);
    }

    @Override
    public void unbind() {
        AllMusicFragment target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMusics = null;
        target.srlMusic = null;
        target.tvNotFound = null;
    }
}
