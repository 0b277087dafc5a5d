/*
 * Shows the cancel-listing page in a WebView and turns page events into intents for the MVI view
 * model. On the first rendered state it takes the URL from that state, configures the WebView, and
 * loads the URL with client headers and a bearer token; later states only toggle the loading
 * overlay. The inner WebViewClient emits URLFinishedLoading when the initial URL finishes loading
 * and CancelListingSuccess when the page opens the app's completion URI. Both go through the
 * viewIntents relay that getIntents exposes.
 */
package com.prilelin.features.cancellisting2.ui;

import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilelin.R;
import com.prilelin.android.common.colors.ViewExtensionsKt;
import com.prilelin.api.utils.Environment;
import com.prilelin.data.auth.AuthTokenRepo;
import com.prilelin.features.cancellisting2.data.CancelListingIntent;
import com.prilelin.features.cancellisting2.data.CancelListingViewState;
import com.prilelin.mvi.CachedViewMviFragment;
import com.prilelin.mvi.MviContract;
import com.prilelin.ui.widgets.component.AnimatedLoadingOverlay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CancelListingWebviewFragment extends CachedViewMviFragment<CancelListingIntent,
        CancelListingViewState> {

    public static final Companion Companion = new Companion(null);

    public static final String TAG;

    static {
        TAG = CancelListingWebviewFragment.class.getSimpleName();
    }

    /**
     * Maps view ids to views already looked up. Entries are valid only for the current view
     * hierarchy, so the map is cleared when the view is destroyed.
     */
    private HashMap _$_findViewCache;

    @Inject
    @Environment
    public String environment;

    @Inject
    public AuthTokenRepo authTokenRepo;

    /**
     * Null until the first render. Once set, it stops the WebView from being set up and loaded
     * again, and onPageFinished compares finished URLs against it.
     */
    private String initialURL;

    @Inject
    public MviContract.MviViewModel<CancelListingIntent, CancelListingViewState> viewModel;

    private final int layoutRes = R.layout.fragment_cancel_listing;
    private final PublishRelay<CancelListingIntent> viewIntents;

    private final String build;

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public MviContract.MviViewModel<CancelListingIntent, CancelListingViewState> getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(MviContract.MviViewModel<CancelListingIntent, CancelListingViewState> mviViewModel) {
        this.viewModel = mviViewModel;
    }

    private final Observable<CancelListingIntent> intents;

    @Override
    public Observable<CancelListingIntent> getIntents() {
        return intents;
    }

    private final String version;

    public CancelListingWebviewFragment() {
        PublishRelay relay = PublishRelay.create();
        viewIntents = relay;
        intents = viewIntents;
        // Version and build are fixed here and sent as client headers with the first page load.
        version = "5.13.0";
        build = String.valueOf(168);
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getEnvironment() {
        return this.environment;
    }

    public final void setEnvironment(String environment) {
        this.environment = environment;
    }

    public final AuthTokenRepo getAuthTokenRepo() {
        return this.authTokenRepo;
    }

    public final void setAuthTokenRepo(AuthTokenRepo authTokenRepo) {
        this.authTokenRepo = authTokenRepo;
    }

    public final String getBuild() {
        return this.build;
    }

    @Override
    public void render(CancelListingViewState viewState) {
        // The web view is set up and loaded only once, on the first state.
        if (this.initialURL == null) {
            this.initialURL = viewState.getInitialURL();
            initWebview();
            // These headers go with this single load request only. The token is read from the repo
            // at this moment, so environment and authTokenRepo must already be injected.
            Map headers = MapsKt.mapOf(TuplesKt.to("Blinker-Client-Platform", "android"), TuplesKt.to("Blinker-Client-Environment", this.environment), TuplesKt.to("Blinker-Client-Build", this.build), TuplesKt.to("Blinker-Client-Version", this.version), TuplesKt.to("Authorization", "Bearer " + getAuthTokenRepo().getAuthToken()));
            ((WebView) _$_findCachedViewById(R.id.webview)).loadUrl(this.initialURL, headers);
        }
        AnimatedLoadingOverlay animatedLoadingOverlay = (AnimatedLoadingOverlay) _$_findCachedViewById(R.id.loading_overlay);
        // The overlay is hidden whenever the state is not loading and shown while it is.
        ViewExtensionsKt.setGone(animatedLoadingOverlay, !viewState.isLoading());
    }

    /**
     * Must run after the view exists, because the WebView comes from the view cache. It enables
     * JavaScript and DOM storage for the page, turns off content debugging for every WebView in
     * the app, and installs the client that reports page events.
     */
    private final void initWebview() {
        WebView webView = (WebView) _$_findCachedViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        WebView.setWebContentsDebuggingEnabled(false);
        webView = (WebView) _$_findCachedViewById(R.id.webview);
        webView.setWebViewClient(new CancelListingWebViewClient());
    }

    /**
     * Turns page events into intents, reading the fragment's initialURL and viewIntents as an
     * inner class.
     */
    private final class CancelListingWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only the exact initial URL counts; pages that finish under any other URL, such as
            // after a redirect, emit no intent.
            if (url != null && url.equals(initialURL)) {
                viewIntents.accept(CancelListingIntent.URLFinishedLoading.INSTANCE);
            }
        }

        // Intercepts the app's own scheme, which the page uses to report that the listing was cancelled.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri parsedUri = Uri.parse(url);
            boolean overridden = false;
            if ("blinker".equals(parsedUri.getScheme())) {
                String host = parsedUri.getHost();
                if (host.hashCode() == -148470837 && host.equals("cancel_listing_completed")) {
                    viewIntents.accept(CancelListingIntent.CancelListingSuccess.INSTANCE);
                }
                overridden = true;
            }
            return overridden;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Delegates to the string overload so both callback variants follow one rule. It
            // passes the cached WebView rather than the view parameter.
            WebView webView = (WebView) _$_findCachedViewById(R.id.webview);
            Uri url = request.getUrl();
            return shouldOverrideUrlLoading(webView, url.toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of letting it proceed.
            handler.cancel();
        }
    }

    public static final CancelListingWebviewFragment newInstance() {
        return Companion.newInstance();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Creates the cache lazily. On a miss it looks the id up in the root view and stores the
        // result; with no root view it returns null and caches nothing.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Setting initialURL from outside before the first render makes render skip WebView setup and
     * the page load.
     */
    public static final /* synthetic */ void setInitialURL(CancelListingWebviewFragment fragment, String initialURL) {
        fragment.initialURL = initialURL;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final CancelListingWebviewFragment newInstance() {
            return new CancelListingWebviewFragment();
        }
    }


}
