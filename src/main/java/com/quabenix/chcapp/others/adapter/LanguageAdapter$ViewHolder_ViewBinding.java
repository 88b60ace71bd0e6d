/*
 * Binds the check icon and language label of an inflated language row into a
 * LanguageAdapter.ViewHolder, and nulls both on unbind. Unbind clears the target too, so calling
 * it twice throws.
 */
package com.quabenix.chcapp.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  @UiThread
  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The IDs must exist under source as these view types, or construction fails.
    target.imvCheck = Utils.findRequiredViewAsType(source, R.id.itemLanguage_imvCheck, "field 'imvCheck'", ImageView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.itemLanguage_tvLanguage, "field 'tvLanguage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvCheck = null;
    target.tvLanguage = null;
  }
}
