/*
 * Finds the single language TextView of a LiveLanguageHolder row and assigns it to tvLanguage;
 * unbind clears it again.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class LiveLanguageHolder_ViewBinding implements Unbinder {
    private LiveLanguageHolder target;

    public LiveLanguageHolder_ViewBinding(LiveLanguageHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is absent or the view is not a TextView.
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.itemLanguageVideo_tvLanguage, "field 'tvLanguage'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveLanguageHolder target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLanguage = null;
    }
}
