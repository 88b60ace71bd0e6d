/*
 * Finds the three views of a highlight row by ID inside the inflated layout and stores each one,
 * cast to the field's type, in the holder. unbind() sets those fields back to null and can run
 * only once per binding object.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class DetailServiceAdapter$HighLightHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It is null after unbind(), which is how a repeated unbind
   * is detected.
   */
  private DetailServiceAdapter.HighLightHolder target;

  @UiThread
  public DetailServiceAdapter$HighLightHolder_ViewBinding(DetailServiceAdapter.HighLightHolder target,
      View source) {
    this.target = target;

    // This is a required lookup. If source has no view with this ID, or has one of another type,
    // construction throws here and does not leave the field null.
    target.rvHighLightLists = Utils.findRequiredViewAsType(source, R.id.itemHighLights_rvHighLightLists, "field 'rvHighLightLists'", ACRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemHighLights_tvTitle, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.itemHighLights_llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailServiceAdapter.HighLightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call fails at the check above.
    this.target = null;

    target.rvHighLightLists = null;
    target.tvTitle = null;
    target.llContent = null;
  }
}
