package com.prilelin.util.events;

import android.net.Uri;

import com.prilelin.analytics.deeplink.DeepLinkCallback;

import io.reactivex.j_2;
import io.reactivex.l;

import org.json.JSONObject;

/**
 * Emits the resolved link data for one uri, or nothing when there is no uri.
 */
public final class BranchDeeplinkObservable implements l<JSONObject> {

    private final Uri uri;
    private final DeepLinkCallback deeplinkParser;

    public BranchDeeplinkObservable(final Uri uri, final DeepLinkCallback deeplinkParser) {
        this.uri = uri;
        this.deeplinkParser = deeplinkParser;
    }

    @Override
    public void a(j_2<JSONObject> observer) {
        // A null uri goes straight to the observer's no-argument a(), so the parser is never
        // called and no callback is built.
        if (uri == null) {
            observer.a();
        } else {
            deeplinkParser.onLinkResolved(
                    new BranchDeeplinkCallback(observer),
                    uri
            );
        }
    }
}
