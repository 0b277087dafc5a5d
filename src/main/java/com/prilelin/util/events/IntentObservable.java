/*
 * Wraps Android broadcast delivery in an RxJava 1 Observable of Intents that match a fixed
 * IntentFilter. Each subscription builds its own BroadcastReceiver, registers it on the given
 * Context, and pushes every received Intent to that subscriber. The receiver is unregistered when
 * the subscription ends, and the stream never completes or errors on its own.
 */
package com.prilelin.util.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Subscriber;
import rx.Observable;
import rx.functions.Action0;

public class IntentObservable {

    private IntentFilter intentFilter;

    public IntentObservable(IntentFilter intentFilter) {
        this.intentFilter = intentFilter;
    }

    public Observable<Intent> observeBroadcasts(final Context context) {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((Subscriber) o);
            }

            public void subscribe(final Subscriber<? super Intent> subscriber) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        subscriber.onNext(intent);
                    }
                };

                // The unregister action is attached before registration, so it is already in place
                // by the time the receiver can deliver anything.
                subscriber.add(rx.subscriptions.Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        context.unregisterReceiver(receiver);
                    }
                }));

                context.registerReceiver(receiver, intentFilter);
            }
        });
    }
}
