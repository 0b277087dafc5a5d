/*
 * Matches app-scheme and web links against path patterns with :name placeholders. The tests check
 * the values pulled from path segments and from the query string.
 */
package com.prilelin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlPatternTest {
    @Test
    public void appSchemeTakesHostAsFirstSegment() {
        UrlPattern pattern = new UrlPattern("listings/:listingId");
        // Android parses "listings" here as the host and "/42" as the path. The pattern still
        // matches, so the host is treated as the first segment.
        Uri uri = Uri.parse("blinker://listings/42?source=push");
        assertTrue(pattern.matches(uri));
        Map<String, String> params = pattern.extractParams(uri);
        assertEquals("42", params.get("listingId"));
        // Query parameters are merged into the same map as the path parameters.
        assertEquals("push", params.get("source"));
    }

    @Test
    public void destParameterOverridesTheWebPath() {
        UrlPattern pattern = new UrlPattern("vehicles/:vehicleId/offers");
        // The dest value decodes to /vehicles/9/offers, and it is matched in place of the web path
        // /open.
        Uri uri = Uri.parse("https://example.com/open?dest=%2Fvehicles%2F9%2Foffers");
        assertTrue(pattern.matches(uri));
        assertEquals("9", pattern.extractParams(uri).get("vehicleId"));
        // Without a dest parameter the web path itself is used, and /vehicles/9 lacks the /offers
        // segment.
        assertFalse(pattern.matches(Uri.parse("https://example.com/vehicles/9")));
    }
}
