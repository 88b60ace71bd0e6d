/*
 * Looks up the search screen's views in a root view, stores them in SearchFragment's fields, and
 * sends taps on the clear, back and clear-all views to the fragment's onViewClicked. The
 * constructor does all the binding at once. unbind undoes it by nulling the fragment's fields and
 * removing the three click listeners. It may run only once per binding, and a second call throws.
 * The three view fields exist only so unbind can reach the clickable views again.
 */
package com.quabenix.chcapp.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Holds the clear view, as the next two fields hold the back and clear-all views, so unbind can
   * take their listeners off after the fragment's fields are nulled.
   */
  private View view2131296398;

  private View view2131296394;

  private View view2131296360;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the layout lacks
    // the id, so a missing view fails here rather than later.
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.fragSearch_rvSearchList, "field 'rvSearchList'", ACRecyclerView.class);
    target.rvRecent = Utils.findRequiredViewAsType(source, R.id.fragSearch_rvRecent, "field 'rvRecent'", ACRecyclerView.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.actionbarSearch_etKey, "field 'etKey'", EditText.class);
    // The view is fetched as a plain View and then cast, because the same instance is needed both
    // for the field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.actionbarSearch_tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.actionbarSearch_tvClear, "field 'tvClear'", TextView.class);
    view2131296398 = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same onViewClicked with the tapped view, so the fragment
        // must tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbarSearch_imgBack, "field 'actionbarSearchImgBack' and method 'onViewClicked'");
    target.actionbarSearchImgBack = Utils.castView(view, R.id.actionbarSearch_imgBack, "field 'actionbarSearchImgBack'", ImageView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.frmSearchNotFound = Utils.findRequiredViewAsType(source, R.id.fragSearch_frmSearchNotFound, "field 'frmSearchNotFound'", FrameLayout.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.fragSearch_tvRecent, "field 'tvRecent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragSearch_tvClearAll, "field 'tvClearAll' and method 'onViewClicked'");
    target.tvClearAll = Utils.castView(view, R.id.fragSearch_tvClearAll, "field 'tvClearAll'", TextView.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.rvSearchList = null;
    target.rvRecent = null;
    target.etKey = null;
    target.tvClear = null;
    target.actionbarSearchImgBack = null;
    target.frmSearchNotFound = null;
    target.tvRecent = null;
    target.tvClearAll = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
