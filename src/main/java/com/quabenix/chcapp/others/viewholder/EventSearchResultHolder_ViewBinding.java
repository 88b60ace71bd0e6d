/*
 * Binds EventSearchResultHolder's five annotated views from a source view by id, each cast to its
 * declared type, and sets them all back to null in unbind. The target field is what lets unbind
 * reach them. Clearing it makes a repeat unbind throw IllegalStateException instead of running
 * again.
 */
package com.quabenix.chcapp.others.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EventSearchResultHolder_ViewBinding implements Unbinder {
  private EventSearchResultHolder target;

  public EventSearchResultHolder_ViewBinding(EventSearchResultHolder target, View source) {
    this.target = target;

    // If an id is absent or the view is of another class, findRequiredViewAsType fails, naming the
    // field from the quoted string.
    target.imvSearch = Utils.findRequiredViewAsType(source, R.id.itemEventSearch_imvSearch, "field 'imvSearch'", RoundedImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.itemEventSearch_tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemEventSearch_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.itemEventSearch_tvAddress, "field 'tvAddress'", TextView.class);
    target.tvVenus = Utils.findRequiredViewAsType(source, R.id.itemEventSearch_tvVenus, "field 'tvVenus'", TextView.class);
  }

  @Override
  public void unbind() {
    EventSearchResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes the guard above catch any second call.
    this.target = null;

    target.imvSearch = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvVenus = null;
  }
}
