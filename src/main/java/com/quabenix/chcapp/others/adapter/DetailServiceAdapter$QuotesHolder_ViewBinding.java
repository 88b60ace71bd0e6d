/*
 * Binds the quote row's horizontal list, title and content container from the row layout into the
 * holder fields by ID. unbind() drops those references and throws if asked to clear them a second
 * time.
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

public class DetailServiceAdapter$QuotesHolder_ViewBinding implements Unbinder {
  private DetailServiceAdapter.QuotesHolder target;

  @UiThread
  public DetailServiceAdapter$QuotesHolder_ViewBinding(DetailServiceAdapter.QuotesHolder target,
      View source) {
    this.target = target;

    // The lookup fails at construction when the ID is absent or the view is not an ACRecyclerView,
    // so a layout change shows up as soon as the row is created.
    target.rvQuoteLists = Utils.findRequiredViewAsType(source, R.id.itemQuote_rvQuoteLists, "field 'rvQuoteLists'", ACRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemQuote_tvTitle, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.itemQuote_llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailServiceAdapter.QuotesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a failure later in this method still leaves the binding marked as
    // cleared.
    this.target = null;

    target.rvQuoteLists = null;
    target.tvTitle = null;
    target.llContent = null;
  }
}
