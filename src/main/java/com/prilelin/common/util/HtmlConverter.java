/*
 * Abstracts turning an HTML string into styled Spanned text for display.
 */
package com.prilelin.common.util;

import android.text.Spanned;

public interface HtmlConverter {

    Spanned toSpanned(String html);
}
