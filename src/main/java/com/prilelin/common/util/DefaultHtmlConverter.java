/*
 * Implements HtmlConverter by turning an HTML string into styled Spanned text with Android's Html
 * parser, using whichever call the running API level offers.
 */
package com.prilelin.common.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultHtmlConverter implements HtmlConverter {

    @Override
    public Spanned toSpanned(String html) {
        // A null html argument throws here, before any parsing starts.
        Intrinsics.checkParameterIsNotNull(html, "html");
        // API 24 added the flags overload; FROM_HTML_MODE_LEGACY keeps the same legacy parsing as
        // the older single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
            // Only checks that the framework returned a non-null value; the result is returned
            // unchanged.
            Intrinsics.checkExpressionValueIsNotNull(spanned, "Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)");
            return spanned;
        }
        Spanned fromHtml = Html.fromHtml(html);
        Intrinsics.checkExpressionValueIsNotNull(fromHtml, "Html.fromHtml(html)");
        return fromHtml;
    }
}
