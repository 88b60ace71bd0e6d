/*
 * Binds rvServices from the inflated layout by its id and clears it on unbind; the lookup fails if
 * the id is missing or the view is not an ACRecyclerView.
 */
package com.quabenix.chcapp.ui.home.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class ServiceFragment_ViewBinding implements Unbinder {
    private ServiceFragment target;

    public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
        this.target = target;

        target.rvServices = Utils.findRequiredViewAsType(source, R.id.fragService_rvServices, "field 'rvServices'", ACRecyclerView.class);
    }

    @Override
    public void unbind() {
        ServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind fails the null check above and throws.
        this.target = null;

        target.rvServices = null;
    }
}
