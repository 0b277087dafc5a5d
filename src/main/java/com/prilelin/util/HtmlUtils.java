package com.prilelin.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

public final class HtmlUtils {
    /**
     * The flags overload exists only from API 24; 0 is the legacy mode. Null html throws.
     */
    public static final Spanned fromHtml(String html) {
        Intrinsics.checkParameterIsNotNull(html, "html");
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0) : Html.fromHtml(html);
    }
}
