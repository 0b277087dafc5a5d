/*
 * Reports whether a Uri has a non-empty path or scheme-specific part, or a dest query parameter. A
 * null Uri yields false.
 */
package com.prilelin.util;

import android.net.Uri;

public class UriUtils {
    public static boolean hasPathOrDestination(Uri uri) {
        if (uri != null) {
            boolean result = uri.getPath() != null && !uri.getPath().isEmpty() || uri.getSchemeSpecificPart() != null && !uri.getSchemeSpecificPart().isEmpty();
            result |= uri.getQueryParameter("dest") != null;
            return result;
        }
        return false;
    }
}
