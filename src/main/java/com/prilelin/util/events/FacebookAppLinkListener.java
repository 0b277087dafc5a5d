/*
 * Finishes a MaybeEmitter from the deferred app link fetch. Null data means there is no deferred
 * link and the Maybe ends empty; otherwise the AppLinkData is emitted once.
 */
package com.prilelin.util.events;

import com.facebook.applinks.AppLinkData;

import io.reactivex.MaybeEmitter;

final class FacebookAppLinkListener implements AppLinkData.CompletionHandler {
    final MaybeEmitter observer;

    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        if (appLinkData == null) {
            this.observer.onComplete();
        } else {
            this.observer.onSuccess(appLinkData);
        }
    }

    FacebookAppLinkListener(MaybeEmitter observer) {
        this.observer = observer;
    }
};
