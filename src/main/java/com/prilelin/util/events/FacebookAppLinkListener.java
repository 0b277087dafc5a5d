package com.prilelin.util.events;

import com.facebook.applinks.AppLinkData;

import io.reactivex.j_2;

final class FacebookAppLinkListener implements AppLinkData.CompletionHandler {
    final j_2 observer;

    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        // A null result calls the no-argument a(); only non-null data is passed on.
        if (appLinkData == null) {
            this.observer.a();
        } else {
            this.observer.a(appLinkData);
        }
    }

    FacebookAppLinkListener(j_2 observer) {
        this.observer = observer;
    }
};
