/*
 * Matches deep-link Uris against templates such as "item/:id" and extracts named values. The
 * constructor turns each :name into a (\w+) capture group and records the names in order. Both
 * matches and extractParams run on the path from extractPath, and the ^.* and .*$ wrapping lets a
 * template match anywhere in that path.
 */
package com.prilelin.util;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlPattern {
    private static Pattern paramPattern = Pattern.compile(":(\\w+)");
    private Pattern regex;
    private List<String> paramNames;

    private static String extractPath(Uri uri) {
        // A non-empty dest query parameter takes priority over the Uri's own path.
        String path = uri.getQueryParameter("dest");
        if (path == null || path.isEmpty()) {
            if (Objects.equals(uri.getScheme(), "blinker")) {
                // For this scheme the first segment is parsed as the host, so it is put back in
                // front of the path.
                path = uri.getHost() + uri.getPath();
            } else {
                path = uri.getPath();
            }
        }
        try {
            return URLDecoder.decode(path,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public UrlPattern(String template) {
        // The doubled backslash is needed because replaceAll treats backslash as an escape in the
        // replacement; other template characters are not quoted and act as regex syntax.
        String replacement = paramPattern.matcher(template).replaceAll("(\\\\w+)");

        paramNames = findParamNames(template);
        regex = Pattern.compile("^.*" + replacement + ".*$");
    }


    public boolean matches(Uri uri) {
        String path = extractPath(uri);
        return regex.matcher(path).matches();
    }

    public Map<String, String> extractParams(Uri uri) {
        Map<String, String> params = new HashMap<>();
        Matcher matcher = regex.matcher(extractPath(uri));

        if (matcher.find()) {
            // Group i+1 holds the value for the i-th name, e.g. "item/:id" on path "shop/item/42"
            // gives id=42; the bound stops at the smaller count.
            for (int i = 0; i < Math.min(matcher.groupCount(), paramNames.size()); i++) {
                params.put(paramNames.get(i), matcher.group(i + 1));
            }
        }

        // Query parameters are written last, so one with the same name as a path parameter
        // replaces it.
        for (String paramName : uri.getQueryParameterNames()) {
            params.put(paramName, uri.getQueryParameter(paramName));
        }

        return params;
    }

    private List<String> findParamNames(String template) {
        List<String> result = new ArrayList<>();

        Matcher matcher = paramPattern.matcher(template);
        while (matcher.find()) {
            result.add(matcher.group(1));
        }
        return result;
    }
}
