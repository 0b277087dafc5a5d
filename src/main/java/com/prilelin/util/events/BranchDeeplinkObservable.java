package com.prilelin.util.events;

import android.net.Uri;

import com.prilelin.analytics.deeplink.DeepLinkCallback;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import org.json.JSONObject;

/**
 * Emits the resolved link data for one uri, or nothing when there is no uri.
 */
public final class BranchDeeplinkObservable implements MaybeOnSubscribe<JSONObject> {

    private final Uri uri;
    private final DeepLinkCallback deeplinkParser;

    public BranchDeeplinkObservable(final Uri uri, final DeepLinkCallback deeplinkParser) {
        this.uri = uri;
        this.deeplinkParser = deeplinkParser;
    }

    @Override
    public void subscribe(MaybeEmitter<JSONObject> observer) {
        // A null uri goes straight to the observer's onComplete(), so the parser is never
        // called and no callback is built.
        if (uri == null) {
            observer.onComplete();
        } else {
            deeplinkParser.onLinkResolved(
                    new BranchDeeplinkCallback(observer),
                    uri
            );
        }
    }
}
