/*
 * Shows a web page inside a fragment. A factory packs the URL, the title and an optional share
 * flag into the arguments. onCreateView reads them, configures the WebView, rewrites PDF addresses
 * into an embedded viewer URL and starts loading under a spinner that the page-finished callback
 * hides. The Back key steps through the WebView's history before the host handles it, and the
 * close and share icons reach onViewClicked through the view binding.
 */
package com.quabenix.chcapp.ui.home.webview;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.utils.KeyboardUtils;

public class WebViewFragment extends BaseFragment implements View.OnKeyListener {

    @BindView(R.id.fragWebView_webView)
    WebView webView;
    Unbinder unbinder;
    @BindView(R.id.fragWebView_tvTitle)
    TextView tvTitle;
    private String url;
    private boolean isNewsPromotion;
    @BindView(R.id.fragWebView_imvShare)
    ImageView imvShare;

    /**
     * Leaves isNewsPromotion unset, so getBoolean later returns false and the share icon stays
     * hidden.
     */
    public static WebViewFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString("data", url);
        args.putString("title", title);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, String title, boolean isNewsPromotion) {
        Bundle args = new Bundle();
        args.putString("data", url);
        args.putString("title", title);
        args.putBoolean("isNewsPromotion", isNewsPromotion);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_webview, container, false);

        // Binding must come before the uses of webView, tvTitle and imvShare below; the Unbinder
        // is kept so onDestroyView can release those views.
        unbinder = ButterKnife.bind(this, v);

        setActionBarClose(v, "");

        KeyboardUtils.setupUI(v, getActivity());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new WebViewClient());
        url = getArguments().getString("data");
        isNewsPromotion = getArguments().getBoolean("isNewsPromotion");
        imvShare.setVisibility(isNewsPromotion ? View.VISIBLE : View.GONE);
        if (url.contains(".pdf")) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        webView.getSettings().setSupportZoom(true);
        // Any URL that contains .pdf anywhere, including in a query string, is wrapped. Uri.encode
        // percent-encodes the whole original address before it is appended as the url parameter,
        // so its own ? and & cannot split the outer query.
        if (url.contains(".pdf")) {
            url = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + Uri.encode(url);
        }
        // The spinner started here stays until the client installed below reports onPageFinished.
        showLoading();
        webView.loadUrl(url);
        webView.setHorizontalScrollBarEnabled(false);
        // This client replaces the one set earlier and is installed on the same thread right after
        // loadUrl. Its finish callback also fires for pages reached through goBack, so each of
        // those loads hides the spinner too.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });

        initialize();

        return v;
    }

    private void initialize() {
        // Falls back to an empty title when the arguments hold no title string.
        tvTitle.setText(getArguments().getString("title", ""));
        // Key events reach onKey only while the WebView has focus.
        webView.setOnKeyListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior
        return false;
    }

    /**
     * The binding class routes both icons here, and the id tells them apart.
     */
    @OnClick({R.id.fragWebView_imvClose, R.id.fragWebView_imvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragWebView_imvClose:
                getActivity().onBackPressed();
                break;
            case R.id.fragWebView_imvShare:
                // For a PDF this shares the viewer URL built in onCreateView, because url was
                // reassigned there; the original address is not shared.
                share(url);
                break;
            default:
                break;
        }
    }

}
