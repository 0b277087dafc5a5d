/*
 * A full-screen dialog that shows one ContentSource in a WebView with JavaScript off and a single
 * dismiss button. ContentSource has two value subclasses, Url and Html, and the constructor checks
 * the runtime type to call loadUrl or loadData. NoRedirectWebViewClient keeps link navigation
 * inside the WebView. The mask constructor resolves the dismiss label from a resource id when
 * asked.
 */
package com.prilelin.ui.widgets.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prilelin.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * This dialog displays the given HTML content from either a url
 * or an HTML string.
 */
public final class WebViewDialog extends BaseDialog {
    private final WebView webView;
    private final AppCompatTextView button;

    // Replaces the arguments flagged in mask with their defaults.
    public WebViewDialog(Context context, ContentSource contentSource,
                         Integer dismissTextRes,
                         String dismissTextStr,
                         Function0<Unit> onDismiss,
                         boolean isDraggable,
                         int mask,
                         DefaultConstructorMarker marker) {
        // Bit 4 nulls the id, and bit 8 resolves the label through requireString, which throws
        // when the id is null, for example when both bits are set. Bit 0x10 drops onDismiss and
        // bit 0x20 makes the dialog non-draggable. contentSource has no default and is always
        // passed as given.
        this(
                context,
                contentSource,
                (mask & 4) != 0 ? null : dismissTextRes,
                (mask & 8) != 0
                        ? requireString(context, (mask & 4) != 0 ? null : dismissTextRes)
                        : dismissTextStr,
                (mask & 0x10) != 0 ? null : onDismiss,
                (mask & 0x20) != 0 ? false : isDraggable
        );
    }

    public WebViewDialog(Context context, ContentSource contentSource,
                         Integer dismissTextRes,
                         String dismissTextStr,
                         Function0<Unit> onDismiss,
                         boolean isDraggable) {
        super(
                context,
                R.layout.dialog_web_view,
                isDraggable,
                onDismiss,
                true,
                R.drawable.dialog_background_fullscreen
        );

        webView = (WebView) findView(R.id.webView);
        // Returning false from shouldOverrideUrlLoading lets the WebView load tapped links itself
        // instead of handing them to another app.
        WebViewClient webViewClient = new NoRedirectWebViewClient();
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);

        button = (AppCompatTextView) findView(R.id.button);

        // A source that is neither Html nor Url matches no branch, so nothing is loaded.
        if (contentSource instanceof ContentSource.Html) {

            // loadData treats the string as a text/html document in UTF-8.
            webView.loadData(((ContentSource.Html) contentSource).getHtml(),
                    "text/html", "UTF-8");

        } else if (contentSource instanceof ContentSource.Url) {

            webView.loadUrl(((ContentSource.Url) contentSource).getUrl());

        }

        // The label is set only from the string argument; dismissTextRes is never read here.
        button.setText(dismissTextStr);

        // Dismiss is the button's only action; any onDismiss callback is handled by the base
        // dialog.
        button.setOnClickListener(view -> dismiss());
    }

    /**
     * Throws a NullPointerException when no resource id is left to resolve.
     */
    private static String requireString(Context context, Integer res) {
        if (res == null) {
            Intrinsics.throwNpe();
        }
        return context.getString(res.intValue());
    }

    /**
     * A sealed class representing the fact that there are only 2 ways for
     * a webview to load data - an HTML string and an URL string
     */
    public static abstract class ContentSource {
        /**
         * A static holder for the fromUrl factory, created once with the class.
         */
        public static final Companion Companion = new Companion(null);

        private ContentSource() {

        }

        /**
         * This public constructor still goes through the private one; the marker argument is
         * ignored.
         */
        public ContentSource(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Url extends ContentSource {
            private final String url;

            public Url(String url) {
                super();
                this.url = url;
            }

            public String getUrl() {
                return this.url;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Two Url instances are equal when their url strings match, using a null-safe
                // comparison; a null url hashes to 0, which keeps hashCode consistent with equals.
                if (other instanceof Url && Intrinsics.areEqual(this.url, ((Url) other).url)) {
                    return true;
                }
                return false;
            }

            @Override
            public int hashCode() {
                return this.url != null ? this.url.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "URL(url=" + this.url + ")";
            }
        }

        public static final class Html extends ContentSource {
            /**
             * Not final; the no-argument protected constructor leaves it null, and equals and
             * hashCode handle that case the same way Url does.
             */
            private String html;

            public String getHtml() {
                return this.html;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (other instanceof Html && Intrinsics.areEqual(this.html, ((Html) other).html)) {
                    return true;
                }
                return false;
            }

            @Override
            public int hashCode() {
                return this.html != null ? this.html.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "HTML(html=" + this.html + ")";
            }

            protected Html() {
                super();
            }

            public Html(String html) {
                super();
                this.html = html;
            }
        }

        public static final class Companion {
            private Companion() {

            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Checks that url is non-null, throwing otherwise, then wraps it in a Url.
             */
            public final ContentSource fromUrl(String url) {
                Intrinsics.checkParameterIsNotNull(url, "url");
                return new ContentSource.Url(url);
            }
        }
    }
}
