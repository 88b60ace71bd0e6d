/*
 * Fills the news row holder's list, title and content container with views found by ID under
 * source, each cast to the declared type. unbind() nulls the same three fields and throws if the
 * binding was already cleared.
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

public class DetailServiceAdapter$NewsHolder_ViewBinding implements Unbinder {
  private DetailServiceAdapter.NewsHolder target;

  @UiThread
  public DetailServiceAdapter$NewsHolder_ViewBinding(DetailServiceAdapter.NewsHolder target,
      View source) {
    this.target = target;

    // The content field is found under the ID ending in llContents, plural, not llContent as in
    // the other section rows.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.itemNewServiceDetail_rvNews, "field 'rvNews'", ACRecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.itemNewServiceDetail_tvTitle, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.itemNewServiceDetail_llContents, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailServiceAdapter.NewsHolder target = this.target;
    // One-shot: the first unbind() nulls target, so every later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNews = null;
    target.tvTitle = null;
    target.llContent = null;
  }
}
