/*
 * Maybe source that starts a new deferred app link fetch for the stored Context on each
 * subscription. FacebookAppLinkListener turns the fetch callback into either a success or an empty
 * completion.
 */
package com.prilelin.util.events;

import android.content.Context;

import com.facebook.applinks.AppLinkData;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

public final class FacebookAppLinkObservable implements MaybeOnSubscribe<AppLinkData> {
    private final Context context;

    @Override
    public void subscribe(MaybeEmitter<AppLinkData> observer) {
        AppLinkData.fetchDeferredAppLinkData(this.context, new FacebookAppLinkListener(observer));
    }

    public FacebookAppLinkObservable(Context context) {
        this.context = context;
    }
}
