/*
 * Binds rvNews from the inflated layout by its id and clears it on unbind; the lookup fails if the
 * id is missing or the view is not an ACRecyclerView.
 */
package com.quabenix.chcapp.ui.home.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        target.rvNews = Utils.findRequiredViewAsType(source, R.id.fragNews_rvNews, "field 'rvNews'", ACRecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind fail the null check above and throw.
        this.target = null;

        target.rvNews = null;
    }
}
