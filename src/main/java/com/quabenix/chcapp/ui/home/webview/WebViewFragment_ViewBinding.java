/*
 * Connects WebViewFragment's views and click handlers to an inflated layout and later disconnects
 * them. The constructor looks up the web view, the title and the share icon by id and stores them
 * in the fragment's fields. It sends clicks on the share and close icons to onViewClicked. unbind
 * nulls those fields and detaches both listeners, and it may run only once.
 */
package com.quabenix.chcapp.ui.home.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabenix.chcapp.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View imvShareView;
  private View imvCloseView;

  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.fragWebView_webView, "field 'webView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fragWebView_tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // The share icon is looked up once and serves as both the imvShare field and a click source;
    // its reference is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.fragWebView_imvShare, "field 'imvShare' and method 'onViewClicked'");
    target.imvShare = Utils.castView(view, R.id.fragWebView_imvShare, "field 'imvShare'", ImageView.class);
    imvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon gets no fragment field; imvCloseView exists only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.fragWebView_imvClose, "method 'onViewClicked'");
    imvCloseView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.imvShare = null;

    imvShareView.setOnClickListener(null);
    imvShareView = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
