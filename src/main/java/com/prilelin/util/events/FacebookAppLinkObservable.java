package com.prilelin.util.events;

import android.content.Context;

import com.facebook.applinks.AppLinkData;

import io.reactivex.j_2;
import io.reactivex.l;

public final class FacebookAppLinkObservable implements l<AppLinkData> {
    private final Context context;

    @Override
    public void a(j_2<AppLinkData> observer) {
        // Each subscription starts its own deferred fetch, and the listener decides between a
        // value and no value.
        AppLinkData.fetchDeferredAppLinkData(this.context, new FacebookAppLinkListener(observer));
    }

    public FacebookAppLinkObservable(Context context) {
        this.context = context;
    }
}
