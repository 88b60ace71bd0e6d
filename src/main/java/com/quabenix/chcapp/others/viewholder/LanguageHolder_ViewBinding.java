/*
 * Binds LanguageHolder's check image and language text from a source view by id, and unbind clears
 * both. A second unbind throws.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class LanguageHolder_ViewBinding implements Unbinder {
  private LanguageHolder target;

  public LanguageHolder_ViewBinding(LanguageHolder target, View source) {
    this.target = target;

    target.imvCheck = Utils.findRequiredViewAsType(source, R.id.itemLanguage_imvCheck, "field 'imvCheck'", ImageView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.itemLanguage_tvLanguage, "field 'tvLanguage'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what lets the guard reject repeat calls.
    this.target = null;

    target.imvCheck = null;
    target.tvLanguage = null;
  }
}
