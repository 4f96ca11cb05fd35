/*
 * Shows one web page in an embedded WebView, under a title bar with a back button, a status-bar
 * spacer and an error panel. start filters and routes a url into an intent extra, and initView
 * reads it back. initView then builds the WebView in initWebView and sets it up in
 * configureWebView, which either loads the page or shows the error panel. The nested clients drive
 * what is visible: a page start hides the WebView behind the loading dialog, and a page finish
 * shows it, sets the title and injects stored scripts. A load error stops loading and shows the
 * error panel, and the lifecycle overrides toggle JavaScript and tear the WebView down.
 */
package app.preview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.http.NetworkUtils;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.utils.ChatNavigator;

import app.binding.WebViewBinding;
import app.config3.StringTable;
import app.main.JsScriptBuilder;
import decoding.DecoderHolder;
import app.ui.DecodedAppender;

import okhttp3.HttpUrl;

/**
 * Browser activity that shows a url in a WebView.
 */
public class BrowserActivity extends BaseActivity<BasePresenter> {
    /**
     * Intent extra key that start writes the url under and initView reads it from, so both sides
     * depend on this one constant.
     */
    public static final String EXTRA_URL = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    /**
     * Built in initWebView rather than inflated, so it is null before initView runs and is set
     * back to null in onDestroy.
     */
    public WebView webView;
    public String url;
    public WebViewBinding binding;
    /**
     * Context the WebView was created with; its base is switched to this activity after creation
     * and back to the application context in finish.
     */
    public MutableContextWrapper contextWrapper;

    /**
     * Opens the given url in this activity unless it is handled elsewhere.
     */
    public static void start(Context context, String url) {
        // An empty url or a missing context starts nothing.
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        // If the chat navigator takes the url, no activity is started.
        if (ChatNavigator.tryOpenInChat(context, url, false)) {
            return;
        }
        // Urls that OkHttp can parse as http or https open directly, others only when they begin
        // with a fixed prefix, and every remaining url is dropped without notice.
        if (HttpUrl.parse(url) != null) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(EXTRA_URL, url);
            context.startActivity(intent);
        } else if (url.startsWith(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra(EXTRA_URL, url);
            context.startActivity(intent);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View createContentView() {
        // The binding must exist before initView, which reads its title, content and error views.
        binding = WebViewBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Null when the activity was started without the extra; configureWebView then falls to the
        // connectivity check.
        url = getIntent().getStringExtra(EXTRA_URL);

        binding.titleLayout.backButton.setOnClickListener(v -> {
            if (webView == null) {
                finish();
            } else {
                // Walks history backward from the entry before the current one. For example, at
                // current index 3 it checks positions 2, 1 and 0 and stops when canGoBackOrForward
                // fails at -4. The first http or https entry closes the activity; if none is
                // found, default back handling runs.
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                // Close the page when any earlier history entry is a network page
                for (int index = -1; webView.canGoBackOrForward(index); index--) {
                    String url;
                    int position = webBackForwardList.getCurrentIndex() + index;
                    if (URLUtil.isNetworkUrl((url = webBackForwardList.getItemAtIndex(position).getUrl()))) {
                        finish();
                        return;
                    }
                }
                super.onBackPressed();
            }
        });

        // Cleared until onPageFinished sets the loaded page's title.
        binding.titleLayout.titleText.setText("");
        // Must run before configureWebView, which reads settings from the WebView created here.
        initWebView();
        configureWebView();
    }

    @Override
    public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        // Uses the system bars' top inset for the spacer and requests a layout only when the
        // height actually changes.
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (binding.statusView.getLayoutParams().height != statusBars.top) {
            binding.statusView.getLayoutParams().height = statusBars.top;
            binding.statusView.requestLayout();
        }
    }

    @Override
    public void onPreInit() {
        setLightBars(true, true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void finish() {
        // Rebases the wrapper onto the application context so the WebView stops referring to this
        // activity through its context.
        if (contextWrapper != null) {
            contextWrapper.setBaseContext(getApplicationContext());
        }
        super.finish();
    }

    public final void initWebView() {
        // The WebView is constructed on the application context and only then pointed at the
        // activity through the wrapper's base.
        contextWrapper = new MutableContextWrapper(getApplicationContext());
        webView = new WebView(contextWrapper);
        webView.setBackgroundColor(Color.WHITE);
        contextWrapper.setBaseContext(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        binding.webContentLayout.addView(webView);
    }

    public final void configureWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.requestFocusFromTouch();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.setForceDark(WebSettings.FORCE_DARK_OFF);
        }
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new BrowserWebViewClient());
        webView.setWebChromeClient(new BrowserChromeClient());
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> openInExternalApp(BrowserActivity.this, url, userAgent, contentDisposition, mimetype, contentLength));

        // Loads when the url is non-empty and lacks the fixed prefix, or when the device is
        // connected. For example, an empty url with no connection shows the network-error text
        // instead.
        boolean networkAvailable = (!TextUtils.isEmpty(url) && !url.startsWith(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) || NetworkUtils.isConnected();
        if (networkAvailable) {
            showWebContent();
            webView.loadUrl(url);
        } else {
            showErrorView(true);
        }
    }

    public class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Content is shown, scripts are injected and the title is copied from the page; image
            // loading is switched back on if it had been turned off.
            showWebContent();
            injectPageScripts();
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
            String title = webView.getTitle();
            binding.titleLayout.titleText.setText(title);
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (webView != null) {
                // Kept hidden while the loading dialog shows, until onPageFinished makes it
                // visible again.
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
            }
            showLoading();

        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // Every reported error goes to reloadPage, which stops loading and shows the error
            // panel rather than loading again.
            reloadPage();
        }

        @Override
        public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
            // The dialog needs an activity context; without one it returns before calling proceed
            // or cancel on the handler.
            if (webView == null || webView.getContext() == null || !(webView.getContext() instanceof Activity)) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            String message = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            // Starts from a default text, which is replaced for the four listed primary errors and
            // kept for any other code; a fixed suffix is then appended in every case.
            switch (sslError.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    break;
                case SslError.SSL_EXPIRED:
                    message = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                    break;
            }
            message += DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});

            builder.setTitle(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            builder.setMessage(message);
            // The positive button lets the load proceed, and the negative one cancels it.
            builder.setPositiveButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), (dialog, which) -> sslErrorHandler.proceed());
            builder.setNegativeButton(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), (dialog, which) -> sslErrorHandler.cancel());
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the WebView load the url itself.
            if (TextUtils.isEmpty(url) || webView == null) {
                return false;
            }
            try {
                String schemeChat = getString(R.string.scheme_sj);
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                Uri uriCopy = Uri.parse(url);
                uriCopy.getPath();
                uriCopy.getScheme();
                uriCopy.getAuthority();
                // Urls in the app's chat scheme go to ChatNavigator together with their
                // scheme-specific part, and an empty part falls back to normal loading.
                if (schemeChat.equals(scheme)) {
                    String schemeSpecificPart = uri.getSchemeSpecificPart();
                    if (TextUtils.isEmpty(schemeSpecificPart)) {
                        return false;
                    }
                    return ChatNavigator.openSchemeUrl(webView.getContext(), uri, schemeSpecificPart, false);
                } else if (!URLUtil.isNetworkUrl(url)) {
                    return true;
                }
                // For network urls whose scheme matches one of two fixed values, ChatNavigator's
                // result tells the WebView whether the url was handled.
                if (TextUtils.equals(scheme, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))
                        || TextUtils.equals(scheme, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
                    return ChatNavigator.openWebLink(webView.getContext(), url);
                }
            } catch (Exception e) {
                // Any exception lets the WebView load the url as usual.
                e.printStackTrace();
                return false;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    public class BrowserChromeClient extends WebChromeClient {

        /**
         * Both overrides only defer to the default WebChromeClient behaviour.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Shared by configureWebView and onPageFinished to swap the error panel for the page and close
     * the loading dialog.
     */
    public final void showWebContent() {
        binding.webContentLayout.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        LoadingDialog.dismissDialog();
    }

    public final void reloadPage() {
        webView.stopLoading();
        binding.titleLayout.titleText.setText("");
        // Shows the network-error text when disconnected and the server-error text otherwise.
        showErrorView(false == NetworkUtils.isConnected());
    }

    @Override
    public void showLoading() {
        // Also called from onPageStarted; the content area is made INVISIBLE rather than GONE, so
        // it keeps its place in the layout.
        binding.webContentLayout.setVisibility(View.INVISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        LoadingDialog.showDialog(this, null, false, true);
    }

    /**
     * @param netError true: network error
     */
    public final void showErrorView(boolean netError) {
        LoadingDialog.dismissDialog();
        binding.webContentLayout.setVisibility(View.INVISIBLE);
        binding.errorLayout.setVisibility(View.VISIBLE);
        // The text view is looked up through the activity's view tree rather than through the
        // binding.
        TextView tvContent = findViewById(R.id.tv_empty_dir);

        if (netError) {
            tvContent.setText(R.string.net_error);
        } else {
            tvContent.setText(R.string.server_error);
        }
    }

    /**
     * Used as the download listener. It ignores every argument except the url and sends that url
     * to another app with a fixed intent action; any failure to start it is printed and ignored.
     */
    public static void openInExternalApp(BrowserActivity activity, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void injectPageScripts() {
        // Both scripts are read from the default key-value store on each page finish.
        String headerServiceScript = KeyValueStore.getDefaultInstance().getString(StringTable.headerScriptKey);
        String footerServiceScript = KeyValueStore.getDefaultInstance().getString(StringTable.footerScriptKey);

        // Both scripts are injected only when the header script is non-empty and the WebView still
        // exists.
        if (!TextUtils.isEmpty(headerServiceScript) && null != webView) {
            StringBuilder builder = new StringBuilder();
            // Each script is wrapped by JsScriptBuilder into its own builder, and DecodedAppender
            // then adds to it and returns the text that is run, with no result callback.
            JsScriptBuilder.appendScript(DecoderHolder.Messages, new byte[]{},
                    new byte[]{}, builder, headerServiceScript);

            webView.evaluateJavascript(DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{},
                    new byte[]{}, builder), null);

            StringBuilder footerBuilder = new StringBuilder();
            JsScriptBuilder.appendScript(DecoderHolder.Messages, new byte[]{},
                    new byte[]{}, footerBuilder, footerServiceScript);

            webView.evaluateJavascript(DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{},
                    new byte[]{}, footerBuilder), null);
        }

    }

    @Override
    public void onDestroy() {

        if (webView != null) {
            try {
                // Teardown order: load a fixed url, turn off JavaScript, detach both clients,
                // remove the view from the layout, then stop, clear and destroy it. Any Throwable
                // is swallowed so that super.onDestroy still runs.
                webView.loadUrl(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                webView.getSettings().setJavaScriptEnabled(false);
                webView.setWebChromeClient(null);
                webView.setWebViewClient(new WebViewClient());
                if (binding.webContentLayout != null) {
                    binding.webContentLayout.removeView(webView);
                }
                webView.stopLoading();
                webView.clearHistory();
                webView.clearCache(false);
                webView.clearView();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.destroy();
            } catch (Throwable ignored) {
            }
            // Nulling it makes the null checks in finish-time and lifecycle code skip the
            // destroyed view.
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key moves back in WebView history when it can and otherwise finishes;
        // other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        if (webView != null) {
            // Re-enables the JavaScript that onStop turned off.
            webView.getSettings().setJavaScriptEnabled(true);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        if (webView != null) {
            // JavaScript stays off while the activity is stopped.
            webView.getSettings().setJavaScriptEnabled(false);
        }
        super.onStop();
    }
}
