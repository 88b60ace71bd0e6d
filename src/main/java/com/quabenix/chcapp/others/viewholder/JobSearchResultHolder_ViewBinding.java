/*
 * Binds JobSearchResultHolder's four annotated text views from a source view by id, each cast to
 * TextView. unbind sets them back to null. The stored target lets unbind reach those fields, and
 * once it is cleared a repeat call throws IllegalStateException.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class JobSearchResultHolder_ViewBinding implements Unbinder {
  private JobSearchResultHolder target;

  public JobSearchResultHolder_ViewBinding(JobSearchResultHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw, using the quoted field name
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemJob_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.itemJob_tvTitle2, "field 'tvTitle2'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.itemJob_tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.itemJob_tvDateTime, "field 'tvDateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    JobSearchResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target goes null before the fields, so the guard stops any second call.
    this.target = null;

    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvSubTitle = null;
    target.tvDateTime = null;
  }
}
