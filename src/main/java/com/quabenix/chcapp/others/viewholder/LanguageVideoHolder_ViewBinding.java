/*
 * Connects LanguageVideoHolder's tvLanguage field to its view and later releases it. The
 * constructor looks the TextView up by id in the row and checks its class, and unbind sets the
 * field back to null.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class LanguageVideoHolder_ViewBinding implements Unbinder {
  private LanguageVideoHolder target;

  public LanguageVideoHolder_ViewBinding(LanguageVideoHolder target, View source) {
    this.target = target;

    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.itemLanguageVideo_tvLanguage, "field 'tvLanguage'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageVideoHolder target = this.target;
    // The first unbind sets target to null, so a second call finds nothing to clear and throws;
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguage = null;
  }
}
