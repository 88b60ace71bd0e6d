/*
 * Looks up the fragment's feed views by resource id inside the given root view, stores them in the
 * target's fields, and clears them again on unbind. Each Butterknife lookup throws an exception
 * naming the field when the id is absent. The typed lookups also throw when the view has another
 * class. A layout change that drops or retypes one of these ids therefore breaks construction. The
 * binding keeps the target until unbind, which can run only once.
 */
package com.quabenix.chcapp.ui.home.feed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  /**
   * All eighteen lookups run here at once, so the source must already be the inflated layout
   * holding every listed id. The quoted field names only feed the error message.
   */
  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    target.clCountDown = Utils.findRequiredViewAsType(source, R.id.fragFeed_clCountDown, "field 'clCountDown'", ConstraintLayout.class);
    target.llLiveSessions = Utils.findRequiredViewAsType(source, R.id.fragFeed_clLiveSessions, "field 'llLiveSessions'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.fragFeed_rvContent, "field 'rvContent'", RecyclerView.class);
    target.rvLiveSessions = Utils.findRequiredViewAsType(source, R.id.fragFeed_rvLiveSessions, "field 'rvLiveSessions'", RecyclerView.class);
    target.tvHrs = Utils.findRequiredViewAsType(source, R.id.fragFeed_tvHrs, "field 'tvHrs'", TextView.class);
    target.tvHrsString = Utils.findRequiredViewAsType(source, R.id.fragFeed_tvHrsString, "field 'tvHrsString'", TextView.class);
    target.tvMins = Utils.findRequiredViewAsType(source, R.id.fragFeed_tvMins, "field 'tvMins'", TextView.class);
    target.tvMinString = Utils.findRequiredViewAsType(source, R.id.fragFeed_tvMinString, "field 'tvMinString'", TextView.class);
    target.tvSecs = Utils.findRequiredViewAsType(source, R.id.fragFeed_tvSecs, "field 'tvSecs'", TextView.class);
    target.tvSecsString = Utils.findRequiredViewAsType(source, R.id.fragFeed_tvSecsString, "field 'tvSecsString'", TextView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.fragFeed_srlContent, "field 'srlContent'", SwipeRefreshLayout.class);
    target.nsvFeed = Utils.findRequiredViewAsType(source, R.id.fragFeed_nsvFeed, "field 'nsvFeed'", NestedScrollView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.fragFeed_ivBanner, "field 'ivBanner'", ImageView.class);
    target.frmLine = Utils.findRequiredViewAsType(source, R.id.fragFeed_frmLine, "field 'frmLine'", FrameLayout.class);
    // This one uses the untyped lookup, so any view class is accepted for this id and the field
    // keeps the plain View type.
    target.lineCountDown = Utils.findRequiredView(source, R.id.fragFeed_viewLine, "field 'lineCountDown'");
    target.tvTitleLive = Utils.findRequiredViewAsType(source, R.id.fragFeed_tvTitleLive, "field 'tvTitleLive'", TextView.class);
    target.frmLineLiveNow = Utils.findRequiredViewAsType(source, R.id.fragFeed_frmLineLiveNow, "field 'frmLineLiveNow'", FrameLayout.class);
    target.tvTitleLiveNow = Utils.findRequiredViewAsType(source, R.id.fragFeed_tvTitleLiveNow, "field 'tvTitleLiveNow'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so after this call the binding no longer holds the fragment.
    this.target = null;

    // Nulling every bound field makes the fragment stop referencing views from this layout. The
    // order of the assignments has no effect.
    target.clCountDown = null;
    target.llLiveSessions = null;
    target.rvContent = null;
    target.rvLiveSessions = null;
    target.tvHrs = null;
    target.tvHrsString = null;
    target.tvMins = null;
    target.tvMinString = null;
    target.tvSecs = null;
    target.tvSecsString = null;
    target.srlContent = null;
    target.nsvFeed = null;
    target.ivBanner = null;
    target.frmLine = null;
    target.lineCountDown = null;
    target.tvTitleLive = null;
    target.frmLineLiveNow = null;
    target.tvTitleLiveNow = null;
  }
}
