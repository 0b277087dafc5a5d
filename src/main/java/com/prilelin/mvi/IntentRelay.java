/*
 * Gathers intents from any number of attached IntentSources into one PublishRelay and exposes that
 * relay as its own intent stream.
 */
package com.prilelin.mvi;

import com.prilelin.mvi.MviContract.IntentAttacher;
import com.prilelin.mvi.MviContract.IntentSource;
import com.jakewharton.rxrelay2.PublishRelay;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;

public final class IntentRelay<I> implements IntentSource<I>, IntentAttacher<I> {

    /**
     * A PublishRelay passes items only to its current subscribers, so intents accepted while
     * nothing subscribes to getIntents are dropped.
     */
    private final PublishRelay<I> relay = PublishRelay.create();
    private final Observable<I> intents = this.relay;

    @Override
    public Observable<I> getIntents() {
        return this.intents;
    }

    @Override
    public Disposable attachIntents(IntentSource<I> intentSource) {
        Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
        // Each call adds a separate subscription, so disposing the returned Disposable detaches
        // only that source.
        Disposable subscription = intentSource.getIntents().subscribe(new IntentRelayConsumer(new RelayAcceptFunction(this.relay)));
        Intrinsics.checkExpressionValueIsNotNull(subscription, "intentSource.intents\n   \u2026viewIntentsRelay::accept)");
        return subscription;
    }

}
