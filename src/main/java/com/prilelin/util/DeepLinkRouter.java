/*
 * Routes a Uri to the first registered handler whose UrlPattern matches it and returns the intents
 * that handler builds as an Observable. registerIntentFactory wraps a single-intent factory as a
 * RouteHandler, and route passes the pattern's extracted path and query parameters to the handler.
 */
package com.prilelin.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;

public class DeepLinkRouter {

    public interface RouteHandler {
        Observable<Intent[]> create(Context context, Map<String, String> params);
    }

    public interface IntentFactory {
        Intent createIntent(Context context, Map<String, String> params);
    }


    /**
     * Insertion order sets priority in route, so specific patterns must be registered before
     * broader ones; UrlPattern does not override equals, so registering a template twice keeps
     * both entries and the earlier one wins.
     */
    private Map<UrlPattern, RouteHandler> handlers = new LinkedHashMap<>();

    public void registerIntentFactory(String pattern, @NonNull final IntentFactory intentFactory) {
        handlers.put(new UrlPattern(pattern), (context, params) -> buildIntents(intentFactory, context, params));
    }

    private static Observable<Intent[]> buildIntents(@NonNull IntentFactory intentFactory, Context context, Map<String, String> params) {
        Intent intent = intentFactory.createIntent(context, params);
        // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Observable.just(new Intent[]{intent});
    }

    public void registerHandler(String pattern, @NonNull RouteHandler handler) {
        handlers.put(new UrlPattern(pattern), handler);
    }

    public Observable<Intent[]> route(Context context, Uri uri) {
        if (uri != null) {
            for (Map.Entry<UrlPattern, RouteHandler> entry : handlers.entrySet()) {
                UrlPattern pattern = entry.getKey();
                RouteHandler handler = entry.getValue();
                if (pattern.matches(uri)) {
                    return handler.create(context, pattern.extractParams(uri));
                }
            }
        }
        // A null uri or a uri that no pattern matches yields an empty Observable, not an error.
        return Observable.empty();
    }
}
